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
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Makes one bill in billtable: every line added is stored at once under the same bill number and
 * takes its quantity off the item's stock. Finishing hands the bill to amountentryafterbill for
 * its payment.
 */
public class bill extends Activity {


	private final String dbName=zcommon.commondatabase;

	private static final String tableName="billtable";

	 /**
	  * The bill number (_id) of every line of this bill, MAX(_id)+1 when the screen opens.
	  */
	 Integer COL_ID = 0;
	 /** Lines added so far; the next line's Serial is one more. */
	 Integer COL_SERIAL = 0;
	 String COL_ITEMCODE = "";
	 String COL_ITEMNAME = "";
	 Double COL_COST = 0.0;
	 Integer COL_QUANTITY = 0;
	 /** The member's PHONE, as querybill's Excel export looks the customer up. */
	 String COL_CUSTOMER = "";
	 String COL_REMARKDATE = "";
	 /** The line's tax amount: cost × quantity × the item's tax percent / 100. */
	 Double COL_DAY = 0.0;

	 /** Bill total with tax, cost × quantity + tax over the lines added so far. */
	 Double total = 0.0;

	Button btndatex, btnadd, btnfinish;

	TextView txtinfo, txtdate, txtbill, txttotal;
	EditText txtquantity;
	Spinner spcustomer, spitem;
	ListView lvList;
	SQLiteDatabase sampleDB = null;

	/** Member names shown in spcustomer and, at the same positions, their phones. */
	ArrayList<String> customerx = new ArrayList<String>();
	ArrayList<String> customerphone = new ArrayList<String>();
	ArrayList<String> itemx = new ArrayList<String>();



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bill);

		btndatex=(Button)findViewById(R.id.btndatex);
		btnadd=(Button)findViewById(R.id.btnadd);
		btnfinish=(Button)findViewById(R.id.btnfinish);
		spcustomer=(Spinner)findViewById(R.id.spcustomer);
		spitem=(Spinner)findViewById(R.id.spitem);
		txtquantity=(EditText)findViewById(R.id.txtquantity);
		txtinfo=(TextView)findViewById(R.id.txtinfo);
		txtdate=(TextView)findViewById(R.id.txtdate);
		txtbill=(TextView)findViewById(R.id.txtbill);
		txttotal=(TextView)findViewById(R.id.txttotal);
		lvList=(ListView)findViewById(R.id.lvList);


		Calendar c=Calendar.getInstance();

		SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");

		String formattedDate=df.format(c.getTime());

		txtdate.setText(formattedDate);


		try{
		sampleDB=openOrCreateDatabase(dbName,MODE_PRIVATE,null);
		}
		catch(SQLiteException e){
			txtinfo.setText(e.getMessage());
		}


		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		final DatePickerDialog datePicker = new DatePickerDialog(this, datePickerListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

        btndatex.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                        try {
                                datePicker.setCancelable(false);
                                datePicker.setTitle("Select the date");
                                datePicker.show();
                        } catch(Exception e) {

                        }
                }
        });


    	btnadd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The trial limit is checked when a new bill starts, on the highest bill number
				// as amountentryafterbill checks its highest SN. Later lines belong to a bill
				// already let in.
				if (COL_SERIAL > 0 || getdatacount() < zcommon.commondatacount){
					adddata();
				}
				else{
					txtinfo.setText("Demo Over. Contact : support@accounts.example");
					Toast.makeText(getApplicationContext(), "Demo Over. Contact : support@accounts.example", Toast.LENGTH_LONG).show();
				}
			}
		});


    	btnfinish.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// A bill with no lines is not in billtable, so it is handed on to no payment.
				if(COL_SERIAL == 0)
				{
					Toast.makeText(getApplicationContext(), "Please Add Item", Toast.LENGTH_LONG).show();
					return;
				}

				// The keys and String values amountentryafterbill reads in its onCreate.
				Bundle b = new Bundle();
				b.putString("customer", COL_CUSTOMER);
				b.putString("datex", COL_REMARKDATE);
				b.putString("amount", BigDecimal.valueOf(total).setScale(2, RoundingMode.HALF_UP).toPlainString());
				b.putString("billno", String.valueOf(COL_ID));
				Intent intObj = new Intent(bill.this, amountentryafterbill.class);
				intObj.putExtras(b);
				startActivity(intObj);
				finish();
			}
		});


    	try
    	{
    		COL_ID = getlastid();
    		txtbill.setText("Bill No : " + COL_ID.toString());
    		setTitle("Bill No " + COL_ID.toString());
    		getcustomer();
    		getitem();
    	}
    	catch (SQLiteException e)
    	{
    		Toast.makeText(getApplicationContext(),e.getMessage(), Toast.LENGTH_LONG).show();
    	}

    }


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}


	public Integer getdatacount(){

		Integer i=null;

		sampleDB=openOrCreateDatabase(dbName,MODE_PRIVATE,null);

		Cursor c1 = sampleDB.rawQuery("SELECT MAX(_id) FROM "+tableName, null);
		if (c1 != null ) {
			c1.moveToFirst();
			i = c1.getInt(0);
		}

		return i;
	}


	public Integer getlastid(){

		// MAX(_id) is NULL on an empty table and reads as 0, so the first bill is 1.
		return getdatacount() + 1;
	}


	public void adddata(){

		try{

			sampleDB=openOrCreateDatabase(dbName,MODE_PRIVATE,null);

			String quantity = txtquantity.getText().toString();

			if(spcustomer.getSelectedItemPosition() == 0)
			{
				Toast.makeText(getApplicationContext(), "Please Select Customer", Toast.LENGTH_LONG).show();
				return;
			}

			if(spitem.getSelectedItemPosition() == 0)
			{
				Toast.makeText(getApplicationContext(), "Please Select Item", Toast.LENGTH_LONG).show();
				return;
			}

			if(quantity.equalsIgnoreCase(""))
			{
				Toast.makeText(getApplicationContext(), "Quantity Field Can Not be Blank", Toast.LENGTH_LONG).show();
				return;
			}


			Calendar c=Calendar.getInstance();

			SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");

			String formattedDate=df.format(c.getTime());

			if(!(txtdate.getText().toString().equals("")))
			{
				COL_REMARKDATE=txtdate.getText().toString();
			}
			else
			{
				COL_REMARKDATE=formattedDate;
			}


			COL_CUSTOMER = customerphone.get(spcustomer.getSelectedItemPosition());

			COL_ITEMCODE = spitem.getSelectedItem().toString();

			// itemtable: ADDRESS is the item name, EMAIL the cost per unit, DAY_ the tax in percent.
			Cursor ci = sampleDB.rawQuery("SELECT ADDRESS, EMAIL, DAY_ FROM itemtable where Name = ?", new String[] { COL_ITEMCODE });
			ci.moveToFirst();
			COL_ITEMNAME = ci.getString(0);
			COL_COST = ci.getDouble(1);
			Double tax = ci.getDouble(2);

			COL_QUANTITY = Integer.parseInt(quantity);

			COL_DAY = COL_COST * COL_QUANTITY * tax / 100;

			String insertstring = "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?";
			// Twelve positional values in billtable's column order: _id, Serial, ICode, ItemName,
			// CostPerUnit, Quantity, CustomerName, Remark, Remarkdate, day, month, Groupofbill.
			Object[] insertargs = { COL_ID, COL_SERIAL + 1, COL_ITEMCODE, COL_ITEMNAME, COL_COST, COL_QUANTITY,
					COL_CUSTOMER, "-", COL_REMARKDATE, COL_DAY, "-", "-" };

			sampleDB.execSQL("INSERT INTO " + tableName + " Values ("+insertstring+");", insertargs);

			COL_SERIAL = COL_SERIAL + 1;

			// The stock of an item is kept in itemtable's PHONE column.
			sampleDB.execSQL("update itemtable set PHONE = PHONE - ? where Name = ?", new Object[] { COL_QUANTITY, COL_ITEMCODE });

			Toast.makeText(getApplicationContext(), "Item Added", Toast.LENGTH_LONG).show();
			txtinfo.setText("Saved");

			txtquantity.setText(null);

			getbilldata();

		}
		catch(SQLiteException e){
			txtinfo.setText("Not Saved");
		}

	}


	/**
	 * Lists this bill's lines and keeps the bill total with tax.
	 */
	public void getbilldata(){
		total = billdetail.listbill(this, sampleDB, String.valueOf(COL_ID), lvList, txttotal);
	}


	public void getcustomer(){

		customerx.clear();
		customerphone.clear();
		customerx.add("Customer");
		customerphone.add("");
		try
		{
		Cursor c = sampleDB.rawQuery("SELECT Name, PHONE FROM member", null);
		if (c != null ) {
		    if  (c.moveToFirst()) {
		        do {
		           customerx.add(c.getString(c.getColumnIndex("Name")));
		           customerphone.add(c.getString(c.getColumnIndex("PHONE")));
		        } while (c.moveToNext());
		    }
		}

		ArrayAdapter<String> adapter=new ArrayAdapter<String> (this,android.R.layout.simple_list_item_1, customerx);
		spcustomer.setAdapter(adapter);
		}
		catch(SQLiteException e){
			txtinfo.setText(e.getMessage());
		}
	}


	public void getitem(){

		itemx.clear();
		itemx.add("Item");
		try
		{
		Cursor c = sampleDB.rawQuery("SELECT Name FROM itemtable", null);
		if (c != null ) {
		    if  (c.moveToFirst()) {
		        do {
		           itemx.add(c.getString(c.getColumnIndex("Name")));
		        } while (c.moveToNext());
		    }
		}

		ArrayAdapter<String> adapter=new ArrayAdapter<String> (this,android.R.layout.simple_list_item_1, itemx);
		spitem.setAdapter(adapter);
		}
		catch(SQLiteException e){
			txtinfo.setText(e.getMessage());
		}
	}


		private DatePickerDialog.OnDateSetListener datePickerListener
        = new DatePickerDialog.OnDateSetListener() {

		    public void onDateSet(DatePicker view, int selectedYear,
		            int selectedMonth, int selectedDay) {

		          String year1 = String.valueOf(selectedYear);
		          String month1 = String.valueOf(selectedMonth + 1);
		          String day1 = String.valueOf(selectedDay);
		          TextView txtdob = (TextView) findViewById(R.id.txtdate);
		          txtdob.setText(new StringBuilder().append(month1)
		          .append("/").append(day1).append("/").append(year1));

		          String datex  = txtdob.getText().toString();

			  	  // Stored as yyyy-MM-dd, the form querybill and alltax compare Remarkdate in.
			  	  SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");

			  	  String d = f.format(Date.parse(datex));

			  	  txtdob.setText(d);

		    }
		};


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.mg:
			Intent intObj = new Intent(this, groupentryclass.class);
			startActivity(intObj);
			return true;
		case R.id.cm:
			Intent intObj2 = new Intent(this, dataentryclass.class);
			startActivity(intObj2);
			return true;
		case R.id.ig:
			Intent intObj3 = new Intent(this, groupitementryclass.class);
			startActivity(intObj3);
			return true;
		case R.id.ci:
			Intent intObj4 = new Intent(this, itementryclass.class);
			startActivity(intObj4);
			return true;
		case R.id.bill:
			Intent intObj5 = new Intent(this, bill.class);
			startActivity(intObj5);
			return true;
		case R.id.mq:
			Intent intObj6 = new Intent(this, memberquery.class);
			startActivity(intObj6);
			return true;
		case R.id.bq:
			Intent intObj7 = new Intent(this, querybill.class);
			startActivity(intObj7);
			return true;
		case R.id.tq:
			Intent intObj8 = new Intent(this, accountqueryaspertwodates.class);
			startActivity(intObj8);
			return true;
		case R.id.tr:
			Intent intObj9 = new Intent(this, amountentryclass.class);
			startActivity(intObj9);
			return true;
		case R.id.re:
			Intent intObj10 = new Intent(this, importclass.class);
			startActivity(intObj10);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

}
