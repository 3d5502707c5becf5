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
 * Receives stock of an existing item. Adds a receivetable row (Name = the item code, PHONE = the
 * quantity received, REMARK_Date = the date entered, the other columns copied from the item) and
 * adds the quantity to the item's stock in itemtable.PHONE. itemreceiveddetail's delete undoes
 * both.
 */
public class itemreceive extends Activity {
	private final String dbName = zcommon.commondatabase;

	TextView txtdate;
	SQLiteDatabase sampleDB = null;
	EditText txtphone;
	Spinner spserial;
	TextView txtinfo;
	ArrayList<String> results = new ArrayList<String>();

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.itemreceive);

		spserial = (Spinner) findViewById(R.id.spserial);
		txtphone = (EditText) findViewById(R.id.txtphone);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		txtdate = (TextView) findViewById(R.id.txtdate);

		// Until a date is picked, txtdate holds today as yyyy-MM-dd.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		txtdate.setText(df.format(c.getTime()));

		try {
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			getcount();
			getiddata();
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
				datePicker.setTitle("Select the date");
				datePicker.show();
			}
		});
		//Receive Button
		Button btnsavedata = (Button) findViewById(R.id.btnsavedata);
		btnsavedata.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String quantity = txtphone.getText().toString().trim();
				// Position 0 is the "Select Item" placeholder.
				if (spserial.getSelectedItemPosition() < 1) {
					Toast.makeText(getApplicationContext(), "Please select Item Code", Toast.LENGTH_LONG).show();
				} else if (quantity.equals("") || Double.parseDouble(quantity) == 0) {
					Toast.makeText(getApplicationContext(), "Please write Quantity", Toast.LENGTH_LONG).show();
				} else {
					adddata(spserial.getSelectedItem().toString(), quantity);
				}
			}
		});
		//All Button
		Button btnall = (Button) findViewById(R.id.btnall);
		btnall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final Intent intObj = new Intent(itemreceive.this, allreceiveditemclass.class);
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
		Cursor c = sampleDB.rawQuery("SELECT MAX(_id) FROM receivetable", null);
		if (c != null) {
			c.moveToFirst();
			Integer i = c.getInt(0);
			setTitle("Total Data   " + i.toString());
		}
	}

	public Integer getlastid() {
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		// MAX(_id) + 1; an empty table gives NULL, read as 0, so the first receipt gets 1.
		Integer i = 1;
		Cursor c = sampleDB.rawQuery("SELECT MAX(_id) FROM receivetable", null);
		if (c != null) {
			c.moveToFirst();
			i = c.getInt(0);
			i = i + 1;
		}
		return i;
	}

	//add the receipt and raise the stock
	public void adddata(String codex, String quantityx) {
		try {
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			Integer id = getlastid();
			// Copies the item's row with the new id, the quantity received and the date entered.
			sampleDB.execSQL("INSERT INTO receivetable SELECT ?, Name, ADDRESS, EMAIL, ?, REMARK, ?, DAY_, MONTH_, GROUP_"
					+ " FROM itemtable where Name = ?", new Object[] { id, quantityx, txtdate.getText().toString(), codex });
			sampleDB.execSQL("update itemtable set PHONE = PHONE + ? where Name = ?", new Object[] { quantityx, codex });
			Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();
			txtinfo.setText("");
			txtphone.setText(null);
			getcount();
		} catch (SQLiteException e) {
			txtinfo.setText("Not Saved");
		}
	}

	/////// Fill the item code spinner
	public void getiddata() {
		results.clear();
		results.add("Select Item");
		try {
			Cursor c = sampleDB.rawQuery("SELECT Name FROM itemtable order by Name asc", null);

			if (c != null && c.moveToFirst()) {
				do {
					results.add(c.getString(c.getColumnIndex("Name")));
				} while (c.moveToNext());
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, results);
			spserial.setAdapter(adapter);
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
		switch (item.getItemId()) {
		case R.id.mg:
			final Intent intObj = new Intent(itemreceive.this, groupentryclass.class);
			startActivity(intObj);
			return true;

		case R.id.ig:
			final Intent intObj1 = new Intent(itemreceive.this, groupitementryclass.class);
			startActivity(intObj1);
			return true;

		case R.id.cm:
			final Intent intObj2 = new Intent(itemreceive.this, dataentryclass.class);
			startActivity(intObj2);
			return true;

		case R.id.ci:
			final Intent intObj3 = new Intent(itemreceive.this, itementryclass.class);
			startActivity(intObj3);
			return true;

		case R.id.bill:
			final Intent intObj4 = new Intent(itemreceive.this, bill.class);
			startActivity(intObj4);
			return true;

		case R.id.mq:
			final Intent intObj5 = new Intent(itemreceive.this, memberquery.class);
			startActivity(intObj5);
			return true;

		case R.id.bq:
			final Intent intObj6 = new Intent(itemreceive.this, querybill.class);
			startActivity(intObj6);
			return true;

		case R.id.tq:
			final Intent intObj7 = new Intent(itemreceive.this, accountqueryaspertwodates.class);
			startActivity(intObj7);
			return true;
		case R.id.tr:
			final Intent intObj8 = new Intent(itemreceive.this, amountentryclass.class);
			startActivity(intObj8);
			return true;
		case R.id.re:
			final Intent intObj9 = new Intent(itemreceive.this, importclass.class);
			startActivity(intObj9);
			return true;

		default:
			z = super.onOptionsItemSelected(item);
		}
		return z;
	}
	//end menu

}
