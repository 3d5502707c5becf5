/*
 * Drives a login on MainActivity with the spinner's third entry and checks the resulting static
 * fields in zcommon. It also checks that a database file of the derived name exists and holds each
 * expected table. Finally, it checks that usermenu was started with that name as its title extra.
 */
package in.net.lansarex.www.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.Spinner;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void loginMakesTheYearsDatabaseAndOpensTheUserMenu() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((Spinner) main.findViewById(R.id.spms)).setSelection(2);
		// No looper idle follows, so the login work and the activity start must happen inside the
		// click handler.
		main.findViewById(R.id.loginx).performClick();

		assertEquals("2022-04-01", zcommon.date1);
		// The name is the society name followed by the start date, e.g. "abc" gives
		// "abc2022-04-01".
		assertEquals(zcommon.societyname + "2022-04-01", zcommon.commondatabase);
		assertTrue(RuntimeEnvironment.getApplication().getDatabasePath(zcommon.commondatabase).exists());
		Set<String> tables = new HashSet<String>();
		// Names go into a set so each expected table is checked by membership, whatever the order
		// or extra tables.
		Cursor c = Host.db().rawQuery("select name from sqlite_master where type = 'table'", null);
		while (c.moveToNext()) {
			tables.add(c.getString(0));
		}
		c.close();
		for (String table : new String[] { "grouptable", "member", "bank", "cash", "transactiontable", "expenditure",
				"nonmember", "supplier", "accounttable", "billtablebycustomer", "itemtable", "receivetable", "billtable",
				"groupitemtable" }) {
			// Passing the table name as the message shows which table is missing.
			assertTrue(table, tables.contains(table));
		}
		// Returns null when nothing was started, so the next line would fail with a
		// NullPointerException.
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(usermenu.class.getName(), started.getComponent().getClassName());
		assertEquals(zcommon.commondatabase, started.getStringExtra("title"));
	}
}
