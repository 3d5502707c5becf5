/*
 * Lists ledger rows from the local SQLite accounttable whose Remark_Date falls between two chosen
 * dates, optionally narrowed by a group and a head picked from two spinners. onCreate opens the
 * database, fills the group spinner, sets both date labels to today, and wires the two date
 * pickers and the show button; choosing a group refills the head spinner from the member table.
 * Pressing show reads both labels and calls getdatafromtwodates, which counts the matching rows,
 * sizes a set of parallel per-row arrays to that count, shows the sum of Amount, then fills the
 * arrays and binds them to the list. Tapping a row sends its fields to transactiondetail, and the
 * options menu opens the app's other screens.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class accountqueryaspertwodates extends Activity {

	/**
	 * Every database open in this class uses this shared file name.
	 */
	private final String dbName = zcommon.commondatabase;

	TextView txtdate, txtinfo,txtdate2, txtwelcome, txttotal;
	Spinner spgroup, spname;
	String dateone, datetwo;

	SQLiteDatabase sampleDB = null;
	private static final String tableName = "accounttable";

	/**
	 * The create statement spells the key column as the literal text COL_ID, so this Integer
	 * field's value never reaches the SQL.
	 */
	public static Integer COL_ID = 0;
	public static String COL_MEMBERID = "Name";
	public static String COL_BY = "by_";
	public static String COL_REMARKDATE = "Remark_Date";
	public static String COL_AMOUNT = "Amount";
	public static String COL_REMARK = "Remark";

	// columns of the table
	private static final String STRING_CREATE = "CREATE TABLE IF NOT EXISTS "
			+ tableName + " ( COL_ID INTEGER PRIMARY KEY , "
			+ COL_MEMBERID + " TEXT, " + COL_BY + " TEXT, " + COL_REMARKDATE
			+ " TEXT, " + COL_AMOUNT + " TEXT, " + COL_REMARK + " TEXT)";

	/**
	 * Parallel arrays where index i describes the i-th result row; the size of 4 is only a
	 * starting value, and each query path allocates new arrays sized to its row count before
	 * filling them.
	 */
	String[] values = new String[4];
	String[] valuesname = new String[4];
	String[] valuesdate = new String[4];
	String[] valuesamount = new String[4];

	/**
	 * Second set of parallel arrays, one slot per matching row; the list shows COL_IDx, Remark,
	 * Namex and Amount, and the row click handler reads every one of them at the tapped position.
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
	String COL_uidx, COL_LOGPERSON;
	String stringloginStatus = null;
	/**
	 * Row count from the latest count query; fill loops run exactly this many times and the arrays
	 * are sized from it.
	 */
	Integer cnt;
	Double total;
	
	/**
	 * Spinner backing lists; index 0 always holds the placeholder "Group" or "Head", which
	 * getdatafromtwodates treats as "no filter on this field".
	 */
	ArrayList<String> groupx = new ArrayList<String>();
	ArrayList<String> namex = new ArrayList<String>();

	CustomListAdapterfour adapterlist;
	ListView lvList;

	ProgressBar progressBar1;

	Dialog dialog;

	Integer g;

	SimpleCursorAdapter mAdapter;
	Cursor mCursor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accountqueryaspertwodates);

		// get id from layout

		txtdate = (TextView) findViewById(R.id.txtdate);
		txtdate2 = (TextView) findViewById(R.id.txtdate2);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		txtwelcome = (TextView) findViewById(R.id.txtwelcome);
		txttotal = (TextView) findViewById(R.id.txttotal);

		spgroup = (Spinner) findViewById(R.id.spgroup);
		spname = (Spinner) findViewById(R.id.spname);

		// get current date
		Calendar c = Calendar.getInstance();
		// yyyy-MM-dd is the same text form the queries compare against Remark_Date, and such text
		// sorts in date order, so both labels set to today select a single day.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());
		txtdate = (TextView) findViewById(R.id.txtdate);
		txtdate2 = (TextView) findViewById(R.id.txtdate2);
		txtdate.setText(formattedDate);
		txtdate2.setText(formattedDate);

		try {
			// Creating the table up front lets the later queries on accounttable run on a fresh
			// install; any open or create error is shown in txtinfo instead of stopping the
			// screen.
			sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			sampleDB.execSQL(STRING_CREATE);
		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());
		}

		// getgroup reads through sampleDB, so it must run after the database is opened above.
		getgroup();

		Button btnshow = (Button) findViewById(R.id.btnshow);
		btnshow.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			
				try {
				dateone = txtdate.getText().toString();
				datetwo = txtdate2.getText().toString();

				// These arrays are cleared here; each query branch in getdatafromtwodates
				// allocates fresh ones sized to the new count.
				values = null;
				valuesname = null;
				valuesdate = null;
				valuesamount = null;
				img = null;

				// Any exception from the query path, such as a date string that cannot be parsed,
				// is shown as a toast rather than ending the activity.
				getdatafromtwodates(dateone,datetwo);
				}catch (Exception e) {
					Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
				}
			}
		});

		// Each picker starts on today's date in the default time zone and is built once, then
		// shown again on every button press.
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		final DatePickerDialog datePicker = new DatePickerDialog(this,
				datePickerListener, cal.get(Calendar.YEAR),
				cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		Button btndate = (Button) findViewById(R.id.btndatex);
		btndate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				try {
					// With cancel disabled, the dialog closes only through its own buttons, not by
					// tapping outside it.
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();
				} catch (Exception e) {
				}

			}

		});

		//date2
		Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
		final DatePickerDialog datePicker2 = new DatePickerDialog(this,
				datePickerListener2, cal2.get(Calendar.YEAR),
				cal2.get(Calendar.MONTH), cal2.get(Calendar.DAY_OF_MONTH));
		Button btndate2 = (Button) findViewById(R.id.btndatex2);
		btndate2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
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
	 * Decodes Base64 text into raw bytes and then into a Bitmap; BitmapFactory returns null when
	 * the bytes are not a decodable image.
	 */
	public Bitmap convertintobitmap(String bytex) throws IOException {

		byte[] imageAsByte = Base64.decode(bytex.getBytes(), Base64.DEFAULT);
		Bitmap bm = BitmapFactory.decodeByteArray(imageAsByte, 0,
				imageAsByte.length);

		return bm;

	}

	/**
	 * Selects rows for one month and year whose day lies between dayx and lastday; strftime yields
	 * two-digit text, so the day arguments must be zero-padded (for example "05", not "5") for the
	 * string comparison to match. The loop fills the first cnt slots, so cnt and the arrays must
	 * already be sized by an earlier count.
	 */
	public void getiddata(String dayx,String monthx , String yearx , String lastday) {

		try {

			String query = "SELECT COL_ID,Name,Remark_Date,Amount FROM accounttable "
					+ "where strftime('%m' ,Remark_Date) = ? and strftime('%Y' ,Remark_Date) = ?"
							+ " and strftime('%d' ,Remark_Date) >= ? and strftime('%d' ,Remark_Date) <= ?";
					
					
			Cursor c = sampleDB.rawQuery(query, new String[] { monthx, yearx, dayx, lastday });

			if (c != null) {
				if (c.moveToFirst()) {
					for (Integer i = 0; i < cnt; i++) {
							values[i] = c.getString(c.getColumnIndex("COL_ID"));
						valuesname[i] = c.getString(c.getColumnIndex("Name"));
						valuesdate[i] = c.getString(c
								.getColumnIndex("Remark_Date"));
						valuesamount[i] = c.getString(c
								.getColumnIndex("Amount"));
			
						c.moveToNext();
					}
				}
			}

	
			// img holds no decoded bitmaps on this path, so the adapter receives empty image
			// slots.
			adapterlist = new CustomListAdapterfour(this, values, valuesname,
					valuesdate, valuesamount, img);

			lvList = (ListView) findViewById(R.id.lvList);

			lvList.setAdapter(adapterlist);

		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());
		}
	}

		/**
		 * The spinner placeholders choose the filter: both placeholders give a date-only query, a
		 * chosen group with the "Head" placeholder adds Grp, and a chosen group and head add Grp
		 * and Name. Each branch runs a count, allocates the arrays, runs a sum, and leaves query
		 * and args set for the shared row query that follows.
		 */
		public void getdatafromtwodates(String date1, String date2) {

			try {
				String groupname = null;
				String headname = null;
				String query = null;
				String[] args = null;
				
				try {
					// If the spinner has no selection the exception is swallowed and the name
					// stays null.
					groupname  = spgroup.getSelectedItem().toString();
				}catch (Exception e) {
					
				}
				
				try {
					headname  = spname.getSelectedItem().toString();
				}catch (Exception e) {
					
				}
				
				if (groupname.equalsIgnoreCase("Group") && headname.equalsIgnoreCase("Head")) {
					txtinfo.setText("All Data as per Dates");
					
					// The handle is closed and reopened before counting; the count, sum and row
					// queries that follow all use this new handle.
					sampleDB.close();
					sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
					
					// One args array serves the count, the sum and the row query, so the
					// placeholders in all three must keep the same order: start date, then end
					// date.
					args = new String[] { date1, date2 };
					// Both bounds are inclusive, so a row dated exactly date1 or date2 is counted.
					String queryz = "SELECT count(COL_ID) FROM accounttable where Remark_Date >= ?"
							+ " and Remark_Date <= ?";

					Cursor cz = sampleDB.rawQuery(queryz, args);

					// count the number of rows return by the above query
					if (cz != null) {
						cz.moveToFirst();
						// This count sizes every array below; for example, 3 matching rows give
						// arrays of length 3 and a fill loop that runs for i = 0, 1 and 2.
						cnt = cz.getInt(0);

						setTitle("Total Data   " + cnt.toString());
						cz.close();
					}
					// Reallocating on every query means rows from an earlier search cannot remain
					// in the list.
					values = new String[cnt];

					valuesname = new String[cnt];

					valuesdate = new String[cnt];

					valuesamount = new String[cnt];

					img = new Bitmap[cnt];

					COL_IDx = new String[cnt];
					Grp = new String[cnt];
					Namex = new String[cnt];
					by_ = new String[cnt];
					Ch_No = new String[cnt];
					Remark_Date = new String[cnt];
					Amount = new String[cnt];
					Remark = new String[cnt];

					query = "SELECT COL_ID,Grp, Name, by_, Ch_No, Remark_Date, Amount , Remark FROM accounttable "
							+ "where Remark_Date >= ?"
							+ " and Remark_Date <= ?";
					
					// SQLite's sum converts numeric text in the Amount column when adding it, so
					// the TEXT column still yields a number here.
					String querysum = "SELECT sum(Amount) FROM accounttable "
							+ "where Remark_Date >= ?"
							+ " and Remark_Date <= ?";
					
					Cursor cx = sampleDB.rawQuery(querysum, args);

					if (cx != null) {
						cx.moveToFirst();
						total = cx.getDouble(0);
						// Double.toString shows whole sums with a trailing ".0", for example
						// 1500.0.
						txttotal.setText(total.toString());
						cx.close();
					}

					
				}else if (groupname != "Group" && headname.equalsIgnoreCase("Head")) {
					
					txtinfo.setText("All Data as per Group and Dates");
					
					sampleDB.close();
					sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
					
					// Argument order matches the placeholders: start date, end date, group.
					args = new String[] { date1, date2, groupname };
					String queryz = "SELECT count(COL_ID) FROM accounttable where Remark_Date >= ?"
							+ " and Remark_Date <= ? and Grp = ?";

					Cursor cz = sampleDB.rawQuery(queryz, args);

					// count the number of rows return by the above query
					if (cz != null) {
						cz.moveToFirst();
						cnt = cz.getInt(0);

						setTitle("Total Data   " + cnt.toString());
						cz.close();
					}
					values = new String[cnt];

					valuesname = new String[cnt];

					valuesdate = new String[cnt];

					valuesamount = new String[cnt];

					img = new Bitmap[cnt];

					COL_IDx = new String[cnt];
					Grp = new String[cnt];
					Namex = new String[cnt];
					by_ = new String[cnt];
					Ch_No = new String[cnt];
					Remark_Date = new String[cnt];
					Amount = new String[cnt];
					Remark = new String[cnt];

					query = "SELECT COL_ID,Grp, Name, by_, Ch_No, Remark_Date, Amount , Remark FROM accounttable "
							+ "where Remark_Date >= ?"
							+ " and Remark_Date <= ? and Grp = ?";
					
					String querysum = "SELECT sum(Amount) FROM accounttable "
							+ "where Remark_Date >= ?"
							+ " and Remark_Date <= ? and Grp = ?";
					
					
					
					Cursor cx = sampleDB.rawQuery(querysum, args);

					if (cx != null) {
						cx.moveToFirst();
						total = cx.getDouble(0);
						txttotal.setText(total.toString());
						cx.close();
					}
					
				
				}else if (groupname != "Group" && headname != "Head") {
					
					txtinfo.setText("All Data as per Group, Head and Dates");
					
					sampleDB.close();
					sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
					
					// Argument order matches the placeholders: start date, end date, group, head
					// name.
					args = new String[] { date1, date2, groupname, headname };
					String queryz = "SELECT count(COL_ID) FROM accounttable where Remark_Date >= ?"
							+ " and Remark_Date <= ? and Grp = ? and Name = ?";

					Cursor cz = sampleDB.rawQuery(queryz, args);

					// count the number of rows return by the above query
					if (cz != null) {
						cz.moveToFirst();
						cnt = cz.getInt(0);

						setTitle("Total Data   " + cnt.toString());
						cz.close();
					}
					values = new String[cnt];

					valuesname = new String[cnt];

					valuesdate = new String[cnt];

					valuesamount = new String[cnt];

					img = new Bitmap[cnt];

					COL_IDx = new String[cnt];
					Grp = new String[cnt];
					Namex = new String[cnt];
					by_ = new String[cnt];
					Ch_No = new String[cnt];
					Remark_Date = new String[cnt];
					Amount = new String[cnt];
					Remark = new String[cnt];

					query = "SELECT COL_ID,Grp, Name, by_, Ch_No, Remark_Date, Amount , Remark FROM accounttable "
							+ "where Remark_Date >= ?"
							+ " and Remark_Date <= ? and Grp = ? and Name = ?";
					
					String querysum = "SELECT sum(Amount) FROM accounttable "
							+ "where Remark_Date >= ?"
							+ " and Remark_Date <= ? and Grp = ? and Name = ?";
					
					
					Cursor cx = sampleDB.rawQuery(querysum, args);

					if (cx != null) {
						cx.moveToFirst();
						total = cx.getDouble(0);
						txttotal.setText(total.toString());
						cx.close();
					}
					
				
				}
				

				// query and args come from whichever branch ran above; because cnt came from a
				// count with the same filter, the loop reads that many rows.
				Cursor c = sampleDB.rawQuery(query, args);

				if (c != null) {
					if (c.moveToFirst()) {
						for (Integer i = 0; i < cnt; i++) {
							values[i] = c.getString(c.getColumnIndex("COL_ID"));
							// valuesname holds "group: name", e.g. "Rent: Office"; the list below does not
							// show it.
							valuesname[i] = c.getString(c
									.getColumnIndex("Grp"))
									+ ": "
									+ c.getString(c.getColumnIndex("Name"));
							valuesdate[i] = c.getString(c
									.getColumnIndex("Remark_Date"));
							valuesamount[i] = c.getString(c
									.getColumnIndex("Amount"));

							COL_IDx[i] = c.getString(c.getColumnIndex("COL_ID"));
							Grp[i] = c.getString(c.getColumnIndex("Grp"));
							Namex[i] = c.getString(c.getColumnIndex("Name"));
							Remark_Date[i] = c.getString(c
									.getColumnIndex("Remark_Date"));
							
							// The stored yyyy-MM-dd text is turned into dd-MMM-yyyy for display;
							// java.sql.Date.valueOf throws IllegalArgumentException on other
							// formats, which the SQLiteException catch below does not handle, so
							// it reaches the show button's handler and appears as a toast.
							SimpleDateFormat f =  new SimpleDateFormat("dd-MMM-yyyy");
							String da = f.format(java.sql.Date.valueOf(Remark_Date[i]));
							
							Remark_Date[i] = da;
							
							by_[i] = c.getString(c.getColumnIndex("by_"));
							Ch_No[i] = c.getString(c.getColumnIndex("Ch_No"));
							Amount[i] = c.getString(c.getColumnIndex("Amount"));
							Remark[i] = c.getString(c.getColumnIndex("Remark"));

							c.moveToNext();
						}
					}
					c.close();
				}

				// The list columns come from COL_IDx, Remark, Namex and Amount, in that order; img
				// slots are left empty.
				adapterlist = new CustomListAdapterfour(this, COL_IDx, Remark,
						Namex, Amount, img);

				lvList = (ListView) findViewById(R.id.lvList);

				lvList.setAdapter(adapterlist);

				// The listener reads the activity's array fields at tap time, so the position
				// indexes whatever the latest query stored.
				lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {

						Bundle b = new Bundle();

						// These keys are the names under which the detail screen receives each
						// field of the tapped row.
						b.putString("serial", COL_IDx[position].toString());
						b.putString("Grp", Grp[position]);
						b.putString("Namex", Namex[position]);
						b.putString("by_", by_[position]);
						b.putString("Ch_No", Ch_No[position]);
						b.putString("Remark_Date",
								Remark_Date[position].toString());
						b.putString("Amount", Amount[position]);
						b.putString("Remark", Remark[position]);


						Intent intObj = new Intent(
								accountqueryaspertwodates.this,
								transactiondetail.class);
						intObj.putExtras(b);
						startActivity(intObj);
					}
				});

			} catch (SQLiteException e) {
				txtinfo.setText(e.getMessage());
			}

		}

	

	/**
	 * Counts every row in accounttable, stores it in cnt and shows it in the title; it assigns a
	 * new handle to sampleDB.
	 */
	public void getcount() {

		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String query = "SELECT count(COL_ID) FROM accounttable";

		Cursor c = sampleDB.rawQuery(query, null);

		// count the number of rows return by the above query
		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0);

			setTitle("Total Data   " + cnt.toString());
		}

	}
	
	/**
	 * Same as getcount but limited to an inclusive Remark_Date range given as yyyy-MM-dd text.
	 */
	public void getcountfromtwodates(String date1, String date2) {

		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String query = "SELECT count(COL_ID) FROM accounttable where Remark_Date >= ?"
				+ " and Remark_Date <= ?";

		Cursor c = sampleDB.rawQuery(query, new String[] { date1, date2 });

		// count the number of rows return by the above query
		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0);

			setTitle("Total Data   " + cnt.toString());
		}

	}
	

/**
 * DatePicker months are zero-based, so the handler adds 1, writes M/d/yyyy into the label, parses
 * that back and rewrites it as yyyy-MM-dd; for example, month index 2 and day 5 become "3/5/…" and
 * then the zero-padded "…-03-05" form the queries compare against.
 */
private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

	@Override
	public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,
			int selectedDay) {

		String year1 = String.valueOf(selectedYear);
		String month1 = String.valueOf(selectedMonth + 1);
		String day1 = String.valueOf(selectedDay);

		TextView txtdate = (TextView) findViewById(R.id.txtdate);
		txtdate.setText(month1 + "/" + day1 + "/" + year1);

		String datex = txtdate.getText().toString();
		SimpleDateFormat f =  new SimpleDateFormat("yyyy-MM-dd");
		// Date.parse is the static java.util.Date method reached through java.sql.Date; it reads
		// month/day/year in local time and returns milliseconds, which SimpleDateFormat.format
		// accepts as a Number.
		String d = f.format(Date.parse(datex));

		txtdate.setText(d);

	}

};

/**
 * Same as the first listener, but it writes into the end-date label.
 */
private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {

	@Override
	public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,
			int selectedDay) {

		String year1 = String.valueOf(selectedYear);
		String month1 = String.valueOf(selectedMonth + 1);
		String day1 = String.valueOf(selectedDay);

		TextView txtdate2 = (TextView) findViewById(R.id.txtdate2);
		txtdate2.setText(month1 + "/" + day1 + "/" + year1);

		String datex = txtdate2.getText().toString();
		SimpleDateFormat f =  new SimpleDateFormat("yyyy-MM-dd");
		String d = f.format(Date.parse(datex));

		txtdate2.setText(d);

	}

};

	
	/**
	 * Sums Amount over the inclusive date range into total and shows it in txttotal.
	 */
	public void gettotaltwodates(String date1, String date2) {

		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String query = "SELECT sum(Amount) FROM accounttable "
				+ "where Remark_Date >= ?"
				+ " and Remark_Date <= ?";

		Cursor c = sampleDB.rawQuery(query, new String[] { date1, date2 });

		if (c != null) {
			c.moveToFirst();
			total = c.getDouble(0);
			txttotal.setText(total.toString());
		}

	}
	
	
	/**
	 * Rebuilds the group list with the "Group" placeholder first, followed by each Name from
	 * grouptable in query order. If grouptable cannot be read, the exception is swallowed and the
	 * spinner gets no new adapter.
	 */
	public void getgroup() {

		groupx.clear();

		groupx.add("Group");
		

		try {
			Cursor c = sampleDB.rawQuery("SELECT Name FROM grouptable",
					null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {

						groupx.add(c.getString(c.getColumnIndex("Name")));

					} while (c.moveToNext());
				}
				c.close();
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, groupx);
			spgroup.setAdapter(adapter);

		} catch (SQLiteException e) {

		}

		// Any selection, including the placeholder, rebuilds the head list; Spinner also reports
		// its initial selection, so the head spinner is filled when the screen first lays out.
		spgroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view,
					int i, long l) {
				String selectedItem = String.valueOf(spgroup.getSelectedItem());

				// clear list and remove old datas
				namex.clear();
				// The old adapter is detached before getname builds the new list for the chosen
				// group.
				spname.setAdapter(null);

				getname(selectedItem);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

	}

	/**
	 * Lists the members whose GROUP_ equals the given text, with the "Head" placeholder first;
	 * with the "Group" placeholder selected, only members whose GROUP_ is literally "Group" would
	 * follow it.
	 */
	public void getname(String groupx) {

		// clear list and remove old datas first
		namex.clear();
		// add value at index 0
		namex.add("Head");

		try {
			Cursor c = sampleDB.rawQuery("SELECT Name FROM member where GROUP_ = ?" ,
					new String[] { groupx });
			if (c != null) {
				if (c.moveToFirst()) {
					do {


						namex.add(c.getString(c.getColumnIndex("Name")));

					} while (c.moveToNext());
				}
				c.close();
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, namex);
			spname.setAdapter(adapter);

		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());
		}

	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}
	

	/**
	 * Each known item opens another screen; R.id.tq opens this same screen as a new activity
	 * instance on top of the current one.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.mg:
		{
			Intent intObj = new Intent(this, groupentryclass.class);
			startActivity(intObj);
		}
			break;
		case R.id.cm:
		{
			Intent intObj = new Intent(this, dataentryclass.class);
			startActivity(intObj);
		}
			break;
		case R.id.ig:
		{
			Intent intObj = new Intent(this, groupitementryclass.class);
			startActivity(intObj);
		}
			break;
		case R.id.ci:
		{
			Intent intObj = new Intent(this, itementryclass.class);
			startActivity(intObj);
		}
		break;
		
		case R.id.bill:
		{
			Intent intObj = new Intent(this, bill.class);
			startActivity(intObj);
		}
		break;
		
		case R.id.mq:
		{
			Intent intObj = new Intent(this, memberquery.class);
			startActivity(intObj);
		}
		break;
		
		case R.id.bq:
		{
			Intent intObj = new Intent(this, querybill.class);
			startActivity(intObj);
		}
		break;
		
		case R.id.tq:
		{
			Intent intObj = new Intent(this, accountqueryaspertwodates.class);
			startActivity(intObj);
		}
		break;
		
		case R.id.tr:
		{
			Intent intObj = new Intent(this, amountentryclass.class);
			startActivity(intObj);
		}
		break;
		
		case R.id.re:
		{
			Intent intObj = new Intent(this, importclass.class);
			startActivity(intObj);
		}
		break;
		
		default:
			// Items not handled here go to the framework's default handling.
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
	

}
