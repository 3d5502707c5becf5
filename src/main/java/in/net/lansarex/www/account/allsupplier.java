/*
 * Lists every supplier row in a ListView and opens supplierdetail for the tapped row. onCreate
 * calls getiddata, which counts the rows and sizes parallel arrays to that count. It then fills
 * the arrays from a query sorted by GROUP_ and then Name, and binds them to a CustomListAdapter. A
 * list position indexes every array, so the click listener copies one row's values from all of
 * them. The options menu starts other screens, and getdata and getalldata rebuild the list with
 * placeholder values.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.io.IOException;

public class allsupplier extends Activity {

	/**
	 * Database file name is shared through zcommon, so the supplier table is read from that file.
	 */
	private final String dbName = zcommon.commondatabase;
    private static final String tableName = "supplier";
    /**
     * Column names used in the cursor lookups. The SELECT in getiddata repeats them literally, so
     * the two must change together.
     */
    public static Integer COL_ID  			= 0;
    public static String COL_NAME 			= "Name" ; 
    public static String COL_ADDRESS   		= "ADDRESS" ;   
    public static String COL_EMAIL     		= "EMAIL";    
    public static String COL_PHONE 			= "PHONE";
    public static String COL_REMARK    		= "REMARK";
    public static String COL_REMARKDATE 	= "REMARK_Date";
    public static String COL_DAY 	   		= "DAY_";
    public static String COL_MONTH      	= "MONTH_";
    public static String COL_GROUP      	= "GROUP_";

    /**
     * Builds the table definition: _id INTEGER PRIMARY KEY, text columns for name, address, email,
     * phone, remark and group, REMARK_Date as DATE, and DAY_ and MONTH_ as INTEGER. It expands to
     * "CREATE TABLE IF NOT EXISTS supplier (_id INTEGER PRIMARY KEY , Name TEXT, ...".
     */
    private static final String STRING_CREATE =
    	    "CREATE TABLE IF NOT EXISTS " + tableName + " (_id INTEGER PRIMARY KEY , " +
    	    COL_NAME 		+ " TEXT, " + 
    	    COL_ADDRESS 	+ " TEXT, " +
    	    COL_EMAIL 		+ " TEXT, " + 
    	    COL_PHONE 		+ " TEXT, " +
    	    COL_REMARK 		+ " TEXT, " + 
    	    COL_REMARKDATE 	+ " DATE, " + 	  
    	    COL_DAY 		+ " INTEGER, " +
    	    COL_MONTH 		+ " INTEGER, " +
    	    COL_GROUP 		+ " TEXT" + ")";


    

	TextView txtinfo , txtwelcome;
    String COL_LOGPERSON,COL_uidx;
    Integer cnt,g;
    
	
	SQLiteDatabase sampleDB =  null;
	/**
	 * Length 4 is only a starting value, because getiddata and getalldata reallocate these arrays
	 * to length cnt.
	 */
	String[] idx = new String[4];
	String[] groupx = new String[4];
	String[] namex = new String[4];
	String[] phone = new String[4];
	Bitmap[] img = new Bitmap[4];
	
	String[] addressx = new String[4];
	String[] emailx = new String[4];
	String[] remarkx = new String[4];
	String[] datex = new String[4]; 
	
	Cursor mCursor;
	SimpleCursorAdapter mAdapter;	

	String stringloginStatus =null;

	CustomListAdapter adapterlist;
	ListView lvList;
	ProgressBar progressBar1;
	Dialog dialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allsupplier);
		txtinfo = (TextView) findViewById(R.id.txtinfo);

		 getiddata();
		 
	 }

	/**
	 * Base64 text is decoded to bytes and then to a Bitmap. BitmapFactory gives null for bytes
	 * that are not an image.
	 */
	public Bitmap convertintobitmap(String bytex) throws IOException {
	    byte[] imageAsBytes = Base64.decode(bytex.getBytes(), Base64.DEFAULT);	
	    Bitmap bm = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
		    
		return bm;
	 }	

	 /**
	  * Reallocates the list arrays to cnt and binds them with a click listener that does nothing.
	  * It relies on cnt having been set by getiddata or getcount.
	  */
	 public void getalldata(){
		img = new Bitmap[cnt];
		idx = new String[cnt];
		groupx = new String[cnt];
		namex = new String[cnt];
		phone = new String[cnt];
		Integer i = null;
		idx[i] = "-";
		groupx[i] = "-";
		namex[i] = "-";
		phone[i] = "-";
		 try {
				    adapterlist = new CustomListAdapter(allsupplier.this, idx, groupx, namex, phone,img);
					lvList = (ListView)findViewById(R.id.lvList);  
					lvList.setAdapter(adapterlist);
					   
				    lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
									           }
						});	   
					} // try end line
		 catch (Exception ex) {
		  }
		            }
	 
	 /**
	  * Fills the arrays from the supplier table and binds them to the list. The count query runs
	  * before the try block, so only an SQLiteException from the row query is reported in txtinfo.
	  */
	 public void getiddata() 
	 {
		 sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null);  
		 // This count fixes the array lengths and the loop bound. For example, 5 suppliers give
		 // arrays of length 5, read from cursor rows 0 to 4.
		 String query = "SELECT count(_id) FROM supplier";
		 Cursor c = sampleDB.rawQuery(query, null); 
		 		 if (c != null) {
		 		   c.moveToFirst();
		 		   cnt =  c.getInt(0); 
		 		   setTitle("Total Data   " + cnt.toString());
		 		 }
		 	       // With cnt equal to 0, the arrays are empty, moveToFirst fails, the loop is
		 	       // skipped and an empty list is bound.
		 	       idx  = new String[cnt];
		 	 	   groupx  = new String[cnt];
		 	 	   namex  = new String[cnt];
		 	 	   phone  = new String[cnt];
			 	   img = new Bitmap[cnt];
			 	   addressx  = new String[cnt];
			 	   emailx  = new String[cnt];
			 	   remarkx  = new String[cnt];
			 	   datex  = new String[cnt];
		 	 try {
		 			 // Sorting by GROUP_ and then Name keeps each group's suppliers together,
		 			 // alphabetically, and index i means the same row in every array.
		 			 c = sampleDB.rawQuery("SELECT _id ,Name,\tADDRESS,\tEMAIL, \tPHONE,\tREMARK,\tREMARK_Date, GROUP_ FROM supplier order by GROUP_ asc , Name asc ", null);
		 		    		    
		 		  if (c != null  ) {
		 		     if (c.moveToFirst()) {
		 		   	  // The loop stops at the earlier count rather than at the end of the cursor.
		 		   	  // The two queries match as long as the table does not change between them.
		 		   	  for (Integer i=0;i<cnt; i++)
		 		        {  
		 		    	  	idx[i] = c.getString(c.getColumnIndex("_id"));
		 		    	    groupx[i] = c.getString(c.getColumnIndex("GROUP_"));
		 		    	    namex[i] = c.getString(c.getColumnIndex(COL_NAME));
		 		    	    phone[i] = c.getString(c.getColumnIndex(COL_PHONE));
		 		    	    addressx[i] = c.getString(c.getColumnIndex(COL_ADDRESS));
		 		    	    emailx[i] = c.getString(c.getColumnIndex(COL_EMAIL));
		 		    	    remarkx[i] = c.getString(c.getColumnIndex(COL_REMARK));
		 		    	    datex[i] = c.getString(c.getColumnIndex(COL_REMARKDATE));
		 		    		    
		 		    		   c.moveToNext(); 
		 		          } // for next
		 		    	 }
		 		  	   }
		 		  
		 		    
		 	 
					   // The adapter gets id, group, name and phone. img elements are never
					   // assigned here, so each one is null.
					   adapterlist = new CustomListAdapter(allsupplier.this, idx, groupx, namex, phone,img);  
					   lvList = (ListView)findViewById(R.id.lvList);  
					   lvList.setAdapter(adapterlist);
					   
					    lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							public void onItemClick(AdapterView<?> parent, View view,  int position, long id) {
								 
							     // Copies the tapped row's values from the arrays at that position
							     // into the extras that supplierdetail reads.
							     Bundle b = new Bundle();
						           b.putString("serial", idx[position]);
						           b.putString("Grp", groupx[position]);
						           b.putString("Namex", namex[position]);
						           b.putString("phone", phone[position]);
						           b.putString("addressx", addressx[position]);
						           b.putString("datex", datex[position]);
						           b.putString("emailx", emailx[position]);
						           b.putString("remarkx", remarkx[position]);
						           						           
						           Intent intObj = new Intent(allsupplier.this,supplierdetail.class);
							       intObj.putExtras(b);
							       startActivity(intObj);
								}
							});
					  		    
		 		    } // try end line
		 	   
		 	 catch (SQLiteException se) {
		 		 // The exception message replaces the info text, and no adapter is bound on this
		 		 // path.
		 		 txtinfo.setText(se.getMessage());
		 	  }
		            }
	 /**
	  * Updates cnt and the title from the current row count only. The arrays keep their old size
	  * and contents.
	  */
	 public void getcount() 
	 {       sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null);   
		     String query = "SELECT count(_id) FROM supplier";
		 	 Cursor c = sampleDB.rawQuery(query, null); 
		 		 if (c != null) {
		 		   c.moveToFirst();
		 		   cnt =  c.getInt(0); 
		 		   setTitle("Total Data   " + cnt.toString());   
		 		 }
		}
	 
	 @Override
		public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	 }
	 
	 /**
	  * Each menu id starts one activity and reports the event handled. Other ids go to the default
	  * Activity handling.
	  */
	 @Override
		public boolean onOptionsItemSelected(MenuItem item) {
	    	Intent intObj; 
		// Handle item selection
	    switch (item.getItemId()) {
	    
	    case R.id.mg:
	    	intObj = new Intent(allsupplier.this,groupentryclass.class);
		       startActivity(intObj);
		       return true;    
		   
		case R.id.cm:
		    	intObj = new Intent(allsupplier.this,dataentryclass.class);
			       startActivity(intObj);
			       return true; 
			   
			   
			     
		case R.id.ig:
		    	intObj = new Intent(allsupplier.this,groupitementryclass.class);
			       startActivity(intObj);
			       return true;    
			       
		case R.id.ci:
		    	intObj = new Intent(allsupplier.this,itementryclass.class);
			       startActivity(intObj);
			       return true;    
			       
	    case R.id.bill:
		    	intObj = new Intent(allsupplier.this,bill.class);
			       startActivity(intObj);
			       return true;
			    
	    case R.id.mq:
	    	    intObj = new Intent(allsupplier.this,memberquery.class);
		       startActivity(intObj);
		       return true;		
		       
		case R.id.bq:
		    	intObj = new Intent(allsupplier.this,querybill.class);
			    startActivity(intObj);
			    return true;
			        
		case R.id.tq:
		    	intObj = new Intent(allsupplier.this,accountqueryaspertwodates.class);
			    startActivity(intObj);
			    return true;
			       	    	    
	    case R.id.tr:
	    	intObj = new Intent(allsupplier.this,amountentryclass.class);
	    	startActivity(intObj);
	       return true;
				    
	    case R.id.re:
	    	intObj = new Intent(allsupplier.this,importclass.class);
		       startActivity(intObj);
		       return true;    
		           
		        
	    default:
	        return super.onOptionsItemSelected(item);
	    }
	}

/**
 * doInBackground returns at once, so onPostExecute follows on the UI thread with no work done in
 * the background.
 */
private class getdata extends AsyncTask<String, Void, Void> {
	 
    @Override
    protected Void doInBackground(String... params) {

       return null;
    }
    @Override
    protected void onPostExecute(Void result) {
    	
    	 // Hides the progress bar, shows a "Loading" dialog, clears the info line and then calls
    	 // getalldata to rebind the list.
    	 progressBar1 =(ProgressBar)findViewById(R.id.progressBar1);
    	 progressBar1.setVisibility(View.INVISIBLE);
    	 dialog = new Dialog(allsupplier.this);
    	 dialog.setContentView(R.layout.dialog);
    	 dialog.setTitle("Loading ......");
    	 dialog.show();
    	 TextView txtinfo1 =(TextView)findViewById(R.id.txtinfo);
    	 txtinfo1.setText("");
      	  getalldata();
    }
}    
/**
 * Starts a chooser for a plain-text share whose subject is "Member Data Backup" and whose body is
 * the fixed text "-".
 */
private void sharetext() {
	
	Intent shareIntent = new Intent(Intent.ACTION_SEND);
	shareIntent.setType("text/plain");
	String sharetitle = "Member Data Backup";
	String datax = "-";
	
	shareIntent.putExtra(Intent.EXTRA_SUBJECT, sharetitle);
	shareIntent.putExtra(Intent.EXTRA_TEXT, datax);
	
	// Launch sharing dialog for the text
	startActivity(Intent.createChooser(shareIntent, sharetitle));
               }  //sharetext
	}
