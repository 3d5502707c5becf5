/*
 * Searches the receivetable rows whose ADDRESS column contains the text typed in txtname, lists
 * them, opens a detail screen for a tapped row and exports matches to an .xls file with jxl.
 * getiddata first runs a count query to size a set of parallel arrays, then fills them from a
 * second query with the same filter. The list adapter and the click handler both read those arrays
 * by position, so every array must stay index-aligned. The export runs its own query and writes
 * each row straight into the sheet. The options menu starts other activities.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class receiveditemquery extends Activity {

	
	EditText txtname;
	TextView txtinfo;
	TextView txtwelcome;

	/**
	 * Database name comes from zcommon; each method opens the database itself and closes it when
	 * done.
	 */
	private final  String dbName = zcommon.commondatabase;
	private static final String tableName = "receivetable"; 
	SQLiteDatabase sampleDB = null; 
	Integer cnt;
	ListView lvList;
	Integer g;
	
	/**
	 * Parallel arrays, one slot per matched row, where index i in every array describes the same
	 * row; getiddata replaces them with arrays of the counted size on each search.
	 */
	String[] idx = new String[4];
	String[] groupx = new String[4];
	String[] namex = new String[4];
	String[] phone = new String[4];
	/**
	 * Passed to the list adapter with the text arrays; this class assigns no entries, so every
	 * slot is null.
	 */
	Bitmap[] img = new Bitmap[4];
	String[] addressx = new String[4];
	String[] emailx = new String[4];
	String[] remarkx = new String[4];
	String[]  datex= new String[4];
	String[]  taxx= new String[4];
	
	/**
	 * Column names are joined into the SQL text, while only the search term is bound as a
	 * parameter.
	 */
	public static Integer COL_ID                   = 0 ;
	public static String  COL_NAME                 = "Name";
	public static String  COL_ADDRESS      	 	   = "ADDRESS";
	public static String  COL_EMAIL                = "EMAIL";
	public static String  COL_PHONE                = "PHONE";
	public static String  COL_REMARK 		       = "REMARK";
	public static String  COL_REMARKDATE           = "REMARK_Date";
	public static String  COL_DAY                  = "DAY_";
	public static String  COL_MONTH                = "MONTH_";
	public static String  COL_GROUP                = "GROUP_";
	Cursor mCursor  ;
	SimpleCursorAdapter mAdapter ;
	Dialog dialog;
	/**
	 * Holds the current search text; getiddata and the export each reread it from txtname before
	 * querying.
	 */
	String s;
	String COL_uidx;
	
	String stringloginStatus = null;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.receiveditemquery);  
		
		 txtname= (EditText) findViewById(R.id.txtname);
		 txtinfo= (TextView) findViewById(R.id.txtinfo);
		  
			 Button btnshow = (Button)findViewById(R.id.btnshow);
			
			 btnshow.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
				
					getiddata();
			
				}
			});
			 
			 Button btnmemberexcel = (Button)findViewById(R.id.btnmemberexcel);
				btnmemberexcel.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						convertreceiveditemdataintoexcel();
					}
				});
	
	}
    /**
     * Builds the result list in two passes: a count query to size the arrays, then a row query to
     * fill them, after which the database is closed and the click handler works from the arrays
     * alone.
     */
    public void getiddata() {
		
		// Typing "road" gives the pattern "%road%", matching any ADDRESS that contains "road"
		// anywhere.
		s = txtname.getText().toString();
					
				sampleDB =  	openOrCreateDatabase(dbName, MODE_PRIVATE, null);
				Cursor c = null;
		        /**
		         * to get total data count on configuration mode, this helps to find
		         * how many row we needed to initialize an Arraystring, if its known then
		         * just set that array string to its maximun dimension and launch
		         */
					 
					String query = "SELECT count(_id) FROM "+tableName+" where "+COL_ADDRESS+" LIKE ?  order by "+COL_ADDRESS+" asc";
					// Uses the same WHERE clause as the row query below, so the count equals the
					// number of rows it returns.
					c = sampleDB.rawQuery(query,new String[] { "%"+s+"%" });
				
				if (c!=null) {
					// A count(...) query returns exactly one row, so moveToFirst succeeds even
					// when nothing matches and cnt becomes 0.
					c.moveToFirst();
					cnt = c.getInt(0);
					setTitle("Total Data   " + cnt.toString());
					c.close();
				}
				
				
				
				// With cnt 0 these are empty arrays and the list shows no items.
				idx = new String[cnt];
				groupx = new String[cnt];
				namex = new String[cnt];
				phone = new String[cnt];
				img = new Bitmap[cnt];
				addressx = new String[cnt];
				emailx= new String[cnt];
				remarkx= new String[cnt];
				datex= new String[cnt];
				taxx= new String[cnt];
				
				try {
				 
				 // Rows come back ordered by ADDRESS, then Name, and that order becomes the list
				 // order.
				 c = sampleDB.rawQuery("SELECT _id ,"+COL_NAME+
						 				",\t"+COL_ADDRESS+
						 				",\t"+COL_EMAIL+
						 				", \t"+COL_PHONE+
						 				",\t"+COL_REMARK+
						 				",\t"+COL_REMARKDATE+
						 				", "+COL_GROUP+" , "+COL_DAY+" FROM "+tableName+" where "+COL_ADDRESS+" LIKE ? " +
						 				" order by "+COL_ADDRESS+" asc , "+COL_NAME+" asc "
						 				, new String[] { "%"+s+"%" });
				 
				if (c != null) {
					if  (c.moveToFirst()) {
						// Copies exactly cnt rows, moving the cursor one row per pass; with cnt 3,
						// indexes 0, 1 and 2 are filled.
						for (Integer i = 0; i < cnt; i++) {
							
							/*
							 * Get the data of the table and put it into String[]'s 
							 */
							idx[i] = c.getString(c.getColumnIndex("_id"));
							groupx[i] = c.getString(c.getColumnIndex(COL_GROUP));
							namex[i] = c.getString(c.getColumnIndex(COL_NAME));
							phone[i] = c.getString(c.getColumnIndex(COL_PHONE));		
							addressx[i] = c.getString(c.getColumnIndex(COL_ADDRESS));
							emailx[i] = c.getString(c.getColumnIndex(COL_EMAIL));
							remarkx[i] = c.getString(c.getColumnIndex(COL_REMARK));
							datex[i] = c.getString(c.getColumnIndex(COL_REMARKDATE));
							// The DAY_ column is kept in taxx and later sent to the detail screen
							// under the key "tax".
							taxx[i] = c.getString(c.getColumnIndex(COL_DAY));
							
						
							c.moveToNext();
						}}
					c.close();
				}
			    
			   // The list position of each item equals its index in these arrays.
			   adapterlist = new CustomListAdapteritem(this, idx, addressx, namex,phone,img );
			   lvList = (ListView) findViewById(R.id.lvList);
			   lvList.setAdapter(adapterlist);
								
					// Closing here is possible because all displayed data was already copied out
					// of the cursor.
					sampleDB.close();
				
				
	        /**
	         *Here we will show each data detail 
	        **/
			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
				
					// Each value goes into the extras under its own key for itemreceiveddetail to
					// read.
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
			        

			        Intent intObj = new Intent(receiveditemquery.this, itemreceiveddetail.class);
			        intObj.putExtras(b);
			        startActivity(intObj);	

					
				}  
			});
				
		} catch(SQLiteException se ) {
			// A SQLite error during the row query is shown in txtinfo instead of ending the
			// activity.
			txtinfo.setText( se.getMessage());
			
			}
	}
    
    
    
    
	CustomListAdapteritem adapterlist;
	
 // Export file into Excel
	public void convertreceiveditemdataintoexcel() {
		sampleDB =  	openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		WritableWorkbook workbook;
		Cursor c = null;
	File file;
	String xlsFile;
	File directory;
		
         // The file name is fixed, so each export writes to the same path inside the directory.
         xlsFile = "Item.xls";
         directory = new File(zcommon.RECEIVEDITEMDIRECTORY);
        // Creates the export directory, including missing parents, when it does not exist yet.
        if (!directory.isDirectory()) {
            directory.mkdirs();
        }
        try {
            file = new File(directory, xlsFile);
            WorkbookSettings wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));
            workbook = Workbook.createWorkbook(file, wbSettings);
           // A single sheet at index 0 holds the header and every exported row.
           WritableSheet sheet =   workbook.createSheet("Member", 0);
          
           
           // Row 0 holds the header labels; data rows start at row 1.
           sheet.addCell(new Label(0, 0, "SN"));
           sheet.addCell(new Label(1, 0, "Code"));
           sheet.addCell(new Label(2, 0, "Name"));
           sheet.addCell(new Label(3, 0, "Cost"));
           sheet.addCell(new Label(4, 0, "Quantity"));
           sheet.addCell(new Label(5, 0, "Remark"));
           sheet.addCell(new Label(6, 0, "Expiry_Date"));
           sheet.addCell(new Label(7, 0, "Group"));
 
                try {
		s = txtname.getText().toString();
             // Same filter as the on-screen search, but ordered by GROUP_ first, then Name, then
             // ADDRESS, and without the DAY_ column.
             c = sampleDB.rawQuery("SELECT _id ,"+COL_NAME+
 	 				",\t"+COL_ADDRESS+
 	 				",\t"+COL_EMAIL+
 	 				", \t"+COL_PHONE+
 	 				",\t"+COL_REMARK+
 	 				",\t"+COL_REMARKDATE+
 	 				", "+COL_GROUP+" FROM "+tableName+" where "+COL_ADDRESS+" LIKE ?  order by "+COL_GROUP+" asc , "+COL_NAME+" asc , "+COL_ADDRESS+" asc "
						 				, new String[] { "%"+s+"%" });
					
				
                    // When nothing matches, the sheet keeps only its header row.
                    if ( c != null && c.moveToFirst() ) {
               
                      
                       do{
                            String SN = c.getString(c.getColumnIndex("_id"));
                            String Name = c.getString(c.getColumnIndex(COL_NAME));
                            String ADDRESS = c.getString(c.getColumnIndex(COL_ADDRESS));
                            String EMAIL = c.getString(c.getColumnIndex(COL_EMAIL));
                            String PHONE = c.getString(c.getColumnIndex(COL_PHONE));
                            String REMARK = c.getString(c.getColumnIndex(COL_REMARK));
                            String expirydate = c.getString(c.getColumnIndex(COL_REMARKDATE));
                            String groupname = c.getString(c.getColumnIndex(COL_GROUP));
                      
                            
                         // The cursor position is 0-based and row 0 holds the header, so the first
                         // record (position 0) goes to row 1 and the fifth (position 4) to row 5.
                         int i = c.getPosition()+1;


                        
                            // Cells are filled left to right in the order the columns were read:
                            // _id, Name, ADDRESS, EMAIL, PHONE, REMARK, REMARK_Date, GROUP_.
                            sheet.addCell(new Label(0, i, SN));
                            sheet.addCell(new Label(1, i, Name));
                            sheet.addCell(new Label(2, i, ADDRESS));
                            sheet.addCell(new Label(3, i, EMAIL));
                            sheet.addCell(new Label(4, i, PHONE));
                            sheet.addCell(new Label(5, i, REMARK));
                            sheet.addCell(new Label(6, i, expirydate));
                           
                           
                            sheet.addCell(new Label(7, i, groupname));
                           
               
                       }while (c.moveToNext());
                    }
          
                } catch(SQLiteException se ) {
                	// After a query error, the workbook is still written below with the header and
                	// any rows added before the failure.
                	txtinfo.setText(se.getMessage());
                 }
    
                if (c != null) {
                	c.close();
                }
                // Cells reach the file only on write(); close() comes after it and releases the
                // workbook.
                workbook.write();
                workbook.close();
                sampleDB.close();
                Toast.makeText(getApplication(), "Data Exported in a Excel Sheet " +zcommon.RECEIVEDITEMDIRECTORY, Toast.LENGTH_SHORT).show();
               
                // Asks the system for an app that handles the application/vnd.ms-excel type to
                // open the written file.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
               startActivity(intent);
           
        } catch(SQLiteException se ) {
      

        }catch (WriteException e) {
        	
        } catch (IOException e) {
        
        // Shows the IOException message from creating or writing the file.
        Toast.makeText(getApplication(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
    }
	
	}
			
	
/*
 * Option Menu  
	 
*/
	    
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Fills the options menu from R.menu.main; the handler below reacts to its item ids.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	
	
/*
 * Option Menu  
 * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
 */
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
             // Each known id starts its matching activity and returns true; R.id.mq starts a new
             // instance of this same screen.
             case R.id.mg:
                Intent intObj = new Intent(receiveditemquery.this, groupentryclass.class);
                startActivity(intObj);
                return true;
             case R.id.cm:	
            	 intObj = new Intent(receiveditemquery.this, dataentryclass.class);
                startActivity(intObj);
                return true;  
             case R.id.ig:
                intObj = new Intent(receiveditemquery.this, groupitementryclass.class);
                startActivity(intObj);
                return true;    
             case R.id.ci:
               intObj = new Intent(receiveditemquery.this, itementryclass.class);
               startActivity(intObj);
               return true;  
            case R.id.bill:
                  intObj = new Intent(receiveditemquery.this, bill.class);
                  startActivity(intObj);
                  return true;         
             case R.id.mq:
                   intObj = new Intent(receiveditemquery.this, receiveditemquery.class);
                   startActivity(intObj);
                   return true;      
         
             case R.id.bq:	
               intObj = new Intent(receiveditemquery.this, querybill.class);
               startActivity(intObj);
                return true;        
         
                 
             case R.id.tq:	
                  intObj = new Intent(receiveditemquery.this, accountqueryaspertwodates.class);
                  startActivity(intObj);
                  return true;
             case R.id.tr:	
                  intObj = new Intent(receiveditemquery.this, amountentryclass.class);
                  startActivity(intObj);
                  return true;
             
             case R.id.re:
            	 intObj = new Intent(receiveditemquery.this, importclass.class);
                 startActivity(intObj);
                 return true;    
            default:
                // Any id not listed here goes to the default Activity handling.
                return super.onOptionsItemSelected(item);
        }
              
    } 
	
}
