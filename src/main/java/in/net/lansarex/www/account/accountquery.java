/*
 * Lists account records for one range of days from the accounttable SQLite table in the shared
 * database, and lets the user pick two dates. Pressing the show button calls getcount, which opens
 * the database into sampleDB and stores the table's total row count in cnt. It then sizes the
 * parallel arrays by cnt and calls getiddata, which fills them from a cursor and hands them to
 * CustomListAdapter for the list view. getcount must run first, since getiddata reads both
 * sampleDB and cnt. The two date buttons only open pickers whose listeners write the chosen date,
 * as yyyy-MM-dd, into their own text views.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class accountquery extends Activity {


	public static Integer COL_ID =0;  
	public static String COL_MEMBERID="Name";  
	public static String COL_BY="by_";  
	public static String COL_REMARKDATE="Remark_Date";  
	public static String COL_AMOUNT="Amount";  
	public static String COL_REMARK="Remark";  

	private static final String tableName = "accounttable";
	/**
	 * The key column is named by the literal text COL_ID, not by the Integer field of that name,
	 * which is why getiddata reads it as "COL_ID"; the other columns take their names from the
	 * static strings above.
	 */
	private static final String STRING_CREATE ="CREATE TABLE IF NOT EXISTS "+ tableName +" ( COL_ID INTEGER PRIMARY KEY , "+
			COL_MEMBERID+" TEXT, "+ COL_BY+" TEXT, "+ COL_REMARKDATE+" TEXT, "+ COL_AMOUNT+" TEXT, "+ COL_REMARK+" TEXT)";

	private final String dbName = zcommon.commondatabase;
	SQLiteDatabase sampleDB = null;


	String COL_LOGPERSON,COL_uidx;
	Cursor mCursor;
	SimpleCursorAdapter mAdapter;
	TextView txtwelcome,txtinfo;
	CustomListAdapter adapterlist;
	ListView lvList;
	Dialog dialog;
	Integer g;
	ProgressBar progressBar1;
	Integer cnt;
	/**
	 * Parallel arrays that hold one row per index; the show handler replaces these four-slot
	 * defaults with cnt-slot arrays before each query.
	 */
	String[] values = new String[4];
	String[] valuesname = new String[4];
	String[] valuesdate = new String[4];
	String[] valuesamount = new String[4];;
	Bitmap[] img = new Bitmap[4];
	String stringloginStatus = null;
	ArrayList<String> dayarr = new ArrayList<>();
	ArrayList<String> montharr = new ArrayList<>();
	ArrayList<String> yeararr = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.accountquery);
		txtinfo = (TextView) findViewById(R.id.txtinfo);

		Button btnshow = (Button) findViewById(R.id.btnshow);

		btnshow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {			
				try {	
					getcount();	
					values = new String[cnt];
					valuesname = new String[cnt];
					valuesdate = new String[cnt];
					valuesamount = new String[cnt];
					img = new Bitmap[cnt];
					// Arguments are day, month, year and last day, so this asks for rows dated 1
					// to 30 April 2017, whatever dates the pickers show.
					getiddata("01","04","2017","30");
				
				} catch (Exception e) {
					// An exception from counting or querying, including a failure to open the
					// database, is shown in txtinfo instead of ending the activity.
					txtinfo.setText(e.toString());
				}
			}
		});

		final Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		// The picker starts on today's date in the device's default time zone and reports to
		// datePickerListener.
		final DatePickerDialog datePicker = new DatePickerDialog(this,datePickerListener,cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH));

		Button btndate = (Button) findViewById(R.id.btndatex);

		btndate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {			
				try {	
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();

				} catch (Exception e) {
				}
			}
		});
		
		final Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
		final DatePickerDialog datePicker2 = new DatePickerDialog(this,datePickerListener2,cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH),cal2.get(Calendar.DAY_OF_MONTH));

		Button btndate2 = (Button) findViewById(R.id.btndatex2);

		btndate2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {			
				try {  
					datePicker2.setCancelable(false);
					datePicker2.setTitle("Select the date");
					datePicker2.show();

				} catch (Exception e) {
				}
			}
		});

	}  

	/**
	 * Decodes the Base64 text to raw bytes, then those bytes to a Bitmap; BitmapFactory returns
	 * null when the bytes are not a supported image format.
	 */
	public Bitmap convertintobitmap(String strbyte )throws IOException
	{  

		byte[] imageAsByte = Base64.decode(strbyte.getBytes(), Base64.DEFAULT); 

		Bitmap bm = BitmapFactory.decodeByteArray(imageAsByte, 0, imageAsByte.length);

		return bm;
	}

	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener()
	{
		public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) 
		{					 
			String year1  = String.valueOf(selectedYear);
			// DatePicker months count from zero, so one is added: picking 5 April 2017 gives
			// selectedMonth 3 and the text 4/5/2017.
			String month1 = String.valueOf(selectedMonth+1);
			String day1   = String.valueOf(selectedDay);						 
			TextView txtdate = (TextView) findViewById(R.id.txtdate);
			txtdate.setText(month1 + "/" + day1 + "/" + year1);
			String dateText = txtdate.getText().toString();		
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			// The M/d/yyyy text is parsed by the static Date.parse into milliseconds and
			// reformatted, so 4/5/2017 becomes 2017-04-05, a form SQLite's strftime reads.
			String d = f.format(Date.parse(dateText));	
			txtdate.setText(d);
		}
	};
	/**
	 * Works like datePickerListener but writes to txtdate2.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener()
	{
		public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) 
		{					 
			String year1  = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth+1);
			String day1   = String.valueOf(selectedDay);						 
			TextView txtdate2 = (TextView) findViewById(R.id.txtdate2);
			txtdate2.setText(month1 + "/" + day1 + "/" + year1);
			String dateText = txtdate2.getText().toString();		
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			String d = f.format(Date.parse(dateText));	
			txtdate2.setText(d);
		}
	};
	
	public void getiddata(String day, String month, String year,String lastday){
		try
		{				
			// strftime returns zero-padded two-digit text, so the bound arguments compare as text
			// and need padding too: a lower bound of "1" would exclude day "05", since "0" sorts
			// before "1".
			String query = "SELECT COL_ID,Name,Remark_Date,Amount FROM accounttable where strftime('%m' ,Remark_Date) = ? and strftime('%Y' ,Remark_Date) = ? and strftime('%d' ,Remark_Date) >= ? and strftime('%d' ,Remark_Date) <= ?";

			Cursor c = sampleDB.rawQuery(query, new String[] { month, year, day, lastday });

			if (c != null) {
				if (c.moveToFirst()) {

					// the filtered result may hold fewer rows than the total count
					for (Integer i=0; i<cnt && !c.isAfterLast();i++) {
						// Filling stops at cnt slots or the end of the cursor, whichever comes
						// first; slots past the last matching row stay null, and img is not filled
						// here, so the adapter gets null bitmaps.
						values[i] =c.getString(c.getColumnIndex("COL_ID"));					
						valuesname[i] =c.getString(c.getColumnIndex(COL_MEMBERID));
						valuesdate[i]=c.getString(c.getColumnIndex(COL_REMARKDATE));						
						valuesamount[i]=c.getString(c.getColumnIndex(COL_AMOUNT));					
						c.moveToNext();						
					}
				}
			}
			adapterlist = new CustomListAdapter(this,values,valuesname,valuesdate,valuesamount,img);			

			lvList = (ListView) findViewById(R.id.lvList);		
			lvList.setAdapter(adapterlist);

		} catch (SQLiteException e) {

			txtinfo.setText(e.getMessage());
		}

	}	
	
	
	public void getcount()
	{							
		// Opens the private database, creating it if absent, and keeps the handle in sampleDB for
		// getiddata.
		sampleDB = openOrCreateDatabase(dbName,MODE_PRIVATE,null);		

		// This counts every row in the table, not only those getiddata will match, so cnt is an
		// upper bound on the rows filled; an empty table gives 0 and zero-length arrays.
		String query = "SELECT count(COL_ID) FROM "+tableName;
		Cursor c = sampleDB.rawQuery(query, null);		

		if(c!=null) 
		{
			c.moveToFirst();
			cnt=(c.getInt(0));
			setTitle("Total Data   " + cnt.toString());
		}

	}
	
	
}
