/*
 * Robolectric tests that drive the billing screens the way a user would and then check what they
 * wrote. Each test logs in through Host, seeds one member and two items, and builds bills with the
 * chain openBill, addLine and finish. The intent that Finish starts is then handed to pay, which
 * builds the payment screen from it. Results are read straight from the year's database through
 * Host.db(), and also from toasts, the SMS shadow and the Excel files that jxl reads back. Bill
 * numbers follow creation order, so threeBills always yields bills 1, 2 and 3.
 */
package in.net.lansarex.www.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.util.Locale;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** Bills: making them from the user menu, paying them, and the bill queries. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {

	/**
	 * The member's phone, which the screens use wherever a customer appears: billtable's customer
	 * column, the payment's Name and the SMS destination.
	 */
	private static final String PHONE = "5550123456";
	/**
	 * The text shown both as a toast and in txtinfo once a new bill would pass the trial limit.
	 */
	private static final String DEMO_OVER = "Demo Over. Contact : support@accounts.example";

	/** Logs in to 2024 and puts one member and two items (SOAP 50 at 18 %, OIL 120 at 12 %) in. */
	private usermenu setUp() {
		// Host.db() opens the database of the year picked here, so the inserts below must come
		// after the login.
		usermenu menu = Host.login(4);
		SQLiteDatabase db = Host.db();
		// The phone is the fifth value; openBill picks position 1 of the customer spinner, which
		// these tests expect to be this member.
		db.execSQL("INSERT INTO member VALUES (1, 'RAVI', 'MG ROAD', 'ravi@example.com', ?, '-', '2024-04-01', 0, 0, 'CUSTOMER')",
				new Object[] { PHONE });
		// The fifth value is the stock that stock() reads back from the PHONE column (20 for SOAP,
		// 10 for OIL), and the eighth is the tax rate.
		db.execSQL("INSERT INTO itemtable VALUES (1, 'SOAP', 'SOAP BAR', '50', '20', '-', '2026-01-01', 18, '-', 'GENERAL')");
		db.execSQL("INSERT INTO itemtable VALUES (2, 'OIL', 'OIL 1L', '120', '10', '-', '2026-01-01', 12, '-', 'GENERAL')");
		return menu;
	}

	/** Opens bill from the user menu's bill button, dated date, with the member picked. */
	private bill openBill(usermenu menu, String date) {
		// Host.click presses the button, idles the looper and builds the bill screen from the
		// intent that the press started.
		bill b = Host.click(menu, R.id.btnbill, bill.class);
		((TextView) b.findViewById(R.id.txtdate)).setText(date);
		((Spinner) b.findViewById(R.id.spcustomer)).setSelection(1);
		return b;
	}

	private void addLine(bill b, String code, String quantity) {
		Spinner spitem = (Spinner) b.findViewById(R.id.spitem);
		// Finds the item by comparing its code with each spinner entry rather than by index. With
		// no match the current selection stays, and because the loop never stops early, a later
		// equal entry would win.
		for (int i = 0; i < spitem.getCount(); i++) {
			if (code.equals(spitem.getItemAtPosition(i))) {
				spitem.setSelection(i);
			}
		}
		((TextView) b.findViewById(R.id.txtquantity)).setText(quantity);
		// Pressing Add already writes the billtable row and lowers the stock, before Finish is
		// pressed, as the first test shows.
		b.findViewById(R.id.btnadd).performClick();
	}

	/** Presses Finish and returns the intent it started. */
	private Intent finish(bill b) {
		b.findViewById(R.id.btnfinish).performClick();
		// Flushes the main looper so that the activity started by Finish is recorded before it is
		// looked up.
		Host.idle();
		Intent intent = shadowOf(b).getNextStartedActivity();
		assertEquals(amountentryafterbill.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Bill 1 on 2024-05-10: SOAP × 2 (tax 18) and OIL × 3 (tax 43.2), total 521.20. */
	private Intent billOfTwoItems(usermenu menu) {
		// SOAP 2 × 50 = 100 plus 18 % tax (18), and OIL 3 × 120 = 360 plus 12 % tax (43.2), give
		// 100 + 18 + 360 + 43.2 = 521.20.
		bill b = openBill(menu, "2024-05-10");
		addLine(b, "SOAP", "2");
		addLine(b, "OIL", "3");
		return finish(b);
	}

	/** Bills 1 (2024-05-10), 2 (OIL × 1 on 2024-06-20, total 134.40) and 3 (2024-09-01). */
	private void threeBills(usermenu menu) {
		// Bill 2 is 120 + 14.4 tax = 134.40. Bill 3 is dated September, outside the May–June range
		// that the query tests use.
		billOfTwoItems(menu);
		bill b = openBill(menu, "2024-06-20");
		addLine(b, "OIL", "1");
		finish(b);
		b = openBill(menu, "2024-09-01");
		addLine(b, "SOAP", "1");
		finish(b);
	}

	/**
	 * byIndex picks the payment mode: 0 is CASH, 1 is CHEQUE (bank) and 3 is UPI, as the tests
	 * read them back. sms ticks the box that sends a message.
	 */
	private amountentryafterbill pay(Intent intent, int byIndex, boolean sms) {
		amountentryafterbill a = Robolectric.buildActivity(amountentryafterbill.class, intent).setup().get();
		((Spinner) a.findViewById(R.id.spby)).setSelection(byIndex);
		((CheckBox) a.findViewById(R.id.chk)).setChecked(sms);
		a.findViewById(R.id.btnsavedata).performClick();
		return a;
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static String text(android.app.Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	/**
	 * Returns the first column of the first row, which suits single count(*) queries.
	 */
	private static long count(String sql) {
		Cursor c = Host.db().rawQuery(sql, null);
		c.moveToFirst();
		return c.getLong(0);
	}

	private static String stock(String code) {
		// Item stock is kept in itemtable's PHONE column as text.
		Cursor c = Host.db().rawQuery("SELECT PHONE FROM itemtable WHERE Name = ?", new String[] { code });
		c.moveToFirst();
		return c.getString(0);
	}

	@Test
	public void billOfTwoItemsStoresItsLinesLowersStockAndOpensPaymentWithTotal() {
		usermenu menu = setUp();
		bill b = openBill(menu, "2024-05-10");
		addLine(b, "SOAP", "2");
		addLine(b, "OIL", "3");

		// Columns used: 0 is the bill number, 1 the line's serial within the bill, 4 the price, 5
		// the quantity, 6 the customer phone, 8 the date and 9 the tax amount.
		Cursor c = Host.db().rawQuery("SELECT * FROM billtable ORDER BY Serial", null);
		assertEquals(2, c.getCount());
		c.moveToFirst();
		assertEquals("1|1|SOAP|SOAP BAR|50.0|2|" + PHONE + "|2024-05-10|18|-|-",
				c.getInt(0) + "|" + c.getInt(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|" + c.getDouble(4) + "|"
						+ c.getInt(5) + "|" + c.getString(6) + "|" + c.getString(8) + "|" + c.getString(9) + "|"
						+ c.getString(10) + "|" + c.getString(11));
		c.moveToNext();
		// The second line's tax is 3 × 120 × 12 % = 43.2.
		assertEquals("1|2|OIL|3|43.2", c.getInt(0) + "|" + c.getInt(1) + "|" + c.getString(2) + "|" + c.getInt(5) + "|" + c.getDouble(9));
		// The stock has been lowered by the quantities sold: 20 − 2 = 18 and 10 − 3 = 7.
		assertEquals("18", stock("SOAP"));
		assertEquals("7", stock("OIL"));
		assertEquals(2, ((ListView) b.findViewById(R.id.lvList)).getAdapter().getCount());
		assertEquals("Total : 521.20", text(b, R.id.txttotal));

		// The payment screen gets the customer, date, total and bill number from the intent that
		// Finish started.
		amountentryafterbill a = Robolectric.buildActivity(amountentryafterbill.class, finish(b)).setup().get();
		assertEquals(PHONE, text(a, R.id.txtcustomer));
		assertEquals("2024-05-10", text(a, R.id.txtdate));
		assertEquals("521.20", text(a, R.id.txtamountedit));
		assertEquals("1", text(a, R.id.txtbill));
	}

	@Test
	public void payingByCashWritesTransactionAndCashRowsAndPayingAgainIsRefused() {
		Intent intent = billOfTwoItems(setUp());

		// A cash payment writes one transaction row and one cash row; the cash row's txid 1 points
		// to transaction SN 1.
		pay(intent, 0, false);
		assertEquals("Paid", ShadowToast.getTextOfLatestToast());
		Cursor t = Host.db().rawQuery("SELECT SN, Name, videbillnumber, by_, Amount FROM transactiontable", null);
		assertEquals(1, t.getCount());
		t.moveToFirst();
		assertEquals("1|" + PHONE + "|Vide Bill No: 1|CASH|521.2",
				t.getInt(0) + "|" + t.getString(1) + "|" + t.getString(2) + "|" + t.getString(3) + "|" + t.getDouble(4));
		Cursor cash = Host.db().rawQuery("SELECT SN, videbillnumber, Amount, txid FROM cash", null);
		assertEquals(1, cash.getCount());
		cash.moveToFirst();
		assertEquals("1|Vide Bill No: 1|521.2|1", cash.getInt(0) + "|" + cash.getString(1) + "|" + cash.getDouble(2) + "|" + cash.getInt(3));

		// Paying again with the same intent is refused, and neither table gains a row.
		pay(intent, 0, false);
		assertEquals("Already Paid", ShadowToast.getTextOfLatestToast());
		assertEquals(1, count("SELECT count(*) FROM transactiontable"));
		assertEquals(1, count("SELECT count(*) FROM cash"));
	}

	@Test
	public void payingByBankWritesABankRowNumberedFromTheBankTable() {
		usermenu menu = setUp();
		// Two rows the bank entry screen wrote; the first serial after them is 3.
		Host.db().execSQL("INSERT INTO bank VALUES (1, 'CUSTOMER', 'X', '-', 'CHEQUE', '11', '2024-04-10', 100, 0, 'RECEIPT')");
		Host.db().execSQL("INSERT INTO bank VALUES (2, 'CUSTOMER', 'X', '-', 'CHEQUE', '12', '2024-04-11', 200, 0, 'RECEIPT')");

		// CHEQUE sends the payment to the bank table, whose SN continues after the two existing
		// rows; txid 1 links it to the first transaction.
		pay(billOfTwoItems(menu), 1, false);

		assertEquals("Paid", ShadowToast.getTextOfLatestToast());
		Cursor c = Host.db().rawQuery("SELECT SN, Name, by_, Amount, txid FROM bank WHERE videbillnumber = 'Vide Bill No: 1'", null);
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals("3|" + PHONE + "|CHEQUE|521.2|1",
				c.getInt(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getDouble(3) + "|" + c.getInt(4));
		// A bank payment writes no cash row.
		assertEquals(0, count("SELECT count(*) FROM cash"));
	}

	@Test
	public void receiptAndPaymentSmsGoToTheMembersPhoneWithTheAmountWhenTicked() {
		usermenu menu = setUp();
		pay(billOfTwoItems(menu), 0, true);
		// The shadow records the last message instead of sending it.
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals(PHONE, sms.getDestinationAddress());
		// Only the start of the receipt text is checked.
		assertTrue(sms.getText(), sms.getText().startsWith("Received with thanks from " + PHONE + " Amount 521.20 By CASH on 2024-05-10"));

		bill b = openBill(menu, "2024-06-20");
		addLine(b, "OIL", "1");
		// Ticking expenditure switches the message to the "Amount Paid to" form; spinner position
		// 3 is UPI, and the amount is bill 2's total.
		amountentryafterbill a = Robolectric.buildActivity(amountentryafterbill.class, finish(b)).setup().get();
		((RadioButton) a.findViewById(R.id.radioexpenditure)).setChecked(true);
		((Spinner) a.findViewById(R.id.spby)).setSelection(3);
		((CheckBox) a.findViewById(R.id.chk)).setChecked(true);
		a.findViewById(R.id.btnsavedata).performClick();
		assertEquals(PHONE, shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("Amount Paid to " + PHONE + " Amount 134.40 By UPI on 2024-06-20",
				shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
	}

	@Test
	public void deletingAPaymentDeletesItsCashOrBankRowToo() {
		Intent intent = billOfTwoItems(setUp());
		pay(intent, 0, false);
		// Deleting the payment also removes its cash row. Paying again with the same intent is
		// then accepted, and this time it goes to the bank.
		delete(intent);
		assertEquals(0, count("SELECT count(*) FROM cash"));
		pay(intent, 1, false);
		delete(intent);
		assertEquals(0, count("SELECT count(*) FROM bank"));
		assertEquals(0, count("SELECT count(*) FROM transactiontable"));
	}

	/** Deletes the payment at serial 1 on a payment screen opened with intent. */
	private void delete(Intent intent) {
		// Position 1 of the serial spinner is the payment at serial 1.
		amountentryafterbill a = Robolectric.buildActivity(amountentryafterbill.class, intent).setup().get();
		((Spinner) a.findViewById(R.id.spserial)).setSelection(1);
		a.findViewById(R.id.btndelete).performClick();
		// The delete only happens once the confirmation dialog's Yes button is pressed.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
	}

	@Test
	public void finishingABillWithNoLinesHandsNothingOnAndTheNextBillIsPaid() {
		usermenu menu = setUp();
		bill b = openBill(menu, "2024-05-10");
		// Finish with no lines shows a toast and starts no activity.
		b.findViewById(R.id.btnfinish).performClick();
		assertEquals("Please Add Item", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(b).getNextStartedActivity());

		// The next real bill still gets number 1, so the empty bill used up no number.
		pay(billOfTwoItems(menu), 0, false);
		assertEquals("Paid", ShadowToast.getTextOfLatestToast());
		assertEquals(1, count("SELECT count(*) FROM transactiontable WHERE videbillnumber = 'Vide Bill No: 1'"));
	}

	@Test
	public void querybillListsBillsBetweenDatesOpensBilldetailAndWritesBillXls() throws Exception {
		usermenu menu = setUp();
		threeBills(menu);
		querybill q = Host.click(menu, R.id.btndatebill, querybill.class);
		((TextView) q.findViewById(R.id.txtdate)).setText("2024-05-01");
		((TextView) q.findViewById(R.id.txtdate2)).setText("2024-06-30");
		// The list holds one row per billtable line in the range: bill 1's two lines and bill 2's
		// one line, with the bill number as each row's item.
		q.findViewById(R.id.btnshow).performClick();

		ListView lv = (ListView) q.findViewById(R.id.lvList);
		assertEquals(3, lv.getAdapter().getCount());
		assertEquals("1", lv.getAdapter().getItem(0));
		assertEquals("2", lv.getAdapter().getItem(2));
		// Position 2 is bill 2's only line; clicking it opens billdetail for that bill.
		lv.performItemClick(null, 2, 2);
		billdetail d = Host.start(q, billdetail.class);
		assertEquals(PHONE, text(d, R.id.txtcustomer));
		assertEquals("2024-06-20", text(d, R.id.txtdate));
		assertEquals("Total : 134.40", text(d, R.id.txttotal));
		assertEquals(1, ((ListView) d.findViewById(R.id.lvList)).getAdapter().getCount());

		File xls = new File(zcommon.BILLDIRECTORY, "Bill.xls");
		// Deleted first, so sheet()'s existence check proves that the button wrote the file.
		xls.delete();
		q.findViewById(R.id.btnexcel).performClick();
		assertNotNull(sheet(xls).findCell("Grand Total"));

		// Bill 2's customer is no member: its sheet names no one, not bill 1's customer.
		Host.db().execSQL("UPDATE billtable SET CustomerName = '5550999999' WHERE _id = 2");
		((Spinner) q.findViewById(R.id.spserial)).setSelection(1);
		((Spinner) q.findViewById(R.id.spserialto)).setSelection(2);
		xls.delete();
		q.findViewById(R.id.btnbillexcel).performClick();
		// The cell two rows below each bill header, in column 0, starts with the member's name, or
		// with "-" when the customer matches no member.
		assertTrue(sheet(xls).getCell(0, sheet(xls).findCell("Bill No   : 1").getRow() + 2).getContents().startsWith("RAVI\n"));
		assertTrue(sheet(xls).getCell(0, sheet(xls).findCell("Bill No   : 2").getRow() + 2).getContents().startsWith("-\n"));

		((Spinner) q.findViewById(R.id.spserial)).setSelection(3);
		xls.delete();
		// With the from-bill spinner at position 3, the sheet that is written includes a header
		// for bill 3.
		q.findViewById(R.id.btnexcelall).performClick();
		assertNotNull(sheet(xls).findCell("Bill No   : 3"));
	}

	@Test
	public void querybillCountsAndTotalsTheDatesAndToldOfABadDate() {
		usermenu menu = setUp();
		threeBills(menu);
		querybill q = Host.click(menu, R.id.btndatebill, querybill.class);
		// The three May–June lines are counted. The total of 290.0 is the sum of their price
		// column (50 + 120 + 120), not quantities or tax.
		q.getcountfromtwodates("2024-05-01", "2024-06-30");
		assertEquals("Total Data   3", q.getTitle().toString());
		q.gettotaltwodates("2024-05-01", "2024-06-30");
		assertEquals("290.0", text(q, R.id.txttotal));
		// Cleared so that the next assertion proves getdatafromtwodatesonerow sets the title
		// itself.
		q.setTitle("");
		q.getdatafromtwodatesonerow("2024-05-01", "2024-06-30");
		assertEquals("Total Data   3", q.getTitle().toString());

		((TextView) q.findViewById(R.id.txtdate)).setText("10/05/2024");
		q.findViewById(R.id.btnshow).performClick();
		// A date in the wrong format is reported as a toast holding the exception's class name.
		assertEquals("java.lang.IllegalArgumentException", ShadowToast.getTextOfLatestToast());
	}

	private static Sheet sheet(File xls) throws Exception {
		assertTrue(xls.exists());
		// Opens the first sheet; the workbook is left open.
		return Workbook.getWorkbook(xls).getSheet(0);
	}

	@Test
	public void alltaxListsEachBillsTaxWithGrandTotalAndOpensBilldetail() {
		usermenu menu = setUp();
		threeBills(menu);
		alltax t = Host.click(menu, R.id.btntaxquery, alltax.class);
		((TextView) t.findViewById(R.id.txtdate)).setText("2024-05-01");
		((TextView) t.findViewById(R.id.txtdate2)).setText("2024-06-30");
		t.findViewById(R.id.btnshow).performClick();

		ListView lv = (ListView) t.findViewById(R.id.lvList);
		// bill 1: header, two items, total, blank; bill 2: header, one item, total, blank
		assertEquals(9, lv.getAdapter().getCount());
		// Row 1 is SOAP's tax and row 2 is OIL's, both with two decimals. Row 3 is bill 1's total
		// (18 + 43.2 = 61.2) and row 7 is bill 2's (120 × 12 % = 14.4). The title sums them: 61.2
		// + 14.4 = 75.60.
		assertEquals("18.00", text(lv.getAdapter().getView(1, null, lv), R.id.txtwebaddress));
		assertEquals("43.20", text(lv.getAdapter().getView(2, null, lv), R.id.txtwebaddress));
		assertEquals("61.2", text(lv.getAdapter().getView(3, null, lv), R.id.txtwebaddress));
		assertEquals("14.4", text(lv.getAdapter().getView(7, null, lv), R.id.txtwebaddress));
		assertEquals("Total Tax   75.60", t.getTitle().toString());

		// Position 6 is bill 2's item row (header at 5); billdetail receives the bill number in
		// serialx and the phone in cusx.
		lv.performItemClick(null, 6, 6);
		billdetail d = Host.start(t, billdetail.class);
		assertEquals("2", d.getIntent().getStringExtra("serialx"));
		assertEquals(PHONE, d.getIntent().getStringExtra("cusx"));
		assertEquals("Bill No : 2", text(d, R.id.txtbill));
		assertEquals("Total : 134.40", text(d, R.id.txttotal));
	}

	@Test
	public void alltaxReportsTaxWhereTheDecimalMarkIsAComma() {
		usermenu menu = setUp();
		billOfTwoItems(menu);
		alltax t = Host.click(menu, R.id.btntaxquery, alltax.class);
		((TextView) t.findViewById(R.id.txtdate)).setText("2024-05-01");
		((TextView) t.findViewById(R.id.txtdate2)).setText("2024-06-30");
		Locale locale = Locale.getDefault();
		// Only the click runs under the German locale, and finally restores the old default so
		// later tests keep their own decimal mark.
		Locale.setDefault(Locale.GERMANY);
		try {
			t.findViewById(R.id.btnshow).performClick();
		} finally {
			Locale.setDefault(locale);
		}
		assertEquals("Total Tax   61,20", t.getTitle().toString());
	}

	@Test
	public void addingALineIsRefusedForEmptyQuantityAndForANewBillPastTheTrialLimit() {
		usermenu menu = setUp();
		bill b = openBill(menu, "2024-05-10");
		// An empty quantity writes no row and leaves the stock at 20.
		addLine(b, "SOAP", "");
		assertEquals("Quantity Field Can Not be Blank", ShadowToast.getTextOfLatestToast());
		assertEquals(0, count("SELECT count(*) FROM billtable"));
		assertEquals("20", stock("SOAP"));

		// The highest bill number one below the limit: the last bill allowed takes all its lines.
		Host.db().execSQL("INSERT INTO billtable VALUES (?, 1, 'SOAP', 'SOAP BAR', 50, 1, ?, '-', '2024-05-01', 9, '-', '-')",
				new Object[] { zcommon.commondatacount - 1, PHONE });
		b = openBill(menu, "2024-05-10");
		addLine(b, "SOAP", "1");
		addLine(b, "OIL", "1");
		// The new bill takes number commondatacount, and both of its lines are stored under it.
		assertEquals(2, count("SELECT count(*) FROM billtable WHERE _id = " + zcommon.commondatacount));
		finish(b);

		b = openBill(menu, "2024-05-10");
		// This bill would be numbered above the limit, so the line is refused: no row is written
		// and SOAP stays at 19 (20 minus the one sold on the bill that was allowed).
		addLine(b, "SOAP", "1");
		assertEquals(DEMO_OVER, ShadowToast.getTextOfLatestToast());
		assertEquals(DEMO_OVER, text(b, R.id.txtinfo));
		assertEquals(0, count("SELECT count(*) FROM billtable WHERE _id > " + zcommon.commondatacount));
		assertEquals("19", stock("SOAP"));
	}
}
