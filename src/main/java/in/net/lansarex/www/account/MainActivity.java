/*
 * Lets the user pick a financial year, prepares a per-year database, then opens the usermenu
 * screen. onCreate fills the year and society spinners from string-array resources. The login
 * click stores the year's start and end text in zcommon.date1 and zcommon.date2, and builds
 * zcommon.commondatabase from zcommon.societyname and date1. It then calls createtable and starts
 * usermenu with that same name as the title extra. createtable must run after commondatabase is
 * set, because it reads the name again to pick the database file.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

public class MainActivity extends Activity {
	SQLiteDatabase sampleDB=null;
	/**
	 * Copied from zcommon.commondatabase once, when the activity object is created, so it does not
	 * follow the change made at login. createtable reads the name afresh instead.
	 */
	String dbName = zcommon.commondatabase;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		zcommon.makedirx();
		final Spinner spms=(Spinner)findViewById(R.id.spms);
		
		ArrayAdapter<CharSequence> adapterms = ArrayAdapter.createFromResource(this, R.array.yearx, android.R.layout.simple_spinner_item);
		adapterms.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Apply the adapter to the spinner 
		spms.setAdapter(adapterms);
		
		//Society selection
		final Spinner spsoc=(Spinner)findViewById(R.id.spsoc);
		ArrayAdapter<CharSequence> adaptersoc = ArrayAdapter.createFromResource(this, R.array.socname, android.R.layout.simple_spinner_item);
		adaptersoc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Apply the adapter to the spinner 
		spsoc.setAdapter(adaptersoc);
		
		Button login=(Button)findViewById(R.id.loginx);
		login.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// A year item Y becomes the text Y-04-01, and date2 (Y+1)-03-31.
				zcommon.date1 =  String.valueOf(spms.getSelectedItem()) + "-04-01" ;
				// parseInt needs each yearx item to be plain digits. Any other text throws
				// NumberFormatException out of this click handler before any table is made.
				zcommon.date2 =  (Integer.parseInt(String.valueOf(spms.getSelectedItem())) + 1) + "-03-31" ;
				// Society name and start date are joined with no separator, so each society and
				// year pair gets its own database file. This must happen before createtable, which
				// reads this value to choose the file.
				zcommon.commondatabase =  zcommon.societyname + zcommon.date1  ;
				createtable();
				Bundle b=new Bundle();
				b.putString("title",zcommon.societyname + zcommon.date1);
				Intent intObj=new Intent(MainActivity.this,usermenu.class);
				intObj.putExtras(b);
				startActivity(intObj);
				
			}
		});
		
	}
	/**
	 * Creates every table the per-year database uses, in the file named by zcommon.commondatabase.
	 * Each statement uses IF NOT EXISTS, so a second login keeps existing data and leaves older
	 * table layouts unchanged. Each table sits in its own try block, so one failure does not stop
	 * the rest. Some blocks show the error in a toast and others drop it silently. Every block
	 * reopens the database and reassigns sampleDB.
	 */
	private void createtable() {

		String dbName = zcommon.commondatabase;
		String tableName = "grouptable";
		 
		// text column
		String COL_NAME = "Name";
		
		// Name is the key here, so a second group with the same name is rejected. _id is a plain
		// INTEGER, not an alias of the rowid, so SQLite does not fill it in automatically.
		String STRING_CREATE = "CREATE TABLE IF NOT EXISTS " + tableName
				+ " (_id INTEGER  , "  + COL_NAME + " TEXT PRIMARY KEY)";	
		
		try
		{
			sampleDB=openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			sampleDB.execSQL(STRING_CREATE);
		}
		catch(SQLiteException sqle)
		{
		}
				
		// The column-name locals are reused and reassigned for each table. Each statement takes
		// whatever values were set just before it, so reordering these blocks can change a table's
		// columns.
		tableName = "member";
		// text column
		COL_NAME = "Name";
		String COL_ADDRESS = "ADDRESS";
		String COL_EMAIL = "EMAIL";
		String COL_PHONE = "PHONE";
		String COL_REMARK = "REMARK";
		String COL_REMARKDATE = "REMARK_Date";
		String  COL_DAY = "DAY_";
		String COL_MONTH = "MONTH_";
		String COL_GROUP = "GROUP_"; 
		 // _id INTEGER PRIMARY KEY aliases the SQLite rowid, so an insert that leaves _id out gets
		 // the next number.
		 STRING_CREATE = "CREATE TABLE IF NOT EXISTS " + tableName
				+ " (_id INTEGER PRIMARY KEY , "  + COL_NAME + " TEXT , " + COL_ADDRESS + " TEXT, "
				+ COL_EMAIL + " TEXT, " + COL_PHONE + " TEXT, " + COL_REMARK + " TEXT, "
				+ COL_REMARKDATE + " DATE, " + COL_DAY + " INTEGER, " + COL_MONTH + " INTEGER, "+ COL_GROUP + " TEXT)";
		
		
		
		try
		{
			sampleDB=openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			sampleDB.execSQL(STRING_CREATE);
		}
		catch(SQLiteException sqle)
		{
		}
		 
		 tableName = "bank";
			
			try
			{
				// bank and cash have the same layout. By SQLite's type-name rules, Double gives
				// Amount REAL affinity and DATETIME gives Remark_Date NUMERIC affinity.
				STRING_CREATE = "CREATE TABLE IF NOT EXISTS "+ tableName +" (SN INTEGER PRIMARY KEY , " + 
						" Grp TEXT , " + " Name TEXT , " +
						" videbillnumber TEXT , " + " by_ TEXT , " +
				        " Ch_No TEXT , " + " Remark_Date DATETIME , " + " Amount Double , " + " txid INTEGER , " +
				        " REMARK TEXT  )" ;
				sampleDB=openOrCreateDatabase(dbName, MODE_PRIVATE, null);		
				sampleDB.execSQL(STRING_CREATE);
				
			}
			catch(SQLiteException sqle)
			{
				Toast.makeText(getApplicationContext(), sqle.getMessage(), Toast.LENGTH_LONG).show();
			}

			  
			 tableName = "cash";
				
				try
				{
					STRING_CREATE = "CREATE TABLE IF NOT EXISTS "+ tableName +" (SN INTEGER PRIMARY KEY , " + 
							" Grp TEXT , " + " Name TEXT , " +
							" videbillnumber TEXT , " + " by_ TEXT , " +
					        " Ch_No TEXT , " + " Remark_Date DATETIME , " + " Amount Double , " + " txid INTEGER , " +
					        " REMARK TEXT  )" ;
					sampleDB=openOrCreateDatabase(dbName, MODE_PRIVATE, null);		
					sampleDB.execSQL(STRING_CREATE);
					
				}
				catch(SQLiteException sqle)
				{
					Toast.makeText(getApplicationContext(), sqle.getMessage(), Toast.LENGTH_LONG).show();
				}

			
			
			
			
			 
			  
				 tableName = "transactiontable";
					
					try
					{
						// Same layout as bank and cash but without the txid column.
						STRING_CREATE = "CREATE TABLE IF NOT EXISTS "+ tableName +" (SN INTEGER PRIMARY KEY , " + 
								" Grp TEXT , " + " Name TEXT , " +
								" videbillnumber TEXT , " + " by_ TEXT , " +
						        " Ch_No TEXT , " + " Remark_Date DATETIME , " + " Amount Double , " + 
						        " REMARK TEXT  )" ;
						sampleDB=openOrCreateDatabase(dbName, MODE_PRIVATE, null);		
						sampleDB.execSQL(STRING_CREATE);
						
					}
					catch(SQLiteException sqle)
					{
						Toast.makeText(getApplicationContext(), sqle.getMessage(), Toast.LENGTH_LONG).show();
					}

				 
				  
					 
						
						try 
						{
							// No key column, and VALUEofCHARGES is TEXT, so comparing or sorting
							// by it works on text rather than numbers.
							STRING_CREATE = "CREATE TABLE IF NOT EXISTS expenditure (SN INTEGER ,  CHARGES TEXT ,  VALUEofCHARGES TEXT )";
							sampleDB=openOrCreateDatabase(dbName, MODE_PRIVATE, null);		
							sampleDB.execSQL(STRING_CREATE);
							
						}
						catch(SQLiteException sqle)
						{
							Toast.makeText(getApplicationContext(), sqle.getMessage(), Toast.LENGTH_LONG).show();
						}
	
						 tableName = "nonmember";
						
						try
						{
							// DAY_ and MONTH_ are TEXT here, while member and supplier store them
							// as INTEGER.
							STRING_CREATE = "CREATE TABLE IF NOT EXISTS "+ tableName +" (SN INTEGER PRIMARY KEY , " + 
									" Name TEXT , " + " wing TEXT , " + " acco TEXT , " + " ADDRESS TEXT , " + " EMAIL TEXT , "
									+ " PHONE TEXT , " + " REMARK TEXT , " + " DOB DATETIME , " + " DAY_ TEXT , " + " MONTH_ TEXT , " +
									" GROUP_ TEXT , " +
									" doj TEXT , " + " dol TEXT , " + " nomname TEXT  , " + " nomadd TEXT  , " + " nomrel TEXT  )" ;
							sampleDB=openOrCreateDatabase(dbName, MODE_PRIVATE, null);		
							sampleDB.execSQL(STRING_CREATE);
							
						}
						catch(SQLiteException sqle)
						{
							Toast.makeText(getApplicationContext(), sqle.getMessage(), Toast.LENGTH_LONG).show();
						}
 
						
						tableName = "supplier";
						// text column
						COL_NAME = "Name";
						COL_ADDRESS = "ADDRESS";
						COL_EMAIL = "EMAIL";
						COL_PHONE = "PHONE";
						COL_REMARK = "REMARK";
						COL_REMARKDATE = "REMARK_Date";
						COL_DAY = "DAY_";
						COL_MONTH = "MONTH_";
						COL_GROUP = "GROUP_"; 
						 // Same column layout as member.
						 STRING_CREATE = "CREATE TABLE IF NOT EXISTS " + tableName
								+ " (_id INTEGER PRIMARY KEY , "  + COL_NAME + " TEXT , " + COL_ADDRESS + " TEXT, "
								+ COL_EMAIL + " TEXT, " + COL_PHONE + " TEXT, " + COL_REMARK + " TEXT, "
								+ COL_REMARKDATE + " DATE, " + COL_DAY + " INTEGER, " + COL_MONTH + " INTEGER, "+ COL_GROUP + " TEXT)";
						
						
						 
						try
						{
							sampleDB=openOrCreateDatabase(dbName, MODE_PRIVATE, null);
							sampleDB.execSQL(STRING_CREATE);
						}
						catch(SQLiteException sqle)
						{
						}
						 
						
						
						
					
						 tableName = "accounttable";
						// text column
						 COL_GROUP = "Grp";
						 String COL_MEMBERID = "Name";
				        String COL_BY = "by_";
				         String COL_CHNO = "Ch_No";
						 COL_REMARKDATE = "Remark_Date";
						String COL_AMOUNT = "Amount";
						 COL_REMARK = "Remark";
						 // The key column is literally named COL_ID, because that text sits inside
						 // the string rather than in a variable. Amount is stored as TEXT in this
						 // table.
						 STRING_CREATE = "CREATE TABLE IF NOT EXISTS " + tableName
									+ " ( COL_ID INTEGER PRIMARY KEY , "  + COL_GROUP + " TEXT, "
									+ COL_MEMBERID + " TEXT, "  + COL_BY + " TEXT, " + COL_CHNO + " TEXT, "
									+ COL_REMARKDATE + " DATE, " + COL_AMOUNT + " TEXT, " + COL_REMARK + " TEXT)";	
						
						
						 
						try
						{
							
							sampleDB=openOrCreateDatabase(dbName, MODE_PRIVATE, null);
							sampleDB.execSQL(STRING_CREATE);
							
						}
						catch(SQLiteException sqle)
						{
						}
				
						String COL_SERIAL = "Serial";
						COL_NAME = "ItemName";
						String COL_COST = "CostPerUnit";
						String COL_QUANTITY = "Quantity";
						String COL_CUSTOMER = "CustomerName";
						 COL_REMARK = "Remark";
						 COL_REMARKDATE = "Remarkdate";
						 COL_DAY = "day";
						 COL_MONTH = "month";
						 COL_GROUP = "Groupofbill";
				        
						 // No column here is a key, so identical bill lines can be inserted more
						 // than once.
						 STRING_CREATE = "CREATE TABLE IF NOT EXISTS billtablebycustomer (" + "_id INTEGER " +
						 " , " + COL_SERIAL + " INTEGER ," + 
						 " "   + COL_NAME + " TEXT, "  + COL_COST + " DOUBLE, "
						 + COL_QUANTITY + " INTEGER, " + COL_CUSTOMER + " TEXT, " + COL_REMARK + " TEXT, "
						 + COL_REMARKDATE + " DATE, " + COL_DAY + " INTEGER, " + COL_MONTH + " INTEGER, "+ COL_GROUP + " TEXT)";
		
						
						
						 
						try
						{
							sampleDB=openOrCreateDatabase(dbName, MODE_PRIVATE, null);
							sampleDB.execSQL(STRING_CREATE);
							
						}
						catch(SQLiteException sqle)
						{
						}
						
						
						 tableName = "itemtable";
							// text column
							COL_NAME = "Name";
							COL_ADDRESS = "ADDRESS";
							COL_EMAIL = "EMAIL";
							COL_PHONE = "PHONE";
							COL_REMARK = "REMARK";
							COL_REMARKDATE = "REMARK_Date";
							COL_DAY = "DAY_";
							COL_MONTH = "MONTH_";
							COL_GROUP = "GROUP_"; 
							 // Name is the key, so item names must be unique. An insert with an
							 // existing name fails on the constraint.
							 STRING_CREATE = "CREATE TABLE IF NOT EXISTS " + tableName
									+ " (_id INTEGER  , "  + COL_NAME + " TEXT  PRIMARY KEY , " + COL_ADDRESS + " TEXT, "
									+ COL_EMAIL + " TEXT, " + COL_PHONE + " TEXT, " + COL_REMARK + " TEXT, "
									+ COL_REMARKDATE + " DATE, " + COL_DAY + " INTEGER, " + COL_MONTH + " INTEGER, "+ COL_GROUP + " TEXT)";
							
							
							 
							try
							{
								sampleDB=openOrCreateDatabase(dbName, MODE_PRIVATE, null);
								sampleDB.execSQL(STRING_CREATE);
							}
							catch(SQLiteException sqle)
							{
							}
						
							
							tableName = "receivetable";
							// text column
							COL_NAME = "Name";
							COL_ADDRESS = "ADDRESS";
							COL_EMAIL = "EMAIL";
							COL_PHONE = "PHONE";
							COL_REMARK = "REMARK";
							COL_REMARKDATE = "REMARK_Date";
							COL_DAY = "DAY_";
							COL_MONTH = "MONTH_";
							COL_GROUP = "GROUP_"; 
							 // Same columns as itemtable but with no key, so duplicate names are
							 // allowed.
							 STRING_CREATE = "CREATE TABLE IF NOT EXISTS " + tableName
									+ " (_id INTEGER  , "  + COL_NAME + " TEXT , " + COL_ADDRESS + " TEXT, "
									+ COL_EMAIL + " TEXT, " + COL_PHONE + " TEXT, " + COL_REMARK + " TEXT, "
									+ COL_REMARKDATE + " DATE, " + COL_DAY + " INTEGER, " + COL_MONTH + " INTEGER, "+ COL_GROUP + " TEXT)";
							
							
							 
							try
							{
								sampleDB=openOrCreateDatabase(dbName, MODE_PRIVATE, null);
								sampleDB.execSQL(STRING_CREATE);
							}
							catch(SQLiteException sqle)
							{
							}
					
							
							
							
							
							tableName = "billtable";
							// text column
							COL_SERIAL = "Serial";
							String COL_ITEMCODE = "ICode";
							COL_NAME = "ItemName";
							COL_COST = "CostPerUnit";
							COL_QUANTITY = "Quantity";
							COL_CUSTOMER = "CustomerName";
							 COL_REMARK = "Remark";
							 COL_REMARKDATE = "Remarkdate";
							 COL_DAY = "day";
							 COL_MONTH = "month";
							 COL_GROUP = "Groupofbill";
					        
							 // Same layout as billtablebycustomer, plus the ICode text column
							 // after Serial.
							 STRING_CREATE = "CREATE TABLE IF NOT EXISTS " + tableName + " (" + "_id INTEGER " +
							 " , " + COL_SERIAL + " INTEGER , " + COL_ITEMCODE + " TEXT," +
							 " "   + COL_NAME + " TEXT, "  + COL_COST + " DOUBLE, "
							 + COL_QUANTITY + " INTEGER, " + COL_CUSTOMER + " TEXT, " + COL_REMARK + " TEXT, "
							 + COL_REMARKDATE + " DATE, " + COL_DAY + " INTEGER, " + COL_MONTH + " INTEGER, "+ COL_GROUP + " TEXT)";
							
							
							
							 
							try
							{
								sampleDB=openOrCreateDatabase(dbName, MODE_PRIVATE, null);
								sampleDB.execSQL(STRING_CREATE);
							}
							catch(SQLiteException sqle)
							{
							}
							
							
							
							 tableName = "groupitemtable";
								
								try
								{
									// text column
									 COL_NAME = "Name";
									
									 // Same shape as grouptable: Name is the key and _id is not
									 // auto-filled.
									 STRING_CREATE = "CREATE TABLE IF NOT EXISTS " + tableName
											+ " (_id INTEGER  , "  + COL_NAME + " TEXT PRIMARY KEY)";	
									 
									 sampleDB=openOrCreateDatabase(dbName, MODE_PRIVATE, null);
									 sampleDB.execSQL(STRING_CREATE);
								}
								catch(SQLiteException sqle)
								{
								}
						
			
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu); 
		return true;
	}

}
