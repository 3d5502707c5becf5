/*
 * Shows every row of the accounttable table in the shared SQLite database as a list, and opens a
 * detail screen for a tapped row. onCreate calls getiddata, which counts the rows and sizes a set
 * of parallel arrays to that count. getiddata then fills them from a second query, reformats each
 * date and binds the arrays to a CustomListAdapterfour. The click listener reads the same arrays
 * by list position, so index i in every array must describe the same row. The options menu starts
 * other activities of the program.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;

public class allaccount extends Activity {

	private static final String tableName = "accounttable";

	public static Integer COL_ID = 0;

	public static String COL_MEMBERID = "Name";
	public static String COL_BY = "by_";
	public static String COL_REMARKDATE = "Remark_Date";
	public static String COL_AMOUNT = "Amount";
	public static String COL_REMARK = "Remark";

	/**
	 * Column names come from the COL_ fields, so renaming one changes the declared column; the key
	 * column is the literal text COL_ID, not the Integer field of that name.
	 */
	private static final String STRING_CREATE = "CREATE TABLE IF NOT EXISTS " + tableName
			+ " ( COL_ID INTEGER PRIMARY KEY , " + COL_MEMBERID + " TEXT, " + COL_BY + " TEXT, " + COL_REMARKDATE
			+ " TEXT, " + COL_AMOUNT + " TEXT, " + COL_REMARK + " TEXT)";

	String COL_LOGPERSON, COL_uidx;
	private final String dbName = zcommon.commondatabase;
	SQLiteDatabase sampleDB = null;

	/**
	 * Parallel arrays indexed by row position in query order; getiddata replaces these four-slot
	 * arrays with ones of exactly cnt slots.
	 */
	String[] COL_IDx = new String[4];
	String[] Grp = new String[4];
	String[] Namex = new String[4];
	String[] by_ = new String[4];
	String[] Ch_No = new String[4];
	String[] Remark_Date = new String[4];
	String[] Amount = new String[4];
	String[] Remark = new String[4];

	Bitmap[] img = new Bitmap[4];

	String stringloginStatus = null;

	TextView txtwelcome;
	TextView txtinfo;

	Dialog dialog;
	ProgressBar progressBar1;

	Cursor mCursor;
	ListView lvList;
	SimpleCursorAdapter mAdapter;
	CustomListAdapterfour adapterlist;

	/**
	 * cnt holds the latest row count from the count query and bounds the reading loop in
	 * getiddata.
	 */
	Integer cnt, g;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allaccount);
		txtinfo = (TextView) findViewById(R.id.txtinfo);

		// txtinfo is found first because getiddata writes any SQLite error message into it.
		this.getiddata();

	}

	/**
	 * Base64 text is decoded to bytes and then to a Bitmap; BitmapFactory returns null when the
	 * bytes are not a decodable image.
	 */
	public Bitmap convertintobitmap(String encoded) throws IOException {

		byte[] imageAsByte = Base64.decode(encoded.getBytes(), Base64.DEFAULT);
		Bitmap bitmapgot = BitmapFactory.decodeByteArray(imageAsByte, 0, imageAsByte.length);

		return bitmapgot;

	}

	public void getiddata() {

		sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

		String n = "SELECT count(COL_ID) FROM " + tableName;

		Cursor c = sampleDB.rawQuery(n, null);

		// An aggregate count always yields one row, so moveToFirst lands on it; count(COL_ID)
		// skips rows whose COL_ID is NULL, and an empty table gives 0 and empty arrays.
		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0); // Here's your value
			setTitle("Total Data   " + cnt.toString());
		}

		COL_IDx = new String[cnt];
		Grp = new String[cnt];
		Namex = new String[cnt];
		by_ = new String[cnt];
		Ch_No = new String[cnt];
		Remark_Date = new String[cnt];
		Amount = new String[cnt];
		Remark = new String[cnt];

		img = new Bitmap[cnt];

		try {

			// Sorted by COL_ID first; when COL_ID values are unique, as the primary key in
			// STRING_CREATE makes them, the date and name terms never decide order.
			c = sampleDB.rawQuery(
					"SELECT COL_ID,Grp, Name, by_, Ch_No, Remark_Date, Amount , Remark FROM " + tableName
							+ "  order by COL_ID asc ,Remark_Date desc ,  Name asc",
					null);

			if (c != null) {
				if (c.moveToFirst()) {
					// Reads cnt rows, advancing the cursor at the end of each pass, so this result
					// must hold at least as many rows as the earlier count.
					for (Integer i = 0; i < cnt; i++) {
						COL_IDx[i] = c.getString(c.getColumnIndex("COL_ID"));
						Grp[i] = c.getString(c.getColumnIndex("Grp"));
						Namex[i] = c.getString(c.getColumnIndex("Name"));
						Remark_Date[i] = c.getString(c.getColumnIndex("Remark_Date"));
						
						  //convert String to date to String
						  // The month abbreviation comes from the device's default locale.
						  SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");

                          // Date.valueOf accepts only yyyy-mm-dd text; other text is shown as
                          // stored. For example, day 5 of month 04 is shown as 05-Apr in an
                          // English locale.
                          String newString = Remark_Date[i];
                          try {
                              newString = formatter.format(Date.valueOf(Remark_Date[i]));
                          } catch (IllegalArgumentException e) {
                          }

						// The formatted text replaces the stored one, so both the list and the
						// detail Bundle carry dd-MMM-yyyy wherever parsing succeeded.
						Remark_Date[i] = newString;
						
						by_[i] = c.getString(c.getColumnIndex("by_"));
						Ch_No[i] = c.getString(c.getColumnIndex("Ch_No"));
						Amount[i] = c.getString(c.getColumnIndex("Amount"));
						Remark[i] = c.getString(c.getColumnIndex("Remark"));
						c.moveToNext();
					}
				}
			}
			// The adapter receives these same array objects, so list position i shows COL_IDx[i],
			// Remark[i], Namex[i] and Amount[i].
			adapterlist = new CustomListAdapterfour(this, COL_IDx, Remark, Namex, Amount, img);

			lvList = (ListView) findViewById(R.id.lvList);

			lvList.setAdapter(adapterlist);

			// position is the list row tapped, and it indexes directly into the arrays filled
			// above.
			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				    //create bundle instance
				    Bundle b=new Bundle();
				    // The row's COL_ID travels under the key serial; the other keys match the
				    // array names.
				    b.putString("serial",COL_IDx[position]);
				    b.putString("Grp",Grp[position]);				    
				    b.putString("Namex",Namex[position]);				    
				    b.putString("by_",by_[position]);				    
				    b.putString("Ch_No",Ch_No[position]);
				    b.putString("Remark_Date",Remark_Date[position]);
				    b.putString("Amount",Amount[position]);
				    b.putString("Remark",Remark[position]);
					
					Intent intObj = new Intent(allaccount.this, transactiondetail.class);
					
					intObj.putExtras(b);
					startActivity(intObj);
				
				}
			});

		} catch (SQLiteException se) {
			// Only errors from the row query and cursor reads land here; a failure in the count
			// query above the try propagates out of onCreate.
			txtinfo.setText(se.getMessage());

		}

	}

	/**
	 * Repeats the count step of getiddata, updating cnt and the title without reloading the list.
	 */
	public void getcount() {

		sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

		String n = "SELECT count(COL_ID) FROM " + tableName;

		Cursor c = sampleDB.rawQuery(n, null);

		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0); // Here's your value
			setTitle("Total Data   " + cnt.toString());
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

	/**
	 * Each known item id starts its activity and returns true to mark the selection handled; any
	 * other id falls to the Activity default.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intObj; // Create Intent Object

		// Validate selected menu item
		switch (item.getItemId()) {

		case R.id.mg:
			intObj = new Intent(this, groupentryclass.class);
			startActivity(intObj);
			break;

		case R.id.cm:
			intObj = new Intent(this, dataentryclass.class);
			startActivity(intObj);
			break;

		case R.id.ig:
			intObj = new Intent(this, groupitementryclass.class);
			startActivity(intObj);
			break;

		case R.id.ci:
			intObj = new Intent(this, itementryclass.class);
			startActivity(intObj);
			break;

		case R.id.bill:
			intObj = new Intent(this, bill.class);
			startActivity(intObj);
			break;

		case R.id.mq:
			intObj = new Intent(this, memberquery.class);
			startActivity(intObj);
			break;

		case R.id.bq:
			intObj = new Intent(this, querybill.class);
			startActivity(intObj);
			break;

		case R.id.tq:
			intObj = new Intent(this, accountqueryaspertwodates.class);
			startActivity(intObj);
			break;

		case R.id.tr:
			intObj = new Intent(this, amountentryclass.class);
			startActivity(intObj);
			break;

		case R.id.re:
			intObj = new Intent(this, importclass.class);
			startActivity(intObj);
			break;

		default: // Retrieve super class item handling
			return super.onOptionsItemSelected(item);

		}
		return true;
	}

}
