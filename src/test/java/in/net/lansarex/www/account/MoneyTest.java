/*
 * Exercises the money screens: the transaction, bank, cash and expenditure entry forms, the lists
 * and detail screens reached from them, and the query between two dates. Each test logs in through
 * the local login helper, which seeds groups G1 and G2 and members M1 to M3. It then fills forms
 * with save or charge and presses Save. Results are checked in three ways: toasts, view text read
 * back by the texts helpers, and table rows flattened by rows into "|"-joined strings whose exact
 * layout fixes every column's order and form. Spinners are set only through pick, which idles
 * before and after the selection so that items and listeners are up to date.
 */
package in.net.lansarex.www.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Transactions, bank, cash and expenditure entries and the screens that list them. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

	/**
	 * Message that both the toast and txtinfo must show when an entry is refused at the serial
	 * limit.
	 */
	private static final String DEMO_OVER = "Demo Over. Contact : support@accounts.example";

	@Test
	public void receiptAndExpenditureShowInTheQueryBetweenTwoDatesByGroupAndHead() {
		usermenu menu = login();
		amountentryclass tr = Host.click(menu, R.id.btngr, amountentryclass.class);
		// Three May entries and one in July; the July entry lies outside the 2024-05-01 to
		// 2024-05-31 range that query uses.
		save(tr, "G1", "M1", "500", "2024-05-10", false);
		save(tr, "G1", "M2", "200", "2024-05-12", true);
		save(tr, "G2", "M3", "300", "2024-05-11", false);
		save(tr, "G1", "M1", "1000", "2024-07-01", false);
		// An expenditure is stored negated and in float form (200 becomes -200.0), while receipts
		// keep the typed text; CASH and '-' fill the columns the form leaves alone.
		assertEquals(Arrays.asList("1|G1|M1|CASH|-|2024-05-10|500|-", "2|G1|M2|CASH|-|2024-05-12|-200.0|-",
				"3|G2|M3|CASH|-|2024-05-11|300|-", "4|G1|M1|CASH|-|2024-07-01|1000|-"),
				rows("select * from accounttable order by COL_ID"));

		accountqueryaspertwodates q = Host.click(menu, R.id.btnaccountquery, accountqueryaspertwodates.class);
		// Group and Head at their first entries filter nothing, so the May rows give 500 - 200 +
		// 300 = 600.0 over 3 rows.
		query(q, "Group", "Head", 3, "600.0");
		// G1 only: 500 - 200 = 300.0 over 2 rows.
		query(q, "G1", "Head", 2, "300.0");
		// G1 and M1 leave the single May row, 500.0; the July 1000 is still outside the range.
		query(q, "G1", "M1", 1, "500.0");
	}

	@Test
	public void allaccountListsTheEntriesAndTransactiondetailDeletesOnlyTheTappedRow() {
		usermenu menu = login();
		amountentryclass tr = Host.click(menu, R.id.btngr, amountentryclass.class);
		((EditText) tr.findViewById(R.id.txtremark)).setText("rent");
		save(tr, "G1", "M1", "500", "2024-05-10", false);
		save(tr, "G1", "M2", "200", "2024-05-12", true);
		// a bill payment whose bank and cash rows carry txid 1
		Host.db().execSQL("insert into bank values (1, 'CUSTOMER', 'x', 'Vide Bill No: 7', 'NEFT', '-', '2024-05-01', 80, 1, 'RECEIPT')");
		Host.db().execSQL("insert into cash values (1, 'CUSTOMER', 'x', 'Vide Bill No: 8', 'CASH', '-', '2024-05-01', 90, 1, 'RECEIPT')");

		allaccount all = Host.click(tr, R.id.btnall, allaccount.class);
		ListView lv = (ListView) all.findViewById(R.id.lvList);
		// Only the two accounttable rows are listed; the seeded bank and cash rows do not appear.
		assertEquals(2, lv.getAdapter().getCount());
		// The tr menu item must start the transaction entry screen again.
		shadowOf(all).clickMenuItem(R.id.tr);
		Host.start(all, amountentryclass.class);

		lv.performItemClick(null, 0, 0);
		transactiondetail d = Host.start(all, transactiondetail.class);
		// txth shows the head and, on a second line, its phone from the member table that login
		// seeds.
		assertEquals(Arrays.asList("1", "G1", "M1\n5550001", "CASH", "rent", "2024-05-10", "500"),
				texts(d, R.id.txtse, R.id.txtg, R.id.txth, R.id.txtb, R.id.txtc, R.id.txta, R.id.txtr));

		d.findViewById(R.id.btndelete).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btnyes).performClick();
		assertEquals("Data Deleted", ShadowToast.getTextOfLatestToast());
		assertTrue(d.isFinishing());
		// Only COL_ID 1 is removed, and the bank and cash rows that carry txid 1 keep one row
		// each.
		assertEquals(Arrays.asList("2"), rows("select COL_ID from accounttable"));
		assertEquals(Arrays.asList("1"), rows("select count(*) from bank"));
		assertEquals(Arrays.asList("1"), rows("select count(*) from cash"));
	}

	@Test
	public void bankEntryIsListedByAllbankAndShownByBankdetail() {
		usermenu menu = login();
		entrybank bank = Host.click(menu, R.id.btnbank1, entrybank.class);
		pick(bank, R.id.spby, "CHEQUE");
		((EditText) bank.findViewById(R.id.txtchno)).setText("12345");
		save(bank, "G1", "M1", "750", "2024-05-10", false);
		// The receive radio stores RECEIPT and the txid column is 0; the cheque number follows the
		// payment mode.
		assertEquals(Arrays.asList("1|G1|M1|-|CHEQUE|12345|2024-05-10|750|0|RECEIPT"), rows("select * from bank"));

		allbank all = Host.click(bank, R.id.btnall, allbank.class);
		ListView lv = (ListView) all.findViewById(R.id.lvList);
		assertEquals(1, lv.getAdapter().getCount());
		lv.performItemClick(null, 0, 0);
		bankdetail d = Host.start(all, bankdetail.class);
		// The detail joins group and head with a colon and shows the stored 2024-05-10 as
		// 10-May-2024.
		assertEquals(Arrays.asList("1", "G1:M1", "M1", "CHEQUE", "12345", "10-May-2024", "750"),
				texts(d, R.id.txtse, R.id.txtg, R.id.txth, R.id.txtb, R.id.txtc, R.id.txtd, R.id.txta));
	}

	@Test
	public void cashEntryIsListedByQuerycashAndShownByBankdetail() {
		usermenu menu = login();
		entrycash cash = Host.click(menu, R.id.btncash, entrycash.class);
		// The cash form stores EXPENDITURE with the amount unsigned (120), unlike the negated
		// amount in accounttable.
		save(cash, "G2", "M3", "120", "2024-06-01", true);
		assertEquals(Arrays.asList("1|G2|M3|-|CASH|-|2024-06-01|120|0|EXPENDITURE"), rows("select * from cash"));

		querycash q = Host.click(cash, R.id.btnall, querycash.class);
		ListView lv = (ListView) q.findViewById(R.id.lvList);
		assertEquals(1, lv.getAdapter().getCount());
		lv.performItemClick(null, 0, 0);
		// Cash rows open in bankdetail as well; only these four fields are checked.
		bankdetail d = Host.start(q, bankdetail.class);
		assertEquals(Arrays.asList("1", "G2:M3", "M3", "120"), texts(d, R.id.txtse, R.id.txtg, R.id.txth, R.id.txta));

		// allbank still lists the bank table only
		allbank bank = Host.click(menu, R.id.btnquerybank, allbank.class);
		assertEquals(0, ((ListView) bank.findViewById(R.id.lvList)).getAdapter().getCount());
	}

	@Test
	public void expenditureChargeIsSavedAndListed() {
		usermenu menu = login();
		entryexpenditure ex = Host.click(menu, R.id.btnex, entryexpenditure.class);
		charge(ex, "Rent", "1500");
		charge(ex, "Power", "300");
		// SN counts from 1 in save order.
		assertEquals(Arrays.asList("1|Rent|1500", "2|Power|300"), rows("select * from expenditure order by SN"));

		ListView lv = (ListView) ex.findViewById(R.id.lvList);
		assertEquals(2, lv.getAdapter().getCount());
		// Row 1 of the list is Power, the second charge saved.
		View row = lv.getAdapter().getView(1, null, lv);
		assertEquals(Arrays.asList("2", "Power", "300"), texts(row, R.id.txtone, R.id.txttwo, R.id.txtthree));
	}

	@Test
	public void everyEntryRefusesToSaveOnceItsHighestSerialReachesTheLimit() {
		usermenu menu = login();
		// zcommon.commondatacount is the highest serial a table may reach; once a table's max
		// serial equals it, saves are refused.
		int limit = zcommon.commondatacount;
		// Seeding at limit - 1 lets exactly one save through: with limit L the seed is L-1 and the
		// new row gets L.
		Host.db().execSQL("insert into accounttable (COL_ID, Grp, Name, Amount) values (?, 'G1', 'M1', '5')", new Object[] { limit - 1 });
		amountentryclass tr = Host.click(menu, R.id.btngr, amountentryclass.class);
		save(tr, "G1", "M1", "10", "2024-05-10", false);
		assertEquals(Arrays.asList(String.valueOf(limit)), rows("select max(COL_ID) from accounttable"));
		// This save sees max COL_ID equal to the limit and is refused, leaving the 2 rows.
		save(tr, "G1", "M1", "10", "2024-05-10", false);
		assertRefused(tr, "accounttable", 2);

		// Bank, cash and expenditure are seeded at the limit itself, so the first save is refused
		// and only the seed row remains.
		Host.db().execSQL("insert into bank (SN, Amount) values (?, 5)", new Object[] { limit });
		entrybank bank = Host.click(menu, R.id.btnbank1, entrybank.class);
		save(bank, "G1", "M1", "10", "2024-05-10", false);
		assertRefused(bank, "bank", 1);

		Host.db().execSQL("insert into cash (SN, Amount) values (?, 5)", new Object[] { limit });
		entrycash cash = Host.click(menu, R.id.btncash, entrycash.class);
		save(cash, "G1", "M1", "10", "2024-05-10", false);
		assertRefused(cash, "cash", 1);

		Host.db().execSQL("insert into expenditure values (?, 'Rent', '5')", new Object[] { limit });
		entryexpenditure ex = Host.click(menu, R.id.btnex, entryexpenditure.class);
		charge(ex, "Power", "10");
		assertRefused(ex, "expenditure", 1);
	}

	@Test
	public void anEmptyOrZeroAmountIsNotSaved() {
		usermenu menu = login();
		amountentryclass tr = Host.click(menu, R.id.btngr, amountentryclass.class);
		// Blank, "0" and "0.00" must each be refused on the transaction form.
		for (String amount : new String[] { "", "0", "0.00" }) {
			save(tr, "G1", "M1", amount, "2024-05-10", true);
		}
		entrybank bank = Host.click(menu, R.id.btnbank1, entrybank.class);
		save(bank, "G1", "M1", "0", "2024-05-10", false);
		entryexpenditure ex = Host.click(menu, R.id.btnex, entryexpenditure.class);
		charge(ex, "Rent", "");

		// Only the latest toast can be read, which here is the expenditure form's message; the
		// counts show that none of the five saves stored a row.
		assertEquals("Amount Field Can Not be Blank", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("0|0|0"), rows("select (select count(*) from accounttable), (select count(*) from bank),"
				+ " (select count(*) from expenditure)"));
	}

	@Test
	public void rowsWithEmptyColumnsOrAnotherDateFormAreListedAndOpen() {
		usermenu menu = login();
		// A date with a time part and a day/month/year date check that rows not written by the
		// forms still list and open.
		Host.db().execSQL("insert into accounttable (COL_ID, Grp, Name, Remark_Date, Amount) values (1, 'G1', 'M1', '2024-05-10 09:30', '5')");
		Host.db().execSQL("insert into bank (SN, Grp, Name, Remark_Date, Amount) values (1, 'G1', 'M1', '10/05/2024', 80)");
		allaccount all = Robolectric.buildActivity(allaccount.class).setup().get();
		((ListView) all.findViewById(R.id.lvList)).performItemClick(null, 0, 0);
		// The transaction detail shows the stored date text unchanged.
		assertEquals("2024-05-10 09:30", texts(Host.start(all, transactiondetail.class), R.id.txta).get(0));

		allbank bank = Host.click(menu, R.id.btnquerybank, allbank.class);
		((ListView) bank.findViewById(R.id.lvList)).performItemClick(null, 0, 0);
		// The bank detail shows the unparsed date as stored, and the NULL mode and cheque columns
		// show as empty strings.
		assertEquals(Arrays.asList("10/05/2024", "", ""), texts(Host.start(bank, bankdetail.class), R.id.txtd, R.id.txtb, R.id.txtc));

		accountqueryaspertwodates q = Host.click(menu, R.id.btnaccountquery, accountqueryaspertwodates.class);
		((TextView) q.findViewById(R.id.txtdate)).setText("2024-05-01");
		q.findViewById(R.id.btnshow).performClick();
		// With only the start date set, pressing Show toasts the class name
		// IllegalArgumentException.
		assertEquals("java.lang.IllegalArgumentException", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theMonthListLoadsThisMonthsRowsAndTheTransactionRowShowsEachArray() {
		// Built without login, so the first load below runs before the tables exist.
		allaccountthismonth m = Robolectric.buildActivity(allaccountthismonth.class).setup().get();
		// sampleDB and cnt are set by hand before each getiddata call, first to show its error
		// path and then to load one row.
		m.sampleDB = Host.db();
		m.cnt = 0;
		m.getiddata();
		// The query's failure message goes into txtinfo instead of being thrown.
		assertTrue(((TextView) m.findViewById(R.id.txtinfo)).getText().toString().contains("no such table"));

		login();
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// Row 6 has an old date and row 7 has today's date, so only 7 (M1) belongs to this month.
		Host.db().execSQL("insert into accounttable (COL_ID, Name, Remark_Date, Amount) values (6, 'M2', '2020-01-01', '6'), (7, 'M1', ?, '5')",
				new Object[] { today });
		m.sampleDB = Host.db();
		m.cnt = 1;
		m.getiddata();
		assertEquals(Arrays.asList("7", "M1"), Arrays.asList(m.values[0], m.valuesname[0]));

		// Each array holds one element, and the bitmap array holds a single null; every string
		// must land in its own view, in the order given.
		View row = new CustomListAdaptertransaction(m, new String[] { "a" }, new String[] { "b" }, new String[] { "c" },
				new String[] { "d" }, new Bitmap[1]).getView(0, null, null);
		assertEquals(Arrays.asList("a", "b", "c", "d"), texts(row, R.id.txtheading, R.id.txtwebaddress, R.id.txt4, R.id.item));
	}

	/** Logs in on 2024 and adds groups G1 (members M1, M2) and G2 (member M3). */
	private static usermenu login() {
		usermenu menu = Host.login(4);
		// Group ids 1 and 2 are fixed here, while the members take their ids from the table.
		Host.db().execSQL("insert into grouptable values (1, 'G1'), (2, 'G2')");
		Host.db().execSQL("insert into member (Name, PHONE, GROUP_) values ('M1', '5550001', 'G1'), ('M2', '5550002', 'G1'),"
				+ " ('M3', '5550003', 'G2')");
		return menu;
	}

	/** Fills an amountentryclass, entrybank or entrycash form and presses Save. */
	private static void save(Activity a, String group, String head, String amount, String date, boolean expenditure) {
		// Group is picked before head, and pick idles between the two selections.
		pick(a, R.id.spgroup, group);
		pick(a, R.id.spname, head);
		((TextView) a.findViewById(R.id.txtdate)).setText(date);
		((EditText) a.findViewById(R.id.txtamountedit)).setText(amount);
		((RadioButton) a.findViewById(expenditure ? R.id.radioexpenditure : R.id.radioreceive)).setChecked(true);
		a.findViewById(R.id.btnsavedata).performClick();
	}

	/**
	 * Fills the charge name and value on the expenditure form and saves it; this form has no
	 * group, head or date.
	 */
	private static void charge(entryexpenditure ex, String charge, String value) {
		((EditText) ex.findViewById(R.id.txtcharges)).setText(charge);
		((EditText) ex.findViewById(R.id.txtvalue)).setText(value);
		ex.findViewById(R.id.btnsavedata).performClick();
	}

	/** Sets both dates, picks group and head, presses Show and checks the row count and total. */
	private static void query(accountqueryaspertwodates q, String group, String head, int count, String total) {
		((TextView) q.findViewById(R.id.txtdate)).setText("2024-05-01");
		((TextView) q.findViewById(R.id.txtdate2)).setText("2024-05-31");
		pick(q, R.id.spgroup, group);
		pick(q, R.id.spname, head);
		q.findViewById(R.id.btnshow).performClick();
		// Checks both the number of list rows and the txttotal text, which is in float form such
		// as 600.0.
		assertEquals(count, ((ListView) q.findViewById(R.id.lvList)).getAdapter().getCount());
		assertEquals(total, ((TextView) q.findViewById(R.id.txttotal)).getText().toString());
	}

	private static void pick(Activity a, int id, String item) {
		// Idles first so a spinner filled by earlier work already has its items; items are matched
		// by their String.valueOf text.
		Host.idle();
		Spinner sp = (Spinner) a.findViewById(id);
		for (int i = 0; i < sp.getCount(); i++) {
			if (item.equals(String.valueOf(sp.getItemAtPosition(i)))) {
				sp.setSelection(i);
				// Idles again so the selection's listener runs before the caller goes on.
				Host.idle();
				return;
			}
		}
		fail(item + " is not in the spinner");
	}

	/**
	 * A refusal must show in both the toast and the form's txtinfo, and the table must still hold
	 * rowsLeft rows.
	 */
	private static void assertRefused(Activity a, String table, int rowsLeft) {
		assertEquals(DEMO_OVER, ShadowToast.getTextOfLatestToast());
		assertEquals(DEMO_OVER, ((TextView) a.findViewById(R.id.txtinfo)).getText().toString());
		assertEquals(Arrays.asList(String.valueOf(rowsLeft)), rows("select count(*) from " + table));
	}

	private static List<String> texts(Activity a, int... ids) {
		// Searches the whole decor view, so ids anywhere in the window are found.
		return texts(a.getWindow().getDecorView(), ids);
	}

	/**
	 * The output keeps the order of ids, so expected lists must name the views in that order.
	 */
	private static List<String> texts(View v, int... ids) {
		List<String> out = new ArrayList<String>();
		for (int id : ids) {
			out.add(((TextView) v.findViewById(id)).getText().toString());
		}
		return out;
	}

	/** Each row of the query as its columns joined with "|". */
	private static List<String> rows(String sql) {
		List<String> out = new ArrayList<String>();
		Cursor c = Host.db().rawQuery(sql, null);
		while (c.moveToNext()) {
			StringBuilder row = new StringBuilder();
			for (int i = 0; i < c.getColumnCount(); i++) {
				// A NULL column is appended as the text "null", because getString returns null for
				// it.
				row.append(i == 0 ? "" : "|").append(c.getString(i));
			}
			out.add(row.toString());
		}
		c.close();
		return out;
	}
}
