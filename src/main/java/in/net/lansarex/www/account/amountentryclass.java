/*
 * Records one account entry: the form fills its group list from grouptable and, whenever the group
 * changes, its head list from member rows of that group, and shows today's date until one is
 * picked. Save first checks the trial limit through getdatacount, then adddata validates the
 * amount and copies the form into the static COL_ fields, and savedata turns those into one
 * inserted row. The static fields are the only hand-off between adddata and savedata, so adddata
 * must run first. entrybank reuses the whole flow by resetting tableName, keycolumn, layoutx and
 * listclass and overriding savedata.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Enters one transaction into accounttable: date, group, head (a member of that group), payment
 * mode, cheque number, amount and remark. An expenditure is stored as a negative amount.
 */
public class amountentryclass extends Activity {
	
	
	private final String dbName=zcommon.commondatabase;
	
	 /**
	  * Static, so shared by every instance and by entrybank; the starting texts look like column
	  * names but are replaced by entered values before any insert reads them.
	  */
	 public  static Integer COL_ID = 0;
	 public  static  String COL_GROUP = "Grp";
	 public  static String COL_MEMBERID = "Name";
	 public  static String COL_BY = "by_";
    public  static String COL_CHNO  =  "Ch_No";

	 public  static String COL_REMARKDATE = "Remark_Date";
	 public  static String COL_AMOUNT= "Amount";
	 public  static String COL_REMARK = "Remark";


     private static final String membertableName="member";
	/**
	 * entrybank sets these to its table, key column, layout and list.
	 */
	String tableName="accounttable";
	/**
	 * Goes straight into the MAX query, so it must name a real column of tableName.
	 */
	String keycolumn="COL_ID";
	/**
	 * Read by setContentView in onCreate; a subclass's instance initializer has already run by
	 * then, so its layout is the one used.
	 */
	int layoutx=R.layout.amountentry;
	Class<?> listclass=allaccount.class;
	
	Button  btndatex , btnsavedata, btnall;
	
	TextView txtinfo , txtdate;
	EditText  txtremark ,  txtamountedit , txtchno;
	/**
	 * Stays null if openOrCreateDatabase throws; the message then shows in txtinfo.
	 */
	SQLiteDatabase sampleDB =  null;
	
	Spinner spby , spgroup, spname;
	
	/**
	 * Both lists are cleared and refilled on each load, with the placeholder at position 0.
	 */
	ArrayList<String> groupx = new ArrayList<String>();
	ArrayList<String> namex = new ArrayList<String>();
	
	RadioButton radioreceive, radioexpenditure;
	

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutx);
		
		btndatex = (Button)findViewById(R.id.btndatex);
		btnsavedata=(Button)findViewById(R.id.btnsavedata);
		btnall=(Button)findViewById(R.id.btnall);
		
		spby=(Spinner)findViewById(R.id.spby);
		spgroup=(Spinner)findViewById(R.id.spgroup);
		spname=(Spinner)findViewById(R.id.spname);
		
		txtremark=(EditText)findViewById(R.id.txtremark);
		txtamountedit=(EditText)findViewById(R.id.txtamountedit);
		txtchno=(EditText)findViewById(R.id.txtchno);
		
    	txtinfo=(TextView)findViewById(R.id.txtinfo);
    	txtdate=(TextView)findViewById(R.id.txtdate);

		radioreceive=(RadioButton)findViewById(R.id.radioreceive);
		radioexpenditure=(RadioButton)findViewById(R.id.radioexpenditure);
		
    	// Default date for the entry; adddata stores this text unless a date is picked.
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

		ArrayAdapter<CharSequence> adapterms=ArrayAdapter.createFromResource(this, R.array.byx, android.R.layout.simple_spinner_item);
		adapterms.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spby.setAdapter(adapterms);
		
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		final DatePickerDialog datePicker = new DatePickerDialog(this, datePickerListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		
        btndatex.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                        datePicker.setCancelable(false);
                        datePicker.setTitle("Select the date");
                        datePicker.show();
                }
        });
        
    	btnsavedata.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The trial limit compares the table's highest key with zcommon.commondatacount.
				if (getdatacount() <zcommon.commondatacount){
					// For example, with a limit of 50 a table whose highest key is 49 still takes
					// a row, keyed 50; from then on every save is refused.
					adddata();
				}
				else{
					txtinfo.setText("Demo Over. Contact : support@accounts.example");
					Toast.makeText(getApplicationContext(), "Demo Over. Contact : support@accounts.example", Toast.LENGTH_LONG).show();
				}
			}
		});
    	
    	btnall.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// allaccount here, or the list class a subclass sets.
				Intent intObj = new Intent(amountentryclass.this, listclass);
				startActivity(intObj);
			}
		});
    	
    	// Runs after the database is opened, since it queries grouptable and its listener queries
    	// member.
    	getgroup();
    }
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}


	/**
	 * The highest key of the table, 0 for an empty table.
	 */
	public Integer getdatacount(){
		Integer i=0;
 	    Cursor c1 = sampleDB.rawQuery("SELECT MAX("+keycolumn+") FROM "+tableName, null);
 	    if (c1.moveToFirst()) {
 	    	// MAX always returns one row; on an empty table its value is NULL and reads as 0.
 	    	i = c1.getInt(0);
 	    }
 	    return i;
	}
	
	
	public Integer getlastid(){
		// The next key is the highest plus one, e.g. a highest key of 7 gives 8.
		return getdatacount()+1;
	}

	
	public void adddata(){
		
		// Keeps the typed text; a receipt is stored with this exact text.
		COL_AMOUNT= txtamountedit.getText().toString();
		
		// An empty, zero or unreadable amount is not saved.
		Double amount=0.0;
		// Text that is not a number leaves amount at 0.0, so "abc" is refused like a blank field;
		// a typed "-5" passes.
		try{
			amount=Double.parseDouble(COL_AMOUNT);
		}
		catch(NumberFormatException e){
		}
		if(amount==0)
		{
			Toast.makeText(getApplicationContext(), "Amount Field Can Not be Blank", Toast.LENGTH_LONG).show();
			return;
		}
		
		// An empty date label falls back to today's date in the same yyyy-MM-dd form.
		if(!(txtdate.getText().toString().equals("")))
		{
			COL_REMARKDATE=txtdate.getText().toString();
		}
		else
		{
			COL_REMARKDATE=new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
		}
		
		// "Group" and "Head" are the placeholders put first in the spinners, meaning none was
		// chosen; they are stored as "-".
		COL_GROUP=String.valueOf(spgroup.getSelectedItem());
		if(COL_GROUP.equalsIgnoreCase("Group"))
		{
			COL_GROUP="-";
		}
		
		COL_MEMBERID=String.valueOf(spname.getSelectedItem());
		if(COL_MEMBERID.equalsIgnoreCase("Head"))
		{
			COL_MEMBERID="-";
		}
		
		// The payment mode has no placeholder, so its text is stored as shown.
		COL_BY= spby.getSelectedItem().toString();
		
		COL_CHNO = txtchno.getText().toString();
		if(COL_CHNO.equalsIgnoreCase(""))
		{
			COL_CHNO="-";
		}
		
		// Dispatches to the subclass's savedata when one overrides it.
		savedata(amount);
	}
	
	
	/**
	 * Writes the accounttable row with the next COL_ID; an expenditure is stored as a negative
	 * amount, e.g. "250" as "-250.0". entrybank writes its own table's row instead.
	 */
	public void savedata(Double amount){
		
		if(radioexpenditure.isChecked()==true)
		{ 
			// Negates the parsed value, so a typed "-250" saved as an expenditure is stored as
			// "250.0".
			COL_AMOUNT= Double.valueOf(-amount).toString();
		}
		
		// Taken just before the insert, so it reflects rows saved earlier on this screen.
		COL_ID =  getlastid();
		
		COL_REMARK=txtremark.getText().toString();
		if(COL_REMARK.equalsIgnoreCase(""))
		{
			COL_REMARK="-";
		}
		
		// The order must match the column list in the INSERT below.
		Object[] insertargs = { COL_ID, COL_GROUP, COL_MEMBERID, COL_BY, COL_CHNO, COL_REMARKDATE, COL_AMOUNT, COL_REMARK };
		
		try{
			sampleDB.execSQL("INSERT INTO " + tableName + " (COL_ID, Grp, Name, by_, Ch_No, Remark_Date, Amount, Remark) Values (?, ?, ?, ?, ?, ?, ?, ?);", insertargs);
			
		    Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();
		    txtinfo.setText("Saved");
			// Only the amount, cheque number and remark are cleared; date, spinners and radio
			// choice carry over to the next entry.
			txtamountedit.setText(null);
			txtchno.setText(null);
			txtremark.setText(null);
		}
		catch(SQLiteException e){
			// The form keeps its values, so the user can retry.
			txtinfo.setText("Not Saved");
			Toast.makeText(getApplicationContext(), "Not Saved", Toast.LENGTH_LONG).show();
		}
	}
	
	
	/**
	 * Fills the group spinner with "Group" followed by every name in grouptable, and refills the
	 * head spinner whenever the group changes.
	 */
	public void getgroup(){

		groupx.clear();
		groupx.add("Group");
		try
		{
		Cursor c = sampleDB.rawQuery("SELECT Name FROM grouptable", null);
		    if  (c.moveToFirst()) {
		        do {
		           // Looked up by name, so the column's position in the query does not matter.
		           groupx.add(c.getString(c.getColumnIndex("Name")));
		        } while (c.moveToNext());
		    }
		
		ArrayAdapter<String> adapter=new ArrayAdapter<String> (this,android.R.layout.simple_list_item_1, groupx);
		spgroup.setAdapter(adapter);
		}
		catch(SQLiteException e){
			txtinfo.setText(e.getMessage());
		}
		
		// Each selection, the "Group" placeholder included, passes the shown text to getname.
		spgroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				getname(String.valueOf(spgroup.getSelectedItem()));
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
	}


	/**
	 * Fills the head spinner with "Head" followed by the members whose GROUP_ is the chosen group.
	 */
	public void getname(String groupx){

		namex.clear();
		namex.add("Head");
		try
		{
		// The group name is bound as a parameter rather than joined into the SQL.
		Cursor c = sampleDB.rawQuery("SELECT Name FROM "+membertableName+" where GROUP_ = ?", new String[] { groupx });
		    if  (c.moveToFirst()) {
		        do {
		           namex.add(c.getString(c.getColumnIndex("Name")));
		        } while (c.moveToNext());
		    }
		
		ArrayAdapter<String> adapter=new ArrayAdapter<String> (this,android.R.layout.simple_list_item_1, namex);
		spname.setAdapter(adapter);
		}
		catch(SQLiteException e){
			txtinfo.setText(e.getMessage());
		}
	}
		
		
		/**
		 * Shows the picked date in txtdate as yyyy-MM-dd. DatePicker months are zero-based.
		 */
		private DatePickerDialog.OnDateSetListener datePickerListener 
        = new DatePickerDialog.OnDateSetListener() {

		    public void onDateSet(DatePicker view, int selectedYear, 
		            int selectedMonth, int selectedDay) {
		      	
		          String year1 = String.valueOf(selectedYear);
		          // The picker gives months from 0, so January arrives as 0 and is written as 1
		          // before parsing.
		          String month1 = String.valueOf(selectedMonth + 1);
		          String day1 = String.valueOf(selectedDay);
		          
			  	  SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			  	  // Date.parse reads the month/day/year text into milliseconds, which the
			  	  // formatter writes back as yyyy-MM-dd.
			  	  txtdate.setText(f.format(Date.parse(month1 + "/" + day1 + "/" + year1)));
		    }
		};		
}
