/*
 * Android screen for adding, editing and deleting member records in the member table of a shared
 * SQLite database, with a menu that opens the app's other screens. onCreate creates the table if
 * needed and binds the form views. It fills the id spinner from member rows and the group spinner
 * from grouptable, then wires the date, save, list, update and delete buttons. Picking an id loads
 * that row into the form, and update and delete act on that selected id after a yes/no dialog.
 * After each write, getcount refreshes the title and getiddata rebuilds the id spinner.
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

public class dataentryclass extends Activity  {
	
	 /**
	  * The string COL_ fields hold column names until adddata or updatedata overwrite them with
	  * form values. From then on they carry the values being written.
	  */
	 public static Integer COL_ID    = 0;
	 public static String COL_NAME    = "Name";
	 public static String COL_ADDRESS    = "ADDRESS";
	 public static String COL_EMAIL    = "EMAIL";
	 public static String COL_PHONE    = "PHONE";
	 public static String COL_REMARK    = "REMARK";
	 public static String COL_REMARKDATE    = "REMARK_Date";
	 public static String COL_DAY    = "DAY_";
	 public static String COL_MONTH    = "MONTH_";
	 public static String COL_GROUP    = "GROUP_";
	 
	 private final String dbName = zcommon.commondatabase;
	 private static final String tableName = "member";
	 
	 /**
	  * Built once when the class loads, from the COL_ values as first set, so later reassignments
	  * of those fields never change this statement. The column order here is the order adddata's
	  * INSERT depends on.
	  */
	 private static final String STRING_CREATE =
			    "CREATE TABLE IF NOT EXISTS " + tableName + " (_id INTEGER PRIMARY KEY , " 
			        + COL_NAME + " TEXT , " 
			        + COL_ADDRESS + " TEXT, "
			        + COL_EMAIL + " TEXT, "
			        + COL_PHONE + " TEXT, "
			        + COL_REMARK + " TEXT, "
			        + COL_REMARKDATE + " DATE, "
			        + COL_DAY + " INTEGER, "
			        + COL_MONTH + " INTEGER, "
			        + COL_GROUP + " TEXT)";

	 
	 SQLiteDatabase mDb;
	 SQLiteDatabase sampleDB = null;
	 Cursor mCursor;

	 EditText txtname , txtemail , txtaddress , txtphone , txtremark ;
	 Spinner  spgroup , spserial ;
	 Button btndatex  , btngetfile , btncamera ;
	 ImageView imgint ;
	 TextView txtwelcome , txtinfo , txtdate ;
	 
	 /**
	  * Items of spserial: "Select ID" at index 0, then each member _id as text.
	  */
	 ArrayList<String> results = new ArrayList<String>();
	 /**
	  * Items of spgroup: the placeholder at index 0, then each group name, so an index in this
	  * list equals the spinner position.
	  */
	 ArrayList<String> groupparray = new ArrayList<String>();
	 ArrayList<String> dayarr = new ArrayList<String>();
	 ArrayList<String> montharr = new ArrayList<String>();
	 ArrayList<String> yeararr = new ArrayList<String>();
	 ArrayList<Integer> arrayint = new ArrayList<Integer>();
	 
	 ProgressBar progressBar1 ;
	 
	 SimpleCursorAdapter mAdapter;
	 Dialog dialog;
	 Dialog dialogyesno;

	 int positionofcursor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dataentry);
	        
		try {
			// The catch looks up txtinfo itself because the view fields are not bound yet at this
			// point.
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		        
		        sampleDB.execSQL(STRING_CREATE);
             
		} catch (SQLiteException e) {
			  	txtinfo = (TextView)findViewById(R.id.txtinfo);
			  	txtinfo.setText(e.getMessage());
		  }	
		
	 
		btndatex = (Button)findViewById(R.id.btndatex);
		btngetfile = (Button)findViewById(R.id.btngetfile);
		btncamera = (Button)findViewById(R.id.btncamera);
	
		spserial = (Spinner)findViewById(R.id.spserial);
		 spgroup = (Spinner)findViewById(R.id.spid);
		 
		 txtname = (EditText)findViewById(R.id.txtname);
		 txtemail = (EditText)findViewById(R.id.txtemail);
		 txtaddress = (EditText)findViewById(R.id.txtaddress);
		 txtphone = (EditText)findViewById(R.id.txtphone);
		 txtremark = (EditText)findViewById(R.id.txtremark);
				
		 imgint = (ImageView)findViewById(R.id.imgint);
		 txtwelcome = (TextView)findViewById(R.id.txtwelcome);
		 txtinfo = (TextView)findViewById(R.id.txtinfo);
		 txtdate = (TextView)findViewById(R.id.txtdate);
		 
		 progressBar1 = (ProgressBar)findViewById(R.id.progressBar1);
		 
	// Resource-backed group list. getgroup below replaces this adapter with one built from
	// grouptable.
	ArrayAdapter<CharSequence> adapterms = ArrayAdapter.createFromResource(this, R.array.groupx,
				android.R.layout.simple_spinner_item);
			adapterms
			.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spgroup.setAdapter(adapterms);	
		 
		
		// The default text is yyyy-MM-dd, while the date picker writes dd-MMM-yyyy. Whatever text
		// txtdate holds when saving is what gets stored as REMARK_Date.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());
			
		txtdate = (TextView)findViewById(R.id.txtdate);
		txtdate.setText(formattedDate);

		   
		 // getcount opens sampleDB, which getiddata and getgroup then query directly, so this call
		 // order matters.
		 try {
		   getcount();
		  	getiddata();
		  	getgroup();
			} catch (SQLiteException e) {
				Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
			}
		 	
			Calendar cal = Calendar.getInstance(TimeZone.getDefault());
			// Calendar.MONTH is zero-based, as DatePickerDialog expects, so the picker opens on
			// today.
			final DatePickerDialog datePicker = new DatePickerDialog(this,datePickerListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)); 
		    
			// Button
			  Button btndate = (Button) findViewById(R.id.btndatex);
			  btndate.setOnClickListener(new View.OnClickListener(){
		 	@Override
			public void onClick(View v) {
		   
		       try{
		           datePicker.setCancelable(false);
		           datePicker.setTitle("Select the date");
		           datePicker.show();
		       }catch(Exception ex){}
		 
		      }
		 });
			// Save Data
			Button btnsavedata = (Button) findViewById(R.id.btnsavedata);
			btnsavedata.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only an exactly empty name is rejected here. A name made of spaces gets
					// through to adddata.
					if (!txtname.getText().toString().equals("")) {
					adddata();
					}	else {
						Toast.makeText(getApplicationContext(), "Please write Member/Head", Toast.LENGTH_LONG).show();
					}
										
				}
		 });

			
			Button btnall = (Button) findViewById(R.id.btnall);
			btnall.setOnClickListener(new View.OnClickListener(){
		 	@Override
			public void onClick(View v) {
				// Opens the allclass screen on top of this one.
				Intent intObj = new Intent(dataentryclass.this, allclass.class);
				startActivity(intObj);
		
		    }
		 });

				
			// Update Data
			Button btnupdate = (Button) findViewById(R.id.btnupdate);
			btnupdate.setOnClickListener(new View.OnClickListener(){
						
		 	@Override
			public void onClick(View v) {

				TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
				txtinfo.setText("");
				
				// A new dialog is built on each tap and kept in dialogyesno so the inner yes and
				// no listeners can dismiss it.
				dialogyesno = new Dialog(dataentryclass.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();
				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener(){
 	 
					@Override
					public void onClick(View v) {
 						
						dialogyesno.dismiss();
						// The spinner text is used as the _id of the row to rewrite with the
						// current form values.
						updatedata(spserial.getSelectedItem().toString());
					     
 					    }
 				       });
					Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
					btnno.setOnClickListener(new View.OnClickListener(){
							 	 
			    	 	@Override
						public void onClick(View v) {
 						    
							Toast.makeText(getApplicationContext(), "Cancelled by User",Toast.LENGTH_LONG).show();
							dialogyesno.dismiss();

 					    }
 						});
					   	
 					      }
 					   });
				
			
			
			// Delete Data
			Button btndelete = (Button) findViewById(R.id.btndelete);
			btndelete.setOnClickListener(new View.OnClickListener(){
			 	 
		 	@Override
			public void onClick(View v) {
				 
				TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
				txtinfo.setText("");
				
				dialogyesno = new Dialog(dataentryclass.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();
				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener(){
							 	 
					@Override
					public void onClick(View v) {
 						    
						dialogyesno.dismiss();
						// Same flow as update: the selected spinner text is the _id of the row to
						// remove.
						deletedata(spserial.getSelectedItem().toString());
					     
 					    }
 				       });
					Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
					btnno.setOnClickListener(new View.OnClickListener(){
							 	 
			    	 	@Override
						public void onClick(View v) {
 						    
							Toast.makeText(getApplicationContext(), "Cancelled by User",Toast.LENGTH_LONG).show();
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
	 
	  public void getcount(){
	   sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
				
			    	String query = "SELECT count(_id) FROM member";
			    	Cursor c = sampleDB.rawQuery(query , null);
			    	Integer i = 0 ;
			    	if (c!=null) {
			    		// count() always returns exactly one row, so moveToFirst lands on the
			    		// result even for an empty table.
			    		c.moveToFirst();
			    		i = c.getInt(0);
			    		
			    		 
			    		// The title shows the row count, so with only rows 1 and 5 it reads 2.
			    		setTitle("Total Data   " + i.toString());
			    	}
	
	  }  
	  
	  /**
	   * Next id is MAX(_id) + 1. With rows 1 and 5 it returns 6, so gaps left by deletes below the
	   * maximum are not reused.
	   */
	  public Integer getlastid(){
		   sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		    
		    	String query = "SELECT MAX(_id) FROM member";
		    	Cursor c = sampleDB.rawQuery(query , null);
		    	Integer i = 1 ;
		    	if (c!=null) {
		    		c.moveToFirst();
		    		i = c.getInt(0);
		    		i = i + 1;
		    	}
		    	return i ;
		    	 
	 }
	  public void getdetails(){
		   sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			
					String query = "SELECT COL_ADDRESS FROM member" 
					+ "where COL_NAME" + " = '" + spserial.getSelectedItem() + "'" ;
			    				    	
			    	Cursor c = sampleDB.rawQuery(query , null);
			    	if (c!=null) {
			    		c.moveToFirst();
			    		String i = c.getString(0);
			    		
			    		setTitle(i.toString());
			    		
			    		    
			    		try {
						  		i = i + 1;
						 		txtaddress = (EditText) findViewById(R.id.txtaddress);
						 
						 		txtaddress.setText(i);
						 
			    		} catch (SQLiteException e) {
						  		Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
			    		  }	
			    	}

	 }

	  public void getdetailsaspercursor(String idx){
		   
		  try {
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);

			// Values are read by position in this select list: 1 is Name through 7 is GROUP_.
			// Position 0, the _id, is not read.
			Cursor c = sampleDB.rawQuery("SELECT "
					+ "_id , Name, ADDRESS ,EMAIL,  PHONE , REMARK , REMARK_Date, GROUP_ " 
								+ " FROM member "
								+ " where _id = " + idx    
								 , null);
		    		c.moveToFirst();
		    		String nn = c.getString(1);
		    		String ad = c.getString(2);
		    		String em = c.getString(3);
		    	    String ph = c.getString(4);
		    		String oc = c.getString(5);
		    		String od = c.getString(6);
		    		String ogroup = c.getString(7);
		    		
		    		txtname.setText(nn);
		    		txtaddress.setText(ad);
		    		txtemail.setText(em);
		    		txtphone.setText(ph);
		    		txtremark.setText(oc);
		    		// The stored date and group are shown too, so an update keeps them unless they are changed.
		    		txtdate.setText(od);
		    		// The list index equals the spinner position because getgroup built spgroup's
		    		// adapter from groupparray. A group not in the list leaves the selection as it
		    		// was.
		    		if (groupparray.contains(ogroup)) { spgroup.setSelection(groupparray.indexOf(ogroup)); }
		    		 

		  			} catch (SQLiteException e) {
		  				Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
		  			  }	
		    }
    
	
	 /**
	  * Reads the form, normalises the values, and inserts a new row unless a row with the same
	  * name and phone exists. It then refreshes the title and id spinner.
	  */
	 public void adddata(){
	   
			try {
				sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		        
		        sampleDB.execSQL(STRING_CREATE);

		        
		       String name = txtname.getText().toString() ;
		       
		       
		       if (name != null) {
		    		
					// Ids are assigned here from getlastid rather than left to SQLite, and this
					// must happen before the insert.
					COL_ID = getlastid();
					
					// Text is uppercased before storing, so the duplicate check below compares
					// uppercase values.
					COL_NAME = txtname.getText().toString().toUpperCase();
					COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
					COL_EMAIL = txtemail.getText().toString().toUpperCase();
					 
					COL_PHONE = txtphone.getText().toString().toUpperCase();
			    	COL_REMARK = txtremark.getText().toString().toUpperCase();
						    		 	    	
			    	Calendar c = Calendar.getInstance();
					SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
					String formattedDate = df.format(c.getTime());
					
					 if (txtdate.getText().toString() != null) {
						 COL_REMARKDATE = txtdate.getText().toString(); 
					 }	 else {
					 COL_REMARKDATE = formattedDate ;
				    }
						    	
				    
					COL_GROUP = spgroup.getSelectedItem().toString();
					COL_DAY = gettodayday();
					COL_MONTH = gettodaymonth();
		    		Object[] insertvalues;
			
					// Blank fields are stored as "-". For example, an empty email is saved as "-".
					if (COL_NAME.equalsIgnoreCase("")){ COL_NAME = "-"; }
					if (COL_ADDRESS.equalsIgnoreCase("")) { COL_ADDRESS = "-"; }
					if (COL_EMAIL.equalsIgnoreCase("")) { COL_EMAIL = "-"; }
					if (COL_PHONE.equalsIgnoreCase("")) { COL_PHONE = "-"; }
					if (COL_REMARK.equalsIgnoreCase("")) { COL_REMARK = "-"; }
					
								
					// Leading whitespace is stripped after the "-" substitution. So "  AB" becomes
					// "AB", and a name of only spaces is stored as an empty string.
					COL_NAME = COL_NAME.replaceAll("^\\s+", "");
		    	
		    		// The INSERT names no columns, so this array must follow the table's column
		    		// order: _id, Name, ADDRESS, EMAIL, PHONE, REMARK, REMARK_Date, DAY_, MONTH_,
		    		// GROUP_.
		    		insertvalues = new Object[] { 
		                COL_ID, 
				        COL_NAME, 
				        COL_ADDRESS, 
				        COL_EMAIL, 
				        COL_PHONE, 
		    			COL_REMARK, 
				        COL_REMARKDATE, 
				        COL_DAY, 
				        COL_MONTH, 
				        COL_GROUP }  ;

		    	
		    	// A duplicate means the same name and phone after uppercasing and trimming.
		    	// Entering "ab" then "AB" with the same phone is rejected the second time.
		    	if (getduplicate(COL_NAME , COL_PHONE) == false) {
		    		sampleDB.execSQL("INSERT INTO " + tableName + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertvalues);
        					
		    		Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();
		    		
		    		// Only the text fields are cleared. The date and group stay as they are for
		    		// the next entry.
		    		txtname.setText(null);
		    		txtaddress.setText(null);
		    		txtemail.setText(null);
		    		txtphone.setText(null);
		    		txtremark.setText(null);
		    		
		    	}	else {
		    		Toast.makeText(getApplicationContext(), "Name and Phone No already exist", Toast.LENGTH_LONG).show();
		    	     }
		    	
		   }	
		     
				// Runs whether or not the row was inserted, so the title and id spinner always
				// reflect the table.
				getcount();
				getiddata();
				
	        } catch (SQLiteException e) {
	        
	        	txtinfo.setText("Not Saved");
	        }	
	    	
	    
	   }

	 
	 
	 /**
	  * Rewrites every column except _id of row idx from the form. Values are uppercased as in
	  * adddata, but with no "-" substitution or trimming.
	  */
	 public void updatedata(String idx){
			try {
				sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		        
		        sampleDB.execSQL(STRING_CREATE);

		        
					COL_ID = getlastid();
					
					COL_NAME = txtname.getText().toString().toUpperCase();
					COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
					COL_EMAIL = txtemail.getText().toString().toUpperCase();
					COL_PHONE = txtphone.getText().toString().toUpperCase();
			    	COL_REMARK = txtremark.getText().toString().toUpperCase();
			    	
			    	COL_REMARKDATE = txtdate.getText().toString();
			    	COL_GROUP = spgroup.getSelectedItem().toString();
			    	// DAY_ and MONTH_ take today's day and month, not the date shown in txtdate.
			    	COL_DAY = gettodayday();
			    	COL_MONTH = gettodaymonth();
			    	   
			    	String updatestring ;
			    	
			    	if (COL_NAME != null) {
			    	// The id is concatenated into the SQL text. All other values are bound to the
			    	// ? placeholders.
			    	updatestring = "update " + tableName + " set "
			                + "Name = ?, " 
						    + "ADDRESS = ?, " 
						    + "EMAIL = ?, " 
						    + "PHONE = ?, " 
						    + "REMARK = ?, " 
						    + "REMARK_Date = ? ," 
						    + "GROUP_ = ? ," 
						    + "DAY_ = ? ," 
						    + "MONTH_ = ? " 
				        	+ " where "
			                + "_id = " + idx 
							   ;
			
    		// The array order must match the placeholder order: Name, ADDRESS, EMAIL, PHONE,
    		// REMARK, REMARK_Date, GROUP_, DAY_, MONTH_.
    		sampleDB.execSQL(updatestring, new Object[] { COL_NAME, COL_ADDRESS, COL_EMAIL, COL_PHONE,
    				COL_REMARK, COL_REMARKDATE, COL_GROUP, COL_DAY, COL_MONTH });
        					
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

	 /**
	  * Removes the row whose _id is idx, clears the form, then refreshes the title and id spinner.
	  */
	 public void deletedata(String idx){
			try {
				sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		        
		        sampleDB.execSQL(STRING_CREATE);
		        		        
				String updatestring = "delete from "
			                + tableName + " where "
			                + "_id = " + idx ;


			            // The id is concatenated into the SQL text.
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

	 
	 /**
	  * Rebuilds spserial from all member ids in table order, with the placeholder first, and
	  * re-attaches the selection listener. Each call adds a fresh listener object.
	  */
	 public void getiddata() {
		  		  		
		  results.clear();
		  spserial = (Spinner) findViewById(R.id.spserial);
		  
			 results.add("Select ID");
		 
		 	      try {
				Cursor c = sampleDB.rawQuery("SELECT _id FROM " + tableName , null);
		     
				if (c != null ) {
		
					if (c.moveToFirst()) {
		
						do {
							
							 results.add(c.getString(c.getColumnIndex("_id")));
							
						}while (c.moveToNext());
					}
						
				}
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
		                    android.R.layout.simple_list_item_1,
		                    results);                         
		          // A new adapter resets the selection to position 0, the placeholder, so no
		          // member is loaded until one is picked.
		          spserial.setAdapter(adapter); 	                  
			} catch (SQLiteException e) {
						txtinfo.setText(e.getMessage());
		
		  	}
			
		// Selecting an id loads that member into the form
		spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int index,
					long id) {
				
				
				 // String.valueOf returns the selected element itself. The placeholder is the very
				 // literal that was added to results, so the reference check below matches it.
				 // Each id read from the cursor is a different object and gets loaded.
				 String selectedItem = String.valueOf(spserial.getSelectedItem());
				 if (selectedItem != "Select ID" ) {
					getdetailsaspercursor(selectedItem);

					
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
			});
					     
		   }
	 
	 /**
	  * Fills spgroup from the Name column of grouptable, with "Select Group" first. groupparray
	  * keeps the same order for lookups by getdetailsaspercursor.
	  */
	 public void getgroup()  {
		  		  		
		 
		  spgroup = (Spinner) findViewById(R.id.spid);
		  
		  groupparray.clear();
		  groupparray.add("Select Group");
		 
		 	try {
				// If grouptable cannot be read, the SQLiteException is caught. spgroup then keeps
				// the resource adapter from onCreate while groupparray holds only the placeholder.
				Cursor c = sampleDB.rawQuery("SELECT Name FROM " + "grouptable" , null);	
				if (c != null ) {
		
					if (c.moveToFirst()) {
		
						do {
							
							groupparray.add(c.getString(c.getColumnIndex("Name")));
							
						}while (c.moveToNext());
					}
						
				}
				
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
		                    android.R.layout.simple_list_item_1,
		                    groupparray);                         
		       spgroup.setAdapter(adapter); 	                  
		 
		  	 } catch (SQLiteException e) {
			 		txtinfo.setText(e.getMessage());
		  	      }
					 
	 }
	 
	 /**
	  * Returns true when a member row has exactly this name and phone. The arguments are bound,
	  * not concatenated.
	  */
	 public Boolean getduplicate(String namex , String phonex){
					String query  =	"SELECT Name, PHONE FROM " + tableName                                                       
							 + " where Name" + " = ?" 
							 + " and PHONE" + " = ?";
												
		        	Cursor c = sampleDB.rawQuery(query, new String[] { namex, phonex });
		        	
		        	 if (c !=null) {
			        	c.moveToFirst();
			        	
			        	String string;
						// With no matching row the cursor has no current row, so the read throws
						// and the catch reports no duplicate.
						try {
							string = c.getString(c.getColumnIndex("Name"));
						} catch (Exception e) {
							return false;
						}
						     // The SQL match is exact, so this case-insensitive recheck only
						     // confirms the row that was found.
						     if (string.equalsIgnoreCase(namex)) {
		        	   			return true;
		        	     }
		         }
							      	    	
			return false;	
		        	
	 }

	 /**
	  * Today's day of month as two digits: the 7th gives "07".
	  */
	 public String gettodayday(){
				
		  
		      Calendar caa = Calendar.getInstance();
		      SimpleDateFormat df = new SimpleDateFormat("dd");
			  String formattedDate = df.format(caa.getTime());
			
			  return formattedDate ;
			
	 }

	 /**
	  * Today's month as a short name in the default locale, for example "Jan" in English.
	  */
	 public String gettodaymonth(){
			
		  
	      Calendar caa = Calendar.getInstance();
	      SimpleDateFormat df = new SimpleDateFormat("MMM");
		  String formattedDate = df.format(caa.getTime());
		
		  return formattedDate ;
		
 }

		 /**
		  * Each menu id opens its own screen and marks the item handled. Any other id falls
		  * through to the superclass.
		  */
		 @Override
		 public boolean onOptionsItemSelected(MenuItem item) {
		     boolean handled = false;
		     switch (item.getItemId()) {

		     case R.id.mg:
		    	 Intent intObj = new Intent(dataentryclass.this, groupentryclass.class);
					startActivity(intObj);
					handled = true;
		    	 break;
		     case R.id.cm:
		    	  // Starts a fresh instance of this same screen on top of the current one.
		    	  Intent com = new Intent(dataentryclass.this, dataentryclass.class);
					startActivity(com);
			    	handled = true;
		    	 break;
		     case R.id.ig:
		    	  Intent ig = new Intent(dataentryclass.this, groupitementryclass.class);
					startActivity(ig);
			    	handled = true;
		    	 break;
		     case R.id.ci:
		    	 Intent ci = new Intent(dataentryclass.this, itementryclass.class);
					startActivity(ci);
			    	handled = true;
		    	 break;
		    	 
		     case R.id.bill:
		    	 Intent bill = new Intent(dataentryclass.this, bill.class);
					startActivity(bill);
			    	handled = true;
		    	 break;

		     case R.id.mq:
		    	 Intent mq = new Intent(dataentryclass.this, memberquery.class);
					startActivity(mq);
			    	handled = true;
		    	 break;
		    	
		     case R.id.bq:
		    	 Intent bq = new Intent(dataentryclass.this, querybill.class);
					startActivity(bq);
			    	handled = true;
		    	 break;

		     case R.id.tq:
		    	 Intent tq = new Intent(dataentryclass.this, accountqueryaspertwodates.class);
					startActivity(tq);
			    	handled = true;
		    	 break;

		     case R.id.tr:
		    	 Intent tr = new Intent(dataentryclass.this, amountentryclass.class);
					startActivity(tr);
			    	handled = true;
		    	 break;

		     case R.id.re:
		    	 Intent re = new Intent(dataentryclass.this, importclass.class);
					startActivity(re);
			    	handled = true;
		    	 break;

		     }
		
		    	 
		     if (!handled) {
		         handled = super.onOptionsItemSelected(item);
		     }
		     
		     return handled;
		    }

	 // Shows the picked date in txtdate as dd-MMM-yyyy
	 private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() 
	{

		 @Override
		 public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

		 String year1 = String.valueOf(selectedYear);
		 // DatePicker months are zero-based, so month 0 becomes "1".
		 String month1 = String.valueOf(selectedMonth + 1);
		 String day1 = String.valueOf(selectedDay);

		 TextView txtdob = (TextView) findViewById(R.id.txtdate);
		 
	
		 // The text is first written as M/d/yyyy because Date.parse reads that form.
		 txtdob.setText(month1 + "/" + day1 + "/" + year1);
		 
		 String datex = txtdob.getText().toString() ;
		
		 SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
		 // Date.parse is java.util.Date's static parser, reached through java.sql.Date, and
		 // returns milliseconds as a long. DateFormat.format accepts a Number as milliseconds and
		 // renders dd-MMM-yyyy.
		 String d = f.format(Date.parse(datex));
		
		 txtdob.setText(d);
  	
	}
	};	
	
}
