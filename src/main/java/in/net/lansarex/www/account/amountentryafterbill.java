/*
 * Records a payment or receipt against one bill and writes a matching cash or bank ledger row.
 * Customer, date, amount and bill number arrive as intent extras. Saving inserts a
 * transactiontable row numbered one above the highest SN, then a cash row for mode CASH or a bank
 * row otherwise, each carrying that SN as its link, and it can text the customer. The static COL_
 * fields are a shared scratch record that adddata fills and the ledger and SMS helpers read and
 * overwrite, so their call order matters.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class amountentryafterbill extends Activity {
	
	
	/**
	 * Several methods reopen this database by name into sampleDB; the rest only read sampleDB and
	 * so need one of those to have run first.
	 */
	private final String dbName=zcommon.commondatabase;
	
	 /**
	  * These static fields are one shared record, not constants: adddata overwrites each before
	  * building the transactiontable row, and the cash and bank helpers overwrite them again, so
	  * every instance of this screen sees the latest values. COL_ID holds the new transaction's SN
	  * and becomes the ledger row's link.
	  */
	 public  static Integer COL_ID = 0;
	 public  static  String COL_GROUP = "Grp";
	 public  static String COL_MEMBERID = "Name";
	 /**
	  * Replaced before use by "Vide Bill No: " plus the upper-cased bill number, so bill b12 gives
	  * "Vide Bill No: B12", the value checked for duplicates.
	  */
	 public  static String COL_BYbillnumber = "0";
	 public  static String COL_BY = "by_";
    public  static String COL_CHNO  =  "Ch_No";

	 public  static String COL_REMARKDATE = "Remark_Date";
	 public  static String COL_AMOUNT= "Amount";
	 public  static String COL_REMARK = "Remark";


     private static final String membertableName="member";
     private static final String tableName="transactiontable";
	
	 /**
	  * Serial of the cash row; adddataincash writes it here, while adddatainbank uses a local
	  * variable of the same name.
	  */
	 Integer SN = 0 ;
	 Integer COL_TXID = 0;
	
	Button  btndatex , btnsavedata;
	
	TextView txtwelcome , txtinfo ,  textdetail , txtcustomer,txtbill;
	EditText  txtremark ,  txtamountedit , txtchno;
	SQLiteDatabase sampleDB =  null;
	
	Spinner spserial  , spby , spgroup;
	
	/**
	 * Backs spserial: the "Serial" placeholder followed by every transactiontable SN.
	 */
	ArrayList<String> results=new  ArrayList<String>();
	
	/**
	 * Filled by getname or getmemberid with a placeholder and member names of one group; emptied
	 * whenever a group is picked.
	 */
	ArrayList<String> arraydata=new  ArrayList<String>();
	/**
	 * Backs spgroup: the "Group" placeholder followed by every grouptable name.
	 */
	ArrayList<String> groupx = new ArrayList<String>();
	
	SimpleCursorAdapter mAdapter;
	
    Cursor mCursor;
    SQLiteDatabase mDb;
    
	int positionofcursor;	
	
	RadioButton radioreceive, radioexpenditure;
	
	CheckBox chk ;
	Dialog dialog, dialogyesno;
	
	TextView txtdate;
	

	ProgressBar progressBar1;
	
	

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.amountentryafterbill);
		
		//Buttons
		
		btndatex = (Button)findViewById(R.id.btndatex);
		
		btnsavedata=(Button)findViewById(R.id.btnsavedata);
		
		
		spserial=(Spinner)findViewById(R.id.spserial);
		
		
		spby=(Spinner)findViewById(R.id.spby);
		
		spgroup=(Spinner)findViewById(R.id.spgroup);
		
		
		txtremark=(EditText)findViewById(R.id.txtremark);
		
		txtamountedit=(EditText)findViewById(R.id.txtamountedit);
		
		txtchno=(EditText)findViewById(R.id.txtchno);
		
    	
    	txtwelcome=(TextView)findViewById(R.id.txtwelcome);
    	
    	txtinfo=(TextView)findViewById(R.id.txtinfo);
    	
    	
    	txtdate=(TextView)findViewById(R.id.txtdate);
    	
    	textdetail=(TextView)findViewById(R.id.textdetail);
    	
    	txtcustomer=(TextView)findViewById(R.id.txtcustomer);
    	
    	txtbill=(TextView)findViewById(R.id.txtbill);
    	
    	progressBar1=(ProgressBar)findViewById(R.id.progressBar1);
    	
    	

		radioreceive=(RadioButton)findViewById(R.id.radioreceive);
		
		radioexpenditure=(RadioButton)findViewById(R.id.radioexpenditure);
		
		
		chk=(CheckBox)findViewById(R.id.chk);
		
    	
		
    	// Today's date as a first value; the datex extra replaces it below.
    	Calendar c=Calendar.getInstance();
    	  
		SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");
		    
		String formattedDate=df.format(c.getTime());
		  
		txtdate.setText(formattedDate);
		
        

		try{
		// On failure the message shows in txtinfo and sampleDB stays null, but getcount reopens
		// the database further down.
		sampleDB=openOrCreateDatabase(dbName,MODE_PRIVATE,null);
		}
		catch(SQLiteException e){
			txtinfo.setText(e.getMessage());
		}	
	

		
		// Payment modes come from a string array; adddata compares the chosen mode with CASH
		// ignoring case.
		ArrayAdapter<CharSequence> adapterms=ArrayAdapter.createFromResource(this, R.array.byx, android.R.layout.simple_spinner_item);
		adapterms.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spby.setAdapter(adapterms);
		
		
		
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		// Built once with today's date; its listener rewrites txtdate in yyyy-MM-dd form.
		final DatePickerDialog datePicker = new DatePickerDialog(this, datePickerListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		
		
		
		// The launching intent must carry extras, since getExtras returns null otherwise and the
		// first read fails; the casts need the values to have been put as Strings.
		Bundle buid=getIntent().getExtras();
		
		
        String customername = (String) buid.getCharSequence("customer");
        
        String datex=(String) buid.getCharSequence("datex");
        
        String  amount= (String) buid.getCharSequence("amount");
        
        String bill = (String) buid.getCharSequence("billno");

        
        txtbill.setText(bill);
        
        txtcustomer.setText(customername);
        
        // Seeds the shared member field with the displayed customer before any save.
        COL_MEMBERID=txtcustomer.getText().toString();
        
        // If datex is missing the date text becomes empty, and adddata then falls back to today's
        // date.
        txtdate.setText(datex);
        
        txtamountedit.setText(amount);
        
        
        
		
        Button btndatex = (Button) findViewById(R.id.btndatex);
        btndatex.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                        try {
                                // Not cancelable, so the picker closes only through its own
                                // buttons.
                                datePicker.setCancelable(false);
                                datePicker.setTitle("Select the date");
                                datePicker.show();
                        } catch(Exception e) {

                        } 
                }
        });
        
        
        
        
    	btnsavedata.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			
				
				// getdatacount returns the highest SN, not a row count, so saving is allowed only
				// while that serial is below zcommon.commondatacount. The screen then closes even
				// when adddata returned early, for example on an amount of 0.
				if (getdatacount() <zcommon.commondatacount){
					adddata();
					finish();
				}
				else{
					txtinfo.setText("Demo Over. Contact : support@accounts.example");
					Toast.makeText(getApplicationContext(), "Demo Over. Contact : support@accounts.example", Toast.LENGTH_LONG).show();
				}
				 // Runs on both branches, also after finish has been requested.
				 textdetail.setText(null);
			
				
			}
		});
        
     
    	
    	Button btndelete=(Button)findViewById(R.id.btndelete);
    	btndelete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TextView txtinfo=(TextView)findViewById(R.id.txtinfo);
				txtinfo.setText("");
				
				
			    // A new dialog is built on each tap; the field keeps the latest one so both button
			    // handlers can dismiss it.
			    dialogyesno  = new Dialog(amountentryafterbill.this);
				
		        dialogyesno .setContentView(R.layout.dialogyesno);
		        dialogyesno .setTitle("Confirm Delete ?");
		        dialogyesno.show();
		        Button btnyes=(Button)dialogyesno.findViewById(R.id.btnyes);
		        btnyes.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialogyesno.dismiss();
						
						// This deletes the transactiontable row and the cash or bank row written
						// for it. With the "Serial" placeholder selected, the statement names an
						// unknown column, fails and shows "Not Deleted".
						deletedata(spserial.getSelectedItem().toString());
						 textdetail.setText(null);				
						
					}
				});
		        
		        
		        
		        Button btnno=(Button)dialogyesno.findViewById(R.id.btnno);
		        btnno.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();						
						
					}
				});
		    	
			
			}
		});    	
    		
    	
    	
    	spserial =(Spinner)findViewById(R.id.spserial);
    	txtremark=(EditText)findViewById(R.id.txtremark);
    	
    	
    	txtwelcome = (TextView) findViewById(R.id.txtwelcome);
    	txtinfo=(TextView)findViewById(R.id.txtinfo);
    	txtdate=(TextView)findViewById(R.id.txtdate);
    	progressBar1=(ProgressBar)findViewById(R.id.progressBar1);
    	
    	
    	// getcount opens sampleDB, which getiddata and getgroup read without opening, so it must
    	// run first; an SQLiteException from it skips the other two.
    	try
    	{
    		
    		getcount();
    		getiddata();
    		getgroup();
    		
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


	public void getcount(){
		    
		 sampleDB=openOrCreateDatabase(dbName,MODE_PRIVATE,null);			     			
			
    	// Shown as the total, though after deletions the highest serial can exceed the number of
    	// rows.
    	String query = "SELECT MAX(SN) FROM "+tableName;
 	    Cursor c = sampleDB.rawQuery(query, null);
 	    if (c != null ) {
 	    	c.moveToFirst();
 	    	Integer i = c.getInt(0);
 	    	setTitle("Total Data"+ " " + " "+ " " + i.toString());
 	    }	
	}
	
	
	
	
	
	
	/**
	 * Returns the highest SN rather than a row count; it stays null only if the cursor is null.
	 */
	public Integer getdatacount(){
		    
		Integer i=null;
		 
		 sampleDB=openOrCreateDatabase(dbName,MODE_PRIVATE,null);			     			
			
 	    String query1 = "SELECT MAX(SN) FROM "+tableName;
 	    Cursor c1 = sampleDB.rawQuery(query1, null);
 	    if (c1 != null ) {
 	    	c1.moveToFirst();
 	    	i = c1.getInt(0);
 	    }
 	    
 	    return i;
	}
	
	
	
	
	
public Integer getlastid(){			     			
	
		sampleDB=openOrCreateDatabase(dbName,MODE_PRIVATE,null);			     			
				
				// The default of 1 survives only a null cursor; otherwise the next serial is the
				// highest SN plus one, so 41 gives 42.
				Integer i=1;
				
	    	    String query = "SELECT MAX(SN) FROM "+tableName;
	 	    Cursor c = sampleDB.rawQuery(query, null);
	 	    if (c != null ) {
	 	    	c.moveToFirst();
	 	    	Integer j = c.getInt(0);
	 	    	  i = j+1;
	 	    }
	 	   return i;	
}
	
	
	
	
public void getdetailsaspercursor(String idx){
    	
    	try {
    		
    		sampleDB=openOrCreateDatabase(dbName,MODE_PRIVATE,null);
               	
               	// idx is placed into the SQL text as it stands, so it must be a numeric serial
               	// like those listed in spserial.
               	Cursor c= sampleDB.rawQuery("SELECT SN , Name, by_ , Ch_No,  Remark_Date ,  Amount,  Remark from "+tableName+" where SN = "+idx+"", null);
              	c.moveToFirst();
              	// Builds a one-line label in the SELECT's column order: serial, head, mode, cheque
              	// number, date, amount, remark.
              	String ph="Serial" + " " +c.getString(0)+" "+ "Head" + " " +c.getString(1)+" "+"By"+" " + c.getString(2)+" " +"Ch No"+" "+c.getString(3)+" " + "Date"+" "+c.getString(4)+" "+"Amount" +" " + c.getString(5)+" " + "Remark"+" " + c.getString(6);
              	textdetail.setText(ph);
    	}
    	catch(SQLiteException e){
    		txtinfo.setText(e.getMessage());  
    		Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
    	}
	}

	
	public void adddata(){
		
		try{
			
			sampleDB=openOrCreateDatabase(dbName,MODE_PRIVATE,null);
			
			
			
			
			String name =  txtcustomer.getText().toString();
			if (!(name == null)) {
				
				
				Calendar c=Calendar.getInstance();
		    	  
			 	SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");
			     
			 	String formattedDate=df.format(c.getTime());
		  		
		  		// An empty date field falls back to today in yyyy-MM-dd, the same form the date
		  		// picker writes.
		  		if(!(txtdate.getText().toString().equals("")))
		  		{
		  			COL_REMARKDATE=txtdate.getText().toString();
		  		}
		  		else
		  		{
		  			COL_REMARKDATE=formattedDate;
		  		}
		  		
		  		
				// Read before any insert; through COL_ID the same value becomes the link stored in
				// the cash or bank row.
				COL_ID =  getlastid();
			
		  		COL_GROUP=spgroup.getSelectedItem().toString();
		  		
		  		
		  		
		  		// The placeholder item means no group was chosen and is stored as "-".
		  		if(COL_GROUP.equalsIgnoreCase("Group"))
				{
					COL_GROUP="-";
				}
		  		
		  		
				COL_MEMBERID=txtcustomer.getText().toString();
				
				
				
				
				COL_BY= spby.getSelectedItem().toString();
				
				
				COL_CHNO = txtchno.getText().toString();
				
				if(COL_CHNO.equalsIgnoreCase(""))
				{
					COL_CHNO="-";
				}
				if(COL_CHNO.equalsIgnoreCase(null))
				{
					COL_CHNO="-";
				}

			
				
				// Only an amount of exactly "0" or an empty field stops the save before anything
				// is written; text such as "0.0" passes.
				COL_AMOUNT= txtamountedit.getText().toString().toUpperCase();
				
				
				
				if(COL_AMOUNT.equalsIgnoreCase("0") || COL_AMOUNT.equalsIgnoreCase(""))
				{
					return;
				}
				
				
				
				
				COL_BYbillnumber="Vide Bill No: "+txtbill.getText().toString().toUpperCase();

				COL_REMARK="RECEIPT";
				// expenditure is stored as a negative amount
				if(radioexpenditure.isChecked()==true)
				{ 
					// Computes x minus 2x, so a typed 250 becomes -250.0, with the decimal point
					// added by Double.toString.
					COL_AMOUNT= Double.valueOf(Double.parseDouble(COL_AMOUNT)-Double.parseDouble(COL_AMOUNT)*2.0).toString();
				}
				
				// Checked after the values are built and before any insert; a match on the bill
				// reference in any transactiontable row stops the save with "Already Paid".
				boolean x=whetherbillalreadypaid(COL_BYbillnumber);
				
				if(x)
				{
					Toast.makeText(getApplicationContext(), "Already Paid", Toast.LENGTH_LONG).show();
					return;
				}
				
				
		  		
		  		
				// The VALUES list is positional, so the nine arguments must follow the table's
				// column order: serial, group, member, bill reference, mode, cheque, date, amount,
				// remark.
				String insertstring = "?, ?, ?, ?, ?, ?, ?, ?, ?";
				Object[] insertargs = { String.valueOf(COL_ID), COL_GROUP, COL_MEMBERID, COL_BYbillnumber, COL_BY,
						COL_CHNO, COL_REMARKDATE, COL_AMOUNT, COL_REMARK };
				
				
				try{
					
					
					// If this insert fails, "Not Paid" is shown and no ledger row is written, but
					// the SMS step below still runs.
					sampleDB.execSQL("INSERT INTO " + tableName + " Values ("+insertstring+");", insertargs);
						
					if(COL_BY.equalsIgnoreCase("CASH"))
					{
						// Both helpers read the amount, remark and date fields again and store the
						// amount as typed, not the negated value, in COL_AMOUNT. They clear the
						// amount field, so the messages below take the amount from COL_AMOUNT.
						adddataincash();
					}
					else
					{
						adddatainbank();
					}
						
				   
				    			    
				    // Shown after the ledger helper's own messages.
				    Toast.makeText(getApplicationContext(), "Paid", Toast.LENGTH_LONG).show();
				    txtinfo.setText("Paid");
				}
				catch(SQLiteException e){
					Toast.makeText(getApplicationContext(), "Not Paid", Toast.LENGTH_LONG).show();
				}
				
				// An expenditure sends the payment text and a receipt the thank-you text; both
				// read the shared fields as the ledger helper last set them.
				if (chk.isChecked())
				{
					if(radioexpenditure.isChecked()==true)
					{
						sendreciptMessage(COL_MEMBERID);	
					}
					else
					{
						sendSMSMessage(COL_MEMBERID);
					}
					
				}  
				
				
				
				txtamountedit.setText(null);
				
				txtremark.setText(null);
			}
			
			// Refreshes the title and the serial spinner so the new serial can be picked for
			// deletion.
			getcount();
			getiddata();
			
			
			
		}
		catch(SQLiteException e){
			txtinfo.setText("Not Saved");
		}
		
		
		
	}
	
	



	
	public void deletedata(String idx)
	{
		
		try{
			sampleDB=openOrCreateDatabase(dbName,MODE_PRIVATE,null);
			// Each delete runs on its own, so an SQLiteException from a later one leaves earlier
			// deletions in place and shows "Not Deleted".
			String updatestring="delete from "+tableName+" where SN = "+idx+"";
			
			
			
			sampleDB.execSQL(updatestring);
			// The cash or bank row written with this entry carries its SN as txid.
			sampleDB.execSQL("delete from cash where txid = ?", new Object[] { idx });
			sampleDB.execSQL("delete from bank where txid = ?", new Object[] { idx });
			Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
			
			txtamountedit.setText(null);
			
			txtremark.setText(null);
			
			getcount();
			
			getiddata();

		}
		catch(SQLiteException e){
			
			txtinfo.setText("Not Deleted");
		}
		
	}
	
	
	
	
public void getiddata(){
		
	
	spserial = (Spinner) findViewById(R.id.spserial);
	// Rebuilt from scratch on each call: the placeholder first, then every SN in query order.
	results.clear();
	results.add("Serial");
	try
	{
	Cursor c = sampleDB.rawQuery("SELECT SN FROM "+tableName+"", null);
	if (c != null ) {
	    if  (c.moveToFirst()) {
	        do {
	            
	        	results.add(c.getString(c.getColumnIndex("SN")));
	        } while (c.moveToNext());
	    }
	}
	
	// Setting a new adapter selects the first item, the placeholder, which the listener below
	// skips.
	ArrayAdapter<String> adapter=new ArrayAdapter<String> (this,android.R.layout.simple_list_item_1, results);
	spserial.setAdapter(adapter);

	}
	catch(SQLiteException e){
		txtinfo.setText(e.getMessage());
	}
	
	
	spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
			String selectedItem = String.valueOf(spserial.getSelectedItem());
			
			// This compares references. It matches because the placeholder added above is the
			// interned literal and the spinner returns that same object; text built any other way
			// would not match.
			if(selectedItem != "Serial")
			{
				getdetailsaspercursor(selectedItem);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
			
		}
		
		
	});
	
}
	
	
public void getgroup(){


	// The "Group" placeholder; adddata stores it as "-".
	groupx.clear();
	groupx.add("Group");
	try
	{
	// Errors here are swallowed, leaving spgroup with its earlier adapter or none.
	Cursor c = sampleDB.rawQuery("SELECT Name FROM grouptable", null);
	if (c != null ) {
	    if  (c.moveToFirst()) {
	        do {
	            
	           groupx.add(c.getString(c.getColumnIndex("Name")));
	        } while (c.moveToNext());
	    }
	}
	
	ArrayAdapter<String> adapter=new ArrayAdapter<String> (this,android.R.layout.simple_list_item_1, groupx);
	spgroup.setAdapter(adapter);
	}
	
	
	catch(SQLiteException e){
	}
	
	
	spgroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			
			
			// Any group pick empties the member list that getname or getmemberid fill.
			arraydata.clear();
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
			
		}
		
		
	});
	
	
	
	
	
	
}



	
/**
 * Fills arraydata with the "Head" placeholder and the names of members whose GROUP_ equals the
 * argument, which is bound as a parameter.
 */
public void getname(String groupx){


	arraydata.clear();
	arraydata.add("Head");
	try
	{
	Cursor c = sampleDB.rawQuery("SELECT Name FROM "+membertableName+" where GROUP_ = ?", new String[] { String.valueOf(groupx) });
	if (c != null ) {
	    if  (c.moveToFirst()) {
	        do {
	            
	           arraydata.add(c.getString(c.getColumnIndex("Name")));
	        } while (c.moveToNext());
	    }
	}
	
	}
	
	
	catch(SQLiteException e){
		txtinfo.setText(e.getMessage());
	}
}

/**
 * Rebuilds the serial spinner exactly as getiddata does, listing every SN with no filter on
 * member.
 */
public void getdataaspermember()
{
	spserial = (Spinner) findViewById(R.id.spserial);
	results.clear();
	results.add("Serial");
	try
	{
	Cursor c = sampleDB.rawQuery("SELECT SN FROM "+tableName+"", null);
	if (c != null ) {
	    if  (c.moveToFirst()) {
	        do {
	            
	        	results.add(c.getString(c.getColumnIndex("SN")));
	        } while (c.moveToNext());
	    }
	}
	
	ArrayAdapter<String> adapter=new ArrayAdapter<String> (this,android.R.layout.simple_list_item_1, results);
	spserial.setAdapter(adapter);

	}
	catch(SQLiteException e){
		txtinfo.setText(e.getMessage());
	}
	
	
	spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
			String selectedItem = String.valueOf(spserial.getSelectedItem());
			
			if(selectedItem != "Serial")
			{
				getdetailsaspercursor(selectedItem);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
			
		}
		
		
	});
}


/**
 * Same query as getname, with a "Member ID" placeholder instead.
 */
public void getmemberid(String groupx)
{
	
	arraydata.clear();
	arraydata.add("Member ID");
	try
	{
	Cursor c = sampleDB.rawQuery("SELECT Name FROM "+membertableName+" where GROUP_ = ?", new String[] { String.valueOf(groupx) });
	if (c != null ) {
	    if  (c.moveToFirst()) {
	        do {
	            
	           arraydata.add(c.getString(c.getColumnIndex("Name")));
	        } while (c.moveToNext());
	    }
	}
	
	}
	
	
	catch(SQLiteException e){
		txtinfo.setText(e.getMessage());
	}
	
}	
	
	
	
	/**
	 * Two-digit day of month from the device clock.
	 */
	public String gettodayday(){
		Calendar caa = Calendar.getInstance();

		SimpleDateFormat df = new SimpleDateFormat("dd");

		String formattedDate = df.format(caa.getTime());
		
		return formattedDate;
	}
	
	
	
	/**
	 * Short month name in the default locale.
	 */
	public String gettodaymonth(){
		Calendar caa = Calendar.getInstance();

		SimpleDateFormat df = new SimpleDateFormat("MMM");

		String formattedDate = df.format(caa.getTime());
		
		return formattedDate;
	}
	
	
	

	protected void sendSMSMessage(String namex) {
		
		
		
	    // The customer name is kept as the destination when no phone is found for it.
	    String phoneNo = COL_MEMBERID;
	    String message = "Received with thanks from "+txtcustomer.getText().toString()+" Amount "+COL_AMOUNT+" By "+spby.getSelectedItem().toString()+" on "+txtdate.getText().toString();
	    
		  
		
	    // Takes PHONE from the first member whose Name matches; read errors are ignored and the
	    // fallback kept.
	    Cursor c = sampleDB.rawQuery("SELECT PHONE  FROM "+membertableName+" where Name = ?", new String[] { String.valueOf(namex) });
		
		if (c != null ) {
			try{
			   
		    	if  (c.moveToFirst()) {
		        
		           phoneNo = c.getString(c.getColumnIndex("PHONE"));
		          
		        }
			}
			catch(Exception e){
				
			}
		 }
	    
	    
	    try {
	    	
	    	
	        SmsManager smsManager = SmsManager.getDefault();
	        
	        message = message + "\n Email : support@accounts.example , Mobile: 91 5550100200";
	        
	        // With null sent and delivery intents there is no delivery report; only an exception
	        // thrown here reaches the toast.
	        smsManager.sendTextMessage(phoneNo, null, message, null, null);
	        
	    }catch (Exception e) {
	        Toast.makeText(getApplicationContext(), "SMS failed, Please try again.",
	        Toast.LENGTH_LONG).show();
	        
	    }
	}	
	
	
	
	protected void sendreciptMessage(String namex) {
		
			
		    // Built from the shared fields, so the amount is the one the ledger helper last
		    // stored.
		    String message = "Amount Paid to "+txtcustomer.getText().toString()+" Amount "+COL_AMOUNT+" By "+spby.getSelectedItem().toString()+" on "+txtdate.getText().toString();
		    		    	    	    

		    
		    
		    try {
		        SmsManager smsManager = SmsManager.getDefault();
		        // Sends to COL_MEMBERID itself, with no phone lookup in the member table.
		        smsManager.sendTextMessage(COL_MEMBERID, null, message, null, null);
		        
		    }catch (Exception e) {
		        Toast.makeText(getApplicationContext(), "SMS failed, Please try again.",
		        Toast.LENGTH_LONG).show();
		        
		    }
		}	
		
	
				
		
		/**
		 * Turns the picked date into yyyy-MM-dd in txtdate, by way of month/day/year text.
		 */
		private DatePickerDialog.OnDateSetListener datePickerListener 
        = new DatePickerDialog.OnDateSetListener() {

// when dialog box is closed, below method will be called.
		    public void onDateSet(DatePicker view, int selectedYear, 
		            int selectedMonth, int selectedDay) {
		      	
		          String year1 = String.valueOf(selectedYear);
		          // The picker's month is zero-based, so 0 is written as 1.
		          String month1 = String.valueOf(selectedMonth + 1);
		          String day1 = String.valueOf(selectedDay);
// Show selected date 
		          TextView txtdob = (TextView) findViewById(R.id.txtdate);
		          txtdob.setText(new StringBuilder().append(month1)
		          .append("/").append(day1).append("/").append(year1));
		          
		          String datex  = txtdob.getText().toString();

		     	
		          
			  	   SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			  	   
			  	 // Date.parse reads the month/day/year text into milliseconds, and
			  	 // DateFormat.format accepts that Number as a time value.
			  	 String d = f.format(Date.parse(datex));
			  		
			  	 txtdob.setText(d);	

		    }
		};		
		
		
		
		/**
		 * Returns true when any transactiontable row carries the given bill reference; getCount
		 * needs no moveToFirst. The default true is returned only for a null cursor.
		 */
		public Boolean whetherbillalreadypaid(String billnumber)
		{
			
			Boolean checkx = true;
			
				Cursor c = sampleDB.rawQuery("SELECT videbillnumber FROM "+tableName+" where videbillnumber = ?", new String[] { String.valueOf(billnumber) });
				if (c != null ) {
					
					if(c.getCount()>0)
					{
						return true;
					}
					else
					{
						return false;
					}
					
				}
				
				
				return checkx;
				
				
		}
		
		
		public void adddatainbank(){
			// This local serial shadows the field SN, so bank rows are numbered apart from cash
			// and transaction rows.
			Integer SN=0;
			
			try{
				
				
						
			Calendar c=Calendar.getInstance();
		      
			SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");
		       
			String formattedDate=df.format(c.getTime());
			
			
			// Numbered from the bank table's own highest SN plus one, as adddataincash numbers
			// cash rows from cash, so rows the bank entry screen wrote are not hit.
			Cursor cb = sampleDB.rawQuery("SELECT MAX(SN) FROM bank", null);
			cb.moveToFirst();
			// The next bank serial, so a highest SN of 9 gives 10.
			SN = cb.getInt(0) + 1;
			
			
			if(!(txtdate.getText().toString().equals("")))
			{
				COL_REMARKDATE=txtdate.getText().toString();
			}
			else
			{
				COL_REMARKDATE=formattedDate;
			}
				
				
				COL_MEMBERID=txtcustomer.getText().toString();
				
				// The ledger row's group is fixed, whatever was picked in spgroup.
				COL_GROUP="CUSTOMER";
				
				if (COL_GROUP.equalsIgnoreCase("")) {
				       COL_BYbillnumber ="-";
				}
				
				
				
				COL_BYbillnumber="Vide Bill No: "+txtbill.getText().toString().toUpperCase();
				
				COL_BY= spby.getSelectedItem().toString();
				
				
				COL_CHNO = txtchno.getText().toString();
				
				if(COL_CHNO.equalsIgnoreCase(""))
				{
					COL_CHNO="-";
				}
				if(COL_CHNO.equalsIgnoreCase(null))
				{
					COL_CHNO="-";
				}

			
				
				COL_AMOUNT= txtamountedit.getText().toString().toUpperCase();
				
				// The remark read here is replaced below by the receipt or expenditure label.
				COL_REMARK=txtremark.getText().toString().toUpperCase();
				
				if(COL_GROUP.equalsIgnoreCase(null))
				{
					COL_GROUP="-";
				}
				
				if(COL_MEMBERID.equalsIgnoreCase(null))
				{
					COL_MEMBERID="0";
				}
				
				if(COL_BY.equalsIgnoreCase(null))
				{
					COL_BY="-";
				}
				
				if(COL_CHNO.equalsIgnoreCase(null))
				{
					COL_CHNO="-";
				}
				
				if(COL_AMOUNT.equalsIgnoreCase(null))
				{
					COL_AMOUNT="0";
				}
				if(COL_REMARK.equalsIgnoreCase(null))
				{
					COL_REMARK="-";
				}
		

				
				// Empty values get placeholders: "0" for member and amount, "-" for the rest.
				if(COL_GROUP.equalsIgnoreCase(""))
				{
					COL_GROUP="-";
				}
				
				if(COL_MEMBERID.equalsIgnoreCase(""))
				{
					COL_MEMBERID="0";
				}
				
				if(COL_BY.equalsIgnoreCase(""))
				{
					COL_BY="-";
				}
				
				if(COL_CHNO.equalsIgnoreCase(""))
				{
					COL_CHNO="-";
				}
				
				if(COL_AMOUNT.equalsIgnoreCase(""))
				{
					COL_AMOUNT="0";
				}
				if(COL_REMARK.equalsIgnoreCase(""))
				{
					COL_REMARK="-";
				}
				
				
				// The bank remark follows the radio choice, while cash rows are always labelled as
				// receipts.
				if(radioexpenditure.isChecked()==true)
				{
					COL_REMARK="EXPENDITURE";
				}
				else
				{
					COL_REMARK="RECEIPT";
				}
				
				
				
		  		
				// Ten positional values: the nine of the transaction layout, with COL_ID placed
				// before the remark as the link back to the transaction serial.
				String insertstring = "?, ?, ?, ?, ?, ?, ?, ?, ?, ?";
				Object[] insertargs = { String.valueOf(SN), COL_GROUP, COL_MEMBERID, COL_BYbillnumber, COL_BY,
						COL_CHNO, COL_REMARKDATE, COL_AMOUNT, COL_ID, COL_REMARK };
				
				
				
				if(COL_GROUP != "Group")
				{
					if(COL_MEMBERID != "Head")
					{
						if(COL_AMOUNT != "")
						{
							sampleDB.execSQL("INSERT INTO " + "bank"+ " Values ("+insertstring+");", insertargs);
									
							
						    			    
						    Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();
						    txtinfo.setText("Saved");
							
						}
						else
						{
							Toast.makeText(getApplicationContext(), "Amount Field Can Not be Blank", Toast.LENGTH_LONG).show();
						}
						
					    // Shown, and the fields cleared, whether or not the inner amount branch
					    // inserted a row.
					    Toast.makeText(getApplicationContext(), "Data Saved in Bank Record", Toast.LENGTH_LONG).show();
					    txtinfo.setText("Saved");
						txtamountedit.setText(null);
						
						txtremark.setText(null);
						
						
					}
					else
					{
						Toast.makeText(getApplicationContext(), "Please Select Head", Toast.LENGTH_LONG).show();
					}
					
				}
				else
				{
					Toast.makeText(getApplicationContext(), "Please Select Head", Toast.LENGTH_LONG).show();
				}
			
		}
		catch(SQLiteException e){
			txtinfo.setText("Not Saved");
		}
			
		
			
	}
	
	
public void adddataincash(){
		
		
		
		try{
			
		
		
		
		Calendar c=Calendar.getInstance();
	      
		SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");
	       
		String formattedDate=df.format(c.getTime());
	  		
	  		SN = getlastid();
	  		
	  		
	  		if(!(txtdate.getText().toString().equals("")))
	  		{
	  			COL_REMARKDATE=txtdate.getText().toString();
	  		}
	  		else
	  		{
	  			COL_REMARKDATE=formattedDate;
	  		}
	  		
				
				COL_BYbillnumber="Vide Bill No: "+txtbill.getText().toString().toUpperCase();
			
				COL_MEMBERID=txtcustomer.getText().toString();
				
				COL_GROUP="CUSTOMER";
				
		  		COL_BY= spby.getSelectedItem().toString();
				
				
				COL_CHNO = txtchno.getText().toString();
				
				if(COL_CHNO.equalsIgnoreCase(""))
				{
					COL_CHNO="-";
				}
				if(COL_CHNO.equalsIgnoreCase(null))
				{
					COL_CHNO="-";
				}

			
				
				COL_AMOUNT= txtamountedit.getText().toString().toUpperCase();
				
				COL_REMARK=txtremark.getText().toString().toUpperCase();
				

		  		
		  		
		  		// The serial used for the cash row, replacing the value from getlastid above; a
		  		// highest cash SN of 17 gives 18.
		  		SN=getlastidcash();
				
				if(COL_GROUP.equalsIgnoreCase(null))
				{
					COL_GROUP="-";
				}
				
				if(COL_MEMBERID.equalsIgnoreCase(null))
				{
					COL_MEMBERID="0";
				}
				
				if(COL_BY.equalsIgnoreCase(null))
				{
					COL_BY="-";
				}
				
				if(COL_CHNO.equalsIgnoreCase(null))
				{
					COL_CHNO="-";
				}
				
				if(COL_AMOUNT.equalsIgnoreCase(null))
				{
					COL_AMOUNT="0";
				}
				if(COL_REMARK.equalsIgnoreCase(null))
				{
					COL_REMARK="-";
				}
		

				
				if(COL_GROUP.equalsIgnoreCase(""))
				{
					COL_GROUP="-";
				}
				
				if(COL_MEMBERID.equalsIgnoreCase(""))
				{
					COL_MEMBERID="0";
				}
				
				if(COL_BY.equalsIgnoreCase(""))
				{
					COL_BY="-";
				}
				
				if(COL_CHNO.equalsIgnoreCase(""))
				{
					COL_CHNO="-";
				}
				
				if(COL_AMOUNT.equalsIgnoreCase(""))
				{
					COL_AMOUNT="0";
				}
				if(COL_REMARK.equalsIgnoreCase(""))
				{
					COL_REMARK="-";
				}
				
				
				
				
				
				// Set after the placeholder checks, so cash rows are labelled RECEIPT even for an
				// expenditure.
				COL_REMARK="RECEIPT";
				
		  		
				// Same ten-value layout as the bank insert, with COL_ID again before the remark.
				String insertstring = "?, ?, ?, ?, ?, ?, ?, ?, ?, ?";
				Object[] insertargs = { String.valueOf(SN), COL_GROUP, COL_MEMBERID, COL_BYbillnumber, COL_BY,
						COL_CHNO, COL_REMARKDATE, COL_AMOUNT, COL_ID, COL_REMARK };
				
				
				
				if(COL_GROUP != "Group")
				{
					if(COL_MEMBERID != "Head")
					{
						if(COL_AMOUNT != "")
						{
							sampleDB.execSQL("INSERT INTO " + "cash"+ " Values ("+insertstring+");", insertargs);
									
							
						    			    
						    Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();
						    txtinfo.setText("Saved");
							
						}
						else
						{
							Toast.makeText(getApplicationContext(), "Amount Field Can Not be Blank", Toast.LENGTH_LONG).show();
						}
						

						txtamountedit.setText(null);
						
						txtremark.setText(null);
						
						
					}
					else
					{
						Toast.makeText(getApplicationContext(), "Please Select Head", Toast.LENGTH_LONG).show();
					}
					
				}
				else
				{
					Toast.makeText(getApplicationContext(), "Please Select Head", Toast.LENGTH_LONG).show();
				}
			
		}
		catch(SQLiteException e){
			txtinfo.setText("Not Saved");
		}
			
		
			
	}	
	
	
	

/**
 * Next cash serial, the highest cash SN plus one; it relies on sampleDB already being open.
 */
public Integer getlastidcash(){			     			
	
	Integer i=1;
	String query = "SELECT MAX(SN) FROM cash";
    Cursor c = sampleDB.rawQuery(query, null);
    if (c != null ) {
    	c.moveToFirst();
    	Integer j = c.getInt(0);
    	   i = j+1;
    }
return i;		
	
}
}
