/*
 * Robolectric tests for the item master and stock receipts: the item entry form, search, list and
 * detail screens, the Excel export, and receipts that raise stock and are taken back on delete.
 * Each test logs in to the year at index 0. Most start from menuWithTwoItems, which keeps the
 * entry form in a field so a test can later open the all-items list from it. Two tests build rows
 * or tables by hand to check how the screens handle NULL columns and tables lacking columns. Every
 * check reads itemtable or receivetable through Host.db().
 */
package in.net.lansarex.www.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import jxl.Sheet;
import jxl.Workbook;

@RunWith(RobolectricTestRunner.class)
public class ItemsTest {
	/**
	 * Set by menuWithTwoItems. addedItemsAreFoundListedAndShown presses its All button to reach
	 * the item list.
	 */
	private itementryclass form;

	/**
	 * Logs in, adds the item group GROCERY and the items RICE (A1) and SUGAR (B2) through the item
	 * form opened from the user menu; the form stays in {@link #form}.
	 */
	private usermenu menuWithTwoItems() {
		usermenu menu = Host.login(0);
		// The form's group spinner, set to position 1 in addItem, is expected to offer this group;
		// the saved GROUP_ reads GROCERY.
		Host.db().execSQL("INSERT INTO groupitemtable VALUES (1, 'GROCERY')");
		form = Host.click(menu, R.id.btnitemsave, itementryclass.class);
		// Code and name are typed in lower case and stored in upper case (A1, RICE).
		addItem(form, "a1", "Rice", "40", "10", "5");
		addItem(form, "b2", "Sugar", "30.5", "20", "12");
		return menu;
	}

	/**
	 * Field ids don't match their use: the cost goes in txtemail and ends up in the EMAIL column,
	 * the stock goes in txtphone and PHONE, and the tax ends up in DAY_. The date is stored in
	 * REMARK_Date.
	 */
	private void addItem(itementryclass form, String code, String name, String cost, String stock, String tax) {
		text(form, R.id.txtname, code);
		text(form, R.id.txtaddress, name);
		text(form, R.id.txtemail, cost);
		text(form, R.id.txtphone, stock);
		text(form, R.id.txttax, tax);
		((TextView) form.findViewById(R.id.txtdate)).setText("2025-12-31");
		((Spinner) form.findViewById(R.id.spid)).setSelection(1);
		form.findViewById(R.id.btnsavedata).performClick();
	}

	private static void text(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	/** The code column (txtheading) of every row the list shows. */
	private static List<String> codes(Activity a) {
		ListView lv = (ListView) a.findViewById(R.id.lvList);
		ListAdapter ad = lv.getAdapter();
		List<String> out = new ArrayList<>();
		for (int i = 0; i < ad.getCount(); i++) {
			// Builds each row's view through the adapter and reads its txtheading.
			out.add(((TextView) ad.getView(i, null, lv).findViewById(R.id.txtheading)).getText().toString());
		}
		return out;
	}

	private static String one(String sql) {
		Cursor c = Host.db().rawQuery(sql, null);
		c.moveToFirst();
		// Reads the first column of the first row as text, then closes the cursor.
		String s = c.getString(0);
		c.close();
		return s;
	}

	private static String txt(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void addedItemsAreFoundListedAndShown() {
		usermenu menu = menuWithTwoItems();
		assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
		// Item A1 gets _id 1, and MONTH_ is stored as "-".
		assertEquals("1|A1|RICE|40|10|2025-12-31|5|-|GROCERY", one("SELECT _id||'|'||Name||'|'||ADDRESS||'|'||EMAIL||'|'||PHONE||'|'"
				+ "||REMARK_Date||'|'||DAY_||'|'||MONTH_||'|'||GROUP_ FROM itemtable WHERE Name = 'A1'"));
		assertEquals("2", one("SELECT _id FROM itemtable WHERE Name = 'B2'"));

		itemquery query = Host.click(menu, R.id.btnitemquery, itemquery.class);
		// A lower-case part of a name matches SUGAR only.
		text(query, R.id.txtname, "sug");
		query.findViewById(R.id.btnshow).performClick();
		assertEquals(Arrays.asList("B2"), codes(query));

		// The list shows items in insertion order; position 1 opens B2's detail.
		allitemclass all = Host.click(form, R.id.btnall, allitemclass.class);
		assertEquals(Arrays.asList("A1", "B2"), codes(all));
		((ListView) all.findViewById(R.id.lvList)).performItemClick(null, 1, 0);
		itemdetail detail = Host.start(all, itemdetail.class);
		assertEquals("B2", txt(detail, R.id.txth));
		assertEquals("30.5", txt(detail, R.id.txta));
		assertEquals("20", txt(detail, R.id.txtc));
		assertEquals("12", txt(detail, R.id.txttax));
	}

	@Test
	public void itemSearchExportsBothItemsToExcel() throws Exception {
		usermenu menu = menuWithTwoItems();
		File file = new File(zcommon.ITEMDIRECTORY, "Item.xls");
		// Deleted first, so the workbook that is read must be the one this export wrote.
		file.delete();
		itemquery query = Host.click(menu, R.id.btnitemquery, itemquery.class);
		query.findViewById(R.id.btnmemberexcel).performClick();

		Workbook book = Workbook.getWorkbook(file);
		Sheet sheet = book.getSheet(0);
		// The three rows are a header plus both items: column 1 holds the code, 2 the name, 3 the
		// cost and 4 the stock.
		assertEquals(3, sheet.getRows());
		assertEquals("A1", sheet.getCell(1, 1).getContents());
		assertEquals("RICE", sheet.getCell(2, 1).getContents());
		assertEquals("10", sheet.getCell(4, 1).getContents());
		assertEquals("B2", sheet.getCell(1, 2).getContents());
		assertEquals("30.5", sheet.getCell(3, 2).getContents());
		book.close();
	}

	@Test
	public void receivingRaisesStockAndDeletingTheReceiptTakesItBack() {
		usermenu menu = menuWithTwoItems();
		itemreceive receive = Host.click(menu, R.id.btnitemreceive, itemreceive.class);
		((Spinner) receive.findViewById(R.id.spserial)).setSelection(1); // A1
		text(receive, R.id.txtphone, "5");
		((TextView) receive.findViewById(R.id.txtdate)).setText("2025-06-01");
		receive.findViewById(R.id.btnsavedata).performClick();

		// Receiving 5 of A1 raises its stock from 10 to 15, and B2 is untouched. The receipt row
		// copies the item's name, cost, tax and group, with the quantity and date entered.
		assertEquals("15", one("SELECT PHONE FROM itemtable WHERE Name = 'A1'"));
		assertEquals("20", one("SELECT PHONE FROM itemtable WHERE Name = 'B2'"));
		assertEquals("1|A1|RICE|40|5|2025-06-01|5|GROCERY", one("SELECT _id||'|'||Name||'|'||ADDRESS||'|'||EMAIL||'|'||PHONE"
				+ "||'|'||REMARK_Date||'|'||DAY_||'|'||GROUP_ FROM receivetable"));

		receiveditemquery query = Host.click(menu, R.id.btnreceivedquery, receiveditemquery.class);
		text(query, R.id.txtname, "rice");
		query.findViewById(R.id.btnshow).performClick();
		assertEquals(Arrays.asList("A1"), codes(query));

		allreceiveditemclass all = Host.click(receive, R.id.btnall, allreceiveditemclass.class);
		assertEquals(Arrays.asList("A1"), codes(all));
		((ListView) all.findViewById(R.id.lvList)).performItemClick(null, 0, 0);
		itemreceiveddetail detail = Host.start(all, itemreceiveddetail.class);
		assertEquals("5", txt(detail, R.id.txtc));
		// Deleting the receipt removes its row and takes the quantity back off: 15 − 5 = 10.
		detail.findViewById(R.id.btndel).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();

		assertEquals("0", one("SELECT count(*) FROM receivetable"));
		assertEquals("10", one("SELECT PHONE FROM itemtable WHERE Name = 'A1'"));
		detail.findViewById(R.id.btndel).performClick(); // again: no row left, the stock stays
		ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
		assertEquals("10", one("SELECT PHONE FROM itemtable WHERE Name = 'A1'"));
	}

	/** A row whose email, remark, date, tax and group are NULL opens its detail from each of the four lists. */
	@Test
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void rowsWithNullColumnsOpenTheirDetail() {
		Host.login(0);
		for (String table : new String[] { "itemtable", "receivetable" }) {
			// Only _id, Name, ADDRESS and PHONE are set, so email, remark, date, tax and group
			// stay NULL.
			Host.db().execSQL("INSERT INTO " + table + " (_id, Name, ADDRESS, PHONE) VALUES (1, 'C3', 'SALT', '4')");
		}
		Class[][] screens = { { allitemclass.class, itemdetail.class }, { itemquery.class, itemdetail.class },
				{ allreceiveditemclass.class, itemreceiveddetail.class }, { receiveditemquery.class, itemreceiveddetail.class } };
		for (Class[] s : screens) {
			Activity list = (Activity) Robolectric.buildActivity(s[0]).setup().get();
			// Search screens fill their list only on Show; the all-lists fill when built.
			if (list.findViewById(R.id.btnshow) != null) {
				list.findViewById(R.id.btnshow).performClick();
			}
			((ListView) list.findViewById(R.id.lvList)).performItemClick(null, 0, 0);
			Activity detail = Host.start(list, s[1]);
			// A NULL remark shows as empty text.
			assertEquals("C3|4|", txt(detail, R.id.txth) + "|" + txt(detail, R.id.txtc) + "|" + txt(detail, R.id.txtr));
		}
	}

	/** Tables from an older version lack REMARK, DAY_ and GROUP_: the screens show the query's error. */
	@Test
	public void queryErrorsAreShown() {
		usermenu menu = Host.login(0);
		for (String table : new String[] { "itemtable", "receivetable" }) {
			Host.db().execSQL("DROP TABLE " + table);
			// Rebuilt with only five columns, so the screens' queries fail and they show the error
			// in txtinfo.
			Host.db().execSQL("CREATE TABLE " + table + " (_id INTEGER, Name TEXT, ADDRESS TEXT, EMAIL TEXT, PHONE TEXT)");
		}
		assertTrue(txt(Robolectric.buildActivity(allitemclass.class).setup().get(), R.id.txtinfo).contains("no such column"));
		assertTrue(txt(Robolectric.buildActivity(allreceiveditemclass.class).setup().get(), R.id.txtinfo).contains("no such column"));
		itemquery query = Host.click(menu, R.id.btnitemquery, itemquery.class);
		query.findViewById(R.id.btnmemberexcel).performClick();
		assertTrue(txt(query, R.id.txtinfo).contains("no such column"));
		((TextView) query.findViewById(R.id.txtinfo)).setText("");
		query.findViewById(R.id.btnshow).performClick();
		assertTrue(txt(query, R.id.txtinfo).contains("no such column"));
	}

	@Test
	public void duplicateItemCodeIsNotSaved() {
		usermenu menu = menuWithTwoItems();
		itementryclass form = Host.click(menu, R.id.btnitemsave, itementryclass.class);
		addItem(form, "A1", "Wheat", "99", "7", "0");

		// An existing code is refused: the item count stays at 2 and A1 keeps its name and stock.
		assertEquals("Not Saved", txt(form, R.id.txtinfo));
		assertEquals("2", one("SELECT count(*) FROM itemtable"));
		assertEquals("RICE|10", one("SELECT ADDRESS||'|'||PHONE FROM itemtable WHERE Name = 'A1'"));
	}

	@Test
	public void emptyOrZeroQuantityIsRefused() {
		usermenu menu = menuWithTwoItems();
		itemreceive receive = Host.click(menu, R.id.btnitemreceive, itemreceive.class);
		((Spinner) receive.findViewById(R.id.spserial)).setSelection(1);
		for (String quantity : new String[] { "", "0" }) {
			// Reset on each pass, so the assertion sees the toast from this press only.
			ShadowToast.reset();
			text(receive, R.id.txtphone, quantity);
			receive.findViewById(R.id.btnsavedata).performClick();
			assertEquals("Please write Quantity", ShadowToast.getTextOfLatestToast());
		}
		// Neither quantity stored a receipt or changed A1's stock.
		assertEquals("0", one("SELECT count(*) FROM receivetable"));
		assertEquals("10", one("SELECT PHONE FROM itemtable WHERE Name = 'A1'"));
	}
}
