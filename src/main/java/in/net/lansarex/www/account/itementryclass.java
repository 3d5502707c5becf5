package in.net.lansarex.www.account;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Form screen that adds items to itemtable: code (Name, the primary key), item name (ADDRESS),
 * cost per unit (EMAIL), opening stock (PHONE), remark, expiry date (REMARK_Date), tax in percent
 * (DAY_) and the item group (GROUP_) picked from groupitemtable.
 */
public class itementryclass extends Activity {
	private final String dbName = zcommon.commondatabase;
	private final static String tableName = "itemtable";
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

	/**
	 * The same table MainActivity.createtable makes at login. Name is the primary key, so a second
	 * item with the same code fails on insert. The INSERT in adddata fills the columns in this
	 * order.
	 */
	private final static String STRING_CREATE = "CREATE TABLE IF NOT EXISTS " + tableName
			+ " (_id INTEGER  , " + COL_NAME + " TEXT  PRIMARY KEY , " + COL_ADDRESS + " TEXT, "
			+ COL_EMAIL + " TEXT, " + COL_PHONE + " TEXT, " + COL_REMARK + " TEXT, "
			+ COL_REMARKDATE + " DATE, " + COL_DAY + " INTEGER, " + COL_MONTH + " INTEGER, " + COL_GROUP + " TEXT)";

	TextView txtdate;
	SQLiteDatabase sampleDB = null;
	EditText txtname, txtaddress, txtemail, txtphone, txtremark, txttax;
	Spinner spgroup;
	TextView txtinfo;
	ArrayList<String> groupparray = new ArrayList<String>();

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.itementry);

		spgroup = (Spinner) findViewById(R.id.spid);
		txtname = (EditText) findViewById(R.id.txtname);
		txtaddress = (EditText) findViewById(R.id.txtaddress);
		txtemail = (EditText) findViewById(R.id.txtemail);
		txtphone = (EditText) findViewById(R.id.txtphone);
		txtremark = (EditText) findViewById(R.id.txtremark);
		txttax = (EditText) findViewById(R.id.txttax);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		txtdate = (TextView) findViewById(R.id.txtdate);

		try {
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			sampleDB.execSQL(STRING_CREATE);
		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());
		}

		// The expiry date is kept as yyyy-MM-dd; until one is picked it is today.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		txtdate.setText(df.format(c.getTime()));

		try {
			getcount();
			getgroup();
		} catch (SQLiteException e) {
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
		}

		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		final DatePickerDialog datePicker = new DatePickerDialog(this, datePickerListener, cal.get(Calendar.YEAR),
				cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

		Button btndate = (Button) findViewById(R.id.btndatex);
		btndate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				datePicker.setCancelable(false);
				datePicker.setTitle("Select the expiry date");
				datePicker.show();
			}
		});
		//Add Button
		Button btnsavedata = (Button) findViewById(R.id.btnsavedata);
		btnsavedata.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!txtname.getText().toString().trim().equals("")) {
					adddata();
				} else {
					Toast.makeText(getApplicationContext(), "Please write Item Code", Toast.LENGTH_LONG).show();
				}
			}
		});
		//All Button
		Button btnall = (Button) findViewById(R.id.btnall);
		btnall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final Intent intObj = new Intent(itementryclass.this, allitemclass.class);
				startActivity(intObj);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	public void getcount() {
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		// The title shows the highest _id, as on the other entry screens.
		Cursor c = sampleDB.rawQuery("SELECT MAX(_id) FROM itemtable", null);
		if (c != null) {
			c.moveToFirst();
			Integer i = c.getInt(0);
			setTitle("Total Data   " + i.toString());
		}
	}

	public Integer getlastid() {
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		// MAX(_id) + 1; an empty table gives NULL, read as 0, so the first item gets 1.
		Integer i = 1;
		Cursor c = sampleDB.rawQuery("SELECT MAX(_id) FROM itemtable", null);
		if (c != null) {
			c.moveToFirst();
			i = c.getInt(0);
			i = i + 1;
		}
		return i;
	}

	//add the data
	public void adddata() {
		// Text is upper-cased and blank text becomes "-"; blank cost, stock and tax become 0. A
		// code already in itemtable breaks the primary key and is reported as "Not Saved".
		try {
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			sampleDB.execSQL(STRING_CREATE);

			Integer id = getlastid();
			String code = txtname.getText().toString().toUpperCase().trim();
			String name = txtaddress.getText().toString().toUpperCase();
			String cost = txtemail.getText().toString().trim();
			String stock = txtphone.getText().toString().trim();
			String remark = txtremark.getText().toString().toUpperCase();
			String tax = txttax.getText().toString().trim();
			String expiry = txtdate.getText().toString();
			String group = "-";
			// Position 0 is the "Select Group" placeholder.
			if (spgroup.getSelectedItemPosition() > 0) {
				group = spgroup.getSelectedItem().toString();
			}
			if (name.equalsIgnoreCase("")) {
				name = "-";
			}
			if (remark.equalsIgnoreCase("")) {
				remark = "-";
			}
			if (cost.equalsIgnoreCase("")) {
				cost = "0";
			}
			if (stock.equalsIgnoreCase("")) {
				stock = "0";
			}
			if (tax.equalsIgnoreCase("")) {
				tax = "0";
			}

			sampleDB.execSQL("INSERT INTO itemtable Values (?, ?, ?, ?, ?, ?, ?, ?, '-', ?);", new Object[] { id, code,
					name, cost, stock, remark, expiry, tax, group });
			Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();
			txtinfo.setText("");
			txtname.setText(null);
			txtaddress.setText(null);
			txtemail.setText(null);
			txtphone.setText(null);
			txtremark.setText(null);
			txttax.setText(null);
			getcount();
		} catch (SQLiteException e) {
			txtinfo.setText("Not Saved");
		}
	}

	//get group
	public void getgroup() {
		groupparray.clear();
		groupparray.add("Select Group");
		try {
			Cursor c = sampleDB.rawQuery("SELECT Name FROM groupitemtable", null);

			if (c != null && c.moveToFirst()) {
				do {
					groupparray.add(c.getString(c.getColumnIndex("Name")));
				} while (c.moveToNext());
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
					groupparray);
			spgroup.setAdapter(adapter);
		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());
		}
	}

	//Datepicker listener
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		// called when a date is picked; shows it as yyyy-MM-dd
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			Calendar c = Calendar.getInstance();
			c.set(selectedYear, selectedMonth, selectedDay);
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			txtdate.setText(df.format(c.getTime()));
		}
	};

	//Start menu
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean z;
		// Each item opens another screen. ci starts a new instance of this same screen.
		switch (item.getItemId()) {
		case R.id.mg:
			final Intent intObj = new Intent(itementryclass.this, groupentryclass.class);
			startActivity(intObj);
			return true;

		case R.id.ig:
			final Intent intObj1 = new Intent(itementryclass.this, groupitementryclass.class);
			startActivity(intObj1);
			return true;

		case R.id.cm:
			final Intent intObj2 = new Intent(itementryclass.this, dataentryclass.class);
			startActivity(intObj2);
			return true;

		case R.id.ci:
			final Intent intObj3 = new Intent(itementryclass.this, itementryclass.class);
			startActivity(intObj3);
			return true;

		case R.id.bill:
			final Intent intObj4 = new Intent(itementryclass.this, bill.class);
			startActivity(intObj4);
			return true;

		case R.id.mq:
			final Intent intObj5 = new Intent(itementryclass.this, memberquery.class);
			startActivity(intObj5);
			return true;

		case R.id.bq:
			final Intent intObj6 = new Intent(itementryclass.this, querybill.class);
			startActivity(intObj6);
			return true;

		case R.id.tq:
			final Intent intObj7 = new Intent(itementryclass.this, accountqueryaspertwodates.class);
			startActivity(intObj7);
			return true;
		case R.id.tr:
			final Intent intObj8 = new Intent(itementryclass.this, amountentryclass.class);
			startActivity(intObj8);
			return true;
		case R.id.re:
			final Intent intObj9 = new Intent(itementryclass.this, importclass.class);
			startActivity(intObj9);
			return true;

		default:
			z = super.onOptionsItemSelected(item);
		}
		return z;
	}
	//end menu

}
