/*
 * Walks the screens reachable from the user menu, the member detail and the start screen, checking
 * what each button starts, sends or shows. Robolectric shadows stand in for the dialer, SMS and
 * telephony services. Started intents are read with getNextStartedActivity, and sent texts with
 * the ShadowSmsManager from sms(). startScreen grants the phone-state permission and sets
 * DEVICE_ID before building LoginSelectClass; the one test that builds it directly therefore sees
 * an empty id. SMS checks clear the last sent message before pressing, so a null result afterwards
 * means nothing was sent.
 */
package in.net.lansarex.www.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The screens the user menu, the member detail and the start screen open. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * Device id set on the telephony shadow; the start screen shows it and passes it on as the ipx
	 * extra.
	 */
	private static final String DEVICE_ID = "356938035643809";

	@Test
	public void everyUserMenuButtonStartsItsScreen() {
		// ids and screens are parallel arrays: ids[i] must start screens[i], so both need the same
		// length and order.
		int[] ids = { R.id.btnitemquery, R.id.btnreceivedquery, R.id.btnex, R.id.btnbank1, R.id.btncash,
				R.id.btnquerybank, R.id.btnquerycash, R.id.btngr, R.id.btngroup, R.id.btnitemgroup, R.id.btnsave,
				R.id.btnsupplier, R.id.btnbill, R.id.btnitemsave, R.id.btnitemreceive, R.id.btndatebill,
				R.id.btntaxquery, R.id.btndeveloper, R.id.btnmemberquery, R.id.btnaccountquery };
		Class<?>[] screens = { itemquery.class, receiveditemquery.class, entryexpenditure.class, entrybank.class,
				entrycash.class, allbank.class, querycash.class, amountentryclass.class, groupentryclass.class,
				groupitementryclass.class, dataentryclass.class, supplierentry.class, bill.class,
				itementryclass.class, itemreceive.class, querybill.class, alltax.class, developer.class,
				memberquery.class, accountqueryaspertwodates.class };
		usermenu menu = Host.login(0);
		for (int i = 0; i < ids.length; i++) {
			// asSubclass turns each Class<?> into the Activity subtype that Host.click takes.
			Host.click(menu, ids[i], screens[i].asSubclass(Activity.class));
		}
	}

	@Test
	public void memberDetailContactDialsAndTexts() {
		usermenu menu = Host.login(0);
		Host.db().execSQL("INSERT INTO member (Name, ADDRESS, EMAIL, PHONE, REMARK, REMARK_Date, GROUP_)"
				+ " VALUES ('RAVI', 'MAIN ROAD', '-', '5550100123', '-', '2020-05-01', 'SHOP')");
		memberquery query = Host.click(menu, R.id.btnmemberquery, memberquery.class);
		// Show fills the list, and tapping row 0 opens the seeded member.
		query.findViewById(R.id.btnshow).performClick();
		ListView list = (ListView) query.findViewById(R.id.lvList);
		list.performItemClick(null, 0, 0);
		memberdetail detail = Host.start(query, memberdetail.class);
		contactclass contact = Host.click(detail, R.id.btncontact, contactclass.class);
		assertEquals("5550100123", text(contact, R.id.txtmob));

		contact.findViewById(R.id.btncall).performClick();
		// The call button starts a dial intent with a tel: URI built from the number; it does not
		// place the call itself.
		Intent dial = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:5550100123", dial.getDataString());

		((TextView) contact.findViewById(R.id.txtsms)).setText("Your order is ready");
		// Clearing first ensures that the parameters read after the press come from this send.
		sms().clearLastSentTextMessageParams();
		contact.findViewById(R.id.btnsms).performClick();
		ShadowSmsManager.TextSmsParams sms = sms().getLastSentTextMessageParams();
		assertEquals("5550100123", sms.getDestinationAddress());
		assertEquals("Your order is ready", sms.getText());
		assertEquals("SMS sent.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void contactWithEmptyNumberOpensBlankDialerAndRefusesSms() {
		// Built with an empty mob extra, without going through the member screens.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), contactclass.class).putExtra("mob", "");
		contactclass contact = Robolectric.buildActivity(contactclass.class, intent).setup().get();
		assertEquals("", text(contact, R.id.txtmob));

		contact.findViewById(R.id.btncall).performClick();
		// An empty number still opens the dialer, with the bare "tel:" URI.
		assertEquals("tel:", shadowOf(contact).getNextStartedActivity().getDataString());

		((TextView) contact.findViewById(R.id.txtsms)).setText("Hello");
		sms().clearLastSentTextMessageParams();
		contact.findViewById(R.id.btnsms).performClick();
		// Null after the clear shows that no text was sent.
		assertNull(sms().getLastSentTextMessageParams());
		assertEquals("No mobile number.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void addedSupplierIsListedInAll() {
		supplierentry entry = Host.click(Host.login(0), R.id.btnsupplier, supplierentry.class);
		((TextView) entry.findViewById(R.id.txtname)).setText("Acme Traders");
		((TextView) entry.findViewById(R.id.txtphone)).setText("5550100999");
		entry.findViewById(R.id.btnsavedata).performClick();
		assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());

		allsupplier all = Host.click(entry, R.id.btnall, allsupplier.class);
		ListView list = (ListView) all.findViewById(R.id.lvList);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		// The name reads back in upper case: "Acme Traders" becomes ACME TRADERS.
		assertEquals("ACME TRADERS", ((TextView) row.findViewById(R.id.txtheading)).getText().toString());
		assertEquals("5550100999", ((TextView) row.findViewById(R.id.item)).getText().toString());
	}

	@Test
	public void developerFromStartScreenShowsOwner() {
		developer dev = Host.click(startScreen(), R.id.btndeveloper, developer.class);
		assertEquals(zcommon.owner, text(dev, R.id.txtowner));
	}

	@Test
	public void backFromUserMenuOpensOwnerAddressAndCloses() {
		usermenu menu = Host.login(0);
		// Back finishes the menu and starts browserclass, which starts a VIEW intent for the
		// owner's site and then finishes itself.
		menu.onBackPressed();
		assertTrue(menu.isFinishing());
		browserclass browser = Host.start(menu, browserclass.class);
		Intent view = shadowOf(browser).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.shop.example", view.getDataString());
		assertTrue(browser.isFinishing());
	}

	@Test
	public void billQueryDefaultsToTheChosenYear() {
		// Host.login(3) gives default dates running from 1 April 2023 to 31 March 2024.
		querybill query = Host.click(Host.login(3), R.id.btndatebill, querybill.class);
		assertEquals("2023-04-01", text(query, R.id.txtdate));
		assertEquals("2024-03-31", text(query, R.id.txtdate2));
	}

	@Test
	public void startScreenShowsDeviceAndDateAndOpensUserScreens() {
		LoginSelectClass start = startScreen();
		assertEquals(DEVICE_ID, text(start, R.id.txtimei));
		// The date comes from the clock in dd-MMM-yyyy form, for example 05-May-2024.
		assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(Calendar.getInstance().getTime()),
				text(start, R.id.txtdate));
		Host.click(start, R.id.btnshop, onlinenewuserclass.class);
		onlineexistinguserclass existing = Host.click(start, R.id.btncustomer, onlineexistinguserclass.class);
		// The existing-user screen receives the device id as the ipx extra.
		assertEquals(DEVICE_ID, existing.getIntent().getStringExtra("ipx"));
	}

	@Test
	public void newUserChecksShowTheirMessages() {
		onlinenewuserclass user = Host.click(startScreen(), R.id.btnshop, onlinenewuserclass.class);
		// Each call overwrites all four fields; in turn these trip the check on a 6-digit mobile,
		// on the short email, on a 3-character password and on a repeat that differs.
		assertEquals("Mobile No should be minimum 10 digit long", pressNewUser(user, "555010", "", "", ""));
		assertEquals("Please Enter Email", pressNewUser(user, "5550100123", "a@b.in", "", ""));
		assertEquals("Passwod shold be minimum 6 digit long",
				pressNewUser(user, "5550100123", "ravi@shop.example", "abc", "abc"));
		assertEquals("Passwod and Repeat Password not same",
				pressNewUser(user, "5550100123", "ravi@shop.example", "secret1", "secret2"));
	}

	@Test
	public void existingUserChecksAndPasswordSmsToAdmin() {
		onlineexistinguserclass user = Host.click(startScreen(), R.id.btncustomer, onlineexistinguserclass.class);
		// The username is checked before the password, and both messages go to txtinfo rather than
		// to a toast.
		user.findViewById(R.id.btnlogin).performClick();
		assertEquals("Please enter Username", text(user, R.id.txtinfo));
		((TextView) user.findViewById(R.id.txtoldpwd)).setText("5550100123");
		user.findViewById(R.id.btnlogin).performClick();
		assertEquals("Please enter Password", text(user, R.id.txtinfo));

		// The mobile typed on the login screen is carried into the password-find screen.
		passwordfindclass find = Host.click(user, R.id.btnbacktologin, passwordfindclass.class);
		assertEquals("5550100123", text(find, R.id.usermobile));
		sms().clearLastSentTextMessageParams();
		// Close sends a text to a fixed admin number, and the body ends with the user's mobile.
		find.findViewById(R.id.btnclose).performClick();
		ShadowSmsManager.TextSmsParams sms = sms().getLastSentTextMessageParams();
		assertEquals("09800000000", sms.getDestinationAddress());
		assertTrue(sms.getText().endsWith("To :  5550100123"));
		assertEquals("SMS sent.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void screensOpenWithoutDeviceIdAndStartScreenMakesItsTable() throws Exception {
		// Built without startScreen, so no permission or device id is set and txtimei is empty.
		LoginSelectClass start = Robolectric.buildActivity(LoginSelectClass.class).setup().get();
		assertEquals("", text(start, R.id.txtimei));
		start.createtable();
		// The query fails if createtable did not make serviceneedtable with its uidx and pwdx
		// columns; the cursor is closed at once.
		start.database.rawQuery("SELECT uidx, pwdx FROM serviceneedtable", null).close();
		onlinenewuserclass user = Host.click(start, R.id.btnshop, onlinenewuserclass.class);
		// With no saved file, readfile returns an empty string and readfileandshowimage returns
		// null after toasting No File Exist.
		assertEquals("", user.readfile(user));
		assertNull(user.readfileandshowimage(user));
		assertEquals("No File Exist", ShadowToast.getTextOfLatestToast());
		// The customer screen must also open when the id is empty.
		Host.click(start, R.id.btncustomer, onlineexistinguserclass.class);
	}

	@Test
	public void passwordChangeWantsTheExactRepeatAndShowsItsOutcome() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), passwordchangeclass.class)
				.putExtra("uid", "5550100123").putExtra("ipx", "").putExtra("datex", "");
		passwordchangeclass change = Robolectric.buildActivity(passwordchangeclass.class, intent).setup().get();
		((TextView) change.findViewById(R.id.txtoldpwd)).setText("secret0");
		((TextView) change.findViewById(R.id.txtpwd)).setText("secret1");
		((TextView) change.findViewById(R.id.txtrpwd)).setText("SECRET1");
		// The repeat differs only in case, and that alone is enough for a refusal.
		change.findViewById(R.id.btnlogin).performClick();
		assertEquals("Password and Repeat Password Not Same", text(change, R.id.txtinfo));
		((TextView) change.findViewById(R.id.txtrpwd)).setText("secret1");
		// AsyncTask work now runs inline on the calling thread, so the login attempt runs within
		// the click; Host.idle then lets its result reach txtinfo.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		change.findViewById(R.id.btnlogin).performClick();
		Host.idle();
		assertEquals("Login Failed, try again", text(change, R.id.txtinfo));
	}

	/** The second launcher entry, with the phone-state permission granted and a device id set. */
	private static LoginSelectClass startScreen() {
		Application app = RuntimeEnvironment.getApplication();
		// Permission and device id are set before the activity is built, since building the screen
		// is what shows the id.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(DEVICE_ID);
		return Robolectric.buildActivity(LoginSelectClass.class).setup().get();
	}

	private static String pressNewUser(onlinenewuserclass user, String id, String email, String pwd, String repeat) {
		((TextView) user.findViewById(R.id.txtoldpwd)).setText(id);
		((TextView) user.findViewById(R.id.txtemail)).setText(email);
		((TextView) user.findViewById(R.id.txtpwd)).setText(pwd);
		((TextView) user.findViewById(R.id.txtrepeatpwd)).setText(repeat);
		user.findViewById(R.id.btnlogin).performClick();
		// Returns the latest toast, which is the message from this press.
		return ShadowToast.getTextOfLatestToast();
	}

	private static ShadowSmsManager sms() {
		// Shadow of the default SmsManager, where the screens' texts are recorded.
		return shadowOf(SmsManager.getDefault());
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
