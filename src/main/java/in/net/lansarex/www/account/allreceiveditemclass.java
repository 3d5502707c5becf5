/*
 * Lists every row of receivetable in a ListView and opens itemreceiveddetail for the tapped row.
 * onCreate calls getiddata, which counts the rows and sizes a set of parallel arrays to that
 * count. It then fills the arrays from a query sorted by ADDRESS and then Name, and binds them to
 * a CustomListAdapteritem. The arrays are the state shared with the click listener: a list
 * position indexes every array at once. The options menu only starts other screens, and getdata
 * and getalldata form a separate path that rebuilds the list with placeholder values.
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

public class allreceiveditemclass extends Activity {

	/**
	 * Database file name comes from zcommon, so this screen opens the same file as any other code
	 * that uses that constant.
	 */
	private final String dbName = zcommon.commondatabase;
    private static final String tableName = "receivetable";
    /**
     * Column names used in the cursor lookups. The SELECT in getiddata spells the same names
     * literally, so changing one of these values without editing the query makes getColumnIndex
     * stop matching.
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

    TextView txtinfo , txtwelcome;
    String COL_LOGPERSON,COL_uidx;
    Integer cnt,g;
    
	
	SQLiteDatabase sampleDB =  null;
	/**
	 * Size 4 is only a starting value, because getiddata and getalldata replace these arrays with
	 * ones of length cnt.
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
	String[] taxx = new String[4];
	
	Cursor mCursor;
	SimpleCursorAdapter mAdapter;	

	String stringloginStatus =null;

	CustomListAdapteritem adapterlist;
	ListView lvList;
	ProgressBar progressBar1;
	Dialog dialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allreceiveditem);
		txtinfo = (TextView) findViewById(R.id.txtinfo);

		 getiddata();
		 
	 }

	/**
	 * Turns Base64 text back into bytes and then into a Bitmap. BitmapFactory returns null when
	 * the bytes are not a decodable image.
	 */
	public Bitmap convertintobitmap(String bytex) throws IOException {
	    byte[] imageAsBytes = Base64.decode(bytex.getBytes(), Base64.DEFAULT);	
	    Bitmap bm = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
		    
		return bm;
	 }	

	
	 /**
	  * Resizes the four list arrays to cnt and binds them to a new adapter whose item clicks do
	  * nothing. It reads cnt, so cnt must already have been set by getiddata or getcount.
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
				    // This adapter receives addressx, which still holds the arrays sized by
				    // getiddata, while the other arrays were just reallocated.
				    adapterlist = new CustomListAdapteritem(allreceiveditemclass.this, idx, groupx, namex, addressx, img);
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
	  * Loads the whole table into the parallel arrays and binds them to the list. The count query
	  * runs outside the try block, so only an SQLiteException from the row query is shown in
	  * txtinfo.
	  */
	 public void getiddata() 
	 {
		 sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null);  
		 // The count sets the length of every array below and the loop bound. For example, 3 rows
		 // give arrays of length 3, and the loop reads cursor rows 0 to 2.
		 String query = "SELECT count(_id) FROM receivetable";
		 Cursor c = sampleDB.rawQuery(query, null); 
		 		 if (c != null) {
		 		   c.moveToFirst();
		 		   cnt =  c.getInt(0); 
		 		   setTitle("Total Data   " + cnt.toString());
		 		   c.close();
		 		 }
		 	      // When cnt is 0, the arrays are empty, moveToFirst returns false, the loop is
		 	      // skipped and the list shows no rows.
		 	      idx  = new String[cnt];
		 	 	  groupx  = new String[cnt];
		 	 	  namex  = new String[cnt];
		 	 	  phone  = new String[cnt];
			 	  img = new Bitmap[cnt];
			 	  addressx  = new String[cnt];
			 	  emailx  = new String[cnt];
			 	  remarkx  = new String[cnt];
			 	  datex  = new String[cnt];
			 	  taxx  = new String[cnt];
		 	 try {
		 			 // Rows are ordered by ADDRESS and then Name, so index i in every array refers
		 			 // to the same row in that order.
		 			 c = sampleDB.rawQuery("SELECT _id ,Name,\tADDRESS,\tEMAIL, \tPHONE,\tREMARK,\tREMARK_Date, GROUP_ , DAY_ FROM receivetable order by ADDRESS asc , Name asc ", null);
		 		    		    
		 		  if (c != null  ) {
		 		     if (c.moveToFirst()) {
		 		   	  // The loop is bounded by the earlier count, not by the cursor. Both queries
		 		   	  // read the whole table, so they agree unless rows change between the two
		 		   	  // queries.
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
		 		    	    // The DAY_ column is stored in taxx and later passed to the detail
		 		    	    // screen under the key "tax".
		 		    	    taxx[i] = c.getString(c.getColumnIndex(COL_DAY));
		 		 		       
		 		    		   c.moveToNext(); 
		 		          } // for next
		 		    	 }
		 		    	 // The cursor and the database are both closed once the arrays are filled,
		 		    	 // so the click listener works only from the arrays.
		 		    	 c.close();
		 		  	   }
		 		  sampleDB.close();
		 		  
		 		    
		 	 
					   // img is never filled in this method, so every element stays null when it
					   // reaches the adapter.
					   adapterlist = new CustomListAdapteritem(allreceiveditemclass.this, idx, addressx, namex, phone,img);  
					   lvList = (ListView)findViewById(R.id.lvList);  
					   lvList.setAdapter(adapterlist);
					   
					    lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							public void onItemClick(AdapterView<?> parent, View view,  int position, long id) {
								 
							     // Copies the tapped row's values from each array at the same
							     // position into the extras that itemreceiveddetail reads.
							     Bundle b = new Bundle();
						           b.putString("serial", idx[position]);
						           b.putString("Grp", groupx[position]);
						           b.putString("Namex", namex[position]);
						           b.putString("phone", phone[position]);
						           b.putString("addressx", addressx[position]);
						           b.putString("datex", datex[position]);
						           b.putString("emailx", emailx[position]);
						           b.putString("remarkx", remarkx[position]);
   						           b.putString("tax", taxx[position]);
						           
						           Intent intObj = new Intent(allreceiveditemclass.this,itemreceiveddetail.class);
							       intObj.putExtras(b);
							       startActivity(intObj);
								}
							});
					  		    
		 		    } // try end line
		 	   
		 	 catch (SQLiteException se) {
		 		 // The exception text replaces the info line, and the list is not rebound in this
		 		 // case.
		 		 txtinfo.setText(se.getMessage());
		 	  }
	}
	 /**
	  * Refreshes cnt and the title from the current row count without reallocating or refilling
	  * the arrays.
	  */
	 public void getcount() 
	 {       sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null);   
		     String query = "SELECT count(_id) FROM receivetable";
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
	  * Each menu id starts its own activity and returns true. Ids not listed here fall through to
	  * the default Activity handling.
	  */
	 @Override
		public boolean onOptionsItemSelected(MenuItem item) {
	    	Intent intObj; 
		// Handle item selection
	    switch (item.getItemId()) {
	    
	    case R.id.mg:
	    	intObj = new Intent(allreceiveditemclass.this,groupentryclass.class);
		       startActivity(intObj);
		       return true;    
		   
		case R.id.cm:
		    	intObj = new Intent(allreceiveditemclass.this,dataentryclass.class);
			       startActivity(intObj);
			       return true; 
			   
			   
			     
		case R.id.ig:
		    	intObj = new Intent(allreceiveditemclass.this,groupitementryclass.class);
			       startActivity(intObj);
			       return true;    
			       
		case R.id.ci:
		    	intObj = new Intent(allreceiveditemclass.this,itementryclass.class);
			       startActivity(intObj);
			       return true;    
			       
	    case R.id.bill:
		    	intObj = new Intent(allreceiveditemclass.this,bill.class);
			       startActivity(intObj);
			       return true;
			    
	    case R.id.mq:
	    	    intObj = new Intent(allreceiveditemclass.this,memberquery.class);
		       startActivity(intObj);
		       return true;		
		       
		case R.id.bq:
		    	intObj = new Intent(allreceiveditemclass.this,querybill.class);
			    startActivity(intObj);
			    return true;
			        
		case R.id.tq:
		    	intObj = new Intent(allreceiveditemclass.this,accountqueryaspertwodates.class);
			    startActivity(intObj);
			    return true;
			       	    	    
	    case R.id.tr:
	    	intObj = new Intent(allreceiveditemclass.this,amountentryclass.class);
	    	startActivity(intObj);
	       return true;
				    
	    case R.id.re:
	    	intObj = new Intent(allreceiveditemclass.this,importclass.class);
		       startActivity(intObj);
		       return true;    
		           
		        
	    default:
	        return super.onOptionsItemSelected(item);
	    }
	}
/**
 * doInBackground does no work, so onPostExecute runs on the UI thread right after the task starts.
 */
private class getdata extends AsyncTask<String, Void, Void> {
	 
    @Override
    protected Void doInBackground(String... params) {

       return null;
    }
    @Override
    protected void onPostExecute(Void result) {
    	
    	 // Hides the progress bar, shows a dialog titled "Loading", clears the info text and then
    	 // rebuilds the list through getalldata.
    	 progressBar1 =(ProgressBar)findViewById(R.id.progressBar1);
    	 progressBar1.setVisibility(View.INVISIBLE);
    	 dialog = new Dialog(allreceiveditemclass.this);
    	 dialog.setContentView(R.layout.dialog);
    	 dialog.setTitle("Loading ......");
    	 dialog.show();
    	 TextView txtinfo1 =(TextView)findViewById(R.id.txtinfo);
    	 txtinfo1.setText("");
      	  getalldata();
    }
}    
/**
 * Opens the system chooser with a plain-text send intent whose subject is "Item Data Backup" and
 * whose body is the fixed text "-".
 */
private void sharetext() {
	
	Intent shareIntent = new Intent(Intent.ACTION_SEND);
	shareIntent.setType("text/plain");
	String sharetitle = "Item Data Backup";

	String datax = "-";
	shareIntent.putExtra(Intent.EXTRA_SUBJECT, sharetitle);
	shareIntent.putExtra(Intent.EXTRA_TEXT, datax);
	
	// Launch sharing dialog for the text
	startActivity(Intent.createChooser(shareIntent, sharetitle));
               }  //sharetext
	}
