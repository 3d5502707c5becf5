/*
 * Shows every row of itemtable as a list sorted by the ADDRESS column and then name, and opens
 * itemdetail for the tapped row. onCreate calls getiddata, which counts the rows, sizes parallel
 * arrays to that count and fills them, including the DAY_ value held in taxx. It closes its
 * cursors and the database and binds the arrays to CustomListAdapteritem. A row's list position is
 * the shared array index for all its values. The options menu starts the other entry and query
 * screens.
 */
package in.net.lansarex.www.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

@SuppressLint("InlinedApi")
public class allitemclass extends Activity {
	/**
	 * Table read by the count and select queries; the column-name constants below are reused
	 * against it.
	 */
	private static final String tableName = "itemtable";
	String COL_uidx;
	String COL_LOGPERSON;
	ProgressBar progressBar1;
	Dialog dialog;
	/**
	 * Database name comes from zcommon, the same file other screens open with that constant.
	 */
	private final String dbName = zcommon.commondatabase;
	public static Integer COL_ID = 0;
	public static String COL_NAME = "Name";
	public static String COL_ADDRESS = "ADDRESS";
	public static String COL_EMAIL = "EMAIL";
	public static String COL_PHONE = "PHONE";
	public static String COL_REMARK = "REMARK";
	public static String COL_REMARKDATE = "REMARK_Date";
	public static String COL_DAY = "DAY_";
	public static String COL_MONTH = "MONTH_";
	public static String COL_GROUP = "GROUP_";

	ListView lvList;
	SimpleCursorAdapter mAdapter;
	SQLiteDatabase sampleDB = null;
	Integer g;
	Cursor mCursor;
	Integer cnt;
	TextView txtinfo;
	TextView txtwelcome;
	CustomListAdapteritem adapterlist;
	/**
	 * Initial length 4 is replaced in getiddata by the row count; index j in each array, including
	 * taxx, is the j-th row in sort order.
	 */
	String[] idx = new String[4];
	String[] groupx = new String[4];
	String[] namex = new String[4];
	String[] phone = new String[4];
	Bitmap[] img = new Bitmap[4];
	String[] addressx = new String[4];
	String[] emailx = new String[4];
	String[] remarkx = new String[4];
	String[] datex = new String[4];
	String[] taxx = new String[4];
	String stringloginStatus = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.allitem);
		txtinfo = (TextView) findViewById(R.id.txtinfo);

		getiddata();

	}

	/**
	 * Decodes Base64 text into bytes and then into a Bitmap; BitmapFactory yields null for bytes
	 * that are not an image.
	 */
	public Bitmap convertintobitmap(String bytex) throws IOException {

		byte[] decodedByte = Base64.decode(bytex.getBytes(), Base64.DEFAULT);
		Bitmap bm = BitmapFactory.decodeByteArray(decodedByte, 0,
				decodedByte.length);
		return bm;

	}

	/**
	 * Needs cnt set beforehand; it fills slot 0 with "-" placeholders and binds a list whose taps
	 * do nothing. It passes addressx in the fourth adapter slot, a different argument order from
	 * getiddata.
	 */
	public void getalldata() {
		Integer bb = cnt;
		img = new Bitmap[bb];
		idx = new String[bb];
		groupx = new String[bb];
		namex = new String[bb];
		phone = new String[bb];

		idx[0] = "-";
		groupx[0] = "-";
		namex[0] = "-";
		phone[0] = "-";

		// Any exception while building the adapter is swallowed, leaving the list as it was.
		try {
			adapterlist = new CustomListAdapteritem(this, idx, groupx, namex,
					addressx, img);
			lvList = (ListView) findViewById(R.id.lvList);
			lvList.setAdapter(adapterlist);
			lvList.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

				}
			});

		}

		catch (Exception e) {

		}

	}

	public void getiddata() {

		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);

		// With 5 items, cnt becomes 5, the title reads "Total Data   5" and each array gets five
		// slots.
		String query = "SELECT count(_id) FROM " + tableName;
		Cursor c = sampleDB.rawQuery(query, null);

		if (c != null) {

			c.moveToFirst();
			cnt = c.getInt(0);

			setTitle("Total Data   " + cnt.toString());
			// The count cursor is closed before c is reused for the select.
			c.close();

		}

		Integer bb = cnt;
		idx = new String[bb];
		groupx = new String[bb];
		namex = new String[bb];
		phone = new String[bb];
		img = new Bitmap[bb];
		addressx = new String[bb];
		emailx = new String[bb];
		remarkx = new String[bb];
		datex = new String[bb];
		// All ten arrays share length cnt so one index selects one row; img stays null throughout.
		taxx = new String[bb];

		try {

			// Ordering by ADDRESS and then Name sets the row order that the click handler relies
			// on through array indices.
			c = sampleDB
					.rawQuery("SELECT _id ," + COL_NAME + ",\t" + COL_ADDRESS
							+ ",\t" + COL_EMAIL + ", \t" + COL_PHONE + ",\t"
							+ COL_REMARK + ",\t" + COL_REMARKDATE + ", "
							+ COL_GROUP + " , " + COL_DAY
							+ " FROM itemtable order by " + COL_ADDRESS
							+ " asc , Name asc ", null);
			if (c != null) {
				if (c.moveToFirst()) {
					// Reads exactly cnt rows, one per array slot, looking columns up by name.
					for (int j = 0; j < cnt; j++) {
						idx[j] = c.getString(c.getColumnIndex("_id"));
						groupx[j] = c.getString(c.getColumnIndex("GROUP_"));
						namex[j] = c.getString(c.getColumnIndex("Name"));
						phone[j] = c.getString(c.getColumnIndex("PHONE"));
						addressx[j] = c.getString(c.getColumnIndex("ADDRESS"));
						emailx[j] = c.getString(c.getColumnIndex("EMAIL"));
						remarkx[j] = c.getString(c.getColumnIndex("REMARK"));
						datex[j] = c.getString(c
								.getColumnIndex("REMARK_Date"));
						// The DAY_ read has its own catch, so a failure there shows a message and
						// toast but still advances to the next row.
						try {
						taxx[j] = c.getString(c.getColumnIndex("DAY_"));
						} catch (SQLiteException e) {
							txtinfo.setText(e.getMessage());
							Toast.makeText(getApplicationContext(),
									e.getMessage().toString(),
									Toast.LENGTH_LONG).show();
						}

						c.moveToNext();

					}
				}
				c.close();

			}
			// The list uses only the copied arrays, so the database can be closed before binding.
			sampleDB.close();

			// The adapter receives ids, ADDRESS values, names and phones, a different argument
			// order from getalldata.
			adapterlist = new CustomListAdapteritem(this, idx, addressx, namex,
					phone, img);
			lvList = (ListView) findViewById(R.id.lvList);
			lvList.setAdapter(adapterlist);
			lvList.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					// position is the array index, so all values, including the DAY_ value sent as
					// "tax", belong to one row.
					Bundle b = new Bundle();
					b.putString("serial", idx[position]);
					b.putString("Grp", groupx[position]);
					b.putString("Namex", namex[position]);
					b.putString("phone", phone[position]);
					b.putString("addressx", addressx[position]);
					b.putString("datex", datex[position]);
					b.putString("emailx", emailx[position]);
					b.putString("remarkx", remarkx[position]);
					b.putString("tax", taxx[position]);

					Intent intObj = new Intent(allitemclass.this,
							itemdetail.class);
					intObj.putExtras(b);
					startActivity(intObj);

				}
			});

		}

		catch (SQLiteException e) {

			// Only SQLite errors raised after the count query reach this handler; they are shown
			// in txtinfo.
			txtinfo.setText(e.getMessage());

		}

	}

	/**
	 * Refreshes cnt and the title without reloading arrays; this cursor and database stay open
	 * afterwards.
	 */
	public void getcount() {
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);

		String query = "SELECT count(_id) FROM " + tableName;
		Cursor c = sampleDB.rawQuery(query, null);

		if (c != null) {

			c.moveToFirst();
			cnt = c.getInt(0);

			setTitle("Total Data   " + cnt.toString());

		}

	}

	@SuppressLint("InlinedApi")
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.

		getMenuInflater().inflate(R.menu.main, menu);
		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean ret;
		// Each menu id opens one screen and returns true; other ids go to the default Activity
		// handling.
		switch (item.getItemId()) {

		case R.id.mg:

			Intent intObj = new Intent(this, groupentryclass.class);
			startActivity(intObj);

			ret = true;

			break;

		case R.id.ig:

			Intent intObj4 = new Intent(this, groupitementryclass.class);
			startActivity(intObj4);

			ret = true;

			break;
		case R.id.ci:

			Intent intObj5 = new Intent(this, itementryclass.class);
			startActivity(intObj5);

			ret = true;

			break;

		case R.id.cm:

			Intent intObj2 = new Intent(this, dataentryclass.class);
			startActivity(intObj2);

			ret = true;

			break;
		case R.id.bill:

			Intent intObj8 = new Intent(this, bill.class);
			startActivity(intObj8);

			ret = true;

			break;

		case R.id.mq:

			Intent intObj3 = new Intent(this, memberquery.class);
			startActivity(intObj3);

			ret = true;

			break;
		case R.id.bq:

			Intent intObj7 = new Intent(this, querybill.class);
			startActivity(intObj7);

			ret = true;

			break;
		case R.id.tq:

			Intent intObja7 = new Intent(this,
					accountqueryaspertwodates.class);
			startActivity(intObja7);

			ret = true;

			break;

		case R.id.tr:

			Intent intObj10 = new Intent(this, amountentryclass.class);
			startActivity(intObj10);

			ret = true;

			break;

		case R.id.re:

			Intent intObj22 = new Intent(this, importclass.class);
			startActivity(intObj22);

			ret = true;

			break;

		default:
			ret = super.onOptionsItemSelected(item);
		}
		return ret;
	}

	/**
	 * Shares plain text through a system chooser, with the title as subject and "-" as body.
	 */
	private void sharetext() {
		String titlefile = "Item Data Backup";
		String datax = "-";
		Intent shareIntent;

		shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, titlefile);
		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, datax);
		startActivity(Intent.createChooser(shareIntent, titlefile));
	}

	/**
	 * doInBackground does nothing, so onPostExecute follows at once on the UI thread. It hides the
	 * progress bar, shows a loading dialog, clears txtinfo and rebuilds the list via getalldata.
	 */
	private class getdata extends AsyncTask<String, Void, Void> {

		@SuppressLint({ "NewApi", "ShowToast" })
		@Override
		protected Void doInBackground(String... params) {

			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			// this method will be running on UI thread

			progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

			progressBar1.setVisibility(View.INVISIBLE);

			dialog = new Dialog(allitemclass.this);
			dialog.setContentView(R.layout.dialog);
			dialog.setTitle("Loading ......");

			dialog.show();
			((TextView) findViewById(R.id.txtinfo)).setText("");
			getalldata();

		}

	}
}
