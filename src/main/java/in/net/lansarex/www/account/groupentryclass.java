/*
 * Runs a screen that keeps a list of group names in one table of the shared SQLite database. Save
 * adds a row whose id is one past the current largest id and whose name is the typed text in upper
 * case. Delete removes the row whose id is picked in the spinner, after a yes/no dialog. After
 * each change the title count, the spinner of ids and the list view are rebuilt from the table,
 * and picking an id copies its name into the text field. Each helper reopens the database into the
 * shared sampleDB field, and getiddata queries that field without opening it, so it must run after
 * a method that has opened it.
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

public class groupentryclass extends Activity {

	private static final String tableName = "grouptable";
	public static Integer COL_ID = 0;
	public static String COL_NAME = "Name";
	/**
	 * Name is the primary key and _id is a plain integer column, so saving a name that already
	 * exists throws, and adddata's catch shows "Not Saved". Because names are upper-cased first,
	 * "abc" and "ABC" collide. This string is built once when the class loads, so the later
	 * reassignment of COL_NAME in adddata does not change it.
	 */
	private static final String STRING_CREATE = "CREATE TABLE " + 			
			" IF NOT EXISTS " + tableName + " (" + "_id" +
			" INTEGER  , " + COL_NAME + " TEXT PRIMARY KEY)";

	Button btndelete;
	Button btnsavedata;
	TextView txtinfo;
	TextView txtwelcome;
	EditText txtname;
	
	Spinner spserial;
	Dialog dialog;
	Dialog dialogyesno;
	

	private final String dbName = zcommon.commondatabase;
	SQLiteDatabase sampleDB = null;
	/**
	 * Backing list for the spinner, cleared and refilled by each getiddata call.
	 */
	ArrayList<String> results = new ArrayList<String>();

	SimpleCursorAdapter mAdapter;
	SQLiteDatabase mDb;
	Cursor mCursor;
	int positionofcursor;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.groupentry);
		spserial = (Spinner) findViewById(R.id.spserial);
		txtname = (EditText)findViewById(R.id.txtname);
		txtwelcome = (TextView)findViewById(R.id.txtwelcome);
		txtinfo= (TextView)findViewById(R.id.txtinfo);	
		getdatalist();	
		
		try{
			getcount();
			getiddata();
		}
		catch(SQLiteException ex){
			Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();	
		}
		
		Button btnsavedata = (Button)findViewById(R.id.btnsavedata);
		btnsavedata.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v){

			String sertemp = txtname.getText().toString();
			
				// Empty input is ignored here, so adddata never runs with a blank name.
				if(!sertemp.equals(""))
				{	
					adddata();
					getdatalist();
				}
			}	
		});	
		
	

		Button btndelete = (Button)findViewById(R.id.btndelete);
		btndelete.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v){
				TextView txtinfo = (TextView)findViewById(R.id.txtinfo);
				txtinfo.setText("");
			

				
				// A new dialog is built on every press, and the yes and no handlers are bound to
				// that instance.
				dialogyesno = new Dialog(groupentryclass.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();
				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() 
				{
					public void onClick(View v)
					{
						dialogyesno.dismiss();
						// Passes the spinner's selected text, which is an id string, so the delete
						// matches on _id rather than on the name.
						deletedata(spserial.getSelectedItem().toString());
						getdatalist();
					}
				});
				
				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});	
			}
		});
	}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
getMenuInflater().inflate(R.menu.main, menu);
return true;
}
	


/**
 * Shows the row count in the title as "Total Data n". getdatalist writes "Total n" to the same
 * title, so whichever of the two runs last sets the text. In onCreate that is this method, and
 * after a save it is getdatalist.
 */
public void getcount()
{
	sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
	Cursor c = sampleDB.rawQuery("SELECT count(_id) FROM "+tableName ,null);
	if (c != null ) 
	{
		c.moveToFirst();
		Integer i = c.getInt(0);
		setTitle("Total Data   "+i.toString());
		
	}	
}


/**
 * Returns the next free id. With rows 1, 2 and 5 the maximum is 5, so this returns 6, and gaps
 * left by deletes are never reused. On an empty table MAX yields NULL.
 */
public Integer getlastid()
{
	sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
	Integer i = 1;
		Cursor c = sampleDB.rawQuery("SELECT MAX(_id) FROM "+tableName ,null);
		if (c != null ) 
		{
			 // next id is one past the current maximum
			 c.moveToFirst();
			 i = c.getInt(0);
			 i = i + 1;
		}
return i;
}

	public void getdetailsaspercursor(String idx)
{
		try
	{
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		// Reads the row whose _id equals idx. Column 1 is Name.
		Cursor c = sampleDB.rawQuery("SELECT _id , Name from "+tableName+" where _id = "+ idx ,null);
		c.moveToFirst();
		String nn = c.getString(1);
		txtname.setText(nn.toString());
		
	}
	catch(SQLiteException ex)
	{
		Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();	
	}
}
	
	public void adddata()
{
	try
	{
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		sampleDB.execSQL(STRING_CREATE); 	
		
		String name = txtname.getText().toString();
	    if(name != null)
	    {
		  // These statics are overwritten on each save and serve only as the two bound values of
		  // the insert.
		  COL_ID  =  getlastid();
		COL_NAME = txtname.getText().toString().toUpperCase();
		// The two values fill the columns in table order: the computed id, then the upper-cased
		// name.
		sampleDB.execSQL("INSERT INTO " +  tableName + " Values (?, ?);", new Object[] { COL_ID, COL_NAME });
		Toast.makeText(getApplicationContext(),"Data Saved", Toast.LENGTH_LONG).show();	
		txtname.setText(null);
	    }
	    // Refreshes the title count and the spinner from the newly opened sampleDB.
	    getcount();
	    getiddata();
	}
	catch(SQLiteException ex)
	{
		txtinfo.setText("Not Saved");
	}
		
}


public void deletedata(String idx)
{
		try
	{
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		sampleDB.execSQL(STRING_CREATE); 	
		// The id text is joined straight into the statement, so idx must be a number string such
		// as "3".
		String updatestring = "delete from "+ tableName +" where _id = "+ idx;
		sampleDB.execSQL(updatestring);
		Toast.makeText(getApplicationContext(),"Data Deleted", Toast.LENGTH_LONG).show();	
		
		txtname.setText(null);
	    getcount();
	    getiddata();
	}
	catch(SQLiteException ex)
	{
	 TextView txtinfo = (TextView)findViewById(R.id.txtinfo);
	 txtinfo.setText("Not Deleted");
	}	
}

public void deletegroupname(String groupx)
{
	
		try
	{
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		sampleDB.execSQL(STRING_CREATE); 	
		// Matches on the name instead of the id, with the name passed as a bound argument. SQLite
		// column names are not case-sensitive, so "name" refers to the Name column.
		String updatestring = "delete from "+ tableName +" where name = ?";
		sampleDB.execSQL(updatestring, new Object[] { groupx });
		Toast.makeText(getApplicationContext(),"Data Deleted", Toast.LENGTH_LONG).show();	
		
		txtname.setText(null);
	    getcount();
	    getiddata();
	}
	catch(SQLiteException ex)
	{
	 TextView txtinfo = (TextView)findViewById(R.id.txtinfo);
	 txtinfo.setText("Not Deleted");
	}	
}

public void getiddata()
{  
	spserial = (Spinner) findViewById(R.id.spserial);
	results.clear();
	// Position 0 is this placeholder, so the real ids start at position 1.
	results.add("Select" + " ID");
	try
	{
        Cursor c = sampleDB.rawQuery("SELECT _id FROM " + tableName, null);
        if (c != null && c.moveToFirst()) 
        	{
              do
              {
                 results.add(c.getString(c.getColumnIndex("_id")));
                 }
      		   while (c.moveToNext());
        	}
          ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,results);
          spserial.setAdapter(adapter);
     }
        catch(SQLiteException ex)
        {
        	TextView txtinfo = (TextView)findViewById(R.id.txtinfo);
        	txtinfo.setText(ex.getMessage());
        }

		// A fresh listener replaces the old one on every refresh. Any choice other than the
		// placeholder loads that id's name into txtname.
		spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
    		@Override
    		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) 
    		{
    			String selectedItem = String.valueOf(spserial.getSelectedItem());
    			if(selectedItem != "Select"+" ID")
    			{
    				
    				getdetailsaspercursor(selectedItem);
    			}
    			
    		}
    		@Override
    		public void onNothingSelected(AdapterView<?> arg0) 
    		{
    			
    		}
    	});	
}

public String gettodayday()
{
	  Calendar caa = Calendar.getInstance();
	  // "dd" gives the day of the month as two digits, so the fifth day becomes "05".
	  SimpleDateFormat df = new SimpleDateFormat("dd");
	  String formattedDate = df.format(caa.getTime());
	return formattedDate;
}


public String gettodaymonth()
{
	  Calendar caa = Calendar.getInstance();
	  // "MMM" gives the short month name in the device's default locale.
	  SimpleDateFormat df = new SimpleDateFormat("MMM");
	  String formattedDate = df.format(caa.getTime());
	return formattedDate;
}

public void getdatalist()
{
	ListView lst = (ListView)findViewById(R.id.lst);
	Integer cnt = 0;
	sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
	// On a fresh database the table may not exist yet, and onCreate runs this before anything else.
	sampleDB.execSQL(STRING_CREATE);
	Cursor c;
	// The count is read first so the two arrays can be sized before the rows are read.
	String query = "SELECT count(_id) FROM " + tableName;
	c = sampleDB.rawQuery(query, null);
	if (c !=null ) 
	{
		c.moveToFirst();
		cnt = c.getInt(0);
		setTitle("Total  "+cnt.toString());
		c.close();
	}	
	String firstcolumn[]  = new String[cnt];
	String secondcolumn[]  = new String[cnt];
	
	try
	{
		c = sampleDB.rawQuery("SELECT _id,Name   FROM "+tableName +" order by _id asc",null);
		
		if ((c != null) && c.moveToFirst()) 
		{
			// Reads exactly cnt rows in id order into parallel arrays. For instance, ids 1, 2 and
			// 6 fill firstcolumn with "1", "2", "6" and secondcolumn with the matching names at
			// the same indexes.
			for(Integer i1 = 0 ; i1 < cnt ; i1++)
			{
				firstcolumn[i1] = c.getString(c.getColumnIndex("_id"));
				secondcolumn[i1] = c.getString(c.getColumnIndex("Name"));
 				c.moveToNext();
			}
	
		}
		c.close();
		
		// The adapter receives the two arrays, one element per list row.
		CustomListAdaptertwo adapterlist = new CustomListAdaptertwo(this, firstcolumn , secondcolumn);

		lst.setAdapter(adapterlist);
		lst.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
		@Override
		public void onItemClick(AdapterView<?> parent, View view,int position, long id) 
		{

		}
		});
		
	}
	catch(SQLiteException ex)
	{
		txtinfo.setText(ex.getMessage());
	} 		 					
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
	Intent intObj;
	// Each menu id starts the matching screen and returns true. Unknown ids go to the superclass,
	// and the mg entry starts a new instance of this same screen.
	switch (item.getItemId()) {
		case R.id.mg:
			intObj = new Intent(this, groupentryclass.class);
			startActivity(intObj);
			break;
		case R.id.cm:
			intObj = new Intent(this, dataentryclass.class);
			startActivity(intObj);
			break;
		case R.id.ig:
			intObj = new Intent(this, groupitementryclass.class);
			startActivity(intObj);
			break;
		case R.id.ci:
			intObj = new Intent(this, itementryclass.class);
			startActivity(intObj);
			break;
		case R.id.bill:
			intObj = new Intent(this, bill.class);
			startActivity(intObj);
			break;
		case R.id.mq:
			intObj = new Intent(this, memberquery.class);
			startActivity(intObj);
			break;
			case R.id.bq:
				intObj = new Intent(this, querybill.class);
				startActivity(intObj);
			break;
		case R.id.tq:
			intObj = new Intent(this, accountqueryaspertwodates.class);
			startActivity(intObj);
			break;
		case R.id.tr:
			intObj = new Intent(this, amountentryclass.class);
			startActivity(intObj);
			break;
		case R.id.re:
			intObj = new Intent(this, importclass.class);
			startActivity(intObj);
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
}


private DatePickerDialog.OnDateSetListener datePickerListener 
= new DatePickerDialog.OnDateSetListener() {
	
// when dialog box is closed, below method will be called.
public void onDateSet(DatePicker view, int selectedYear,
int selectedMonth, int selectedDay) {
String year1 = String.valueOf(selectedYear);
// DatePicker months count from zero, so a selectedMonth of 0 becomes "1".
String month1 = String.valueOf(selectedMonth + 1);
String day1 = String.valueOf(selectedDay);
TextView txtdob = (TextView) findViewById(R.id.txtdate);
// The text is first built as month/day/year because Date.parse reads that order.
txtdob.setText(month1 +"/"+day1 +"/"+ year1);
String datex = txtdob.getText().toString();
SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
// Date.parse returns milliseconds, which are then reformatted as day, short month name and
// four-digit year, for instance day 7 of month "1" becomes "07-Jan-" followed by the year.
String d = f.format(Date.parse(datex));
txtdob.setText(d);
}
};


}
