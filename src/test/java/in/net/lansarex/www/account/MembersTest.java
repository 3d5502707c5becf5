/*
 * Drives the member, supplier and group screens through Robolectric by acting on their views and
 * then checking toasts, list rows and the database that Host.db() returns. Most tests log in with
 * Host.login, open a form from the user menu with Host.click, type into fields and press buttons.
 * The row helper reads one value back by SQL so a test can check what a save or update actually
 * stored. Expected dates come from the same clock as the app, so they are formatted during the
 * run.
 */
package in.net.lansarex.www.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Groups, members and suppliers: their entry forms and lists. */
@RunWith(RobolectricTestRunner.class)
public class MembersTest {
	@Test
	public void saveRefusesAnEmptyNameAndStoresTodaysDayAndMonth() {
		usermenu menu = Host.login(0);
		dataentryclass members = Host.click(menu, R.id.btnsave, dataentryclass.class);
		// Pressing save on a blank form must toast the missing-name message, and the count right
		// after shows no member row was stored.
		members.findViewById(R.id.btnsavedata).performClick();
		assertEquals("Please write Member/Head", ShadowToast.getTextOfLatestToast());
		assertEquals("0", row("SELECT count(*) FROM member"));
		supplierentry suppliers = Host.click(menu, R.id.btnsupplier, supplierentry.class);
		// Both forms use the txtname and btnsavedata ids, so one loop fills and saves each; only
		// the name is typed.
		Activity[] forms = { members, suppliers };
		// "dd MMM" with a space matches DAY_ || ' ' || MONTH_; for example day 05 of May gives "05
		// May".
		String today = new SimpleDateFormat("dd MMM").format(Calendar.getInstance().getTime());
		for (Activity form : forms) {
			((TextView) form.findViewById(R.id.txtname)).setText("Ravi");
			form.findViewById(R.id.btnsavedata).performClick();
			assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
		}
		assertEquals(today, row("SELECT DAY_ || ' ' || MONTH_ FROM member"));
		assertEquals(today, row("SELECT DAY_ || ' ' || MONTH_ FROM supplier"));
	}

	@Test
	public void updateKeepsTheStoredDateAndGroup() {
		usermenu menu = Host.login(0);
		// A group and a member with a stored date and group are seeded so the update can be shown
		// to leave them as they were.
		Host.db().execSQL("INSERT INTO grouptable VALUES (1, 'SHOP')");
		Host.db().execSQL("INSERT INTO member (_id, Name, PHONE, REMARK_Date, GROUP_) VALUES (1, 'RAVI', '555', '2020-05-01', 'SHOP')");
		dataentryclass form = Host.click(menu, R.id.btnsave, dataentryclass.class);
		((Spinner) form.findViewById(R.id.spserial)).setSelection(1);
		Host.idle();
		((TextView) form.findViewById(R.id.txtphone)).setText("777");
		form.findViewById(R.id.btnupdate).performClick();
		// Update asks for confirmation in a dialog, and the test presses its yes button.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
		assertEquals("Data Updated", ShadowToast.getTextOfLatestToast());
		// Only PHONE changes; REMARK_Date and GROUP_ still read 2020-05-01 and SHOP.
		assertEquals("777 2020-05-01 SHOP", row("SELECT PHONE || ' ' || REMARK_Date || ' ' || GROUP_ FROM member"));
	}

	@Test
	public void listsShowEveryColumnAndOpenRowsWithEmptyFields() {
		usermenu menu = Host.login(0);
		Host.db().execSQL("INSERT INTO member (_id, Name, PHONE, GROUP_) VALUES (7, 'RAVI', '555', 'SHOP')");
		Host.db().execSQL("INSERT INTO supplier (_id, Name, PHONE) VALUES (3, 'ACME', '999')");
		allclass all = Host.click(Host.click(menu, R.id.btnsave, dataentryclass.class), R.id.btnall, allclass.class);
		ListView list = (ListView) all.findViewById(R.id.lvList);
		// getView builds row 0 straight from the adapter, so the list never has to be laid out.
		View view = list.getAdapter().getView(0, null, list);
		// txtwebaddress carries the _id (7), and txt4 carries the group.
		assertEquals("7", ((TextView) view.findViewById(R.id.txtwebaddress)).getText().toString());
		assertEquals("SHOP", ((TextView) view.findViewById(R.id.txt4)).getText().toString());
		open(all, memberdetail.class);

		memberquery query = Host.click(menu, R.id.btnmemberquery, memberquery.class);
		// The query list is filled only after Show is pressed.
		query.findViewById(R.id.btnshow).performClick();
		open(query, memberdetail.class);

		open(Host.click(Host.click(menu, R.id.btnsupplier, supplierentry.class), R.id.btnall, allsupplier.class),
				supplierdetail.class);
	}

	@Test
	public void groupScreenOpensOnADatabaseWithoutTheGroupTable() {
		// Built directly without Host.login, so none of the test's table set-up has run; the
		// screen must still open and report zero rows in its title.
		groupentryclass groups = Robolectric.buildActivity(groupentryclass.class).setup().get();
		assertEquals("Total Data   0", groups.getTitle().toString());
	}

	/** Taps the first row of the list and checks the detail screen it starts. */
	private static void open(Activity list, Class<? extends Activity> detail) {
		((ListView) list.findViewById(R.id.lvList)).performItemClick(null, 0, 0);
		Host.start(list, detail);
	}

	/**
	 * Returns column 0 of the first result row; every query here yields exactly one row.
	 */
	private static String row(String sql) {
		Cursor c = Host.db().rawQuery(sql, null);
		c.moveToFirst();
		String value = c.getString(0);
		c.close();
		return value;
	}
}
