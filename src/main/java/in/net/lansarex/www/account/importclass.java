/*
 * Moves accounting data between the app's SQLite database and files on external storage. onCreate
 * makes sure the member table and the storage folders exist, lists each folder's files in a
 * spinner, and attaches one listener per button. Three buttons export member, transaction and bill
 * rows to .xls sheets and open them. The import buttons read the XML file chosen in a spinner with
 * a pull parser kept in fields, inserting each collected row when the next row starts or the
 * document ends. The share buttons pass the chosen file to a chooser, and XmlBuilder, exportTable
 * and writeToFile write the member table in the same row and column layout the importers read.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class importclass extends Activity {
	/**
	 * Used by STRING_CREATE and by the final member inserts; exportTable takes a parameter of the
	 * same name that hides this field inside it.
	 */
	private static final String tableName = "member";
	/**
	 * These folder paths are fixed when the class loads, from the external storage root at that
	 * moment. Each importer and share method joins one of them with the file name chosen in the
	 * matching spinner.
	 */
	private static final String MEMBERDATASUBDIRECTORY =Environment.getExternalStorageDirectory()+"/account/member";
	private static final String TRANSACTIONSUBDIRECTORY= Environment.getExternalStorageDirectory()+"/account/transaction";
	
	private static final String GROUPSUBDIRECTORY= Environment.getExternalStorageDirectory()+"/account/group";
	
	private static final String BILLSUBDIRECTORY= Environment.getExternalStorageDirectory()+"/account/bill";
	
	private static final String ITEMGROUPSUBDIRECTORY= Environment.getExternalStorageDirectory()+"/account/itemgroup";
	private static final String ITEMSUBDIRECTORY=Environment.getExternalStorageDirectory()+"/account/item";
	/**
	 * This folder sits directly under the storage root rather than under account; only
	 * importcustomerbill and its spinner use it.
	 */
	private static final String CUSTOMERBILLSUBDIRECTORY=Environment.getExternalStorageDirectory()+"/bluetooth";
	/**
	 * The COL_ strings are read once, when STRING_CREATE is built at class load. Assigning them
	 * later does not change the created table, and the queries and inserts below spell the column
	 * names out.
	 */
	public static Integer COL_ID=0;
	public static String  COL_NAME	="Name";
	public static String  COL_ADDRESS="ADDRESS";
	public static String  COL_EMAIL="EMAIL";
	public static String  COL_PHONE="PHONE";
	public static String  COL_REMARK="REMARK";
	public static String  COL_REMARKDATE="REMARK_Date";
	public static String  COL_DAY="DAY_";
	public static String  COL_MONTH="MONTH_";
	public static String  COL_GROUP="GROUP_";
	/**
	 * Declares the ten member columns in the order the ten-placeholder member INSERTs fill them:
	 * _id, Name, ADDRESS, EMAIL, PHONE, REMARK, REMARK_Date, DAY_, MONTH_, GROUP_. IF NOT EXISTS
	 * lets onCreate, importfromxml and export run it every time without error.
	 */
	private static final String STRING_CREATE = "CREATE TABLE IF NOT EXISTS "+ tableName+" ("+
			"_id INTEGER PRIMARY KEY , " +
			COL_NAME +" TEXT , "+
			COL_ADDRESS +" TEXT, "+
			COL_EMAIL +" TEXT, " +
			COL_PHONE +" TEXT, " +
			COL_REMARK +" TEXT, "+
			COL_REMARKDATE +" DATE, "+
			COL_DAY +" INTEGER, "+
			COL_MONTH +" INTEGER, "+
			
            COL_GROUP +" TEXT"+")";
	
	private SQLiteDatabase db;
	private final String dbName =zcommon.commondatabase;
	/**
	 * Most helper methods reopen the database and assign the new handle to this field before they
	 * query, so every method works on whatever handle was stored last.
	 */
	SQLiteDatabase sampleDB = null;
	
	Spinner spbill;
	Spinner spgr,spcusbill;
	Spinner sptr;
	Spinner spitemgroup;
	Spinner spitem;

	File file,sd;
	
	
	/**
	 * factory, xpp and eventType are set anew by each import method. Because they are shared
	 * fields, starting a second import replaces the parser and event of the first.
	 */
	XmlPullParserFactory factory ;
	XmlPullParser  xpp;
	int eventType;
	/**
	 * Holds the SQL text passed to execSQL. importtransaction also uses it briefly for the quoted
	 * text it shows in a toast.
	 */
	String insertstring;
	
	/**
	 * Only importfromxmlasfile and importitemdata read and write these two fields. The other
	 * importers declare locals with the same names, which hide them.
	 */
	int rownumber=0;
	Integer colnumber=1;
	Spinner spgroup;
	/**
	 * Replaced on each export call and read by exportTable, so exportTable must run between start
	 * and end of the same builder.
	 */
	private XmlBuilder xmlBuilder;
	  /**
	   * Opens the database and creates the member table, creates the seven folders, and lists each
	   * folder's files in its spinner, then wires every button. The spinner lists are filled only
	   * here, so files written later appear only after the activity is created again.
	   */
	  @Override
	protected void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
		  setContentView(R.layout.importpage);
		   spgr = (Spinner) findViewById(R.id.spgr);
		   spgroup = (Spinner) findViewById(R.id.spgroup);
		   sptr = (Spinner) findViewById(R.id.sptr);
		   spbill= (Spinner) findViewById(R.id.spbill);
		   spitemgroup= (Spinner) findViewById(R.id.spitemgroup);
		   spitem= (Spinner) findViewById(R.id.spitem);
		   spcusbill= (Spinner) findViewById(R.id.spcusbill);
		  // The handle kept here is what the three spreadsheet exports query, since they do not
		  // reopen the database.
		  sampleDB = openOrCreateDatabase(dbName,MODE_PRIVATE, null);
		   sampleDB.execSQL(STRING_CREATE);
		   // mkdir creates only the last folder of each path. When the account folder under the
		   // storage root is missing, these calls create nothing and the spinners show only the
		   // prompt. An existing folder is left as it is.
		   File mb =new File(MEMBERDATASUBDIRECTORY);
		    mb.mkdir();
		    File grb =new File(GROUPSUBDIRECTORY);
		    grb.mkdir();
		    File tr =new File(TRANSACTIONSUBDIRECTORY);
		    tr.mkdir();
		    File bl =new File(BILLSUBDIRECTORY);
		    bl.mkdir();
		    
		    File igr =new File(ITEMGROUPSUBDIRECTORY);
		    igr.mkdir();
		    
		    File itm =new File(ITEMSUBDIRECTORY);
		    itm.mkdir();
		    
		    File cbs =new File(CUSTOMERBILLSUBDIRECTORY);
		    cbs.mkdir();
		    
			// Each spinner gets the prompt entry first and then the file names. The importers
			// compare their selection with that prompt to return early.
			filllistwithfile(MEMBERDATASUBDIRECTORY,spgroup);
			filllistwithfile(GROUPSUBDIRECTORY,spgr);
			filllistwithfile(TRANSACTIONSUBDIRECTORY,sptr);
			filllistwithfile(BILLSUBDIRECTORY,spbill);
			
			filllistwithfile(ITEMGROUPSUBDIRECTORY,spitemgroup);
			filllistwithfile(ITEMSUBDIRECTORY,spitem);
			filllistwithfile(CUSTOMERBILLSUBDIRECTORY,spcusbill);
			
			
     	  // Exports every member row to member.xls at the storage root, then asks another app to
     	  // show the sheet.
     	  Button btnconvertoexcelmember = (Button) findViewById(R.id.btnconvertoexcelmember);
     	
     	btnconvertoexcelmember.setOnClickListener(new View.OnClickListener() {
     		 // Fields of the listener object that are overwritten for each cursor row; they only
     		 // carry values from the cursor into the sheet.
     		 String id , name , add,email , phone , remark , remarkdate ;
				public void onClick(View v) {
					 Cursor c = null;
					 File sd = Environment.getExternalStorageDirectory();
					   String xlsFile = "member.xls";
					   // The target directory is the storage root itself, so mkdirs runs only when
					   // that root is not a directory.
					   File directory = new File (sd.getAbsolutePath());
					   //create directory if not exist
					   if(!directory.isDirectory()){
					       directory.mkdirs();
					   }
	    try {
	
	         //file path 
	    	File file = new File(directory, xlsFile);
	        WorkbookSettings wbSettings = new WorkbookSettings();
	
	        wbSettings.setLocale(new Locale("en", "EN"));
	
	        WritableWorkbook workbook;
			
				workbook = Workbook.createWorkbook(file, wbSettings);
			
	
	        //Excel sheet name. 0 represents first sheet
	        WritableSheet sheet = workbook.createSheet("userList", 0);
	        // column and row
	        sheet.addCell(new Label(0, 0, "id"));
	        sheet.addCell(new Label(1, 0, "NAME"));
	        sheet.addCell(new Label(2,0, "ADDRESS"));
	        sheet.addCell(new Label(3,0, "EMAIL"));
	        sheet.addCell(new Label(4,0, "PHONE"));
	        sheet.addCell(new Label(5,0, "REMARK"));
	        // Seven of the ten selected columns reach the sheet; DAY_, MONTH_ and GROUP_ are read
	        // by the query but not written.
	        sheet.addCell(new Label(6,0, "DATE_"));
					// An SQLiteException from the query or the loop is swallowed here. The
					// workbook is still written, holding the header and any rows added before the
					// error.
					try {
						c = sampleDB.rawQuery("SELECT _id,Name,ADDRESS, EMAIL, PHONE, REMARK, REMARK_Date, DAY_,MONTH_,GROUP_ FROM member", null);
						
					
		            if (c != null ) {
		           	 if (c.moveToFirst()) 
		           		 {  
		           		 
		           		do {
		                     id = c.getString(c.getColumnIndex("_id"));
		                     name = c.getString(c.getColumnIndex("Name"));
		                     add = c.getString(c.getColumnIndex("ADDRESS"));
		                    
		                     email= c.getString(c.getColumnIndex("EMAIL"));
		                     phone = c.getString(c.getColumnIndex("PHONE"));
		                     remark= c.getString(c.getColumnIndex("REMARK"));
		                     remarkdate = c.getString(c.getColumnIndex("REMARK_Date"));
		                    
		                     
		                 	  // The sheet row is the cursor position plus one, so cursor row 0
		                 	  // lands in sheet row 1 below the header and the rows stay
		                 	  // contiguous.
		                 	  int i=c.getPosition()+1;
		                      sheet.addCell(new Label(0, i, id));
		                      sheet.addCell(new Label(1, i, name));
		                      sheet.addCell(new Label(2, i, add));
		                      sheet.addCell(new Label(3, i, email));
		                      sheet.addCell(new Label(4, i, phone));
		                      sheet.addCell(new Label(5, i, remark));
		                      sheet.addCell(new Label(6, i, remarkdate));
		                      
		                  										
		           		}  while (c.moveToNext());
		           			 
		           		 }}}
			catch (SQLiteException se) 
			{	}
	        // The cursor is closed first. write then puts the sheet into the file and close
	        // finishes it, and both are needed for a readable file.
	        if (c != null) c.close();
	        workbook.write();
	        workbook.close();
	        Toast.makeText(getApplication(),"Data Exported in a Excel Sheet "+Environment.getExternalStorageDirectory()+"/member.xls", Toast.LENGTH_SHORT).show();
	        
			// ACTION_VIEW with the file URI and the Excel MIME type lets the user pick an app to
			// open the sheet just written.
			Intent Excelintent = new Intent(Intent.ACTION_VIEW);
			// The intent uses the file the workbook was created on.
			Excelintent.setDataAndType(Uri.fromFile(file),"application/vnd.ms-excel");
			startActivity(Excelintent);
        
	    }
	catch (SQLiteException se) 
	{
	
			} 
		catch (RowsExceededException e) {
	

} catch (WriteException e1) 
	{
	} 
	catch (IOException e)
	{
		Toast.makeText(importclass.this.getApplication(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
}
				}
			});
     	  
     	  
     	  
     	  
     	  
     	 // Exports accounttable to transaction.xls at the storage root in the same way as the
     	 // member export, with eight columns.
     	 Button btntrexcel = (Button) findViewById(R.id.btntrexcel);
     	 btntrexcel.setOnClickListener( new View.OnClickListener() {
     	 	String id, by_,Name,  Ch_No,  Remark_Date, Amount,  Remark,Grp;
     			public void onClick(View v) {
     				 	Cursor c = null;
     				 	// Unlike the member listener, this assigns the activity's sd field instead
     				 	// of a local variable.
     				 	sd = Environment.getExternalStorageDirectory();
     					   String xlsFile = "transaction.xls";
     					   File directory = new File (sd.getAbsolutePath());
     					   //create directory if not exist
     					   if(!directory.isDirectory()){
     					       directory.mkdirs();
     					                }
     		    try {
     		
     		         //file path 
     		    	File file = new File(directory, xlsFile);
     		        WorkbookSettings wbSettings = new WorkbookSettings();
     		
     		        wbSettings.setLocale(new Locale("en", "EN"));
     		
     		        WritableWorkbook workbook;
     				
     					workbook = Workbook.createWorkbook(file, wbSettings);
     				
     		
     		        //Excel sheet name. 0 represents first sheet
     		        WritableSheet sheet = workbook.createSheet("userList", 0);
     		        // column and row
     		        sheet.addCell(new Label(0, 0, "id"));
     		        sheet.addCell(new Label(1, 0, "Grp"));
     		        sheet.addCell(new Label(2,0, "Name"));
     		        sheet.addCell(new Label(3,0, "By"));
     		        sheet.addCell(new Label(4,0, "Ch_No"));
     		        sheet.addCell(new Label(5,0, "Date"));
     		        sheet.addCell(new Label(6,0, "Amount"));
     		        sheet.addCell(new Label(7,0, "Remark"));
     						try {
     							// The id column of accounttable is named COL_ID, the same name
     							// getlastidtransaction reads. The sheet columns follow the select
     							// order: id, Grp, Name, By, Ch_No, Date, Amount, Remark.
     							c = sampleDB.rawQuery("SELECT COL_ID ,Grp, Name, by_ , Ch_No,  Remark_Date ,  Amount,  Remark from accounttable", null);
     							  
     			        	
     			            if (c != null ) {
     			           	 if (c.moveToFirst()) 
     			           		 {  
     			           		 
     			           		do {
     			                     id = c.getString(c.getColumnIndex("COL_ID"));
     			                     Grp = c.getString(c.getColumnIndex("Grp"));
     			                     Name = c.getString(c.getColumnIndex("Name"));
     			                    
     			                     by_= c.getString(c.getColumnIndex("by_"));
     			                     Ch_No = c.getString(c.getColumnIndex("Ch_No"));
     			                     Remark_Date= c.getString(c.getColumnIndex("Remark_Date"));
     			                     
     			                  
     			                    Amount = c.getString(c.getColumnIndex("Amount"));
     			                     Remark = c.getString(c.getColumnIndex("Remark"));
     			                   
     			                     
     			                 
     			                   
     			                  
     			                	  // Same mapping as the member sheet: cursor position plus
     			                	  // one.
     			                	  int i=c.getPosition()+1;
     			                      sheet.addCell(new Label(0, i, id));
     			                      sheet.addCell(new Label(1, i, Grp));
     			                      sheet.addCell(new Label(2, i, Name));
     			                      sheet.addCell(new Label(3, i, by_));
     			                      sheet.addCell(new Label(4, i, Ch_No));
     			                      sheet.addCell(new Label(5, i, Remark_Date));
     			                    
     			                      // Amount goes in as a text Label like every other cell, so
     			                      // the sheet holds no numeric cells.
     			                      sheet.addCell(new Label(6, i, (Amount)));  
     			                      sheet.addCell(new Label(7, i, Remark));  
     			                      
     			                      
     			                  										
     			           		}  while (c.moveToNext());
     			           		 
     			           		 }}}
     						catch (SQLiteException se) 
     						 {	}
     			        
     		        if (c != null) c.close();
     		        workbook.write();
     		        workbook.close();
     		        Toast.makeText(getApplication(),"Data Exported in a Excel Sheet "+Environment.getExternalStorageDirectory()+"/transaction.xls", Toast.LENGTH_SHORT).show();
     		        
     				Intent Excelintent = new Intent(Intent.ACTION_VIEW);
     				Excelintent.setDataAndType(Uri.fromFile(file),"application/vnd.ms-excel");
     				startActivity(Excelintent);
     		    }
     		catch (SQLiteException se) 
     		{}
     		    catch (RowsExceededException e) {} 
     		        catch (WriteException e1) {
     		
     		    } catch (IOException e)
     			  {   Toast.makeText(importclass.this.getApplication(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();}
     			}
     			});	
     		
     	  
    
     	 // Exports billtable to bill.xls as blocks, one per bill number. Each block has a heading
     	 // row, one row per item line, and a totals row.
     	 Button btnbillexcel = (Button) findViewById(R.id.btnbillexcel);
     	btnbillexcel.setOnClickListener(new View.OnClickListener() {
 			public void onClick(View v) {
 				 Cursor c = null;
 				 File sd = Environment.getExternalStorageDirectory();
 				   String xlsFile = "bill.xls";
 				   File directory = new File (sd.getAbsolutePath());
 				   //create directory if not exist
 				   if(!directory.isDirectory()){
 				       directory.mkdirs();
 				   }
 try {

      //file path 
 	File file = new File(directory, xlsFile);
     WorkbookSettings wbSettings = new WorkbookSettings();

     wbSettings.setLocale(new Locale("en", "EN"));

     WritableWorkbook workbook;
		
			workbook = Workbook.createWorkbook(file, wbSettings);
		

     //Excel sheet name. 0 represents first sheet
     WritableSheet sheet = workbook.createSheet("userList", 0);
     // column and row
     sheet.addCell(new Label(0, 0, ""));
     sheet.addCell(new Label(1, 0, "Serial"));
     sheet.addCell(new Label(2,0, "ItemName"));
     sheet.addCell(new Label(3,0, "CostPerUnit"));
     sheet.addCell(new Label(4,0, "Quantity"));
     sheet.addCell(new Label(5,0, "TaxValue"));
     sheet.addCell(new Label(6,0, "Total"));
     // billno2 holds the previous line's bill number. Because it starts at "1", a first bill
     // numbered 1 gets no totals block in front of it, while any other first number gets an empty
     // totals block right after the first heading.
     String billno2,billno1;
     billno2="1";
 	 
     // nextid counts the extra rows (headings, totals, blanks) added so far, so a line's sheet row
     // is its cursor position plus one plus nextid.
     int nextid=0,i;
   
     // Running sums for the current bill. totalofbill and totaltax are reset at each new bill
     // number, and totalcostwithouttax is recomputed from them after each line.
     Double totalofbill=0.0000;
     Double totaltax=0.0000;
     String serial,itemname,quantity;
     Double totalcostwithouttax=0.0000;
 				try {
     				// Ordering by _id then Serial keeps the lines of one bill together and in
     				// serial order. The new-bill test below compares each line only with the line
     				// before it, so it depends on this order.
     				c = sampleDB.rawQuery("SELECT _id ,Serial, ItemName, CostPerUnit , Quantity,  CustomerName ,  Remark,  Remarkdate,day,month,Groupofbill from billtable order by _id asc, Serial asc", null);  
             if (c != null ) {
            	 
            	 if (c.moveToFirst()) 
            		 {  
            		 
            		do {
      			        billno1= c.getString(c.getColumnIndex("_id"));
      			        
            		    serial = c.getString(c.getColumnIndex("Serial"));
            		    itemname = c.getString(c.getColumnIndex("ItemName"));
            		    String  costperitem = c.getString(c.getColumnIndex("CostPerUnit"));
            		     quantity= c.getString(c.getColumnIndex("Quantity"));
            		   
            		   String billenterdate = c.getString(c.getColumnIndex("Remarkdate"));
            		   // A line's tax is read from the day column and shown under TaxValue. The
            		   // heading's second part comes from CustomerName.
            		   String taxaddad  = c.getString(c.getColumnIndex("day"));
            		   String billgroup  = c.getString(c.getColumnIndex("CustomerName"));
             
            		   i=c.getPosition()+1+nextid;
            		   // Only the first cursor line gets the long heading with bill number,
            		   // customer name and remark date. The line itself then moves one row down.
            		   if(c.getPosition()==0)
            		   {
            			  
            			   
            			    sheet.addCell(new Label(0, i,"Bill No :"+billno1+"    "+billgroup+"    "+billenterdate));
                            sheet.addCell(new Label(1, i, ""));
                            sheet.addCell(new Label(2, i, ""));
                            sheet.addCell(new Label(3, i,""));
                            sheet.addCell(new Label(4, i, ""));
                            sheet.addCell(new Label(5, i, ""));
                            sheet.addCell(new Label(6, i, ""));
                          
                            i=i+1;
                            nextid++;
            		   }
            		
            		// The ids are compared as text, so any change of _id between consecutive lines
            		// closes the previous bill and opens a new block.
            		if(!(billno1.equalsIgnoreCase(billno2)))
            		{
               		 // Raising i before Total leaves one empty row between the last line of the
               		 // bill and its totals.
               		 i=i+1;
                     sheet.addCell(new Label(0, i, "Total"));
                     sheet.addCell(new Label(1, i, ""));
                     sheet.addCell(new Label(2, i, ""));
                     sheet.addCell(new Label(3, i, ""));
                     // The totals row puts cost without tax, total tax and bill total in columns
                     // 4, 5 and 6, under Quantity, TaxValue and Total.
                     sheet.addCell(new Label(4, i, (totalcostwithouttax).toString()));
                     sheet.addCell(new Label(5, i,(totaltax).toString()));
                     sheet.addCell(new Label(6, i, (totalofbill).toString()));
                     totalofbill=0.0000;
                     totaltax=0.0000;
                    
                     
                     nextid++;
                     i=i+1;
                     sheet.addCell(new Label(0, i, ""));
                     sheet.addCell(new Label(1, i, ""));
                     sheet.addCell(new Label(2, i, ""));
                     sheet.addCell(new Label(3, i, ""));
                     sheet.addCell(new Label(4, i, ""));
                     sheet.addCell(new Label(5, i,""));
                     sheet.addCell(new Label(6, i, ""));
                     nextid++;
                     // The heading below is written into this same row, replacing the blank just
                     // written, because i is not raised in between. nextid still counts both, and
                     // the raise of i after the heading keeps i and nextid in step: each block
                     // adds four to both.
                     i=i+1;
                     sheet.addCell(new Label(0, i, ""));
                     sheet.addCell(new Label(1, i, ""));
                     sheet.addCell(new Label(2, i, ""));
                     sheet.addCell(new Label(3, i, ""));
                     sheet.addCell(new Label(4, i, ""));
                     sheet.addCell(new Label(5, i,""));
                     sheet.addCell(new Label(6, i, ""));
                     nextid++;
                    	 // Headings after the first show only the bill number and also clear
                    	 // column 7.
                    	 sheet.addCell(new Label(0, i, "Bill No :"+billno1));
                         sheet.addCell(new Label(1, i, ""));
                         sheet.addCell(new Label(2, i, ""));
                         sheet.addCell(new Label(3, i,""));
                         sheet.addCell(new Label(4, i, ""));
                         sheet.addCell(new Label(5, i, ""));
                         sheet.addCell(new Label(6, i, ""));
                         sheet.addCell(new Label(7, i, ""));
                         nextid++;
                        i=i+1;
            		}
          	
             
          	 sheet.addCell(new Label(1, i, serial));
               sheet.addCell(new Label(2, i, itemname));
               sheet.addCell(new Label(3, i,costperitem));
               
               sheet.addCell(new Label(4, i, quantity));
               sheet.addCell(new Label(5, i,taxaddad));
             
               
               // Quantity must parse as an integer, and CostPerUnit and the day value must parse
               // as doubles. A NumberFormatException is not among the catches of this listener, so
               // it leaves onClick before any workbook is written.
               Integer q=Integer.parseInt(quantity);
             	  
             	 Double costofitem=Double.parseDouble(costperitem);
             	 Double taxaddedx=Double.parseDouble(taxaddad);
             	   // Example: cost 10.0, quantity 3 and tax 1.5 give a line total of 31.5. A
             	   // second line of cost 2.0, quantity 1 and tax 0 brings totalofbill to 33.5,
             	   // totaltax to 1.5 and totalcostwithouttax to 32.0.
             	   Double total=(costofitem*q)+taxaddedx;
             	   
             	 sheet.addCell(new Label(6, i, total.toString()));   
             	   
             	   totalofbill=totalofbill+total;
             	   
            	   totaltax = totaltax + taxaddedx;
            	   
            		// Derived after every line instead of summed, so it always equals the current
            		// bill total minus its tax.
            		totalcostwithouttax  = totalofbill-totaltax;
             	   
            	  
             	    billno2=billno1;  		
            		}  while (c.moveToNext());
            		
            		    // After the last line, a blank row and the totals of the last bill end the
            		    // sheet. This runs only when at least one line was found, so an empty
            		    // billtable gives a sheet with the header row alone.
            		    i=i+1;
                        sheet.addCell(new Label(0, i, ""));
                        sheet.addCell(new Label(1, i, ""));
                        sheet.addCell(new Label(2, i, ""));
                        sheet.addCell(new Label(3, i,""));
                        sheet.addCell(new Label(4, i, ""));
                        sheet.addCell(new Label(5, i, ""));
                        sheet.addCell(new Label(6, i, ""));
                        nextid++;
                      
                        i=i+1;
                    	 sheet.addCell(new Label(0, i, "Total"));
                        sheet.addCell(new Label(1, i, ""));
                        sheet.addCell(new Label(2, i, ""));
                        sheet.addCell(new Label(3, i, ""));
                        sheet.addCell(new Label(4, i, (totalcostwithouttax).toString()));
                        sheet.addCell(new Label(5, i,(totaltax).toString()));
                        sheet.addCell(new Label(6, i, (totalofbill).toString()));
                        
            	 }}}
					catch (SQLiteException se) 
					{				}
			
	         
	         // The cursor is closed and the workbook written and closed as in the member export;
	         // an SQLiteException above still leaves a partly filled sheet to write.
	         if (c != null) c.close();
	         workbook.write();
	         workbook.close();
	         Toast.makeText(getApplication(),"Data Exported in a Excel Sheet "+Environment.getExternalStorageDirectory()+"/bill.xls", Toast.LENGTH_SHORT).show();
	         
				Intent Excelintent = new Intent(Intent.ACTION_VIEW);
				Excelintent.setDataAndType(Uri.fromFile(file),"application/vnd.ms-excel");
				startActivity(Excelintent);
			
	       
 
 	}
 		catch (SQLiteException se) 
		{}
		    catch (RowsExceededException e) {} 
		        catch (WriteException e1) {
		
		    } catch (IOException e)
		{   
			Toast.makeText(importclass.this.getApplication(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
		   
}
 			}
 		});
     	  
     	// The catch-all shows any exception from the group import in a long toast instead of
     	// letting it leave onClick.
     	Button btngr = (Button) findViewById(R.id.btngr);
		
		btngr.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			   try
			   {
			     importgroup();
				   
			   }
				catch (Exception ex)
				{
					Toast.makeText(getBaseContext(), ex.toString(), Toast.LENGTH_LONG).show();
				}
			 		
			}
		});
		// Runs importcustomerbill, whose lookups and integer parsing can throw exceptions that
		// only this catch-all reports.
		Button btngetcustomerbill = (Button) findViewById(R.id.btngetcustomerbill);
		
		btngetcustomerbill.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			   try
			   {
			     importcustomerbill();
				   
			   }
				catch (Exception ex)
				{
					Toast.makeText(getBaseContext(), ex.toString(), Toast.LENGTH_LONG).show();
				}
			 		
			}
		});
     	 
		// The share calls run without a catch-all; each one returns quietly when the selected name
		// has no file in its folder.
		Button btnsharegr = (Button) findViewById(R.id.btnsharegr);
		btnsharegr.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			sharegroupdata();
			}
		});
		
		// Imports the member file chosen in the spgroup spinner.
		Button btnimportx = (Button) findViewById(R.id.btnimportx);
		
		btnimportx.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			   try
			   {
			     importfromxmlasfile();
				   
			   }
				catch (Exception ex)
				{
					Toast.makeText(getBaseContext(), ex.toString(), Toast.LENGTH_LONG).show();
				}
			 		
			}
		});
		Button btnsharemember = (Button) findViewById(R.id.btnsharemember);
		btnsharemember.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			sharememberdata();
			}
		});
		// Imports the transaction file chosen in sptr into accounttable.
		Button btntr = (Button) findViewById(R.id.btntr);
		
		btntr.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			   try
			   {
			     importtransaction();
				   
			   }
				catch (Exception ex)
				{	
					Toast.makeText(getBaseContext(), ex.toString(), Toast.LENGTH_LONG).show();
				}
			 		
			}
		});
		Button btnsharetransaction = (Button) findViewById(R.id.btnsharetransaction);
		btnsharetransaction.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			sharetransactiondata();
			}
		});
		Button btnbillshare = (Button) findViewById(R.id.btnbillshare);
		
		btnbillshare.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			   try
			   {
			     sharebilldata();
				   
			   }
				catch (Exception ex)
				{	
					Toast.makeText(getBaseContext(), ex.toString(), Toast.LENGTH_LONG).show();
				}
			 		
			}
		});
		// importbill runs without a catch-all, so an unchecked exception inside it leaves onClick.
		Button btnrestorebilldata = (Button) findViewById(R.id.btnrestorebilldata);
		btnrestorebilldata.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			importbill();
			}
		});
		
		
		Button btnitemgroupshare = (Button) findViewById(R.id.btnitemgroupshare);
		
		btnitemgroupshare.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			   try
			   {
			     shareitemgroupdata();
				   
			   }
				catch (Exception ex)
				{	
					Toast.makeText(getBaseContext(), ex.toString(), Toast.LENGTH_LONG).show();
				}
			 		
			}
		});
		
		// importitemgroup also runs without a catch-all.
		Button btnitemgroup = (Button) findViewById(R.id.btnitemgroup);
		btnitemgroup.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			importitemgroup();
			}
		});
		Button btnitemshare = (Button) findViewById(R.id.btnitemshare);
		
		btnitemshare.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			   try
			   {
			     shareitemdata();
				   
			   }
				catch (Exception ex)
				{	
					Toast.makeText(getBaseContext(), ex.toString(), Toast.LENGTH_LONG).show();
				}
			 		
			}
		});
		// importitemdata runs without a catch-all as well.
		Button btnitem = (Button) findViewById(R.id.btnitem);
		btnitem.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			importitemdata();
			}
		});
		
     }

	
	/**
	 * Returns one more than the largest member _id; for example, when the largest id is 6 the
	 * result is 7. It reopens the database and runs once for each inserted member, so ids keep
	 * rising as rows go in.
	 */
	public Integer getlastid()
	{
		sampleDB = openOrCreateDatabase(dbName,MODE_PRIVATE, null);
    	Integer i=1;
    	Cursor c = sampleDB.rawQuery("SELECT MAX(_id) FROM member", null);
    	if (c != null) 
    	{
    		c.moveToFirst();
    		i= c.getInt(0) + 1;
    	}
    	return i;
	}
	
	 /**
	  * Imports members from backup.xml in the member folder, parsing the same way as
	  * importfromxmlasfile. It uses local row and column counters, so the counter fields are left
	  * untouched.
	  */
	 private void importfromxml() {
		 sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
	     	sampleDB.execSQL(STRING_CREATE);
		  	 String filename =  MEMBERDATASUBDIRECTORY+"/"+"backup.xml";
			
				try {
					factory = XmlPullParserFactory.newInstance();
				} catch (XmlPullParserException e1) {
					Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
				}
			  try {
					xpp = factory.newPullParser();
				} catch (XmlPullParserException e1) {
					Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
				} 
			     try {
					// The whole file is read into memory before the parser sees it. A missing file
					// only shows the IOException message, and the parser is left without input.
					xpp.setInput( new StringReader ( readFileAsString(filename) ) );
				} catch (XmlPullParserException e1) {
					Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
				} catch (IOException e1) {
					Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
				}
			  
				   
				  
				int rownumber=0;
				Integer colnumber=1;
				
				String txtename=null;
				String txteaddress=null;
				String txteemail=null;
				String txtepnone = null; 
				String txteoccation = null;
				String Dateofocc = null;
				String Dayofocc =  null;
				String monthofocc = null;
				String txtegroup = null;
				try {
					eventType = xpp.getEventType();
				} catch (XmlPullParserException e1) {
					
					e1.printStackTrace();
				}
				   // Each row start stores the previous row. Each TEXT event fills the slot given
				   // by colnumber and then raises it. Column 1, the _id, is read past because a
				   // fresh id is assigned on insert.
				   while (eventType != XmlPullParser.END_DOCUMENT)
				{
				      if(eventType == XmlPullParser.START_DOCUMENT) 
				     {
				      } 
				      else if(eventType == XmlPullParser.START_TAG) 
				       {
				    	   if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row"))
				        {
				    		   	try
				    		   	{
				    	
				    		   		// The first row start has collected nothing yet, so rownumber
				    		   		// 0 skips the insert. A row whose PHONE and REMARK already
				    		   		// occur in member is not inserted.
				    		   		if(!( rownumber==0))
				    		   		{if(!getduplicatedata(txtepnone,txteoccation))
				    		   			{
				    		             // The ten values go in table order. String.valueOf turns
				    		             // a field that was never filled into the text "null"
				    		             // rather than SQL NULL.
				    		             insertstring = "INSERT INTO member Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
				    		             sampleDB.execSQL(insertstring, new Object[]{String.valueOf(getlastid()), String.valueOf(txtename), String.valueOf(txteaddress), String.valueOf(txteemail), String.valueOf(txtepnone), String.valueOf(txteoccation), String.valueOf(Dateofocc), String.valueOf(Dayofocc), String.valueOf(monthofocc), String.valueOf(txtegroup)});
				    		   			}}
				    		   	}
				    		   	catch(SQLiteException x)
				    		   	{Toast.makeText(getApplicationContext(),x.getMessage(), Toast.LENGTH_LONG).show();}
				    		   	rownumber++;
				    		   	colnumber=1;
				            }
				           if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col"))
					        {
				        
					        }
				         
				         
				      } 
				     
				      else if(eventType == XmlPullParser.END_TAG) 
				       {
				    
				      
				         
				       } 
				      else if(eventType == XmlPullParser.TEXT) 
				       {
				          if(eventType == XmlPullParser.TEXT)
				          {
				        	
				        	  // Example: at a row start colnumber is 1. The _id text is column 1
				        	  // and is not stored, and colnumber becomes 2. The Name text then
				        	  // goes to txtename and colnumber becomes 3, continuing up to GROUP_
				        	  // at 10. A col with empty text raises no TEXT event, so it does not
				        	  // advance the count.
				        	  if(colnumber.equals(2))txtename=xpp.getText();
				        	  	else if(colnumber.equals(3))txteaddress=xpp.getText();
				        	  		else if(colnumber.equals(4))txteemail=xpp.getText();
				        	  			else if(colnumber.equals(5))txtepnone=xpp.getText();
				        	  				else if(colnumber.equals(6))txteoccation=xpp.getText();
				        	  					else if(colnumber.equals(7))Dateofocc=xpp.getText();
				        	  						else if(colnumber.equals(8))Dayofocc=xpp.getText();
				        	  							else if(colnumber.equals(9))monthofocc=xpp.getText();
				        	  								else if(colnumber.equals(10))txtegroup=xpp.getText();
				        	 
				        	colnumber++;
				          }
				        } 
				      
				      // An XmlPullParserException ends the import without inserting the row in
				      // hand; rows already inserted stay.
				      try {
						eventType = xpp.next();
					} catch (XmlPullParserException e) {
						e.printStackTrace();
						return;
					} catch (IOException e) {
						e.printStackTrace();
						
					}
				   }//while (eventType
				   // After END_DOCUMENT the last row has not yet been stored by a following row
				   // start, so it is inserted here after the same duplicate test. A file with no
				   // rows arrives here with every field null, so a row of "null" texts is stored
				   // unless a member already has PHONE and REMARK equal to "null".
				   if(!getduplicatedata(txtepnone,txteoccation))
				{
		   		 try
		   		 {
		   			
		             insertstring = "INSERT INTO "+ tableName+" Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		             sampleDB.execSQL(insertstring, new Object[]{String.valueOf(getlastid()), String.valueOf(txtename), String.valueOf(txteaddress), String.valueOf(txteemail), String.valueOf(txtepnone), String.valueOf(txteoccation), String.valueOf(Dateofocc), String.valueOf(Dayofocc), String.valueOf(monthofocc), String.valueOf(txtegroup)});
		   		 
		   		     }
	             catch(SQLiteException x)
		         {
	               Toast.makeText(getApplicationContext(),x.getMessage(), Toast.LENGTH_LONG).show();
	             }
		   		    
				}
				 Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show(); 
			  }
		 
		 /**
		  * Reads the whole file into a byte array and decodes it with the platform default
		  * charset. Example: a 10000-byte file starts with a 10000-byte buffer and fills it. With
		  * less than 4096 bytes free, the buffer doubles to 20000, the next read returns -1, and
		  * the 10000 bytes are returned as text. The stream is closed in finally, on return or on
		  * exception.
		  */
		 public static String readFileAsString(String fileName)throws java.io.IOException{
		        InputStream is = new FileInputStream(fileName);
		        try {
		            // available is only an estimate of the size; the loop below reads until the
		            // end of the stream whatever it reports.
		            int available = is.available();
		            if (available < 4096) {
		                available = 4096;
		            }
		            byte[] data = new byte[available];
		            int used = 0;
		            // grow the buffer whenever less than 4096 bytes are left free
		            while (true) {
		                if (data.length - used < 4096) {
		                    // Since the buffer is always at least 4096 long, doubling it leaves
		                    // more than 4096 bytes free for the next read.
		                    byte[] newData = new byte[data.length << 1];
		                    System.arraycopy(data, 0, newData, 0, used);
		                    data = newData;
		                }
		                int got = is.read(data, used, data.length - used);
		                // read returns -1 at the end of the stream. A return of 0 cannot come from
		                // a request of 4096 or more bytes.
		                if (got <= 0) {
		                    return new String(data, 0, used);
		                }
		                used += got;
		            }
		        } finally {
		            is.close();
		        }
		    }

		
		/**
		 * Returns true when member already has a row with this PHONE and REMARK, found by counting
		 * matches. String.valueOf turns a null argument into "null", so it matches rows whose
		 * values were stored as that text. importitemdata also calls it, so that check too runs
		 * against the member table.
		 */
		public Boolean  getduplicatedata(String phonex,String REMARKx )
		{ Boolean duplicatex;
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		duplicatex=false;
		String s;
		s="SELECT count(Name) FROM member where PHONE = ? and REMARK = ?";
		Cursor c = sampleDB.rawQuery(s, new String[]{String.valueOf(phonex), String.valueOf(REMARKx)});
    	if (c != null) 
    	{
    			 c.moveToFirst();
    			 Integer i =c.getInt(0);
    			 if(!(i==0))duplicatex=true;
    			 else duplicatex=false;
    		
    	}
    	return duplicatex;
	}
	
	 
	 /**
	  * Writes the member table of the database named by the argument to prefix.xml in the member
	  * folder. The parameter hides the dbName field, so the database opened and the name in the
	  * database tag both come from the caller. A write failure is shown as a toast rather than
	  * thrown.
	  */
	 public void export(String dbName, String exportFileNamePrefix) throws IOException {
		 sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			
		 sampleDB.execSQL(STRING_CREATE);
	   
	     
			xmlBuilder = new XmlBuilder();
			xmlBuilder.start(dbName); 
				  
					  exportTable("member");
				  
			   String xmlString = xmlBuilder.end();
			   
			  
			   
			  try {
				writeToFile(xmlString, exportFileNamePrefix+".xml");
			} catch (Exception e) {
				 Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
			}
			
	}
	
	
/*************************
 * 
 * @param tableName, the table to export
 * @throws IOException
 ************************/
private void exportTable(String tableName) throws IOException {
	// Each row becomes one row element and each column one col element, named by the cursor's
	// column name and in table column order, which is the order the importers count. getString
	// gives each value's text, or null for NULL. A table with no rows gives an empty table
	// element.
	xmlBuilder.openTable(tableName);
	
	String sql="select * from "+tableName;
	
	   Cursor c = sampleDB.rawQuery(sql, null);	
	     if (c.moveToFirst()) 
	       {
		
		 int cols = c.getColumnCount();
		
		 do
		 { 
			 xmlBuilder.openRow();
			for (int i=0; i<cols; i++) 
			{
				xmlBuilder.addColumn(c.getColumnName(i),
						c.getString(i));
			
			}
			  
			 xmlBuilder.closeRow();
		 }
		 while (c.moveToNext());
		 
	  } 
		
		// The cursor is closed before the table element is closed, on both the rows and no-rows
		// paths.
		c.close();
		xmlBuilder.closeTable();
	

}






/**
 * Builds the backup XML as one string: <database name='..'><table name='..'><row><col
 * name='..'>value</col>..</row></table></database>. There is no whitespace between tags, which the
 * importers' column counting relies on. Names are appended as given; in values & and < are
 * written as entities (see addColumn).
 */
class XmlBuilder{
	   private static final String OPEN_XML_STANZA = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
	   private static final String DB_OPEN = "<database name='";
	   private static final String DB_CLOSE = "</database>";
	   private static final String CLOSE_WITH_TICK = "'>";
	   private static final String TABLE_OPEN = "<table name='";
	   private static final String TABLE_CLOSE = "</table>";
	   private static final String ROW_OPEN = "<row>";
	   private static final String ROW_CLOSE = "</row>";
	   private static final String COL_OPEN = "<col name='";
	   private static final String COL_CLOSE = "</col>";
	   
	   
	   /**
	    * Collects the whole document. Nothing clears it, so each export needs its own builder.
	    */
	   private final StringBuilder sb = new StringBuilder();
	   public XmlBuilder() throws IOException
	   {
		 
	   
	   }
	   /**
	    * Must be the first call: it writes the XML declaration and opens the database element
	    * named by the argument.
	    */
	   void start(String dbName) 
	   {
	       sb.append(OPEN_XML_STANZA);
	       sb.append(DB_OPEN + dbName +CLOSE_WITH_TICK);
	   }      
	   /**
	    * Closes the database element and returns the text. Any table opened must already be closed
	    * by closeTable, since this does not close it.
	    */
	   String end() throws IOException
	   {
	       sb.append(DB_CLOSE);
	       
	      
	     
	       return sb.toString();
	   }
	   void openTable(String tableName) 
	   {
	       sb.append(TABLE_OPEN + tableName + CLOSE_WITH_TICK);
	   }
	   void closeTable() 
	   {
	       sb.append(TABLE_CLOSE);
	   }
	   void openRow() 
	   {
	       sb.append(ROW_OPEN );
	   }
	   void closeRow() 
	   {
	       sb.append(ROW_CLOSE);
	   }
	   void addColumn(String name, String val) throws IOException 
	   {
	         
	        
	         
	       // A null value is written as the text "null", and an import then stores it as that
	       // text. & and < are written as entities, so a value holding them keeps the file readable.
	       sb.append(COL_OPEN +name +CLOSE_WITH_TICK + String.valueOf(val).replace("&", "&amp;").replace("<", "&lt;") + COL_CLOSE ); 
		        
	
	   }     
	
	
	}

/**
 * Writes the text to a file in the member folder. Unlike onCreate's mkdir, mkdirs here also
 * creates missing parent folders. FileOutputStream truncates an existing file, so exporting again
 * replaces its content. getBytes encodes with the platform default charset. Closing the channel in
 * finally also closes its stream.
 */
private void writeToFile(String xmlString, String exportFileName) throws IOException 
 {
       //lets first make sure the external directory exists.  If not, create it.
       File dir = new File(MEMBERDATASUBDIRECTORY);
       if(!dir.exists()){ dir.mkdirs(); }
       
       //now lets create the handle to our export file
      
       File file = new File(dir, exportFileName);
       if(!file.exists()){file.createNewFile() ;}
       //write our strings to our file
       ByteBuffer buff = ByteBuffer.wrap(xmlString.getBytes());
       FileChannel channel = new FileOutputStream(file).getChannel();
       try{ channel.write(buff); 
    }
 
    finally{ if(channel != null){channel.close();}}
 }



/**
 * Fills the spinner with the prompt followed by the folder's entry names, subfolders included, in
 * the order listFiles gives. listFiles returns null when the path is not a readable directory, and
 * then only the prompt is listed.
 */
private void filllistwithfile(String directoryx, Spinner spgroup) {
	
	ArrayList<String> myList = new ArrayList<String>(); 
	myList.add("Select File to Restore");
	File file = new File(directoryx);
	File[] list = file.listFiles(); 

	if (list != null)
	{
	for( int i=0; i< list.length; i++)
	{ 
		myList.add(list[i].getName());
		
	   } 
	}
	ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,myList);
	 spgroup.setAdapter(adapter);
}


/**
 * Imports members from the file chosen in spgroup. The selection is compared by reference with the
 * prompt literal, which works because the adapter holds that same interned literal, so choosing
 * the prompt returns before anything is read.
 */
@SuppressWarnings("unused")
private void importfromxmlasfile() {
	
	// Looks up the same spgroup spinner that onCreate stored in a field.
	Spinner spinner = (Spinner) findViewById(R.id.spgroup);
	String filenamenew= (String) spinner.getSelectedItem();
	if(filenamenew == "Select File to Restore")  return;
	 String filename=MEMBERDATASUBDIRECTORY+"/"+filenamenew;
	 rownumber=0;
   
      try {
			factory = XmlPullParserFactory.newInstance();
		} catch (XmlPullParserException e1) {
			Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
		}
	  try {
			xpp = factory.newPullParser();
		} catch (XmlPullParserException e1) {
			Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
		} 
	     try {
			xpp.setInput( new StringReader ( readFileAsString(filename) ) );
		} catch (XmlPullParserException e1) {
			Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
		} catch (IOException e1) {
			Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
		}
	  
		   
		  
		
		
		String txtename=null;
		String txteaddress=null;
		String txteemail=null;
		String txtepnone = null; 
		String txteoccation = null;
		String Dateofocc = null;
		String Dayofocc =  null;
		String monthofocc = null;
		String txtegroup = null;
		
		try {
			eventType = xpp.getEventType();
		} catch (XmlPullParserException e1) {
			// A failed getEventType shows a toast reading "5" and leaves eventType at its previous
			// value.
			Toast.makeText(getBaseContext(), "5" , Toast.LENGTH_LONG).show();
		}
		   while (eventType != XmlPullParser.END_DOCUMENT)
		{
		      if(eventType == XmlPullParser.START_DOCUMENT) 
		     {
		      } 
		      else if(eventType == XmlPullParser.START_TAG) 
		       {
		      	   if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row"))
		        {
		      		   	try
		      		   	{
		      			   
		      		   		// The first <row> start has nothing collected yet, so rownumber 0
		      		   		// skips the insert. rownumber and colnumber here are the class fields,
		      		   		// not locals; rownumber is set back to 0 as each import starts, since
		      		   		// an import that ends on a duplicate or an error leaves it raised.
		      		   		if(!( rownumber==0))
		      		   		{if(!getduplicatedata(txtepnone,txteoccation))
		      		   			{
		      		   		
		      		   			
		      		             insertstring = "INSERT INTO member Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		      		           
						
						
		      		             sampleDB.execSQL(insertstring, new Object[]{String.valueOf(getlastid()), String.valueOf(txtename), String.valueOf(txteaddress), String.valueOf(txteemail), String.valueOf(txtepnone), String.valueOf(txteoccation), String.valueOf(Dateofocc), String.valueOf(Dayofocc), String.valueOf(monthofocc), String.valueOf(txtegroup)});
		      		   					
		      		             

		      		   			
		      		   		
		      		   }
		      		    

		      		   		}}
		      		   	catch(SQLiteException x)
		      		   	{Toast.makeText(getApplicationContext(),x.getMessage(), Toast.LENGTH_LONG).show();}
		      		   	rownumber++;
		      		   	colnumber=1;
		              }
		             if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col"))
			        {
		          
			        }
		           
		           
		        } 
		       
		       
		        else if(eventType == XmlPullParser.END_TAG) 
		       {
		      
		        
		           
		       } 
		        else if(eventType == XmlPullParser.TEXT) 
		       {
		          if(eventType == XmlPullParser.TEXT)
		          {
		          	
		        	  // Same column mapping as importfromxml: column 1 is read past, and columns 2
		        	  // to 10 fill the nine member fields after _id.
		        	  if(colnumber.equals(2))txtename=xpp.getText();
		        	  	else if(colnumber.equals(3))txteaddress=xpp.getText();
		        	  		else if(colnumber.equals(4))txteemail=xpp.getText();
		        	  			else if(colnumber.equals(5))txtepnone=xpp.getText();
		        	  				else if(colnumber.equals(6))txteoccation=xpp.getText();
		        	  					else if(colnumber.equals(7))Dateofocc=xpp.getText();
		        	  						else if(colnumber.equals(8))Dayofocc=xpp.getText();
		        	  							else if(colnumber.equals(9))monthofocc=xpp.getText();
		        	  								else if(colnumber.equals(10))txtegroup=xpp.getText();
		        	   
		        	colnumber++;
		          }
		        } 
		       
		      try {
		      	eventType = xpp.next();
		      } catch (XmlPullParserException e) {
		      	// A parse error stops the import at once. Rows already inserted stay, and the
		      	// field rownumber keeps its raised value until the next import resets it.
		      	Toast.makeText(getBaseContext(),"Exported Contact having error.\nCan not Import contact" , Toast.LENGTH_LONG).show();
		      	return;
		      	
		      } catch (IOException e) {
		      	
		      }
		   }//while (eventType
		   if(!getduplicatedata(txtepnone,txteoccation))
		{
	   		 try
	   		 {
	             insertstring = "INSERT INTO "+ tableName+" Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	             sampleDB.execSQL(insertstring, new Object[]{String.valueOf(getlastid()), String.valueOf(txtename), String.valueOf(txteaddress), String.valueOf(txteemail), String.valueOf(txtepnone), String.valueOf(txteoccation), String.valueOf(Dateofocc), String.valueOf(Dayofocc), String.valueOf(monthofocc), String.valueOf(txtegroup)});
	   		 
	   		     }
           catch(SQLiteException x)
	         {Toast.makeText(getApplicationContext(),x.getMessage(), Toast.LENGTH_LONG).show();}
	   			
	   		
			Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show(); 
			// Sets the shared counters back. This is reached only when the last record was not a
			// duplicate, so each import also sets rownumber to 0 as it starts. colnumber is set to 1
			// again at the first <row> start anyway.
			rownumber=0;
		 	colnumber=0;
		}
		
      
    

  	
}

/**
 * Imports accounttable rows from the chosen transaction file, giving each row a fresh id from
 * getlastidtransaction. Column 1 is read past and columns 2 to 8 fill the seven fields. There is
 * no duplicate test, so importing one file twice adds every row twice.
 */
private void importtransaction() {
	
	Spinner spinner = (Spinner) findViewById(R.id.sptr);
	String filenamenew= (String) spinner.getSelectedItem();
	if(filenamenew == "Select File to Restore")  return;
    String filename=TRANSACTIONSUBDIRECTORY+"/"+filenamenew;
   
   try {
			factory = XmlPullParserFactory.newInstance();
		} catch (XmlPullParserException e1) {
			Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
		}
	  try {
			xpp = factory.newPullParser();
		} catch (XmlPullParserException e1) {
			Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
		} 
	     try {
			xpp.setInput( new StringReader ( readFileAsString(filename) ) );
		} catch (XmlPullParserException e1) {
			Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
		} catch (IOException e1) {
			Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
		}
	  
		   
	  
	int rownumber=0;
	Integer colnumber=1;
	String txtgrp = null;
	String txtName=null;
	String txtby_=null;
	String txtCh_No = null; 
	String txtRemark_Date = null;
	String txtAmount =  null;
	String txtRemark   = null;
	
	
	
	
	try {
		eventType = xpp.getEventType();
	} catch (XmlPullParserException e1) {
		Toast.makeText(getBaseContext(), "5" , Toast.LENGTH_LONG).show();
	}
	   while (eventType != XmlPullParser.END_DOCUMENT)
	{
	      if(eventType == XmlPullParser.START_DOCUMENT) 
	     {
	      } 
	      else if(eventType == XmlPullParser.START_TAG) 
	       {
	      	   if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row"))
	        {
	        
	      		  
	      		   	if(!( rownumber==0))
	      		   		{
	      		   		 try
	      		   		 {
		      		   			
			         // The quoted text built here is only shown in a toast for each row; the
			         // insert after it uses placeholders. Both call getlastidtransaction, which
			         // returns the same id because nothing is inserted between the two calls.
			         insertstring="'" +String.valueOf(getlastidtransaction())+"', '"+ txtgrp+"', '" 
									 + txtName  + "', '"
									 + txtby_ + "', '" 
      								 + txtCh_No  + "', '"
      	     	     					 + txtRemark_Date+"', '"
      	     	     					 + txtAmount  + "', '"
      	     	     					 +txtRemark+ "'";
	           
			             Toast.makeText(getApplicationContext(),insertstring, Toast.LENGTH_LONG).show();
			             insertstring = "INSERT INTO accounttable "+" Values (?, ?, ?, ?, ?, ?, ?, ?)";
			             
			             sampleDB.execSQL(insertstring, new Object[]{String.valueOf(getlastidtransaction()), String.valueOf(txtgrp), String.valueOf(txtName), String.valueOf(txtby_), String.valueOf(txtCh_No), String.valueOf(txtRemark_Date), String.valueOf(txtAmount), String.valueOf(txtRemark)});				
						
	      		   		 		}
	      		    	catch(SQLiteException x)
	      			   	{Toast.makeText(getApplicationContext(),x.getMessage(), Toast.LENGTH_LONG).show();}				
			    		   	
		    		   		}
		    		   	// rownumber and colnumber here are the locals declared above, not the
		    		   	// fields.
		    		   	rownumber++;
		    		   	colnumber=1;
		            }
		           if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col"))
			        {
			        	
			        }
		         
		         
		      } 
		     
		      else if(eventType == XmlPullParser.END_TAG) 
		       {
		      
		      
		         
		       } 
		      else if(eventType == XmlPullParser.TEXT) 
		       {
		          if(eventType == XmlPullParser.TEXT)
		          {
		        	
		        	  if(colnumber.equals(2))	{txtgrp=xpp.getText();}
		        	  	else if(colnumber.equals(3))txtName=xpp.getText();
		        	  		else if(colnumber.equals(4))txtby_=xpp.getText();
		        	  		else if(colnumber.equals(5))txtCh_No=xpp.getText();
		        	  		else if(colnumber.equals(6))txtRemark_Date=xpp.getText();
		        	  		else if(colnumber.equals(7))txtAmount=xpp.getText();
		        	  		else if(colnumber.equals(8))txtRemark=xpp.getText();
		        	
		        	
		        	
		        	  
		        	
		        	colnumber++;
		          }
		        } 
		      try {
					eventType = xpp.next();
				} catch (XmlPullParserException e) {
					
					Toast.makeText(getBaseContext(),"Exported Contact having error.\nCan not Import contact" , Toast.LENGTH_LONG).show();
					return;
				} catch (IOException e) {
					
				}
			   }//while (eventType
			   
   		 // The last row is inserted unconditionally. For a file with no rows every value except
   		 // the id is the text "null".
   		 try
	   		 {	
				   		 insertstring = "INSERT INTO accounttable Values (?, ?, ?, ?, ?, ?, ?, ?)";
  		             sampleDB.execSQL(insertstring, new Object[]{String.valueOf(getlastidtransaction()), String.valueOf(txtgrp), String.valueOf(txtName), String.valueOf(txtby_), String.valueOf(txtCh_No), String.valueOf(txtRemark_Date), String.valueOf(txtAmount), String.valueOf(txtRemark)});
			
			        
  		             Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show();
	   		     }
	         catch(SQLiteException x)
		         {Toast.makeText(getApplicationContext(),x.getMessage(), Toast.LENGTH_LONG).show();}
	   		
  	
  	
}

/**
 * Imports itemtable rows from the chosen item file, keeping the id from column 1. The duplicate
 * test passes this row's fifth and sixth values to getduplicatedata, which counts matches in the
 * member table.
 */
private void importitemdata() {
		
		Spinner spinner = (Spinner) findViewById(R.id.spitem);
		String filenamenew= (String) spinner.getSelectedItem();
		if(filenamenew == "Select File to Restore")  return;
	    String filename=ITEMSUBDIRECTORY+"/"+filenamenew;
	    // Resets the shared field, because an earlier import can leave it raised.
	    rownumber=0;
	   
	    try {
				factory = XmlPullParserFactory.newInstance();
			} catch (XmlPullParserException e1) {
				Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
			}
		  try {
				xpp = factory.newPullParser();
			} catch (XmlPullParserException e1) {
				Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
			} 
		     try {
				xpp.setInput( new StringReader ( readFileAsString(filename) ) );
			} catch (XmlPullParserException e1) {
				Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
			} catch (IOException e1) {
				Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
			}
		  
			   
			  
			
			
			String txtid=null;
			String txtename=null;
			String txteaddress=null;
			String txteemail=null;
			String txtepnone = null; 
			String txteoccation = null;
			String Dateofocc = null;
			String Dayofocc =  null;
			String monthofocc = null;
			String txtegroup = null;
			
			try {
				eventType = xpp.getEventType();
			} catch (XmlPullParserException e1) {
				Toast.makeText(getBaseContext(), "5" , Toast.LENGTH_LONG).show();
			}
			   while (eventType != XmlPullParser.END_DOCUMENT)
			{
			      if(eventType == XmlPullParser.START_DOCUMENT) 
			     {
			      } 
			      else if(eventType == XmlPullParser.START_TAG) 
			       {
			      	   if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row"))
			        {
			      		   	try
			      		   	{
			      			   
			      		   		if(!( rownumber==0))
			      		   		{if(!getduplicatedata(txtepnone,txteoccation))
			      		   			{
			      		   		
			      		   			
			      		    insertstring = "INSERT INTO itemtable Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			      					           
						
						
			      		   // txtid is passed as is, so a missing id goes in as SQL NULL, while the
			      		   // wrapped values become the text "null".
			      		   sampleDB.execSQL(insertstring, new Object[]{txtid, String.valueOf(txtename), String.valueOf(txteaddress), String.valueOf(txteemail), String.valueOf(txtepnone), String.valueOf(txteoccation), String.valueOf(Dateofocc), String.valueOf(Dayofocc), String.valueOf(monthofocc), String.valueOf(txtegroup)});
			      		   					
			      		             

			      		   			
			      		   		
			      		   }
			      		    

			      		   		}}
			      		   	catch(SQLiteException x)
			      		   	{Toast.makeText(getApplicationContext(),x.getMessage(), Toast.LENGTH_LONG).show();}
			      		   	rownumber++;
			      		   	colnumber=1;
			              }
			             if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col"))
				        {
			          
				        }
			           
			           
			        } 
			       
			       
			        else if(eventType == XmlPullParser.END_TAG) 
			       {
			      
			        
			           
			       } 
			        else if(eventType == XmlPullParser.TEXT) 
			       {
			          if(eventType == XmlPullParser.TEXT)
			          {
			          	
			        	  if(colnumber.equals(1))	{txtid=xpp.getText();}
			        	  else if(colnumber.equals(2))txtename=xpp.getText();
			        	  	else if(colnumber.equals(3))txteaddress=xpp.getText();
			        	  		else if(colnumber.equals(4))txteemail=xpp.getText();
			        	  			else if(colnumber.equals(5))txtepnone=xpp.getText();
			        	  				else if(colnumber.equals(6))txteoccation=xpp.getText();
			        	  					else if(colnumber.equals(7))Dateofocc=xpp.getText();
			        	  						else if(colnumber.equals(8))Dayofocc=xpp.getText();
			        	  							else if(colnumber.equals(9))monthofocc=xpp.getText();
			        	  								else if(colnumber.equals(10))txtegroup=xpp.getText();
			        	   
			        	colnumber++;
			          }
			        } 
			       
			      try {
			      	eventType = xpp.next();
			      } catch (XmlPullParserException e) {
			      	Toast.makeText(getBaseContext(),"Exported Contact having error.\nCan not Import contact" , Toast.LENGTH_LONG).show();
			      	return;
			      	
			      } catch (IOException e) {
			      	
			      }
			   }//while (eventType
			   if(!getduplicatedata(txtepnone,txteoccation))
			{
		   		 try
		   		 {
		             insertstring = "INSERT INTO itemtable Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		             sampleDB.execSQL(insertstring, new Object[]{txtid, String.valueOf(txtename), String.valueOf(txteaddress), String.valueOf(txteemail), String.valueOf(txtepnone), String.valueOf(txteoccation), String.valueOf(Dateofocc), String.valueOf(Dayofocc), String.valueOf(monthofocc), String.valueOf(txtegroup)});
		   		 
		   		     }
	           catch(SQLiteException x)
		         {Toast.makeText(getApplicationContext(),x.getMessage(), Toast.LENGTH_LONG).show();}
		   			
		   		
				Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show(); 
				// Sets the shared counters back after a successful final insert, as
				// importfromxmlasfile does.
				rownumber=0;
			 	colnumber=0;
			}
			
	      
	    

	  	
	}


/**
 * Restores billtable rows from the selected bill file. All twelve columns are kept, including the
 * exported _id, so the lines of one bill stay under their bill number.
 */
private void importbill() {
	
		
	
	// Reads the spbill field directly instead of looking the spinner up again.
	String filenamenew= (String) spbill.getSelectedItem();
	if(filenamenew == "Select File to Restore")  return;
    String filename=BILLSUBDIRECTORY+"/"+filenamenew;
   
   try {
			factory = XmlPullParserFactory.newInstance();
		} catch (XmlPullParserException e1) {
			Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
		}
	  try {
			xpp = factory.newPullParser();
		} catch (XmlPullParserException e1) {
			Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
		} 
	     try {
			xpp.setInput( new StringReader ( readFileAsString(filename) ) );
		} catch (XmlPullParserException e1) {
			Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
		} catch (IOException e1) {
			Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
		}
	  
		   
	  
	int rownumber=0;
	Integer colnumber=1;
	String txt_id = null;
	String txtSerial = null;
	String txtICode = null;
	String txtItemName=null;
	String txtCostPerUnit=null;
	String txtQuantity = null; 
	String txtCustomerName = null;
	String txtRemark =  null;
	String txtRemarkdate   = null;
	String txtday= null;
	String txtmonth= null;
	String txtGroupofbill= null;
	
	
	
	
	
	try {
		eventType = xpp.getEventType();
	} catch (XmlPullParserException e1) {
		Toast.makeText(getBaseContext(), "5" , Toast.LENGTH_LONG).show();
	}
	   while (eventType != XmlPullParser.END_DOCUMENT)
	{
	      if(eventType == XmlPullParser.START_DOCUMENT) 
	     {
	      } 
	      else if(eventType == XmlPullParser.START_TAG) 
	       {
	      	   if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row"))
	        {
	        
	      		  
	      		   	if(!( rownumber==0))
	      		   		{
	      		   		 try
	      		   		 {
	      		   			 
	      		   		  // Both branches set the group to "-", so every row inserted inside the
	      		   		  // loop stores "-" as its group whatever column 12 held. The final insert
	      		   		  // after the loop uses the last row's column 12 as read.
	      		   		  if(!(txtGroupofbill==null))txtGroupofbill="-";
							 else txtGroupofbill="-"; 
			             insertstring = "INSERT INTO billtable "+" Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			             
			             // Values not wrapped in String.valueOf go in as SQL NULL when their
			             // column was never filled; the wrapped ones become the text "null".
			             sampleDB.execSQL(insertstring, new Object[]{txt_id, txtSerial, txtICode, String.valueOf(txtItemName), txtCostPerUnit, txtQuantity, String.valueOf(txtCustomerName), String.valueOf(txtRemark), String.valueOf(txtRemarkdate), txtday, txtmonth, String.valueOf(txtGroupofbill)});				
						
	      		   		 		}
	      		    	catch(SQLiteException x)
	      			   	{Toast.makeText(getApplicationContext(),x.getMessage(), Toast.LENGTH_LONG).show();}				
			    		   	
		    		   		}
		    		   	rownumber++;
		    		   	colnumber=1;
		            }
		           if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col"))
			        {
			        	
			        }
		         
		         
		      } 
		     
		      else if(eventType == XmlPullParser.END_TAG) 
		       {
		      
		      
		         
		       } 
		      else if(eventType == XmlPullParser.TEXT) 
		       {
		          if(eventType == XmlPullParser.TEXT)
		          {
		        	
		        	  // The twelve file columns map one to one, in order, to the twelve billtable
		        	  // columns, starting with _id.
		        	  if(colnumber.equals(1))	{txt_id=xpp.getText();}
		        	  	else if(colnumber.equals(2))txtSerial=xpp.getText();
		        	  		else if(colnumber.equals(3))txtICode=xpp.getText();
		        	  		else if(colnumber.equals(4))txtItemName=xpp.getText();
		        	  		else if(colnumber.equals(5))txtCostPerUnit=xpp.getText();
		        	  		else if(colnumber.equals(6))txtQuantity=xpp.getText();
		        	  		else if(colnumber.equals(7))txtCustomerName=xpp.getText();
		        	  		else if(colnumber.equals(8))txtRemark=xpp.getText();
		        	  		else if(colnumber.equals(9))txtRemarkdate=xpp.getText();
		        	  	   else if(colnumber.equals(10))txtday=xpp.getText();
		        	  		else if(colnumber.equals(11))txtmonth=xpp.getText();
		        	  	else if(colnumber.equals(12))txtGroupofbill=xpp.getText();
		        	
		        	
		        	
		        	  
		        	
		        	colnumber++;
		          }
		        } 
		      try {
					eventType = xpp.next();
				} catch (XmlPullParserException e) {
					
					Toast.makeText(getBaseContext(),"Can not Import " , Toast.LENGTH_LONG).show();
					return;
				} catch (IOException e) {
					
				}
			   }//while (eventType
			   
   		 try
	   		 {	
  		             // The last line of the file is stored here, since no later row start stores
  		             // it. A file with no lines inserts a row of nulls and "null" texts.
  		             insertstring = "INSERT INTO billtable Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			             sampleDB.execSQL(insertstring, new Object[]{txt_id, txtSerial, txtICode, String.valueOf(txtItemName), txtCostPerUnit, txtQuantity, String.valueOf(txtCustomerName), String.valueOf(txtRemark), String.valueOf(txtRemarkdate), txtday, txtmonth, String.valueOf(txtGroupofbill)});
			
				Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show();
	   		     }
	         catch(SQLiteException x)
		         {Toast.makeText(getApplicationContext(),x.getMessage(), Toast.LENGTH_LONG).show();}
	         
	  	
	  	
}

/**
 * Adds the lines of a file in the bluetooth folder as one new bill. txt_id is MAX(_id)+1 of
 * billtable, taken once before parsing, so every imported line shares it. The file's _id and cost
 * columns are read past; the item code its item column holds is stored as ICode, and item name
 * and cost come from itemtable.
 */
private void importcustomerbill() {
	String txt_id = getlastbillnumber().toString();
	
	
	String filenamenew= (String) spcusbill.getSelectedItem();
	if(filenamenew == "Select File to Restore")  return;
    String filename=CUSTOMERBILLSUBDIRECTORY+"/"+filenamenew;
   
   try {
			factory = XmlPullParserFactory.newInstance();
		} catch (XmlPullParserException e1) {
			Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
		}
	  try {
			xpp = factory.newPullParser();
		} catch (XmlPullParserException e1) {
			Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
		} 
	     try {
			xpp.setInput( new StringReader ( readFileAsString(filename) ) );
		} catch (XmlPullParserException e1) {
			Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
		} catch (IOException e1) {
			Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
		}
	  
		   
	  
	int rownumber=0;
	Integer colnumber=1;
	String txtSerial = null;
	String txtItemName=null;
	String txtQuantity = null; 
	String txtCustomerName = null;
	String txtRemark =  null;
	String txtRemarkdate   = null;
	String txtday= null;
	String txtmonth= null;
	String txtGroupofbill= null;
	
	
	
	
	
	try {
		eventType = xpp.getEventType();
	} catch (XmlPullParserException e1) {
		Toast.makeText(getBaseContext(), "5" , Toast.LENGTH_LONG).show();
	}
	   while (eventType != XmlPullParser.END_DOCUMENT)
	{
	      if(eventType == XmlPullParser.START_DOCUMENT) 
	     {
	      } 
	      else if(eventType == XmlPullParser.START_TAG) 
	       {
	      	   if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row"))
	        {
	        
	      		  
	      		   	if(!( rownumber==0))
	      		   		{
	      		   		 try
	      		   		 {
	      		   			 
	      		   		  // As in importbill, every line inserted inside the loop gets "-" as its
	      		   		  // group.
	      		   		  if(!(txtGroupofbill==null))txtGroupofbill="-";
							 else txtGroupofbill="-"; 
			  		    	
	      		   		  // Example: a line with an item code and quantity 3 is looked up to a
	      		   		  // name, gets that name's cost, and is stored under the shared bill
	      		   		  // number. Then updateitemquantityasperdata receives 3 - 3*2 = -3 for
	      		   		  // that name.
	      		   		  String txtICode=txtItemName;
	      		   		  txtItemName=getitemnameaspercode(txtItemName);
			  		    	String txtCostPerUnit=String.valueOf(getitemcostaspername(txtItemName));
			             insertstring = "INSERT INTO billtable "+" Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			             
			             sampleDB.execSQL(insertstring, new Object[]{txt_id, txtSerial, txtICode, String.valueOf(txtItemName), txtCostPerUnit, txtQuantity, String.valueOf(txtCustomerName), String.valueOf(txtRemark), String.valueOf(txtRemarkdate), txtday, txtmonth, String.valueOf(txtGroupofbill)});
			             // A quantity that is not an integer throws NumberFormatException. That is
			             // not an SQLiteException, so it ends the import, and the button's
			             // catch-all shows it; lines already inserted stay.
			             Integer quantity=Integer.parseInt(txtQuantity);
			             // the sold quantity is taken off the item stock
							updateitemquantityasperdata(txtItemName,quantity-quantity*2);		
						
	      		   		 		}
	      		    	catch(SQLiteException x)
	      			   	{Toast.makeText(getApplicationContext(),x.getMessage(), Toast.LENGTH_LONG).show();}				
			    		   	
		    		   		}
		    		   	rownumber++;
		    		   	colnumber=1;
		            }
		           if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col"))
			        {
			        	
			        }
		         
		         
		      } 
		     
		      else if(eventType == XmlPullParser.END_TAG) 
		       {
		      
		      
		         
		       } 
		      else if(eventType == XmlPullParser.TEXT) 
		       {
		          if(eventType == XmlPullParser.TEXT)
		          {
		        	  // Column 1 is skipped, and column 4's text is fetched and dropped. So the
		        	  // file holds eleven columns, while the insert builds twelve values from them
		        	  // and the lookups.
		        	  if(colnumber.equals(1) )	{
		        	  }
		        	  else
		        	  {if(colnumber.equals(2))txtSerial=xpp.getText();
		        	  		else if(colnumber.equals(3))txtItemName=xpp.getText();
		        	  		else if(colnumber.equals(4))xpp.getText();
		        	  		else if(colnumber.equals(5))txtQuantity=xpp.getText();
		        	  		else if(colnumber.equals(6))txtCustomerName=xpp.getText();
		        	  		else if(colnumber.equals(7))txtRemark=xpp.getText();
		        	  		else if(colnumber.equals(8))txtRemarkdate=xpp.getText();
		        	  	   else if(colnumber.equals(9))txtday=xpp.getText();
		        	  		else if(colnumber.equals(10))txtmonth=xpp.getText();
		        	  	else if(colnumber.equals(11))txtGroupofbill=xpp.getText();
		        	
		        	
		        	
		        	  }
		        	  
		        	
		        	colnumber++;
		          }
		        } 
		      try {
					eventType = xpp.next();
				} catch (XmlPullParserException e) {
					
					Toast.makeText(getBaseContext(),"Can not Import " , Toast.LENGTH_LONG).show();
					return;
				} catch (IOException e) {
					
				}
			   }//while (eventType
			   
  		 
		  	  // The last line is looked up and inserted here. These lookups run outside the try,
		  	  // so an exception from them reaches the button's catch-all.
		  	  String txtICode=txtItemName;
		  	  txtItemName=getitemnameaspercode(txtItemName);
			  	String txtCostPerUnit=String.valueOf(getitemcostaspername(txtItemName));
			  	
  		try
	   		 {	
  		             insertstring = "INSERT INTO billtable Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

  		              sampleDB.execSQL(insertstring, new Object[]{txt_id, txtSerial, txtICode, String.valueOf(txtItemName), txtCostPerUnit, txtQuantity, String.valueOf(txtCustomerName), String.valueOf(txtRemark), String.valueOf(txtRemarkdate), txtday, txtmonth, String.valueOf(txtGroupofbill)});
  		              Integer quantity=Integer.parseInt(txtQuantity);
  					  updateitemquantityasperdata(txtItemName,quantity-quantity*2);
  					  Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show();
	   		     }
	         catch(SQLiteException x)
		         {Toast.makeText(getApplicationContext(),x.getMessage(), Toast.LENGTH_LONG).show();}
	         
	  	
	  	
}

/**
 * Adds quantityx to PHONE in every itemtable row whose ADDRESS equals the name; a negative value
 * lowers it. When no row matches, nothing changes and no error is raised.
 */
public void updateitemquantityasperdata(String Itemnamex, Integer quantityx) {
	

	try
	{
	 String updatestring="update itemtable set PHONE = PHONE + ? where ADDRESS = ?";
	sampleDB.execSQL(updatestring, new Object[]{quantityx, String.valueOf(Itemnamex)});
	}
	catch (SQLiteException ex)
	{
		Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
	}

}

/**
 * Restores grouptable from a group file (_id, Name). Only the second column, the name, is stored,
 * with a fresh id from getlastidgroup.
 */
private void importgroup() {
	
	
	
	// Finds the group spinner by id; the same spinner is also held in the spgr field.
	Spinner spinner = (Spinner) findViewById(R.id.spgr);
	String filenamenew= (String) spinner.getSelectedItem();
	if(filenamenew == "Select File to Restore")  return;
    String filename=GROUPSUBDIRECTORY+"/"+filenamenew;
   
   try {
			factory = XmlPullParserFactory.newInstance();
		} catch (XmlPullParserException e1) {
			Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
		}
	  try {
			xpp = factory.newPullParser();
		} catch (XmlPullParserException e1) {
			Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
		} 
	     try {
			xpp.setInput( new StringReader ( readFileAsString(filename) ) );
		} catch (XmlPullParserException e1) {
			Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
		} catch (IOException e1) {
			Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
		}
	  
		   
	  
	int rownumber=0;
	Integer colnumber=1;
	String txtgrp = null;
	
	
	
	
	try {
		eventType = xpp.getEventType();
	} catch (XmlPullParserException e1) {
		Toast.makeText(getBaseContext(), "5" , Toast.LENGTH_LONG).show();
	}
	   while (eventType != XmlPullParser.END_DOCUMENT)
	{
	      if(eventType == XmlPullParser.START_DOCUMENT) 
	     {
	      } 
	      else if(eventType == XmlPullParser.START_TAG) 
	       {
	      	   if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row"))
	        {
	        
	      		  
	      		   	if(!( rownumber==0))
	      		   		{
	      		   		 try
	      		   		 {
		      		   			
			             // Each group gets the next id from getlastidgroup, so imported groups
			             // continue after the current largest id. There is no duplicate test.
			             insertstring = "INSERT INTO grouptable "+" Values (?, ?)";
			             
			             sampleDB.execSQL(insertstring, new Object[]{String.valueOf(getlastidgroup()), String.valueOf(txtgrp)});				
						
	      		   		 		}
	      		    	catch(SQLiteException x)
	      			   	{Toast.makeText(getApplicationContext(),x.getMessage(), Toast.LENGTH_LONG).show();}				
			    		   	
		    		   		}
		    		   	rownumber++;
		    		   	colnumber=1;
		            }
		           if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col"))
			        {
			        	
			        }
		         
		         
		      } 
		     
		      else if(eventType == XmlPullParser.END_TAG) 
		       {
		      
		      
		         
		       } 
		      else if(eventType == XmlPullParser.TEXT) 
		       {
		          if(eventType == XmlPullParser.TEXT)
		          {
		        	
		        	  // Only column 2 is kept; the id in column 1 is read past.
		        	  if(colnumber.equals(2))	{txtgrp=xpp.getText();}
		        	
		        	
		        	
		        	  
		        	
		        	colnumber++;
		          }
		        } 
		      try {
					eventType = xpp.next();
				} catch (XmlPullParserException e) {
					
					Toast.makeText(getBaseContext(),"Exported Contact having error.\nCan not Import contact" , Toast.LENGTH_LONG).show();
					return;
				} catch (IOException e) {
					
				}
			   }//while (eventType
			   
   		 try
	   		 {	
		         insertstring = "INSERT INTO grouptable  Values (?, ?)";
		             sampleDB.execSQL(insertstring, new Object[]{String.valueOf(getlastidgroup()), String.valueOf(txtgrp)});
		             Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show();
			        
	   		     }
	         catch(SQLiteException x)
		         {Toast.makeText(getApplicationContext(),x.getMessage(), Toast.LENGTH_LONG).show();}
	   		
	  	
	  	
}


/**
 * Imports groupitemtable rows from the chosen item-group file, keeping both the id and the name
 * from the file.
 */
private void importitemgroup() {
	
	String txt_id = null;
	String txtName=null;
	
	
	Spinner spinner = (Spinner) findViewById(R.id.spitemgroup);
	String filenamenew= (String) spinner.getSelectedItem();
	if(filenamenew == "Select File to Restore")  return;
    String filename=ITEMGROUPSUBDIRECTORY+"/"+filenamenew;
   
   try {
			factory = XmlPullParserFactory.newInstance();
		} catch (XmlPullParserException e1) {
			Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
		}
	  try {
			xpp = factory.newPullParser();
		} catch (XmlPullParserException e1) {
			Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
		} 
	     try {
			xpp.setInput( new StringReader ( readFileAsString(filename) ) );
		} catch (XmlPullParserException e1) {
			Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
		} catch (IOException e1) {
			Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
		}
	  
		   
	  
	int rownumber=0;
	Integer colnumber=1;
	
	
	
	
	try {
		eventType = xpp.getEventType();
	} catch (XmlPullParserException e1) {
		Toast.makeText(getBaseContext(), "5" , Toast.LENGTH_LONG).show();
	}
	   while (eventType != XmlPullParser.END_DOCUMENT)
	{
	      if(eventType == XmlPullParser.START_DOCUMENT) 
	     {
	      } 
	      else if(eventType == XmlPullParser.START_TAG) 
	       {
	      	   if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row"))
	        {
	        
	      		  
	      		   	if(!( rownumber==0))
	      		   		{
	      		   		 try
	      		   		 {
		      		   			
			        // String.valueOf turns a missing id or name into the text "null". An id that
			        // clashes with a key makes execSQL throw SQLiteException, which is shown in a
			        // toast before the import continues.
			        sampleDB.execSQL("INSERT INTO groupitemtable Values (?, ?);", new Object[]{String.valueOf(txt_id), String.valueOf(txtName)});	
						
	      		   		 		}
	      		    	catch(SQLiteException x)
	      			   	{Toast.makeText(getApplicationContext(),x.getMessage(), Toast.LENGTH_LONG).show();}				
			    		   	
		    		   		}
		    		   	rownumber++;
		    		   	colnumber=1;
		            }
		           if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col"))
			        {
			        	
			        }
		         
		         
		      } 
		     
		      else if(eventType == XmlPullParser.END_TAG) 
		       {
		      
		      
		         
		       } 
		      else if(eventType == XmlPullParser.TEXT) 
		       {
		          if(eventType == XmlPullParser.TEXT)
		          {
		        	
		        	  if(colnumber.equals(1))	{txt_id=xpp.getText();}
		        	  	else if(colnumber.equals(2))txtName=xpp.getText();
		        	 
		        	  
		        	
		        	colnumber++;
		          }
		        } 
		      try {
					eventType = xpp.next();
				} catch (XmlPullParserException e) {
					
					Toast.makeText(getBaseContext(),"Exported Contact having error.\nCan not Import contact" , Toast.LENGTH_LONG).show();
					return;
				} catch (IOException e) {
					
				}
			   }//while (eventType
			   
   		 try
	   		 {	
		           // The last row is inserted here, with no following row start to store it.
		           sampleDB.execSQL("INSERT INTO groupitemtable Values (?, ?);", new Object[]{String.valueOf(txt_id), String.valueOf(txtName)});
		             Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show();
			        
	   		     }
	         catch(SQLiteException x)
		         {Toast.makeText(getApplicationContext(),x.getMessage(), Toast.LENGTH_LONG).show();}
	   		
	  	
	  	
}



/**
 * Returns MAX(COL_ID)+1 of accounttable, the id importtransaction gives each row.
 */
public Integer getlastidtransaction()
{
	sampleDB = openOrCreateDatabase(dbName,MODE_PRIVATE, null);
	Integer i=1;
	Cursor c = sampleDB.rawQuery("SELECT MAX(COL_ID) FROM accounttable", null);
	if (c != null) 
	{
		c.moveToFirst();
		i= c.getInt(0) + 1;
	}
	return i;
		
}




/**
 * Returns MAX(COL_ID)+1 of billtable, reading the column named COL_ID.
 */
public Integer getlastidbill()
{
	sampleDB = openOrCreateDatabase(dbName,MODE_PRIVATE, null);
	Integer i=1;
	Cursor c = sampleDB.rawQuery("SELECT MAX(COL_ID) FROM billtable", null);
	if (c != null) 
	{
		c.moveToFirst();
		i= c.getInt(0) + 1;
	}
	return i;
		
}

/**
 * Returns MAX(_id)+1 of grouptable, reopening the database on each call.
 */
public Integer getlastidgroup()
{
	sampleDB = openOrCreateDatabase(dbName,MODE_PRIVATE, null);
	Integer i=1;
	Cursor c = sampleDB.rawQuery("SELECT MAX(_id) FROM grouptable", null);
	if (c != null) 
	{
		c.moveToFirst();
		i= c.getInt(0) + 1;
	}
	return i;
		
}

/**
 * Runs the same grouptable query as getlastidgroup, so both return the same number.
 */
public Integer getlastbill()
{
	sampleDB = openOrCreateDatabase(dbName,MODE_PRIVATE, null);
	Integer i=1;
	Cursor c = sampleDB.rawQuery("SELECT MAX(_id) FROM grouptable", null);
	if (c != null) 
	{
		c.moveToFirst();
		i= c.getInt(0) + 1;
	}
	return i;
		
}

private void sharememberdata() {

	
	  String exportFileName = spgroup.getSelectedItem().toString();
     Intent intentShareFile = new Intent(Intent.ACTION_SEND);
     File fileWithinMyDir = new File(MEMBERDATASUBDIRECTORY+"/"+exportFileName);    
    
     if(fileWithinMyDir.exists()) {
	    intentShareFile.setType("application/txt");
	    intentShareFile.putExtra(Intent.EXTRA_STREAM,Uri.parse("file://"+MEMBERDATASUBDIRECTORY+"/"+exportFileName));
	    intentShareFile.putExtra(Intent.EXTRA_SUBJECT,exportFileName);
	    intentShareFile.putExtra(Intent.EXTRA_TEXT,exportFileName);
		    startActivity(Intent.createChooser(intentShareFile, "Share File"));
     }
  
	
}

/**
 * Works like sharememberdata, for the transaction folder and the sptr selection.
 */
private void sharetransactiondata() {

	  String exportFileName = sptr.getSelectedItem().toString();
      Intent intentShareFile = new Intent(Intent.ACTION_SEND);
      File fileWithinMyDir = new File(TRANSACTIONSUBDIRECTORY+"/"+exportFileName);    
     
      if(fileWithinMyDir.exists()) {
 	    intentShareFile.setType("application/txt");
 	    intentShareFile.putExtra(Intent.EXTRA_STREAM,Uri.parse("file://"+TRANSACTIONSUBDIRECTORY+"/"+exportFileName));
 	    intentShareFile.putExtra(Intent.EXTRA_SUBJECT,exportFileName);
 	    intentShareFile.putExtra(Intent.EXTRA_TEXT,exportFileName);
 		    startActivity(Intent.createChooser(intentShareFile, "Share File"));
      }	
	
}


/**
 * Same as sharememberdata for the group folder.
 */
private void sharegroupdata() {

	  String exportFileName = spgr.getSelectedItem().toString();
      Intent intentShareFile = new Intent(Intent.ACTION_SEND);
      File fileWithinMyDir = new File(GROUPSUBDIRECTORY+"/"+exportFileName);    
     
      if(fileWithinMyDir.exists()) {
 	    intentShareFile.setType("application/txt");
 	    intentShareFile.putExtra(Intent.EXTRA_STREAM,Uri.parse("file://"+GROUPSUBDIRECTORY+"/"+exportFileName));
 	    intentShareFile.putExtra(Intent.EXTRA_SUBJECT,exportFileName);
 	    intentShareFile.putExtra(Intent.EXTRA_TEXT,exportFileName);
 		    startActivity(Intent.createChooser(intentShareFile, "Share File"));
      }	
	
}


/**
 * Works like sharememberdata, for the item-group folder and the spitemgroup selection.
 */
private void shareitemgroupdata() {

	  String exportFileName = spitemgroup.getSelectedItem().toString();
      Intent intentShareFile = new Intent(Intent.ACTION_SEND);
      File fileWithinMyDir = new File(ITEMGROUPSUBDIRECTORY+"/"+exportFileName);    
     
      if(fileWithinMyDir.exists()) {
 	    intentShareFile.setType("application/txt");
 	    intentShareFile.putExtra(Intent.EXTRA_STREAM,Uri.parse("file://"+ITEMGROUPSUBDIRECTORY+"/"+exportFileName));
 	    intentShareFile.putExtra(Intent.EXTRA_SUBJECT,exportFileName);
 	    intentShareFile.putExtra(Intent.EXTRA_TEXT,exportFileName);
 		    startActivity(Intent.createChooser(intentShareFile, "Share File"));
      }	
	
}


/**
 * Works like sharememberdata, for the item folder and the spitem selection.
 */
private void shareitemdata() {

	  String exportFileName = spitem.getSelectedItem().toString();
      Intent intentShareFile = new Intent(Intent.ACTION_SEND);
      File fileWithinMyDir = new File(ITEMSUBDIRECTORY+"/"+exportFileName);    
     
      if(fileWithinMyDir.exists()) {
 	    intentShareFile.setType("application/txt");
 	    intentShareFile.putExtra(Intent.EXTRA_STREAM,Uri.parse("file://"+ITEMSUBDIRECTORY+"/"+exportFileName));
 	    intentShareFile.putExtra(Intent.EXTRA_SUBJECT,exportFileName);
 	    intentShareFile.putExtra(Intent.EXTRA_TEXT,exportFileName);
 		    startActivity(Intent.createChooser(intentShareFile, "Share File"));
      }	
	
}


/**
 * Works like sharememberdata, for the bill folder and the spbill selection.
 */
private void sharebilldata() {

	  String exportFileName = spbill.getSelectedItem().toString();
      Intent intentShareFile = new Intent(Intent.ACTION_SEND);
      File fileWithinMyDir = new File(BILLSUBDIRECTORY+"/"+exportFileName);    
     
      if(fileWithinMyDir.exists()) {
 	    intentShareFile.setType("application/txt");
 	    intentShareFile.putExtra(Intent.EXTRA_STREAM,Uri.parse("file://"+BILLSUBDIRECTORY+"/"+exportFileName));
 	    intentShareFile.putExtra(Intent.EXTRA_SUBJECT,exportFileName);
 	    intentShareFile.putExtra(Intent.EXTRA_TEXT,exportFileName);
 		    startActivity(Intent.createChooser(intentShareFile, "Share File"));
      }	
	
}



/**
 * Returns MAX(_id)+1 of billtable; importcustomerbill uses it as the bill number shared by every
 * imported line.
 */
public Integer getlastbillnumber()
{
	
	sampleDB = openOrCreateDatabase(dbName,MODE_PRIVATE, null);
	Integer i=1;
	Cursor c = sampleDB.rawQuery("SELECT MAX(_id) FROM billtable", null);
	if (c != null) 
	{
		c.moveToFirst();
		i= c.getInt(0) + 1;
	}
	return i;
		
}

/**
 * Returns the ADDRESS of the first itemtable row whose Name equals the code. The result is "-"
 * only when the query throws SQLiteException. With no match, moveToFirst returns false and
 * getString throws a cursor index exception, which this catch does not cover.
 */
public String getitemnameaspercode(String codex) {
String nn="-";
	try
	{
	sampleDB = openOrCreateDatabase(dbName,MODE_PRIVATE, null);
	Cursor c = sampleDB.rawQuery("SELECT ADDRESS from itemtable where Name = ?", new String[]{String.valueOf(codex)});
	
				
				if (c != null) 
				{ 
					 c.moveToFirst();
					  nn = c.getString(0);
					
				}
		
	}
	catch (SQLiteException se ) 
	{
		Toast.makeText(getBaseContext(), se.toString(),Toast.LENGTH_LONG).show();
	}

return(nn);

}	


	/**
	 * Counts itemtable rows whose ADDRESS equals the name. When there is at least one, it reads
	 * the EMAIL of the first match as a double. It returns 0.0 when nothing matches or the second
	 * query throws SQLiteException.
	 */
	public Double getitemcostaspername(String  itemName)
	{
		Double costofitem=0.0000;
		sampleDB=openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String query="SELECT count(ADDRESS) FROM itemtable where ADDRESS = ?";
		Cursor c = sampleDB.rawQuery(query, new String[]{String.valueOf(itemName)});
	    if (c != null) 
	    {
		
			 c.moveToFirst();
			 Integer i=c.getInt(0);
			 
			 if(i>0)
			 {
				   try {
				   sampleDB=openOrCreateDatabase(dbName, MODE_PRIVATE, null);
					query="SELECT EMAIL FROM itemtable where ADDRESS = ?";
				    c = sampleDB.rawQuery(query, new String[]{String.valueOf(itemName)});
				    if (c != null)
				    {
				    c.moveToFirst();
				    costofitem=c.getDouble(0);
				    }
			     	} 
                   catch (SQLiteException se ) 
			              {        }
			} 
	    }
	    else costofitem=0.0000;
	    
	    
		return costofitem;
	}
	


@Override
public boolean onCreateOptionsMenu(Menu menu) {
	// Inflate the menu; this adds items to the action bar if it is present.
	getMenuInflater().inflate(R.menu.main, menu);
	return true;
}

/**
 * Opens the activity that matches the chosen menu id and returns true. The re entry opens this
 * same screen again as a new activity on top. Any other id is passed to the superclass, whose
 * result is returned.
 */
@Override
public boolean onOptionsItemSelected(MenuItem item) {
	// Handle item selection
	boolean flag=true;
	
	
	
	switch (item.getItemId()) {
			
			case R.id.mg:
				Intent intObj = new Intent(this,groupentryclass.class);
				startActivity(intObj);
			 break;
			case R.id.cm:
				Intent intObjc = new Intent(this,dataentryclass.class);
				startActivity(intObjc);
				 break;
			case R.id.ig:
				Intent intObjitm = new Intent(this,groupitementryclass.class);
				startActivity(intObjitm);
				 break;
			case R.id.ci:
				Intent intObjitma = new Intent(this,itementryclass.class);
				startActivity(intObjitma);
				 break;
			case R.id.bill:
				Intent intObjb = new Intent(this,bill.class);
				startActivity(intObjb);
				 break;	
			 case R.id.mq:
					Intent intObjmq = new Intent(this,memberquery.class);
					startActivity(intObjmq);
					 break;
			 case R.id.bq:
					Intent intObjbsd = new Intent(this,querybill.class);
					startActivity(intObjbsd);
					 break;	
			case R.id.tq:
				Intent intObjmqt = new Intent(this,accountqueryaspertwodates.class);
				startActivity(intObjmqt);
				 break;	
		    case R.id.tr:
				Intent intObjt = new Intent(this,amountentryclass.class);
				startActivity(intObjt);
					 break;
			  case R.id.re:
					Intent in = new Intent(this,importclass.class);
					startActivity(in);
						 break;
						 
			default:
				flag = super.onOptionsItemSelected(item);
                break;
		}
		
		return flag;
}
}
