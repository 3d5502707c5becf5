/*
 * Adds, updates and deletes rows of the supplier table in a shared SQLite database. onCreate opens
 * the database, creates the table if needed, then fills the title count, the id spinner and the
 * group spinner. Picking an id loads that row into the form through getdetailsaspercursor. The
 * save, update and delete buttons write through adddata, updatedata and deletedata, and each then
 * refreshes the count and the id list. The static COL_ fields first supply the column names for
 * STRING_CREATE and are later overwritten with the form values being written.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class supplierentry extends Activity {
     /**
      * Same database file name used by other screens; getgroup reads grouptable from it, which
      * this class never creates.
      */
     private final String dbName = zcommon.commondatabase;
	private final static String tableName = "supplier";
	 /**
	  * Holds the id that adddata inserts, computed from getlastid just before the insert.
	  */
	 public static Integer COL_ID = 0;
	    /**
	     * These start as column names but adddata and updatedata overwrite them with form values;
	     * being static, those values outlive any one activity instance.
	     */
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
	 * Built once when the class loads, from the initial COL_ values, so later overwrites do not
	 * change it. Its column order (_id, Name, ADDRESS, EMAIL, PHONE, REMARK, REMARK_Date, DAY_,
	 * MONTH_, GROUP_) is what the positional INSERT in adddata relies on.
	 */
	private final static String STRING_CREATE = "CREATE TABLE IF NOT EXISTS supplier (_id INTEGER PRIMARY KEY , "+COL_NAME+" TEXT , "+COL_ADDRESS+" TEXT, "+COL_EMAIL+" TEXT, "
			+COL_PHONE+" TEXT, "+COL_REMARK+" TEXT, "+COL_REMARKDATE+" DATE, "+COL_DAY+" INTEGER, "+COL_MONTH+" INTEGER, "+COL_GROUP+" TEXT)";
	
	Button btndatex,btngetfile,btncamera ;
	TextView txtdate;
	/**
	 * Reassigned by every method that calls openOrCreateDatabase; getiddata, getgroup and
	 * getduplicate use whichever handle was opened last, so an open must come first.
	 */
	SQLiteDatabase sampleDB = null;
	int positionofcursor;
	EditText txtname,txtemail,txtaddress,txtphone,txtremark ;
	Spinner spgroup;
	Spinner spserial;
	TextView txtinfo;
	TextView txtwelcome;
	/**
	 * Backs the id spinner; position 0 is the "Select ID" prompt and the rest are _id values as
	 * text.
	 */
	ArrayList<String> results = new ArrayList<String>();
	/**
	 * Backs the group spinner in the same order as its adapter, so an index here is also a spinner
	 * position.
	 */
	ArrayList<String> groupparray = new ArrayList<String>();
	
	ArrayList<String> dayarr = new ArrayList<String>();
	ArrayList<String> montharr = new ArrayList<String>();
	ArrayList<String> yeararr = new ArrayList<String>();
	ArrayList<Integer> arrayint = new ArrayList<Integer>();
	Dialog dialog,dialogyesno;
    ProgressBar progressBar1;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	ImageView imgint;
	SQLiteDatabase mDb;
	
	

/**
 * Called when the activity is first created. 
 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.supplierentry);
		
		try {
			 sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			 sampleDB.execSQL(STRING_CREATE);
			
	        } catch (SQLiteException e) {
	        	// Looked up here because the regular findViewById assignments come after this
	        	// block.
	        	txtinfo = (TextView)findViewById(R.id.txtinfo);
	        	txtinfo.setText(e.getMessage());		
			}
		
		
	
	   btndatex =(Button) findViewById(R.id.btndatex);
	   btngetfile =(Button) findViewById(R.id.btngetfile);
	   btncamera =(Button)findViewById(R.id.btncamera);
		spserial = (Spinner) findViewById(R.id.spserial);
		spgroup=(Spinner)findViewById(R.id.spid);
		txtname = (EditText)findViewById(R.id.txtname);
		txtemail = (EditText)findViewById(R.id.txtemail);
		txtaddress = (EditText)findViewById(R.id.txtaddress);
		txtphone = (EditText)findViewById(R.id.txtphone);
		txtremark = (EditText)findViewById(R.id.txtremark);
	    imgint=(ImageView)findViewById(R.id.imgint);
		txtwelcome = (TextView) findViewById(R.id.txtwelcome);
		txtinfo = (TextView)findViewById(R.id.txtinfo);
		txtdate = (TextView)findViewById(R.id.txtdate);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		
	   
		// Set first from the resource array; getgroup later replaces it with names from grouptable
		// if that query succeeds.
		ArrayAdapter<CharSequence> adapterms = ArrayAdapter.createFromResource(this,
				R.array.groupx, android.R.layout.simple_spinner_item);
		adapterms.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spgroup.setAdapter(adapterms);
		
	      Calendar c = Calendar.getInstance();
		  // The default date text uses yyyy-MM-dd, while the picker writes dd-MMM-yyyy, so the
		  // stored REMARK_Date format depends on whether a date was picked.
		  SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	      String formattedDate = df.format(c.getTime());

	     txtdate = (TextView)findViewById(R.id.txtdate);
	     txtdate.setText(formattedDate);
	      
	      // access db and fill the title and spinners
	      try {
			// Order matters: getcount opens sampleDB, which getiddata and getgroup then query. An
			// exception in one skips the ones after it.
			getcount();
			getiddata();
			getgroup();
	      } catch (SQLiteException e) {

				Toast.makeText(getApplicationContext(),
						e.getMessage(), Toast.LENGTH_LONG).show();
				
			}       
	    	
          Calendar cal = Calendar.getInstance(TimeZone.getDefault());
              // Created once and starts at today; Calendar months are zero-based, as
              // DatePickerDialog expects.
              final DatePickerDialog datePicker = new DatePickerDialog(this, datePickerListener,cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH));
	
	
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
	  //Add Button
       Button btnsavedata = (Button) findViewById(R.id.btnsavedata);	
       btnsavedata.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only a non-empty name reaches adddata; a name of spaces alone still passes this
				// check.
				if (!txtname.getText().toString().equals("")) {
					adddata();
					 
				} else {
					Toast.makeText(getApplicationContext(),
							"Please write Member/Head",
							Toast.LENGTH_LONG).show();
				}
			}
		});
       //All Button
    Button btnall = (Button) findViewById(R.id.btnall);	
    btnall.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			final Intent intObj = new Intent(supplierentry.this, allsupplier.class);
     	   startActivity(intObj);
		}
	});
    //update db
       Button btnupdate = (Button) findViewById(R.id.btnupdate);	
       btnupdate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					TextView txti=(TextView) findViewById(R.id.txtinfo);
					txti.setText("");
				
					// A new dialog is made on each click and kept in the field so that the inner
					// listeners can dismiss it.
					dialogyesno = new Dialog(supplierentry.this);
					dialogyesno.setContentView(R.layout.dialogyesno);
					dialogyesno.setTitle("Confirm Delete ?");
					dialogyesno.show();
					Button btnyes = (Button) dialogyesno
							.findViewById(R.id.btnyes);
					btnyes.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							dialogyesno.dismiss();
							// The selected spinner text is taken as the _id of the row to change.
							updatedata(spserial.getSelectedItem().toString());
							

						}
					});
					Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
					btnno.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							Toast.makeText(getApplicationContext(),
									"Cancelled by User", Toast.LENGTH_LONG)
									.show();
							dialogyesno.dismiss();

						}
					});
				}
		});
  //Delete Button
       Button btndelete = (Button) findViewById(R.id.btndelete);	
       btndelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					TextView txti=(TextView) findViewById(R.id.txtinfo);
					txti.setText("");
				
					dialogyesno = new Dialog(supplierentry.this);
					dialogyesno.setContentView(R.layout.dialogyesno);
					dialogyesno.setTitle("Confirm Delete ?");
					dialogyesno.show();
					Button btnyes = (Button) dialogyesno
							.findViewById(R.id.btnyes);
					btnyes.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							dialogyesno.dismiss();
							// The selected spinner text is taken as the _id of the row to remove.
							deletedata(spserial.getSelectedItem().toString());
							

						}
					});
					Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
					btnno.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							Toast.makeText(getApplicationContext(),
									"Cancelled by User", Toast.LENGTH_LONG)
									.show();
							dialogyesno.dismiss();

						}
					});
				}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	//
	  public void getcount(){
		  // Also leaves sampleDB open for the calls that follow it in onCreate.
		  sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null);
	    // The title shows the row count. For example, ids 1, 2 and 5 give "Total Data   3".
	    Cursor c = sampleDB.rawQuery("SELECT count(_id) FROM supplier", null);
	    if (c != null ) {
	      c.moveToFirst();
	     Integer i = c.getInt (0);
	     setTitle("Total Data   " + i.toString());
	    }
	  }
	  //
	  public Integer getlastid(){
		  sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null);
	    // The next id is one above the largest present, e.g. ids 1, 2 and 5 give 6; gaps below the
	    // maximum are not reused.
	    Integer i = 1;
	    Cursor c = sampleDB.rawQuery("SELECT MAX(_id) FROM supplier", null);
	    if (c != null ) {
	      c.moveToFirst();
	     i = c.getInt (0);
	    i = i + 1;
	    }
	    return i;
	  }
	  //
	  public void getdetails(){
		 
		  sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null);
	    
	    String query = "SELECT COL_ADDRESS FROM supplier" + "where COL_NAME = '" +spserial.getSelectedItem()+"'";
	    Cursor c = sampleDB.rawQuery(query, null);
	    if (c != null ) {
	      c.moveToFirst();
	     String i = c.getString (0);
	     setTitle(i.toString());
	     try {
	    	 i=i + 1;
	  		txtaddress = (EditText)findViewById(R.id.txtaddress);
	  	 txtaddress.setText(i);
	  } catch (SQLiteException e) {
	   
				Toast.makeText(getApplicationContext(),
						e.getMessage(), Toast.LENGTH_LONG).show();
				
			}
	  
	    }
	  }
	  //get details when clicked
	  public void getdetailsaspercursor(String idx){
		  try {
		  sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		 
		    // The indexes read below follow this select list: 1 is Name through 7 GROUP_; column 0
		    // (_id) is not read.
		    Cursor c = sampleDB.rawQuery("SELECT _id , Name, ADDRESS ,EMAIL,  PHONE , REMARK , REMARK_Date, GROUP_ "
					+ " FROM supplier " + "  where _id = "+idx, null);
			  c.moveToFirst();
		     String nn = c.getString (1);
		     String ad = c.getString(2);
		     String em = c.getString(3);
		     String ph = c.getString(4);
		     String oc = c.getString(5);
		     String rd = c.getString(6);
		     String oa = c.getString(7);
		     
		  	txtname.setText(nn);
		  	txtaddress.setText(ad);
			txtemail.setText(em);
			txtphone.setText(ph);
		  	txtremark.setText(oc);
		  	// The stored date and group are shown too, so an update keeps them unless they are changed.
		  	txtdate.setText(rd);
		  	// indexOf matches the spinner position because the adapter was built from groupparray
		  	// in the same order; a group missing from the list leaves the current selection as it
		  	// is.
		  	if (groupparray.contains(oa)) { spgroup.setSelection(groupparray.indexOf(oa)); }
			
		  } catch (SQLiteException e) {
		   
					Toast.makeText(getApplicationContext(),
							e.getMessage(), Toast.LENGTH_LONG).show();
					
				}
		  
		  
	  }
	  //add the data
	
	  public void adddata(){
		  try {
		  // Reopens and re-runs CREATE IF NOT EXISTS, so a save still works if the table was
		  // dropped since onCreate.
		  sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		  sampleDB.execSQL(STRING_CREATE);
		 String name = txtname.getText().toString();
		 
		 if( name != null ){
	           COL_ID = getlastid();
			 	
			 	 // Values are uppercased before storing, so the duplicate check below compares
			 	 // uppercase text.
			 	 COL_NAME = txtname.getText().toString().toUpperCase();
				 COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
				 COL_EMAIL = txtemail.getText().toString().toUpperCase();
				 	
				   COL_PHONE = txtphone.getText().toString().toUpperCase();
				  
				  
				   COL_REMARK = txtremark.getText().toString().toUpperCase();
	     Calendar c = Calendar.getInstance();
		  SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
	      String formattedDate = df.format(c.getTime());
	     
	     if(txtdate.getText().toString() != null   ){
	    	 COL_REMARKDATE = txtdate.getText().toString(); 
	     }
	     else{
	    	 COL_REMARKDATE = formattedDate;
	     		}
			   
	          COL_GROUP = spgroup.getSelectedItem().toString();
	          COL_DAY = gettodayday();
	          COL_MONTH = gettodaymonth();
			    // Empty fields are stored as "-". For example, a name of two spaces is not empty
			    // here; after trimming it becomes "".
			    if(COL_NAME.equalsIgnoreCase("") ){
					 COL_NAME = "-";
				 }
			    if(COL_ADDRESS.equalsIgnoreCase("") ){
			    	COL_ADDRESS = "-";
				 }
				 if(COL_EMAIL.equalsIgnoreCase("") ){
					 COL_EMAIL = "-";
				 }
				 if(COL_PHONE.equalsIgnoreCase("") ){
					 COL_PHONE = "-";
				 }
				 
				 if(COL_REMARK.equalsIgnoreCase("") ){
					 COL_REMARK= "-";
				 }
			    //trim the leading spaces of the name
				 COL_NAME = COL_NAME.replaceAll("^\\s+","");
				
				// Nine placeholders fill _id through MONTH_ in table column order, and GROUP_ is
				// set to the literal 'Supplier' for every new row.
				String insertstring ="?, ?, ?, ?, ?, ?, ?, ?, ?, 'Supplier'";
				   	// Both name and phone must match a stored row for the insert to be skipped.
				   	// The name is compared after uppercasing and removing leading spaces, so "
				   	// acme" is checked as "ACME".
				   	if( ! getduplicate(COL_NAME,COL_PHONE)) {
				   		sampleDB.execSQL("INSERT INTO supplier Values ("+insertstring+");", new Object[] {COL_ID, COL_NAME, COL_ADDRESS,
				   				COL_EMAIL, COL_PHONE, COL_REMARK, COL_REMARKDATE, COL_DAY, COL_MONTH});
	 	               Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();
	 	               // Only the text fields are cleared; the date and spinners keep their values
	 	               // for the next entry.
	 	               txtname.setText(null); 
	 	              	txtaddress.setText(null); 
						txtemail.setText(null); 
						txtphone.setText(null);
					  	txtremark.setText(null);
				
				}
				   else
				   {
					   Toast.makeText(getApplicationContext(), "Name and Phone No already exist", Toast.LENGTH_LONG).show();
				   }
		} 
		// Runs whether or not the insert happened, so the title and id list always reflect the
		// table.
		getcount();
		getiddata();
	} catch (SQLiteException e) {
		
		txtinfo.setText("Not Saved");
	}
		  
	  
	}
	  //update the data
	  public void updatedata(String idx){
		  
		  try {
		  sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		  sampleDB.execSQL(STRING_CREATE);
		  String updatestring;
				      COL_ID = getlastid();
					 COL_NAME = txtname.getText().toString().toUpperCase();
					 COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
					 COL_EMAIL = txtemail.getText().toString().toUpperCase();
					 	
					   COL_PHONE = txtphone.getText().toString().toUpperCase();
					  
					  
					   COL_REMARK = txtremark.getText().toString().toUpperCase();
					   COL_REMARKDATE = txtdate.getText().toString(); 
			            
			            COL_GROUP = spgroup.getSelectedItem().toString();
			            COL_DAY = gettodayday();
			            COL_MONTH = gettodaymonth();
					
		  
		  if(COL_NAME != null ){
		   
		    // Values are bound as placeholders while idx is appended to the text. DAY_ and MONTH_
		    // take the day and month of this update, not those of REMARK_Date.
		    updatestring = "update supplier set Name = ?, ADDRESS = ?, EMAIL = ?, "
					+ "PHONE = ?, REMARK = ?, REMARK_Date = ?"
		    +" , GROUP_ = ? , DAY_ = ? ,MONTH_ = ? where _id = "+idx;
		   sampleDB.execSQL(updatestring, new Object[] {COL_NAME, COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK,
				   COL_REMARKDATE, COL_GROUP, COL_DAY, COL_MONTH});
		    Toast.makeText(getApplicationContext(), "Data Updated", Toast.LENGTH_LONG).show();
		    txtname.setText(null); 
		  	txtaddress.setText(null); 
			txtemail.setText(null); 
			txtphone.setText(null);
		  	txtremark.setText(null);  
		   }
		 
		  getcount();
		  getiddata();
		  } catch (SQLiteException e) {
		   
			txtinfo.setText("Not Updated");
		  }
		 }

	  
	  //Delete data
	  public void deletedata(String idx){
		  
		  try {
		  sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		  sampleDB.execSQL(STRING_CREATE);
		  
		  
		  // idx is the spinner text, appended directly as the _id value.
		  String updatestring = "delete from supplier where _id = "+idx;
		   sampleDB.execSQL(updatestring);
		    Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
		   txtname.setText(null); 
		  	txtaddress.setText(null); 
			txtemail.setText(null); 
			txtphone.setText(null);
		  	txtremark.setText(null); 
		  
		  getcount();
		  getiddata();
		  } catch (SQLiteException e) {
			txtinfo.setText("Not Deleted");
		  }
		  
		  
		  
	  }
	  
	  /////// Get Serial when first time screen is click
		
	  public void getiddata() {

		
		  
		  // Cleared before refilling so that repeated calls after each write do not list ids
		  // twice.
		  results.clear();
		  spserial = (Spinner)findViewById(R.id.spserial);
			// fill your items array
		   	results.add("Select ID");
			try {
			 // Uses the sampleDB handle opened by an earlier call.
			 Cursor c = sampleDB.rawQuery(
							"SELECT _id FROM supplier", null);

					if (c != null && c.moveToFirst()) {
				     do{
				      //add the item 
					    results.add(c.getString(c.getColumnIndex("_id")));

				   }while (c.moveToNext());

				  }

				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, results);
				spserial.setAdapter(adapter);
			} catch (SQLiteException e) {
				txtinfo.setText(e.getMessage());
			}  
			 
			
			        //attach the listener to the spinner
			 spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                  {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					
					 String selectedItem = String.valueOf(spserial.getSelectedItem());
					 
			           if (selectedItem != "Select ID") {
			        	   // The spinner text is the row's _id, used as the where value.
			        	   getdetailsaspercursor(selectedItem);
					}
					
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					
				}
					
                  });

			        
	  }
	  //get group
	  public void getgroup(){
		  groupparray.clear();
		  spgroup = (Spinner)findViewById(R.id.spid);
		   	
			// fill your items array
		   	groupparray.add("Select Group");
			try {
			 // grouptable is not created here. If it is missing, the SQLiteException is caught,
			 // its message is shown, and the spinner keeps the resource-array adapter set in
			 // onCreate.
			 Cursor c = sampleDB.rawQuery(
							"SELECT Name FROM grouptable", null);

					if (c != null && c.moveToFirst()) {
				     do{
				      //add the item 
					    groupparray.add(c.getString(c.getColumnIndex("Name")));

				   }while (c.moveToNext());

				  }

				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, groupparray);
				spgroup.setAdapter(adapter);
			} catch (SQLiteException e) {
				txtinfo.setText(e.getMessage());
			}  
		  
	  }
	  //END
	  
	  // get duplicate values
public Boolean getduplicate(String namex, String phonex ){
	
	          	// Exact match on both columns, bound as arguments.
	          	String qur = "SELECT Name, PHONE FROM supplier where Name = ? and PHONE = ?";
	          	    Cursor c = sampleDB.rawQuery(qur, new String[] {namex, phonex});
					if (c != null ) {
					      // With no matching row moveToFirst fails, so getString throws and the
					      // catch returns false; a found row returns true.
					      c.moveToFirst();
				        
				        String r1;
				        try {
				        	r1 =  c.getString(c.getColumnIndex("Name"));
				        } catch (Exception e) {
				        	return false;
				        }
				          if( r1.equalsIgnoreCase(namex)){
				        	  return true;
				          }
			           }
	return false;
	
}
//Begin get current day
public String gettodayday(){
     Calendar caa = Calendar.getInstance();
     // Two-digit day such as "07", stored in DAY_.
     SimpleDateFormat df = new SimpleDateFormat("dd");
     String formattedDate = df.format(caa.getTime());
	return formattedDate;
	
}
//END
public String gettodaymonth(){
    Calendar caa = Calendar.getInstance();
    // Short month name in the default locale, such as "Mar". It is stored in MONTH_, which is
    // declared INTEGER, so SQLite keeps it as text.
    SimpleDateFormat df = new SimpleDateFormat("MMM");
    String formattedDate = df.format(caa.getTime());
	return formattedDate;
	
}
//Datepicker listener
private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
	// called when a date is picked; shows it as dd-MMM-yyyy
	public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,
			int selectedDay) {
		// selectedMonth is zero-based, so 2 becomes "3".
		String year1 = String.valueOf(selectedYear);
		String month1 = String.valueOf(selectedMonth + 1);
		String day1 = String.valueOf(selectedDay);
		
		 TextView txtdob = (TextView) findViewById(R.id.txtdate);
		 // The date is first written month-first, e.g. "3/5/" plus the year, then parsed with the
		 // static Date.parse and reformatted, giving "05-Mar-" plus the year.
		 txtdob.setText(month1 + "/" + day1 + "/" + year1);
         String datex  =  txtdob.getText().toString();
         SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
         String d = f.format(Date.parse(datex));
         txtdob.setText(d);
          
          
	}
};
//End
@Override  
//Start menu 
public boolean onOptionsItemSelected(MenuItem item) {

	boolean z;
	// Each known menu id starts its screen and returns true; any other id goes to the superclass.
	switch (item.getItemId()) {
	case R.id.mg:
		final Intent intObj = new Intent(supplierentry.this, groupentryclass.class);
 	   startActivity(intObj);
		return true;

	case R.id.ig:
		 final Intent intObj1 = new Intent(supplierentry.this, groupitementryclass.class);
	 	   startActivity(intObj1);
		return true;
		
	case R.id.cm:
		 // Starts a new instance of this same screen on top of the current one.
		 final Intent intObj2 = new Intent(supplierentry.this, supplierentry.class);
	 	   startActivity(intObj2);
		return true;
		
	case R.id.ci:
		 final Intent intObj3 = new Intent(supplierentry.this, itementryclass.class);
	 	   startActivity(intObj3);
		return true;

	case R.id.bill:
		 final Intent intObj4 = new Intent(supplierentry.this, bill.class);
	 	   startActivity(intObj4);
		return true;

	case R.id.mq:
		 final Intent intObj5 = new Intent(supplierentry.this, memberquery.class);
	 	   startActivity(intObj5);
		return true;
		
	case R.id.bq:
		 final Intent intObj6 = new Intent(supplierentry.this, querybill.class);
	 	   startActivity(intObj6);
		return true;
		
	case R.id.tq:
		 final Intent intObj7 = new Intent(supplierentry.this, accountqueryaspertwodates.class);
	 	   startActivity(intObj7);
		return true;
	case R.id.tr:
		 final Intent intObj8 = new Intent(supplierentry.this, amountentryclass.class);
	 	   startActivity(intObj8);
		return true;
	case R.id.re:
		 final Intent intObj9 = new Intent(supplierentry.this, importclass.class);
	 	   startActivity(intObj9);
		return true;	
		

	default:
		z = super.onOptionsItemSelected(item);
	}
	return z;
}
//end menu
	 
	
}
