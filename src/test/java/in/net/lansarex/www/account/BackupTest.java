/*
 * Robolectric tests that drive usermenu's Backup and Restore and importclass's import, Excel
 * export and share buttons through their views, then check the outcome with SQL through Host.db()
 * and by reading files in external storage. Most import tests follow one path: seed a table, run
 * Backup, delete rows, open importclass from a screen's options menu, select the one file its
 * spinner lists and press the import button. The Backup and Restore tests first link the device
 * database path to the host's database folder, and the @After method removes every entry that link
 * step created.
 */
package in.net.lansarex.www.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** usermenu Backup and Restore, and the export, import and share buttons of importclass. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {
	/** Where a device keeps the app's databases, the folder usermenu backs up from and restores to. */
	private static final File DEVICE_DATABASES = new File("/data/data/in.net.lansarex.www.account/databases");
	/**
	 * Filesystem entries made by linkDeviceLayout, in creation order, so removeDeviceLayout can
	 * delete exactly these and nothing that already existed.
	 */
	private final List<File> made = new ArrayList<>();

	// ---- usermenu Backup and Restore

	@Test
	public void backupThenChangeThenRestoreBringsTheDataBack() throws Exception {
		usermenu menu = Host.login(0);
		// Backup and Restore work on DEVICE_DATABASES, so the link must exist before either button
		// is pressed.
		linkDeviceLayout();
		Host.db().execSQL("INSERT INTO member (_id, Name, PHONE) VALUES (1, 'Asha', '555')");

		// Backup should leave a copy named after the database at the external storage root and
		// start a chooser whose wrapped send intent streams that file.
		answerYes(menu, R.id.btnbackup);
		File backup = new File(Environment.getExternalStorageDirectory(), zcommon.commondatabase);
		assertTrue(backup.exists());
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.parse("file://" + backup), send.getParcelableExtra(Intent.EXTRA_STREAM));

		// Emptying member after the backup means the row can only come back from the backup file.
		Host.db().execSQL("DELETE FROM member");
		answerYes(menu, R.id.btnrestore);
		assertEquals("Data Restored", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("Asha"), column("SELECT Name FROM member"));
	}

	@Test
	public void restoreWithoutBackupFileShowsItsDialog() throws Exception {
		usermenu menu = Host.login(0);
		linkDeviceLayout();
		// No Backup ran in this test, so Restore finds no file and shows a dialog naming the path
		// the backup must be copied to.
		answerYes(menu, R.id.btnrestore);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		File backup = new File(Environment.getExternalStorageDirectory(), zcommon.commondatabase);
		assertEquals("Copy backup file to : " + backup + "\nTo enable backup",
				((TextView) dialog.findViewById(R.id.txt)).getText().toString());
	}

	// ---- importclass imports, each from the file usermenu's Backup writes

	@Test
	public void groupFileWithThreeGroupsImportsThreeGroups() throws Exception {
		usermenu menu = Host.login(0);
		Host.db().execSQL("INSERT INTO grouptable VALUES (1, 'Staff'), (2, 'Retail'), (3, 'Wholesale')");
		// Only the backup can bring the three names back, and ordering by Name makes the check
		// independent of insert order.
		backupDeleteAndImport(menu, "DELETE FROM grouptable", R.id.spgr, R.id.btngr);
		assertEquals("Imported", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("Retail", "Staff", "Wholesale"), column("SELECT Name FROM grouptable ORDER BY Name"));
	}

	@Test
	public void billFileWithTwoLinesImportsTwoRowsThatQuerybillShows() throws Exception {
		usermenu menu = Host.login(0);
		Host.db().execSQL("INSERT INTO billtable VALUES (7, 1, 'C1', 'Soap', 12.5, 4, '555', '-', '2020-05-10', 3, '-', '-'),"
				+ " (7, 2, 'C2', 'Rice', 40, 2, '555', '-', '2020-05-10', 8, '-', '-')");
		importclass screen = backupDeleteAndImport(menu, "DELETE FROM billtable", R.id.spbill, R.id.btnrestorebilldata);
		// The expected rows keep the file's bill _id 7 and serials; CostPerUnit 40 reads back as
		// 40.0, so it is stored as a real.
		assertEquals(Arrays.asList("7|1|C1|Soap|12.5|4", "7|2|C2|Rice|40.0|2"), column(
				"SELECT _id || '|' || Serial || '|' || ICode || '|' || ItemName || '|' || CostPerUnit || '|' || Quantity FROM billtable ORDER BY Serial"));

		// Opening querybill through the menu item and a date range that spans 2020-05-10 checks
		// that imported rows are visible to the bill query, with Rice at list position 1.
		shadowOf(screen).clickMenuItem(R.id.bq);
		querybill query = Host.start(screen, querybill.class);
		((TextView) query.findViewById(R.id.txtdate)).setText("2020-04-01");
		((TextView) query.findViewById(R.id.txtdate2)).setText("2021-03-31");
		query.findViewById(R.id.btnshow).performClick();
		ListView list = query.findViewById(R.id.lvList);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Rice", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.txtthree)).getText().toString());
	}

	@Test
	public void memberFileImportsItsMembersAndSkipsADuplicate() throws Exception {
		usermenu menu = Host.login(0);
		Host.db().execSQL("INSERT INTO member VALUES (1, 'Asha', 'Road 1', 'a@x.in', '555', 'r1', '2020-05-01', 1, 5, 'Staff'),"
				+ " (2, 'Ravi', 'Road 2', 'r@x.in', '666', 'r2', '2020-05-02', 2, 5, 'Staff'),"
				+ " (3, 'Mala', 'Road 3', 'm@x.in', '777', 'r3', '2020-05-03', 3, 5, 'Retail')");
		// Ravi stays, so the file's second row is a duplicate.
		backupDeleteAndImport(menu, "DELETE FROM member WHERE Name <> 'Ravi'", R.id.spgroup, R.id.btnimportx);
		assertEquals(Arrays.asList("Asha|555|Staff", "Mala|777|Retail", "Ravi|666|Staff"),
				column("SELECT Name || '|' || PHONE || '|' || GROUP_ FROM member ORDER BY Name"));
	}

	@Test
	public void customerBillFileImportsAsOneNewBillWithItemCodesAndTakesTheStock() throws Exception {
		usermenu menu = Host.login(0);
		// Stock in PHONE starts at 10 for C1 and 20 for C2, and billtable already holds bill 4, so
		// the imported bill should become bill 5.
		Host.db().execSQL("INSERT INTO itemtable VALUES (1, 'C1', 'Soap', '12.5', '10', '-', '2021-01-01', 5, '-', 'Home'),"
				+ " (2, 'C2', 'Rice', '40', '20', '-', '2021-01-01', 0, '-', 'Food')");
		Host.db().execSQL("INSERT INTO billtable VALUES (4, 1, 'C2', 'Rice', 40, 1, '555', '-', '2020-05-01', 0, '-', '-')");
		// A customer's bill as another party sends it: billtablebycustomer rows, whose ItemName holds the item code.
		String row = "<row><col name='_id'>1</col><col name='Serial'>%d</col><col name='ItemName'>%s</col><col name='CostPerUnit'>0</col>"
				+ "<col name='Quantity'>%d</col><col name='CustomerName'>555</col><col name='Remark'>-</col>"
				+ "<col name='Remarkdate'>2020-05-10</col><col name='day'>%d</col><col name='month'>-</col><col name='Groupofbill'>-</col></row>";
		// The customer bill file is written by hand into the bluetooth folder, not made by Backup,
		// so its spinner lists only this file.
		File dir = new File(Environment.getExternalStorageDirectory(), "bluetooth");
		dir.mkdirs();
		Files.write(new File(dir, "Bill : 10-May-2020.txt").toPath(), ("<?xml version=\"1.0\" encoding=\"utf-8\"?><database name='shop'>"
				+ "<table name='billtablebycustomer'>" + String.format(row, 1, "C1", 3, 1) + String.format(row, 2, "C2", 2, 0)
				+ "</table></database>").getBytes());

		importclass screen = openImport(menu);
		pickTheFile(screen, R.id.spcusbill);
		screen.findViewById(R.id.btngetcustomerbill).performClick();
		// The file carries cost 0 and the code in ItemName, yet the rows expected under _id 5
		// carry the name and cost from itemtable: C1 becomes Soap at 12.5, C2 becomes Rice at
		// 40.0.
		assertEquals(Arrays.asList("5|1|C1|Soap|12.5|3", "5|2|C2|Rice|40.0|2"), column(
				"SELECT _id || '|' || Serial || '|' || ICode || '|' || ItemName || '|' || CostPerUnit || '|' || Quantity FROM billtable WHERE _id = 5 ORDER BY Serial"));
		// Stock drops by the quantities billed: C1 10 − 3 = 7 and C2 20 − 2 = 18, while the
		// existing bill 4 leaves stock untouched.
		assertEquals(Arrays.asList("C1|7", "C2|18"), column("SELECT Name || '|' || PHONE FROM itemtable ORDER BY Name"));
	}

	@Test
	public void transactionFileRestoresItsRows() throws Exception {
		usermenu menu = Host.login(0);
		Host.db().execSQL("INSERT INTO accounttable VALUES (1, 'Staff', 'Asha', 'Cash', '-', '2020-05-01', '100', 'RECEIPT'),"
				+ " (2, 'Staff', 'Ravi', 'Cheque', '12', '2020-05-02', '-50', 'EXPENDITURE')");
		backupDeleteAndImport(menu, "DELETE FROM accounttable", R.id.sptr, R.id.btntr);
		// Both rows must return with their ids, cheque type and the negative amount kept as -50.
		assertEquals(Arrays.asList("1|Staff|Asha|Cash|100", "2|Staff|Ravi|Cheque|-50"),
				column("SELECT COL_ID || '|' || Grp || '|' || Name || '|' || by_ || '|' || Amount FROM accounttable ORDER BY COL_ID"));
	}

	@Test
	public void itemGroupFileRestoresItsRows() throws Exception {
		usermenu menu = Host.login(0);
		Host.db().execSQL("INSERT INTO groupitemtable VALUES (1, 'Home'), (2, 'Food')");
		backupDeleteAndImport(menu, "DELETE FROM groupitemtable", R.id.spitemgroup, R.id.btnitemgroup);
		assertEquals(Arrays.asList("1|Home", "2|Food"), column("SELECT _id || '|' || Name FROM groupitemtable ORDER BY _id"));
	}

	@Test
	public void itemFileRestoresItsRows() throws Exception {
		usermenu menu = Host.login(0);
		Host.db().execSQL("INSERT INTO itemtable VALUES (1, 'C1', 'Soap', '12.5', '10', '-', '2021-01-01', 5, '-', 'Home'),"
				+ " (2, 'C2', 'Rice', '40', '20', '-', '2021-01-01', 0, '-', 'Food')");
		backupDeleteAndImport(menu, "DELETE FROM itemtable", R.id.spitem, R.id.btnitem);
		// PHONE, the stock column, must come back unchanged, 10 and 20, along with each item's
		// group.
		assertEquals(Arrays.asList("1|C1|Soap|10|Home", "2|C2|Rice|20|Food"),
				column("SELECT _id || '|' || Name || '|' || ADDRESS || '|' || PHONE || '|' || GROUP_ FROM itemtable ORDER BY _id"));
	}

	@Test
	public void ampersandAndEmptyColumnImportAndNextImportStartsAtItsFirstRow() throws Exception {
		usermenu menu = Host.login(0);
		// The first member's name holds an ampersand and its ADDRESS is empty, the two cases this
		// test needs the member export and import to carry through.
		Host.db().execSQL("INSERT INTO member VALUES (1, 'Tea & Snacks', '', 'a@x.in', '555', 'r1', '2020-05-01', 1, 5, 'Staff'),"
				+ " (2, 'Ravi', 'Road 2', 'r@x.in', '666', 'r2', '2020-05-02', 2, 5, 'Staff')");
		Host.db().execSQL("INSERT INTO itemtable VALUES (1, 'C1', 'Soap', '12.5', '10', '-', '2021-01-01', 5, '-', 'Home')");
		// Ravi stays, so the member file ends on a duplicate; an item import follows on the same screen.
		importclass screen = backupDeleteAndImport(menu, "DELETE FROM member WHERE Name <> 'Ravi'", R.id.spgroup, R.id.btnimportx);
		assertEquals(Arrays.asList("Ravi", "Tea & Snacks"), column("SELECT Name FROM member ORDER BY Name"));
		// Clearing itemtable before the second import on the same screen checks that reading a new
		// file starts at its first row rather than where the member import stopped.
		Host.db().execSQL("DELETE FROM itemtable");
		pickTheFile(screen, R.id.spitem);
		screen.findViewById(R.id.btnitem).performClick();
		assertEquals(Arrays.asList("1|C1|Soap"), column("SELECT _id || '|' || Name || '|' || ADDRESS FROM itemtable"));
	}

	@Test
	public void importStopsAtAParseErrorWithItsMessage() throws Exception {
		usermenu menu = Host.login(0);
		// A group file from before & was written as &amp;.
		File dir = new File(Environment.getExternalStorageDirectory(), "account/group");
		dir.mkdirs();
		Files.write(new File(dir, "Group : old.txt").toPath(), ("<?xml version=\"1.0\" encoding=\"utf-8\"?><database name='shop'><table name='grouptable'>"
				+ "<row><col name='_id'>1</col><col name='Name'>Tea & Snacks</col></row><row><col name='_id'>2</col><col name='Name'>Retail</col></row>"
				+ "</table></database>").getBytes());
		importclass screen = openImport(menu);
		pickTheFile(screen, R.id.spgr);
		screen.findViewById(R.id.btngr).performClick();
		assertEquals("Exported Contact having error.\nCan not Import contact", ShadowToast.getTextOfLatestToast());
	}

	// ---- importclass Excel exports and share buttons

	@Test
	public void excelExportsWriteTheRowsOfTheirTables() throws Exception {
		usermenu menu = Host.login(0);
		Host.db().execSQL("INSERT INTO member VALUES (1, 'Asha', 'Road 1', 'a@x.in', '555', 'r1', '2020-05-01', 1, 5, 'Staff'),"
				+ " (2, 'Ravi', 'Road 2', 'r@x.in', '666', 'r2', '2020-05-02', 2, 5, 'Staff')");
		Host.db().execSQL("INSERT INTO accounttable VALUES (1, 'Staff', 'Asha', 'Cash', '-', '2020-05-01', '100', 'RECEIPT'),"
				+ " (2, 'Staff', 'Ravi', 'Cash', '-', '2020-05-02', '-50', 'EXPENDITURE')");
		Host.db().execSQL("INSERT INTO billtable VALUES (1, 1, 'C1', 'Soap', 12.5, 4, '555', '-', '2020-05-10', 3, '-', '-'),"
				+ " (1, 2, 'C2', 'Rice', 40, 2, '555', '-', '2020-05-10', 8, '-', '-')");
		importclass screen = openImport(menu);

		// Each export writes one .xls file at the external storage root; column 1 of member.xls
		// holds the header NAME and one name per row.
		screen.findViewById(R.id.btnconvertoexcelmember).performClick();
		Sheet members = sheet("member.xls");
		assertEquals(3, members.getRows());
		assertEquals(Arrays.asList("NAME", "Asha", "Ravi"), cells(members, 1));

		screen.findViewById(R.id.btntrexcel).performClick();
		Sheet transactions = sheet("transaction.xls");
		assertEquals(3, transactions.getRows());
		// Column 6 of transaction.xls is the Amount column, header plus both values, so the sheet
		// has three rows.
		assertEquals(Arrays.asList("Amount", "100", "-50"), cells(transactions, 6));

		screen.findViewById(R.id.btnbillexcel).performClick();
		Sheet bills = sheet("bill.xls");
		assertTrue(cells(bills, 2).containsAll(Arrays.asList("Soap", "Rice")));
		int last = bills.getRows() - 1;
		// The bill sheet ends with a Total row; the two lines give 12.5 × 4 = 50 and 40 × 2 = 80,
		// and the expected 141.0 is 11 more, the sum of the rows' 3 and 8.
		assertEquals("Total", bills.getCell(0, last).getContents());
		assertEquals("141.0", bills.getCell(6, last).getContents());
		// After the bill export, the screen also starts a view intent for what it wrote.
		Intent view = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
	}

	@Test
	public void shareButtonsStartAShareIntentForTheSelectedFile() throws Exception {
		usermenu menu = Host.login(0);
		String[] folders = {"member", "transaction", "group", "bill", "itemgroup", "item"};
		int[] spinners = {R.id.spgroup, R.id.sptr, R.id.spgr, R.id.spbill, R.id.spitemgroup, R.id.spitem};
		int[] buttons = {R.id.btnsharemember, R.id.btnsharetransaction, R.id.btnsharegr, R.id.btnbillshare,
				R.id.btnitemgroupshare, R.id.btnitemshare};
		// One Backup puts a file in each of the six account folders, so every spinner in the loop
		// lists exactly one.
		answerYes(menu, R.id.btnbackup);
		importclass screen = openImport(menu);
		for (int i = 0; i < folders.length; i++) {
			// Entry i of folders, spinners and buttons refer to the same export, so the three
			// arrays must stay the same length and in step.
			String file = pickTheFile(screen, spinners[i]);
			screen.findViewById(buttons[i]).performClick();
			Intent chooser = shadowOf(screen).getNextStartedActivity();
			assertNotNull(folders[i], chooser);
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			File folder = new File(Environment.getExternalStorageDirectory(), "account/" + folders[i]);
			assertEquals(Uri.parse("file://" + new File(folder, file)), send.getParcelableExtra(Intent.EXTRA_STREAM));
		}
	}

	// ---- helpers

	@After
	public void removeDeviceLayout() {
		// Deleting in reverse creation order removes the link and inner folders before their
		// parents, since File.delete fails on a directory that is not empty.
		for (int i = made.size() - 1; i >= 0; i--) {
			made.get(i).delete();
		}
	}

	/** Gives the host the device's layout: /data/data/<package>/databases links to the folder the databases live in. */
	private void linkDeviceLayout() throws Exception {
		for (File dir : new File[] {new File("/data"), new File("/data/data"), DEVICE_DATABASES.getParentFile()}) {
			// mkdir returns false for a folder that already exists, so only folders this test made
			// are recorded and later deleted.
			if (dir.mkdir()) {
				made.add(dir);
			}
		}
		File databases = RuntimeEnvironment.getApplication().getDatabasePath(zcommon.commondatabase).getParentFile();
		// The symbolic link makes the device path point at the folder where the host keeps the
		// database, so code using the device path reaches the live database file.
		Files.createSymbolicLink(DEVICE_DATABASES.toPath(), databases.toPath());
		made.add(DEVICE_DATABASES);
	}

	/** Clicks the button that opens a yes/no dialog and answers yes. */
	private static void answerYes(Activity activity, int button) {
		activity.findViewById(button).performClick();
		// The yes button is looked up on the latest dialog, so this helper only works when the
		// click before it opens exactly one dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
		Host.idle();
	}

	/** Opens importclass the way a user does: a screen's options menu, item re. */
	private static importclass openImport(usermenu menu) {
		// Any screen with the shared options menu can reach importclass; the group screen is used
		// because usermenu opens it with one button.
		groupentryclass groups = Host.click(menu, R.id.btngroup, groupentryclass.class);
		shadowOf(groups).clickMenuItem(R.id.re);
		return Host.start(groups, importclass.class);
	}

	/** Backs up through usermenu's Backup, runs delete, then imports the file the Backup left for the spinner. */
	private static importclass backupDeleteAndImport(usermenu menu, String delete, int spinner, int button) {
		// The delete runs after the backup, so the file still holds the rows the import must bring
		// back.
		answerYes(menu, R.id.btnbackup);
		Host.db().execSQL(delete);
		importclass screen = openImport(menu);
		pickTheFile(screen, spinner);
		screen.findViewById(button).performClick();
		return screen;
	}

	/** Selects the one file the spinner lists after its prompt, and returns its name. */
	private static String pickTheFile(Activity screen, int spinner) {
		Spinner sp = screen.findViewById(spinner);
		// A count of two means the prompt plus one file; a stale or extra file in the folder fails
		// here, before any import runs.
		assertEquals(2, sp.getCount());
		sp.setSelection(1);
		return (String) sp.getSelectedItem();
	}

	private static List<String> column(String sql) {
		List<String> values = new ArrayList<>();
		Cursor c = Host.db().rawQuery(sql, null);
		while (c.moveToNext()) {
			// Every value is read as a string, so numbers compare in SQLite's text form, such as
			// 40.0 for a real.
			values.add(c.getString(0));
		}
		// Closing the cursor releases it before the next query in the same test.
		c.close();
		return values;
	}

	private static Sheet sheet(String name) throws Exception {
		// Only the first sheet of each exported workbook is read.
		return Workbook.getWorkbook(new File(Environment.getExternalStorageDirectory(), name)).getSheet(0);
	}

	private static List<String> cells(Sheet sheet, int col) {
		List<String> values = new ArrayList<>();
		for (int row = 0; row < sheet.getRows(); row++) {
			String text = sheet.getCell(col, row).getContents();
			// Empty cells are skipped, so the list holds only filled cells of that column, header
			// included, and row positions are not kept.
			if (!text.isEmpty()) {
				values.add(text);
			}
		}
		return values;
	}
}
