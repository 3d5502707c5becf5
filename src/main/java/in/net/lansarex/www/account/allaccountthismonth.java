/*
 * Counts and lists the accounttable rows whose Remark_Date falls in the current month and year,
 * using the shared SQLite database. onCreate only sets the layout and finds txtinfo. getcount
 * opens the database into sampleDB and sets the title, and getiddata then queries that sampleDB,
 * so getcount must run before getiddata. getiddata fills fixed four-slot arrays and binds them to
 * a CustomListAdapter.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class allaccountthismonth extends Activity {

	private static final String tableName = "accounttable";

	public static Integer COL_ID = 0;

	public static String COL_MEMBERID = "Name";
	public static String COL_BY = "by_";
	public static String COL_REMARKDATE = "Remark_Date";
	public static String COL_AMOUNT = "Amount";
	public static String COL_REMARK = "Remark";

	String COL_LOGPERSON, COL_uidx;
	private final String dbName = zcommon.commondatabase;
	SQLiteDatabase sampleDB = null;

	/**
	 * Parallel arrays of four slots, never resized in this class, passed straight to the adapter;
	 * index i holds one row.
	 */
	String[] values = new String[4];
	String[] valuesname = new String[4];
	String[] valuesdate = new String[4];
	String[] valuesamount = new String[4];
	Bitmap[] img = new Bitmap[4];

	String stringloginStatus = null;

	TextView txtwelcome;
	TextView txtinfo;

	Dialog dialog;
	ProgressBar progressBar1;

	Cursor mCursor;
	ListView lvList;
	SimpleCursorAdapter mAdapter;
	CustomListAdapter adapterlist;

	Integer cnt, g;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allaccountthismonth);
		txtinfo = (TextView) findViewById(R.id.txtinfo);

	}

	public Bitmap convertintobitmap(String encoded) throws IOException {

		byte[] imageAsByte = Base64.decode(encoded.getBytes(), Base64.DEFAULT);
		Bitmap bitmapgot = BitmapFactory.decodeByteArray(imageAsByte, 0, imageAsByte.length);

		return bitmapgot;

	}

	public void getiddata() {

		try {

			// The current month and year, as getcount matches them.
			Calendar cal = Calendar.getInstance();
			// strftime('%m') gives a two-digit month such as 04, matching the MM pattern, and
			// yields NULL for text SQLite cannot read as a date, so such rows never match; month
			// and year are bound as parameters.
			Cursor c = sampleDB.rawQuery("SELECT COL_ID,Name,Remark_Date,Amount FROM " + tableName
					+ " where strftime('%m' ,Remark_Date) = ? and strftime('%Y' ,Remark_Date) = ?",
					new String[] { new SimpleDateFormat("MM").format(cal.getTime()), new SimpleDateFormat("yyyy").format(cal.getTime()) });

			if (c != null) {
				if (c.moveToFirst()) {
					for (Integer i = 0; i < cnt; i++) {
						values[i] = c.getString(c.getColumnIndex("COL_ID"));
						valuesname[i] = c.getString(c.getColumnIndex("Name"));
						valuesdate[i] = c.getString(c.getColumnIndex("Remark_Date"));
						valuesamount[i] = c.getString(c.getColumnIndex("Amount"));

						c.moveToNext();
					}
				}
			}

			// The adapter takes id, name, raw date text and amount arrays, with no date
			// reformatting in this class.
			adapterlist = new CustomListAdapter(this, values, valuesname, valuesdate, valuesamount, img);

			lvList = (ListView) findViewById(R.id.lvList);

			lvList.setAdapter(adapterlist);

		} catch (SQLiteException se) {
			// A query error is shown in txtinfo rather than thrown.
			txtinfo.setText(se.getMessage());

		}

	}

	public void getcount() {

		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("MM");
		String currentMonth = sdf.format(cal.getTime());

		SimpleDateFormat yrf = new SimpleDateFormat("yyyy");
		String currentyear = yrf.format(cal.getTime());

		// The toast shows only the computed four-digit year.
		Toast.makeText(getApplicationContext(), currentyear, Toast.LENGTH_LONG).show();

		// This is where sampleDB is opened for the whole activity.
		sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

		// Same month and year test as getiddata, but with the values concatenated into the SQL
		// text.
		String n = "SELECT count(Remark_Date) FROM " + tableName + " where strftime('%m' ,Remark_Date) = '"
				+ currentMonth + "' and strftime('%Y' ,Remark_Date) = '" + currentyear + "'";

		Cursor c = sampleDB.rawQuery(n, null);

		if (c != null) {
			c.moveToFirst();

			// The count is read as text, so a match of three rows titles the screen Total Data
			// 3.
			String total = c.getString(0);

			// Here's your value
			setTitle("Total Data   " + total);
		}

	}

}
