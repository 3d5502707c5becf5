/*
 * Manages a local SQLite table of uppercased names keyed by integer ids. onCreate makes sure the
 * table exists, then fills the title, the id spinner and the two-column list. The save button
 * inserts a row whose id is one above the current maximum. The delete button asks for confirmation
 * and then removes the row whose id is selected in the spinner; picking an id loads its name into
 * the text field. The methods share one `sampleDB` handle, and most of them close and reopen it
 * before use, so `getiddata` reads through whichever handle was opened last.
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
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class groupitementryclass extends Activity {
	/**
	 * Starts at zero and is overwritten by `adddata` with each new id just before the insert; as a
	 * static it is shared by every instance of this activity.
	 */
	public static Integer COL_ID = 00;
	 public  static String COL_NAME = "Name";

	 
	 private static final String tableName = "groupitemtable";
	 /**
	  * Built once from the initial "Name" value of COL_NAME, so later changes to COL_NAME by
	  * `adddata` never alter this schema. Name is the primary key, so inserting an existing
	  * uppercase name raises a constraint error that `adddata` catches.
	  */
	 private static final String STRING_CREATE = "CREATE TABLE IF NOT EXISTS "
	   + tableName + " (_id INTEGER  , " + COL_NAME
	   + " TEXT PRIMARY KEY)";

	 SQLiteDatabase mDb;
    private final String dbName = zcommon.commondatabase;
    /**
     * Single handle reused by all methods; most of them close any open one and reopen it, so a
     * cursor must not outlive the next such call.
     */
    SQLiteDatabase sampleDB = null;
    /**
     * Backing list of the spinner: index 0 is always the "Select ID" placeholder, followed by
     * every stored id.
     */
    ArrayList<String> results = new ArrayList<String>();
    Spinner spserial ;
    EditText txtname;
    TextView txtwelcome;
    TextView txtinfo;
	Dialog dialog,dialogyesno;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	Button btnsavedata,btndelete;
	int positionofcursor;

	// Writes the picked date into txtdate as dd-MMM-yyyy
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			// The picker's month is zero-based, so 0 becomes 1 here; the month/day/year text is
			// then parsed by `Date.parse` and reformatted.
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			TextView txtdob=(TextView)findViewById(R.id.txtdate);
			txtdob.setText(new StringBuilder(month1).append("/").append(day1).append("/").append(year1).toString());
			String datex=txtdob.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
			String d = f.format(Date.parse(datex));
			txtdob.setText(d);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.groupitementry);
		 spserial = (Spinner) findViewById(R.id.spserial);
		 txtname=(EditText)findViewById(R.id.txtname);
		 txtwelcome=(TextView)findViewById(R.id.txtwelcome);
		 txtinfo=(TextView)findViewById(R.id.txtinfo);
		 
		 // A failure here only shows its message; the refresh calls below still run and may fail
		 // in turn.
		 try
		 {
			  sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null); 
			  sampleDB.execSQL(STRING_CREATE); 
		 }
		 catch(SQLiteException se)
		 {
			txtinfo.setText( se.getMessage());
		 }
		 // Order matters: `getcount` reopens the database, `getiddata` queries through that
		 // handle, and `getdatalist` reopens it again and replaces the title with the row count.
		 try
		  {
			 getcount();
			 getiddata();
			 getdatalist();
		  }
		  catch(SQLiteException ue)
		  {
			  Toast.makeText(getApplicationContext(), ue.getMessage(), Toast.LENGTH_LONG).show();
		  }
			btnsavedata=(Button)findViewById(R.id.btnsavedata);
			btnsavedata.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				 // An empty name is ignored, so nothing is inserted and the list is not redrawn.
				 if(!txtname.getText().toString().equals(""))
				 {
					
					 adddata();
			
					 getdatalist();
				 }
				 

			}});
			
			
			btndelete=(Button)findViewById(R.id.btndelete);
			btndelete.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					TextView txtinfo=(TextView)findViewById(R.id.txtinfo);
			    	txtinfo.setText("");
			    	// A new dialog is built on each click, and its buttons are wired afresh each
			    	// time.
			    	dialogyesno = new Dialog(groupitementryclass.this);
			    	dialogyesno.setContentView(R.layout.dialogyesno);
			    	dialogyesno.setTitle("Confirm Delete ?");
			    	dialogyesno.show();
			    	Button btnyes=(Button)dialogyesno.findViewById(R.id.btnyes);
			    	btnyes.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							 dialogyesno.dismiss();
							// The spinner's visible text is used as the id, so the row removed is
							// the one currently selected.
							deletedata(spserial.getSelectedItem().toString());
							getdatalist();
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

		 }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	 public void getcount()
		{
		    if (sampleDB != null) sampleDB.close();
		    sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null);  
		    // Shows the highest id, not the number of rows: with ids 1, 2 and 5 the title reads
		    // "Total Data 5".
		    Cursor c = sampleDB.rawQuery("SELECT MAX(_id) FROM groupitemtable", null);
            if (c != null)
            {
                    c.moveToFirst();
                    Integer i= c.getInt(0);
                    setTitle("Total Data   "+i.toString());
                    c.close();
            }
            
		}
	 
	 
	 /**
	  * Returns the highest id plus one, e.g. ids 1, 2 and 5 give 6. It defaults to 1 only if no
	  * cursor comes back. Because the maximum is recomputed each time, deleting the top row lets
	  * its id be handed out again.
	  */
	 public Integer getlastid()
		{
		    if (sampleDB != null) sampleDB.close();
		    sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		    Integer i;
		    i=1;
		    Cursor c = sampleDB.rawQuery("SELECT MAX(_id) FROM groupitemtable", null);
          if (c != null)
          {
                  c.moveToFirst();
                  Integer cou= c.getInt(0);
                 i=cou+1;
                 c.close();
          }
          return i;
		}
	 public void getdetailsaspercursor(String x1)
		{ try{
			  sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		    // Column index 1 is Name; the id is pasted into the SQL text as given by the spinner.
		    Cursor c = sampleDB.rawQuery("SELECT _id , Name from groupitemtable where _id = "+x1, null);
		      c.moveToFirst();
		      String nn=c.getString(1);
		      txtname.setText(nn.toString());
	
		}
		catch(SQLiteException ue)
		{
			  Toast.makeText(getApplicationContext(), ue.getMessage(), Toast.LENGTH_LONG).show();
		}
		}
	 
	 public void adddata()
	 {
		 try
		 {
		 if (sampleDB != null) sampleDB.close();
		 sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null); 
		 sampleDB.execSQL(STRING_CREATE); 
		 String name=txtname.getText().toString();
		 
	      // A name reaching here came through the empty check in the save handler.
	      if(name !=null)
	      {
				// `getlastid` closes and reopens `sampleDB`, so the insert below runs on the fresh
				// handle.
				COL_ID=getlastid();
				COL_NAME=txtname.getText().toString().toUpperCase();
				// Positional values must follow the table's column order: _id first, then Name.
				sampleDB.execSQL("INSERT INTO groupitemtable Values (?, ?);", new Object[] { COL_ID, COL_NAME });
				Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();
				txtname.setText(null);
	      }
	      getcount();
		  getiddata();
		 }
		 catch(SQLiteException ue)
		 {
			 // Every SQLite failure, including a duplicate name rejected by the primary key, ends
			 // here.
			 txtinfo.setText("Not Saved");
		 }
	 }
	 
	 public void deletedata(String id)
	 {
		 try
		 {
		 if (sampleDB != null) sampleDB.close();
		 sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null); 
		 sampleDB.execSQL(STRING_CREATE); 
		String updatestring="delete from groupitemtable where _id = "+id;
		sampleDB.execSQL(updatestring);
		 Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
		 txtname.setText(null);
		 getcount();
		 getiddata();
		 
		 }
		 catch(SQLiteException ue)
		 {
			 txtinfo.setText("Not Deleted");
		 }
	 }
	 
/**
 * Stored names are uppercase (see `adddata`) and `=` compares text exactly by default, so the name
 * passed in must be uppercase to match.
 */
public void deletegroupname(String name)
	 
	 {
		 try
		 {
		 sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null); 
		 sampleDB.execSQL(STRING_CREATE); 
		String updatestring="delete from groupitemtable where name = ?";
		sampleDB.execSQL(updatestring, new Object[] { name });
		 Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
		 txtname.setText(null);
		 getcount();
		 getiddata();
		 
		 }
		 catch(SQLiteException ue)
		 {
			 txtinfo.setText("Not Deleted");
		 }
	 }
	 
	 
	 
	 
	 public void getiddata()
	 {
		 spserial = (Spinner) findViewById(R.id.spserial);
 		// The list is rebuilt from scratch, so calling this after each change keeps the spinner in
 		// step with the table.
 		results.clear();
	    results.add("Select ID");
		 try
		  {
		  Cursor c=sampleDB.rawQuery("SELECT _id FROM groupitemtable", null);
			if (c != null  ) {
			    if (c.moveToFirst()) {
			        do {
			           results.add(c.getString(c.getColumnIndex("_id")));
			        }while (c.moveToNext());
			    }
			    c.close();
			}
			  
			  ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, results);
			  spserial.setAdapter(adapter);
		  		}
		  catch(SQLiteException se )
		  {
			  txtinfo.setText( se.getMessage());
		  }
		  
		  
		  // A fresh listener replaces the old one on every refresh; choosing the placeholder skips
		  // the lookup.
		  spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					String selectedItem=String.valueOf(spserial.getSelectedItem());
					if (selectedItem != "Select ID")
								{
									
									getdetailsaspercursor(selectedItem);
								}

				}

				public void onNothingSelected(AdapterView<?> arg0) {
					
				}
				
			});
	 }
	 
	 public String gettodayday()
		{
		    Calendar ca = Calendar.getInstance();
		    // Two-digit day of the current date, e.g. 7 becomes "07".
		    SimpleDateFormat df = new SimpleDateFormat("dd");
		    String formattedDate = df.format(ca.getTime());
		    return formattedDate;
		}
	 
	 public String gettodaymonth()
		{
		    Calendar ca = Calendar.getInstance();
		   // Abbreviated month name in the default locale.
		   SimpleDateFormat df = new SimpleDateFormat("MMM");
		    String formattedDate = df.format(ca.getTime());
		    return formattedDate;
		}
	 public void getdatalist()
	 {		
		  Integer cnt=0;
			ListView lst=(ListView)findViewById(R.id.lst);
			 if (sampleDB != null) sampleDB.close();
			 sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null); 
			 // The row count sizes the two parallel arrays, and the title it sets replaces the
			 // maximum-id title from `getcount`.
			 String query = "SELECT count(_id) FROM groupitemtable";
			  Cursor c = sampleDB.rawQuery(query, null);
				if (c != null) {
				        c.moveToFirst();
				        cnt= c.getInt(0);
				        
				        setTitle("Total  "+cnt.toString());
				        c.close();
				}
				
				String[] firstcolumn = new String[cnt];
				String[] secondcolumn = new String[cnt];
				
		     try
		     {
		    		c =sampleDB.rawQuery("SELECT _id,Name   FROM groupitemtable order by _id asc", null);
		    		 
					if (c != null  ) {
					    if (c.moveToFirst()) {
					    	// Fills exactly cnt slots in id order; with 3 rows, indexes 0 to 2
					    	// hold each id and its name at the same position.
					    	for (Integer index=0; index < cnt; index=index+1) {
					        	firstcolumn[index] = c.getString(c.getColumnIndex("_id"));
			                     secondcolumn[index] =c.getString(c.getColumnIndex("Name"));
		                       
					        	c.moveToNext();
					        }
					    }
					    c.close();
					}
					
					 CustomListAdaptertwo adapterlist = new CustomListAdaptertwo(groupitementryclass.this, firstcolumn,secondcolumn);
			            lst.setAdapter( adapterlist);
			            
			            
			        	// Taps on list rows are accepted but do nothing.
			        	lst.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			            {
			                @Override
			                public void onItemClick(AdapterView<?> a, View v, int i, long id) 
			                {
			                } 
			            });
	
		     }
		     catch(SQLiteException ue)
		     {
		    	txtinfo.setText(ue.getMessage());   
		     }


	 }
	
	 @Override
		public boolean onOptionsItemSelected(MenuItem menu) {
			boolean retVal = true;
			Intent intObj; 
			// Each known menu id opens its activity; `ig` starts a new instance of this same
			// class, and any other id is passed to the superclass.
			switch (menu.getItemId()) {
			
			
			case R.id.re:
				
				 intObj = new Intent(this,in.net.lansarex.www.account.importclass.class);
					startActivity(intObj);
				break;
			
			case R.id.mg:
				 intObj = new Intent(this,in.net.lansarex.www.account.groupentryclass.class);
					startActivity(intObj);
				break;
			case R.id.ig:
				 intObj = new Intent(this,in.net.lansarex.www.account.groupitementryclass.class);
					startActivity(intObj);
				break;
			case R.id.ci:
				 intObj = new Intent(this,in.net.lansarex.www.account.itementryclass.class);
					startActivity(intObj);
				break;
			case R.id.cm:
				intObj = new Intent(this,in.net.lansarex.www.account.dataentryclass.class);
				startActivity(intObj);
				break;
				
			case R.id.bill:
				intObj = new Intent(this,in.net.lansarex.www.account.bill.class);
				startActivity(intObj);
				break;
			
			case R.id.mq:
				 intObj = new Intent(this,in.net.lansarex.www.account.memberquery.class);
					startActivity(intObj);
				break;
			case R.id.bq:
				 intObj = new Intent(this,in.net.lansarex.www.account.querybill.class);
					startActivity(intObj);
				break;
			case R.id.tq:
				 intObj = new Intent(this,in.net.lansarex.www.account.accountqueryaspertwodates.class);
					startActivity(intObj);
				break;
			case R.id.tr:
 				intObj = new Intent(this,in.net.lansarex.www.account.amountentryclass.class);
 				startActivity(intObj);
 				break;
 				
			
				
			
			default:
				retVal = super.onOptionsItemSelected(menu);
				break;
			}
			return retVal;
		}
}
