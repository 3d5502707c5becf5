/*
 * Lists every row of a bank-style table from the shared SQLite database and opens bankdetail for a
 * tapped row. onCreate calls getiddata, which counts rows, sizes parallel arrays to that count and
 * fills them from an ordered query. It then reformats dates and binds serial, label and amount
 * arrays to a CustomListAdapterthree. The click listener reads the arrays by list position, so
 * each index must describe one row. The table name is an instance field read at query time.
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;

public class allbank extends Activity {

	// querycash sets this to "cash".
	String tableName = "bank";

	/**
	 * The queries below spell column names literally and do not read these fields.
	 */
	public static String SN = "0";

	public static String COL_GROUP = "Grp";
	public static String COL_MEMBERID = "Name";
	public static String COL_VIDEBILLNUMBER = "0";
	public static String COL_BY = "by_";
	public static String COL_CHNO = "Ch_No";
	public static String COL_REMARKDATE = "Remark_Date";
	public static String COL_AMOUNT = "Amount";
	public static String COL_REMARK = "Remark";


	String COL_LOGPERSON, COL_uidx;
	private final String dbName = zcommon.commondatabase;
	SQLiteDatabase sampleDB = null;

	/**
	 * Parallel arrays indexed by row position; getiddata replaces them with arrays of cnt slots.
	 */
	String[] SNx = new String[4];
	String[] Grp = new String[4];
	String[] Namex = new String[4];
	String[] Vide = new String[4];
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
	CustomListAdapterthree adapterlist;

	Integer cnt, g;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allbank);
		txtinfo = (TextView) findViewById(R.id.txtinfo);

		// txtinfo is found first because getiddata reports SQLite errors in it.
		this.getiddata();

	}

	public Bitmap convertintobitmap(String encoded) throws IOException {

		byte[] imageAsByte = Base64.decode(encoded.getBytes(), Base64.DEFAULT);
		Bitmap bitmapgot = BitmapFactory.decodeByteArray(imageAsByte, 0, imageAsByte.length);

		return bitmapgot;

	}

	public void getiddata() {

		sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

		// count(SN) counts only rows with a non-NULL SN; the aggregate always returns one row, so
		// moveToFirst lands on it.
		String n = "SELECT count(SN) FROM " + tableName;

		Cursor c = sampleDB.rawQuery(n, null);


		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0); // Here's your value
			setTitle("Total Data   " + cnt.toString());
		}
			

		SNx = new String[cnt];
		Grp = new String[cnt];
		Namex = new String[cnt];
		by_ = new String[cnt];
		Vide = new String[cnt];
		Ch_No = new String[cnt];
		Remark_Date = new String[cnt];
		Amount = new String[cnt];
		Remark = new String[cnt];

		img = new Bitmap[cnt];			

		try {
			
			// Ordered by SN first; the date and name terms only break ties between equal SN
			// values.
			c = sampleDB.rawQuery(
					"SELECT SN , Grp,Name, videbillnumber, by_ ," +
	                		" Ch_No,  Remark_Date ,"
							+ "  Amount,  Remark FROM " + tableName
							+ "  order by SN asc ,Remark_Date desc ,  Name asc",
					null);

			
			if (c != null) {
				if (c.moveToFirst()) {
					for (Integer i = 0; i < cnt; i++) {
						SNx[i] = c.getString(c.getColumnIndex("SN"));
						// The list label joins group and name with a colon, so Fees and Rent give
						// Fees:Rent; a NULL column becomes the text null in Java concatenation.
						Grp[i] = c.getString(c.getColumnIndex("Grp")) + ":" + c.getString(c.getColumnIndex("Name")) ;
						Namex[i] = c.getString(c.getColumnIndex("Name"));
						Remark_Date[i] = c.getString(c.getColumnIndex("Remark_Date"));
						
						  //convert String to date to String
						  SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");

                        // Date.valueOf accepts only yyyy-mm-dd text; other text is shown as stored.
                        // The result is dd-MMM-yyyy with the default locale's month abbreviation.
                        String newString = Remark_Date[i];
                        try {
                            newString = formatter.format(Date.valueOf(Remark_Date[i]));
                        } catch (IllegalArgumentException e) {
                        }

						// The formatted date replaces the stored text for the detail Bundle; the
						// list itself does not show dates.
						Remark_Date[i] = newString;						
						by_[i] = c.getString(c.getColumnIndex("by_"));
						Ch_No[i] = c.getString(c.getColumnIndex("Ch_No"));
						Amount[i] = c.getString(c.getColumnIndex("Amount"));
						c.moveToNext();
					}
				}
			}

			// The adapter gets these same array objects, so list position i shows SNx[i], Grp[i]
			// and Amount[i].
			adapterlist = new CustomListAdapterthree(this, SNx, Grp, Amount );

			lvList = (ListView) findViewById(R.id.lvList);

			lvList.setAdapter(adapterlist);

			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				    //create bundle instance
				    Bundle b=new Bundle();
				    // Grp here is the joined group:name label, not the raw group column.
				    b.putString("SN",SNx[position]);
				    b.putString("Grp",Grp[position]);				    
				    b.putString("Namex",Namex[position]);				    
				    b.putString("by_",by_[position]);				    
				    b.putString("Ch_No",Ch_No[position]);
				    b.putString("Remark_Date",Remark_Date[position]);
				    b.putString("Amount",Amount[position]);
					
					Intent intObj = new Intent(allbank.this, bankdetail.class);
					
					intObj.putExtras(b);
					
					startActivity(intObj);
				
				}
			});

		} catch (SQLiteException se) {
			// Only row-query and cursor errors reach here; a count-query failure above the try
			// propagates out of onCreate.
			txtinfo.setText(se.getMessage());
			
		}

	}

	/**
	 * Repeats the count step of getiddata, refreshing cnt and the title without reloading the
	 * list.
	 */
	public void getcount() {

		sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

		String n = "SELECT count(SN) FROM " + tableName;

		Cursor c = sampleDB.rawQuery(n, null);

		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0); // Here's your value
			setTitle("Total Data   " + cnt.toString());
		}

	}

	/**
	 * No onOptionsItemSelected is defined in this class, so menu selections get the default
	 * Activity handling.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
