/*
 * Lists and exports bill rows kept in the SQLite table billtable. onCreate wires two date pickers
 * that write yyyy-MM-dd text into two fields. The show button reads rows whose Remarkdate lies
 * between those dates into parallel string arrays that feed a list, and the export buttons write
 * rows to Bill.xls with the jxl library, then ask the system to open it. Methods share state
 * through instance fields: the Q arrays, cnt, total, sampleDB, and the customer fields that
 * getCustomerdataaspermob fills just before showbillallexcel reads them. getbill_id must run
 * first, since the bill-range buttons read the spinners it fills.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * Most methods pass results through instance fields rather than return values. Query methods fill
 * the Q arrays and cnt, and list click handlers read _idQ by list position, so a handler sees
 * whatever arrays the latest query left behind.
 */
public class querybill extends Activity
{
		/**
		 * spserial is the first bill of a range and spserialto the last; getbill_id gives both the
		 * same adapter, so they offer identical items.
		 */
		Spinner spserial,spserialto;
		ListView lvList;
		SimpleCursorAdapter mAdapter;
		private static final String tableName="billtable";
				/**
				 * The field initializer reads zcommon.commondatabase when the activity object is
				 * built, before onCreate; every method that queries opens the database under this
				 * name.
				 */
				String dbName = zcommon.commondatabase;
		Cursor mCursor;
		/**
		 * Member lookup results used by showbillallexcel. getCustomerdataaspermob sets them
		 * to "-" and then to the member it finds.
		 */
		Integer _id=0;Integer Serial=0;String ICode="-";String ItemName="-"; Double CostPerUnit=0.0;Integer Quantity=0;String CustomerName="-";String nameofcustomer="-";String CustomerADDRESS="-";
		String CustomerEMAIL="-";String CustomerPHONE="-";String CustomerDOB="-";
		String REMARK="-";String Remarkdate="-";Integer day = 0;String Groupofbill="-";
		Double TOTALAMOUNT=0.0;
		Integer MEMBERNUMBER=0;
		Double LATEFEE=0.0;
		String LASTDATE="-";Integer billnumber=0;
		/**
		 * The Q arrays are parallel: index i of each one describes the same list row. They start
		 * with length 4, and the query methods replace them with arrays of length cnt.
		 */
		String[] _idQ= new String[4];
		String[] RemarkdateQ= new String[4];
		String[] SerialQ= new String[4];
		String[] QuantityQ= new String[4];
		String[] dayQ= new String[4];
		String[] MEMBERNUMBERQ= new String[4];
		String[] CustomerNameQ= new String[4];
		String[] ICodeQ= new String[4];
		String[] ItemNameQ= new String[4];
		String[] GroupofbillQ= new String[4];
		String[] CostPerUnitQ= new String[4];
		String[] TOTALAMOUNTQ= new String[4];
		String[] LATEFEEQ= new String[4];
		String[] LASTDATEQ= new String[4];
		String[] REMARKQ= new String[4];
		String[] totalx= new String[4];
		
		/**
		 * Reassigned by each method that queries, and closed by only some of them, so no method
		 * can rely on an earlier method's handle still being open.
		 */
		SQLiteDatabase sampleDB = null;
		TextView txtwelcome,txtinfo,txtdate,txtdate2;
		TextView txttotal;
		CustomListAdapterthree adapterlistthree;
		CustomListAdapterbill adapterlisttwo;
		/**
		 * Filled by java.sql.Date.valueOf from the two date fields. That call accepts only
		 * yyyy-[m]m-[d]d text and throws IllegalArgumentException for anything else.
		 */
		Date dateone,datetwo;
		Double total;
		Double totalcostofbillno=0.0;
		Double totalcostofbill=0.0;
		Integer bn=0;
		String Namex=null,ICodex=null,accox=null;
		/**
		 * Holds the result of the most recent count query. It sizes the Q arrays and bounds the
		 * copy loops, so it must be set before the arrays are allocated.
		 */
		Integer cnt;
		/**
		 * Items for both spinners. Index 0 is always the "Bill No" placeholder and the rest are
		 * distinct bill ids.
		 */
		ArrayList<String> arraybillnumber = new ArrayList<String>();
		@Override
	protected void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
	   	   	setContentView(R.layout.querybill);
			spserial=(Spinner) findViewById(R.id.spserial);
			spserialto=(Spinner) findViewById(R.id.spserialto);
			txtdate = (TextView)findViewById(R.id.txtdate);
			txtdate2 = (TextView)findViewById(R.id.txtdate2);
			txtinfo = (TextView)findViewById(R.id.txtinfo);				
			txtwelcome=(TextView)findViewById(R.id.txtwelcome);
			txttotal=(TextView)findViewById(R.id.txttotal);
			lvList=(ListView)findViewById(R.id.lvList);
			txtdate=(TextView)findViewById(R.id.txtdate);
			txtdate2=(TextView)findViewById(R.id.txtdate2);
			// The initial text comes from zcommon.date1 and zcommon.date2. It has to be yyyy-MM-dd
			// for the show button's Date.valueOf to parse it without a date being picked first.
			txtdate.setText(zcommon.date1);
			txtdate2.setText(zcommon.date2);
			// Fills the spinners before any button can be pressed, because the bill export
			// handlers call getSelectedItem on them.
			getbill_id();
			Button btnshow = (Button) findViewById(R.id.btnshow);
			btnshow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) 
				{ try
					{
					   // A field holding text in any other form makes valueOf throw; the catch
					   // below shows that exception as a toast instead of closing the activity.
					   dateone =  java.sql.Date.valueOf (txtdate.getText().toString());
					  datetwo =  java.sql.Date.valueOf (txtdate2.getText().toString());
					  
					  
					   // The old arrays are dropped here and getdatafromtwodates allocates new
					   // ones of length cnt, so the rebuilt list holds only rows of the new range.
					   _idQ= null;
						RemarkdateQ= null;
						SerialQ= null;
						QuantityQ= null;
						dayQ= null;
						MEMBERNUMBERQ= null;
						CustomerNameQ= null;
						ICodeQ= null;
						ItemNameQ= null;
						GroupofbillQ= null;
						CostPerUnitQ= null;
						TOTALAMOUNTQ= null;
						LATEFEEQ= null;
						LASTDATEQ= null;
						REMARKQ= null;
						totalx= null;
						
						getdatafromtwodates(dateone,datetwo);
					}
					catch(Exception e)
				    {
				    	   Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();	
				    }
					
				}
			});
			// The dialog opens on today's date in the default time zone. It is built once here and
			// shown again on every click, so it keeps the last date picked.
			final Calendar cal = Calendar.getInstance(TimeZone.getDefault());
				final DatePickerDialog datePicker = new DatePickerDialog(this, datePickerListener,
						cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
						cal.get(Calendar.DAY_OF_MONTH));
				Button btndate = (Button) findViewById(R.id.btndatex);
				btndate.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) 
					{ try
						{
						// Not cancelable, so the dialog closes only through its own buttons and
						// not by touching outside it.
						datePicker.setCancelable(false);
						datePicker.setTitle("Select the date");
						datePicker.show(); 
						}
					  catch (Exception e) {		}
					}
				});
				// The year comes from cal2, but the month and day come from cal. Both calendars
				// read the current time in the same moment, so they give the same starting date.
				final Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
				final DatePickerDialog datePicker2 = new DatePickerDialog(this, datePickerListener2,
						cal2.get(Calendar.YEAR), cal.get(Calendar.MONTH),
								cal.get(Calendar.DAY_OF_MONTH));
						Button btndate2 = (Button) findViewById(R.id.btndatex2);
						btndate2.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) 
							{ try
								{
								datePicker2.setCancelable(false);
								datePicker2.setTitle("Select the date");
								datePicker2.show(); 
								}
							  catch (Exception e) {		}
							}
						});
			// Exports every row between the two dates; any exception is swallowed, so a failure
			// shows nothing.
			Button btnexcel = (Button) findViewById(R.id.btnexcel);
			btnexcel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) 
				{ try
					{
					   converbilldataintoexcel();
					}
					catch(Exception e)
				    {}
				}
			});
			Button btnbillexcel = (Button) findViewById(R.id.btnbillexcel);
			btnbillexcel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) 
				{ 
					Integer uno=0,utwo=0;
					// The != compares references. It detects the placeholder because getbill_id
					// adds the same interned "Bill No" literal and String.toString returns the
					// object itself. While a spinner shows the placeholder, its bound stays 0.
					if  (spserial.getSelectedItem().toString() != "Bill No" )
					{uno = Integer.parseInt (spserial.getSelectedItem().toString());}
					if  (spserialto.getSelectedItem().toString() != "Bill No" )
					{utwo = Integer.parseInt (spserialto.getSelectedItem().toString());}
					try
					{
					   // Example: from 3 to 5 exports bills 3, 4 and 5. With "to" left on the
					   // placeholder, utwo is 0 and the loop in showbillallexcel runs no times for
					   // any positive start.
					   showbillallexcel (uno, utwo);
					}
					catch(Exception e)
				    {}
				}
			});
		
			Button btnexcelall = (Button) findViewById(R.id.btnexcelall);
			btnexcelall.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) 
				{
					// Does nothing while the placeholder is selected; otherwise it exports the
					// chosen id and the next ten. For example, 7 covers ids 7 through 17
					// inclusive, and ids with no rows add no block.
					if  (spserial.getSelectedItem().toString() != "Bill No" )
					{
						Integer uno = Integer.parseInt (spserial.getSelectedItem().toString());
						try
						{
						   showbillallexcel (uno,uno+10);
						}
						catch(Exception e){}
					}
				}
			});
	
		}
		/**
		 * Counts the rows in the date range, sizes the arrays from that count, and copies each row
		 * of the ordered query. The rows appear in CustomListAdapterthree through _idQ,
		 * MEMBERNUMBERQ and ItemNameQ, and a click opens billdetail with that row's _id under the
		 * key "serialx". Dates are compared as text, so the range matches calendar order only when
		 * Remarkdate is stored in the same yyyy-mm-dd form.
		 */
		public void getdatafromtwodates(Date date1, Date date2)
		{
			try 
			{
				txtinfo.setText("All Data as per Dates");
				sampleDB=openOrCreateDatabase(dbName, MODE_PRIVATE, null);
				    
					
				  	// java.sql.Date.toString always yields yyyy-mm-dd, so the quoted literals have
				  	// that form; both ends of the range are inclusive.
				  	String querycounttt="SELECT count(_id) FROM billtable " +"where Remarkdate >= " + "'" + date1 + "'" + " and Remarkdate <= "  + "'" + date2 + "'";
					Cursor cz = sampleDB.rawQuery(querycounttt, null);
					// A count query always returns exactly one row, so moveToFirst lands on it and
					// getInt(0) reads the count.
					if (cz != null)
				    {
				    	
				    	cz.moveToFirst();
		           	    cnt = cz.getInt(0);
		           	    setTitle("Total Data   "  + cnt.toString());	
				    }
					
					// With cnt at 0 these become empty arrays and the list shows no rows.
					_idQ= new String[cnt];
					RemarkdateQ= new String[cnt];
					SerialQ= new String[cnt];
					QuantityQ= new String[cnt];
					dayQ= new String[cnt];
					MEMBERNUMBERQ= new String[cnt];
					CustomerNameQ= new String[cnt];
					ICodeQ= new String[cnt];
					ItemNameQ= new String[cnt];
					GroupofbillQ= new String[cnt];
					CostPerUnitQ= new String[cnt];
					TOTALAMOUNTQ= new String[cnt];
					LATEFEEQ= new String[cnt];
					LASTDATEQ= new String[cnt];
					REMARKQ= new String[cnt];
				
				
				    // Ordering by _id and then Serial keeps each bill's lines together and in line
				    // order.
				    String query="SELECT  _id,\tSerial,\tICode,\tItemName,\tCostPerUnit\t,\tQuantity,\tCustomerName\t,Remark\t,Remarkdate\t,day,\tmonth,\tGroupofbill  FROM billtable " +"where Remarkdate >= " + "'" + date1 + "'" + " and Remarkdate <= "  + "'" + date2 + "'" + " order by _id asc , Serial asc";
					total=0.0;
			    	String querysum="SELECT sum(_id) FROM billtable " +"where Remarkdate >= " + "'" + date1 + "'" + " and Remarkdate <= "  + "'" + date2 + "'";
					 Cursor cx = sampleDB.rawQuery(querysum, null);
						 if (cx != null)
						   	{
						 	cx.moveToFirst();
					    	total = cx.getDouble(0);
					    	}
							 
				    Cursor c = sampleDB.rawQuery(query, null);
				    	    if (c != null ) 
				    			{
				    		       if  (c.moveToFirst()) 
				    		          {
				    		       	    
				    		            // The count and this select share the same WHERE clause,
				    		            // so the cursor holds cnt rows and the loop reads each one
				    		            // once.
				    		            for (Integer i = 0; i < cnt ; i++) 
				    		            {
			    		            	_idQ[i]= c.getString(c.getColumnIndex("_id"));	
				    		       	    RemarkdateQ[i]= c.getString(c.getColumnIndex("Remarkdate"));
				    		       		SerialQ[i]= c.getString(c.getColumnIndex("Serial"));
				    		       	    QuantityQ[i]= c.getString(c.getColumnIndex("Quantity"));
				    		       	    dayQ[i]= c.getString(c.getColumnIndex("day"));
				    		       	    // MEMBERNUMBERQ receives the CustomerName column here, and
				    		       	    // it is the text the list shows beside the id.
				    		       	    MEMBERNUMBERQ[i]=  c.getString(c.getColumnIndex("CustomerName"));
				    		       	    CustomerNameQ[i]=  c.getString(c.getColumnIndex("CustomerName"));
				    		       	    ICodeQ[i]= c.getString(c.getColumnIndex("ICode"));
				    		       	    ItemNameQ[i]= c.getString(c.getColumnIndex("ItemName"));
				    		       	    GroupofbillQ[i]= c.getString(c.getColumnIndex("Groupofbill"));
				    		     
				    		       	    c.moveToNext();
				    		            }
				    		         	}
				    			}
				          
				    	    // The adapter takes references to the three arrays, so any later
				    	    // writes into them show up the next time the list redraws.
				    	    adapterlistthree=new CustomListAdapterthree(this, _idQ, MEMBERNUMBERQ,ItemNameQ);
							lvList=(ListView)findViewById(R.id.lvList);
				        	    lvList.setAdapter(adapterlistthree);
				        	    lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() 
				        	    {	@Override
				        	    	public void onItemClick(AdapterView<?> parent, View view,int position, long id)
				        	    	{Bundle b = new Bundle();
				        	    	// This handler sends the id under "serialx"; the handlers in
				        	    	// getdatafromtwodatesonerow and getallbill use the key "_id".
				        	    	b.putString("serialx",_idQ[position].toString());
				        	    	Intent intObj=new Intent(querybill.this,billdetail.class);
				        	    	intObj.putExtras(b);
				        	    	startActivity(intObj);
				        	    	}
				        	    });
			 }
			catch (SQLiteException e) 
			{					
		           txtinfo.setText(e.getMessage());
		    }
		
		}
		/**
		 * Same flow as getdatafromtwodates, but the dates come as strings bound to ? parameters.
		 * It reads every bill column and also shows the CostPerUnit sum for the range in txttotal.
		 */
		public void getdatafromtwodatesonerow(String date1, String date2)
		{
			// Reset first, so a null count cursor leaves zero-length arrays instead of a size left
			// by an earlier call.
			cnt = 0;
			try 
			{
				txtinfo.setText("All Data as per Dates");
				sampleDB=openOrCreateDatabase(dbName, MODE_PRIVATE, null);
				    
					
				  	// BETWEEN ? and ? is inclusive at both ends, which gives the same range as >=
				  	// and <=. The strings are bound exactly as passed, so callers must supply
				  	// yyyy-MM-dd text.
				  	String queryz="SELECT count(_id) FROM billtable " +"where Remarkdate BETWEEN ? and ?";
					Cursor cz = sampleDB.rawQuery(queryz, new String[] { date1, date2 });
					if (cz != null)
				    {
				    	
				    	cz.moveToFirst();
		           	    cnt = cz.getInt(0);
		           	    setTitle("Total Data   "  + cnt.toString());	
				    }
					
					_idQ= new String[cnt];
					RemarkdateQ= new String[cnt];
					SerialQ= new String[cnt];
					QuantityQ= new String[cnt];
					dayQ= new String[cnt];
					MEMBERNUMBERQ= new String[cnt];
					CustomerNameQ= new String[cnt];
					ICodeQ= new String[cnt];
					ItemNameQ= new String[cnt];
					GroupofbillQ= new String[cnt];
					CostPerUnitQ= new String[cnt];
					TOTALAMOUNTQ= new String[cnt];
					LATEFEEQ= new String[cnt];
					LASTDATEQ= new String[cnt];
					REMARKQ= new String[cnt];
					
				
				    String query="SELECT  _id , Remarkdate,Serial ,Quantity,day , MEMBERNUMBER, CustomerName , ICode ,ItemName ,Groupofbill, CostPerUnit , TOTALAMOUNT , LATEFEE , LASTDATE,REMARK  FROM billtable " +"where Remarkdate BETWEEN ? and ?";
					total=0.0;
			    	// This sum builds its range by concatenating quoted literals rather than
			    	// binding them. Example: rows costing 100.0 and 250.5 give a total that
			    	// Double.toString shows as "350.5".
			    	String querysum="SELECT sum(CostPerUnit) FROM billtable " +"where Remarkdate >= " + "'" + date1 + "'" + " and Remarkdate <= "  + "'" + date2 + "'";
					 Cursor cx = sampleDB.rawQuery(querysum, null);
						 if (cx != null)
						   	{
						 	cx.moveToFirst();
					    	total = cx.getDouble(0);
					       txttotal.setText(total.toString());
					    	}
							 
				    Cursor c = sampleDB.rawQuery(query, new String[] { date1, date2 });
				    	    if (c != null ) 
				    			{
				    		       if  (c.moveToFirst()) 
				    		          {
				    		       	    
				    		            for (Integer i = 0; i < cnt ; i++) 
				    		            {
			    		            	_idQ[i]= c.getString(c.getColumnIndex("_id"));	
				    		       	    RemarkdateQ[i]= c.getString(c.getColumnIndex("Remarkdate"));
				    		       		SerialQ[i]= c.getString(c.getColumnIndex("Serial"));
				    		       	    QuantityQ[i]= c.getString(c.getColumnIndex("Quantity"));
				    		       	    dayQ[i]= c.getString(c.getColumnIndex("day"));
				    		       	    // The list label joins four columns with colons, e.g.
				    		       	    // "5:X:P1:Flat 2". Concatenating a NULL column yields the
				    		       	    // text "null".
				    		       	    MEMBERNUMBERQ[i]=  c.getString(c.getColumnIndex("MEMBERNUMBER"))+ ":"+  c.getString(c.getColumnIndex("CustomerName"))+ ":"+   c.getString(c.getColumnIndex("ICode")) + ":"+  c.getString(c.getColumnIndex("ItemName"));
				    		       	    CustomerNameQ[i]=  c.getString(c.getColumnIndex("CustomerName"));
				    		       	    ICodeQ[i]= c.getString(c.getColumnIndex("ICode"));
				    		       	    ItemNameQ[i]= c.getString(c.getColumnIndex("ItemName"));
				    		       	    GroupofbillQ[i]= c.getString(c.getColumnIndex("Groupofbill"));
				    		       	    CostPerUnitQ[i]= c.getString(c.getColumnIndex("CostPerUnit"));
				    		       	    TOTALAMOUNTQ[i]= c.getString(c.getColumnIndex("TOTALAMOUNT"));
				    		       	    LATEFEEQ[i]= c.getString(c.getColumnIndex("LATEFEE"));
				    		       	    LASTDATEQ[i]= c.getString(c.getColumnIndex("LASTDATE"));
				    		       	    REMARKQ[i]= c.getString(c.getColumnIndex("REMARK"));	
				    		       	    c.moveToNext();
				    		            }
				    		         	}
				    			}
				          
				    	    // The list shows CostPerUnitQ as its third column, and a click passes
				    	    // the row's _id under the key "_id".
				    	    adapterlistthree=new CustomListAdapterthree(this, _idQ, MEMBERNUMBERQ,CostPerUnitQ);
							lvList=(ListView)findViewById(R.id.lvList);
				        	    lvList.setAdapter(adapterlistthree);
				        	    lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() 
				        	    {	@Override
				        	    	public void onItemClick(AdapterView<?> parent, View view,int position, long id)
				        	    	{Bundle b = new Bundle();
				        	    	b.putString("_id",_idQ[position].toString());
				        	    	Intent intObj=new Intent(querybill.this,billdetail.class);
				        	    	intObj.putExtras(b);
				        	    	startActivity(intObj);
				        	    	}
				        	    });
			 }
			catch (SQLiteException e) 
			{					
		           txtinfo.setText(e.getMessage());
		    }
		
		}
		
		/**
		 * Builds a grouped listing: for each distinct _id there is a "Bill No : " header row, item
		 * rows read from the start of the date-range cursor (as many as the bill has in the whole
		 * table), a "Total : " row and a blank row. The header, total and blank rows leave _idQ
		 * null, so clicking them opens nothing.
		 */
		public void getallbill(String date1, String date2)
		{  Integer i1 = 0;
		    Integer arr = 0;
			sampleDB=openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			// cnt starts as the table's row count, and the loop below adds three per distinct bill
			// for its header, total and blank slots. Example: two bills with 3 and 2 rows give 5 +
			// 2 × 3 = 11 slots, indices 0 to 10.
			String query="SELECT count(Serial) FROM billtable ";
			Cursor c = sampleDB.rawQuery(query, null);
		    if (c != null)
		    {
		    	
		    	c.moveToFirst();
        	    cnt = c.getInt(0);
		    }
	    
		    query="SELECT distinct(_id) FROM billtable";
		 
		  try 
		  {
				Cursor cc = sampleDB.rawQuery(query, null);
				if (cc != null ) 
					{
					   if  (cc.moveToFirst()) 
					      {
					       	do
					       	{
					       		// Each of the three increments reserves one of the bill's extra
					       		// slots: header, total, blank.
					       		cnt = cnt+ 1;
					       		cnt = cnt+ 1;
					       		cnt = cnt+ 1;
					       	
					        } while (cc.moveToNext());
					       
					      }
					   
					       
				}
		  }
		  catch (SQLiteException e) 
			{					
		           txtinfo.setText(e.getMessage());
		    }
		   	// Allocated only after both counts, because the index layout below writes exactly cnt
		   	// slots. Tracing the 3-row and 2-row example: header 0, items 1 to 3, total 4, blank
		   	// 5, header 6, items 7 to 8, total 9, blank 10.
		   	_idQ= new String[cnt];
			RemarkdateQ= new String[cnt];
			SerialQ= new String[cnt];
			QuantityQ= new String[cnt];
			dayQ= new String[cnt];
			MEMBERNUMBERQ= new String[cnt];
			CustomerNameQ= new String[cnt];
			ICodeQ= new String[cnt];
			ItemNameQ= new String[cnt];
			GroupofbillQ= new String[cnt];
			CostPerUnitQ= new String[cnt];
			TOTALAMOUNTQ= new String[cnt];
			LATEFEEQ= new String[cnt];
			LASTDATEQ= new String[cnt];
			REMARKQ= new String[cnt];
		 	try 
			{
				    query="SELECT distinct(_id) FROM billtable";
				    Cursor cbillno = sampleDB.rawQuery(query, null);
					if (cbillno != null ) 
					{
					       if  (cbillno.moveToFirst()) 
					          {
					       	    
					             do {
					                  	 	// The header row puts "Bill No : " in SerialQ and the
					                  	 	// id in QuantityQ, and clears every other column to
					                  	 	// empty text.
					                  	 	billnumber= cbillno.getInt(0);
								    	   	RemarkdateQ[i1]= "";
								    	   	SerialQ[i1]= "Bill No : ";
								    	   	QuantityQ[i1]= billnumber.toString();
								    	   	dayQ[i1]= "";
								    	   	MEMBERNUMBERQ[i1]=  "";
								    	   	CustomerNameQ[i1]=  "";
								    	   	ICodeQ[i1]= "";
								    	   	ItemNameQ[i1]= "";
								    	 	GroupofbillQ[i1]= "";
								    	 	CostPerUnitQ[i1]= "";
								    	 	TOTALAMOUNTQ[i1]= "";
								    	   	LATEFEEQ[i1]= "";
								    	   	LASTDATEQ[i1]= "";
								    	   	REMARKQ[i1]= "";	
								    	 	int cntxxx=0;
									    	// cntxxx counts this bill's rows in the whole table,
									    	// with no date filter, and sets how many item slots
									    	// follow the header.
									    	query="SELECT count(Serial) FROM billtable  where _id = " +   billnumber  ; 
											Cursor cv = sampleDB.rawQuery(query, null);
											if (cv != null)
										    {
										    	cv.moveToFirst();
										    	cntxxx = cv.getInt(0);
										    }
											    	   	
								    	   	totalcostofbillno = 0.0;
							       	try 
									{
										 // The query runs again for every bill, so c restarts at
										 // the first row in the range each time.
										 query="SELECT  _id , Remarkdate,Serial ,Quantity,day , MEMBERNUMBER, CustomerName , ICode ,ItemName ,Groupofbill, CostPerUnit , TOTALAMOUNT , LATEFEE , LASTDATE,REMARK  FROM billtable " +"where Remarkdate BETWEEN ? and ?  order by _id asc , Serial asc";
								   c = sampleDB.rawQuery(query, new String[] { date1, date2 });
									
							    	if (c != null ) 
							    	{
										   if  (c.moveToFirst()) 
										   {
											    // Item slots run from arr + 1 to arr + cntxxx,
											    // directly after the header at arr.
											    for (i1 = arr + 1; i1 < arr + cntxxx + 1; i1++) 
											    {
																	   	_idQ[i1]= c.getString(c.getColumnIndex("_id"));	
																	   	RemarkdateQ[i1]= c.getString(c.getColumnIndex("Remarkdate"));
																	   	SerialQ[i1]= c.getString(c.getColumnIndex("Serial"));
																		QuantityQ[i1]= c.getString(c.getColumnIndex("Quantity"));
																	    dayQ[i1]= c.getString(c.getColumnIndex("day"));
								    		       	                    MEMBERNUMBERQ[i1]=  c.getString(c.getColumnIndex("MEMBERNUMBER"))+ ":"+  c.getString(c.getColumnIndex("CustomerName"))+ ":"+   c.getString(c.getColumnIndex("ICode")) + ":"+  c.getString(c.getColumnIndex("ItemName"));
							    		                    CustomerNameQ[i1]=  c.getString(c.getColumnIndex("CustomerName"));
							    		                    ICodeQ[i1]= c.getString(c.getColumnIndex("ICode"));
							    		                    ItemNameQ[i1]= c.getString(c.getColumnIndex("ItemName"));
							    		       	            GroupofbillQ[i1]= c.getString(c.getColumnIndex("Groupofbill"));
							    		       	            CostPerUnitQ[i1]= c.getString(c.getColumnIndex("CostPerUnit"));
							    		       	            TOTALAMOUNTQ[i1]= c.getString(c.getColumnIndex("TOTALAMOUNT"));
							    		       	   	        LATEFEEQ[i1]= c.getString(c.getColumnIndex("LATEFEE"));
							    		       	            LASTDATEQ[i1]= c.getString(c.getColumnIndex("LASTDATE"));
							    		       	        REMARKQ[i1]= c.getString(c.getColumnIndex("REMARK"));	
												        c.moveToNext();	
											    }
									   }   
						          }
								    // The adapter and click listener are rebuilt on every pass.
								    // They share the same arrays, so the one attached after the
								    // last bill shows all the slots filled so far.
								    adapterlistthree=new CustomListAdapterthree(this, _idQ, MEMBERNUMBERQ,CostPerUnitQ);
									lvList=(ListView)findViewById(R.id.lvList);
									lvList.setAdapter(adapterlistthree);
									lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() 
									{	@Override
										public void onItemClick(AdapterView<?> parent, View view,int position, long id)
										{Bundle b = new Bundle();
										// Header, total and blank slots have no _idQ entry;
										// clicking them only sets bn to 0.
										if (_idQ[position] != null)
										{
											bn = Integer.parseInt (_idQ[position]);
								        	b.putString("_id",bn.toString());
											Intent intObj=new Intent(querybill.this,billdetail.class);
											intObj.putExtras(b);
											startActivity(intObj);
										}
										else
										{
											bn = 0;
										}
									}});
							 	}
							catch (SQLiteException e) 
							{					
						           txtinfo.setText(e.getMessage());
						    } 
						 	    // After the item loop, i1 is one past the last item slot, and that
						 	    // slot becomes the bill's total row.
						 	    arr = i1 ;
						    	   	RemarkdateQ[i1]= "";
						    	   	SerialQ[i1]= "";
						    	   	QuantityQ[i1]= "";
						    	   	dayQ[i1]= "";
						    	   	MEMBERNUMBERQ[i1]=  "Total : ";
						    	   	CustomerNameQ[i1]=  "";
						    	   	ICodeQ[i1]= "";
						    	   	ItemNameQ[i1]= "";
						    	 	GroupofbillQ[i1]= "";
						    	 	CostPerUnitQ[i1]= "";
						    	 	TOTALAMOUNTQ[i1]= "";
						    	   	LATEFEEQ[i1]= "";
						    	   	LASTDATEQ[i1]= "";
						    	   	REMARKQ[i1]= "";	
						    	   	arr=arr+1;
						    	   	// The blank row and the next bill's header take the slots after the total.
						    	   	i1 = arr;
						    	 
						    	 	// Blank separator row; arr then points at the slot where the
						    	 	// next bill's header goes.
						    	 	RemarkdateQ[i1]= "";
							    	SerialQ[i1]= "";
							    	QuantityQ[i1]= "";
							    	dayQ[i1]= "";
							    	MEMBERNUMBERQ[i1]=  "";
							    	CustomerNameQ[i1]=  "";
							    	ICodeQ[i1]= "";
							    	ItemNameQ[i1]= "";
							    	GroupofbillQ[i1]= "";
							    	CostPerUnitQ[i1]= "";
							    	TOTALAMOUNTQ[i1]= "";
							    	LATEFEEQ[i1]= "";
							    	LASTDATEQ[i1]= "";
							    	REMARKQ[i1]= "";	
							    	arr=arr+1;
							    	i1 = arr;
							  
					             } while (cbillno.moveToNext());
					          }
					       
					       // Shows totalcostofbill, which this method never changes.
					       setTitle("Total Cost   "  + totalcostofbill.toString());
					}
			 }
		   catch(SQLiteException e){}
		 
		}
		/**
		 * Counts every row in billtable, stores the count in cnt and shows it in the title.
		 */
		public void getcount()
		 {
			sampleDB=openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			String query="SELECT count(_id) FROM billtable";
			Cursor c = sampleDB.rawQuery(query, null);
		    if (c != null)
		    {
		    	
		    	c.moveToFirst();
        	    cnt = c.getInt(0);
        	    setTitle("Total Data   "  + cnt.toString());	
		    }
		}
		/**
		 * Same as getcount but limited to the inclusive Remarkdate range bound from date1 and
		 * date2.
		 */
		public void getcountfromtwodates(String date1, String date2)
		 {
			sampleDB=openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			String query="SELECT count(_id) FROM billtable " +"where Remarkdate BETWEEN ? and ?";
	    	Cursor c = sampleDB.rawQuery(query, new String[] { date1, date2 });
		    if (c != null)
		    {
		    	
		    	c.moveToFirst();
        	    cnt = c.getInt(0);
        	    setTitle("Total Data   "  + cnt.toString());	
		    }
		}
		
		/**
		 * Sums CostPerUnit over the inclusive range and shows it in txttotal; in SQL, a sum over
		 * no rows is NULL.
		 */
		public void gettotaltwodates(String date1, String date2)
		 {
			total=0.0;
			sampleDB=openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			String query="SELECT sum(CostPerUnit) FROM billtable " +"where Remarkdate BETWEEN ? and ?";
			   
	    	Cursor c = sampleDB.rawQuery(query, new String[] { date1, date2 });
		    if (c != null)
		    {
		    	
		    	c.moveToFirst();
        	    total = c.getDouble(0);
        	    txttotal.setText(total.toString());	
		    }
		}
	
		/**
		 * Turns the picked date into the yyyy-MM-dd text that Date.valueOf expects. The dialog's
		 * month is zero-based, hence the +1, so month 0 becomes "1".
		 */
		private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() 
		{
	 
			// when a date is set in the dialog, below method will be called.
			@Override
			public void onDateSet(DatePicker view, int selectedYear,
					int selectedMonth, int selectedDay) {
				 String year1 = String.valueOf(selectedYear);
				 String month1 = String.valueOf(selectedMonth + 1);
				 String day1 = String.valueOf(selectedDay);
				 TextView txtdate = (TextView) findViewById(R.id.txtdate);
				 // The M/d/yyyy text is set only as the source for Date.parse and is replaced two
				 // lines later.
				 txtdate.setText(month1 + "/" + day1 + "/" + year1);
				 String datex = txtdate.getText().toString();
				SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
	    		   
				// Date.parse is the static method inherited from java.util.Date and returns epoch
				// milliseconds; DateFormat.format accepts that Number, and "yyyy-MM-dd" pads
				// one-digit months and days to two digits.
				String d =  f.format(Date.parse( datex ));
				txtdate.setText(d);
				}
		};
		/**
		 * The same conversion as datePickerListener, for the second date field.
		 */
		private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() 
		{
	 
			// when a date is set in the dialog, below method will be called.
			@Override
			public void onDateSet(DatePicker view, int selectedYear,
					int selectedMonth, int selectedDay) {
				 String year1 = String.valueOf(selectedYear);
				 String month1 = String.valueOf(selectedMonth + 1);
				 String day1 = String.valueOf(selectedDay);
				 TextView txtdate2 = (TextView) findViewById(R.id.txtdate2);
				 txtdate2.setText(month1 + "/" + day1 + "/" + year1);
				 String datex = txtdate2.getText().toString();
				 SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
	    		   
				String d =  f.format(Date.parse( datex ));
				txtdate2.setText(d);
			}
		};
/**
 * Writes every row between the two dates to Bill.xls, one line per item. A "Bill Total" row goes
 * in whenever _id changes and after the last row, followed by a grand total, and the file is then
 * opened with ACTION_VIEW. Only IOException gets a toast; database and write errors end the export
 * silently.
 */
public void converbilldataintoexcel()
{
	double total = 0.0;
	double billtotal = 0;
	 int n = 0;
	 // Starting billnum at "1" decides the first row. If the first _id is "1", data lands on row
	 // 1. Otherwise a "Bill Total" row of 0.0 is written at row 1 and the first item goes at row
	 // 3.
	 String billnum = "1";
  
	sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
	Cursor c = null;
		String xlsFile = "Bill.xls";
		// The directory is created when it is missing; the result of mkdirs is not checked.
		File directory = new File(zcommon.BILLDIRECTORY);
		if (!directory.isDirectory()) {
			directory.mkdirs();
		}
		
		try 
		{   
			File file = new File(directory, xlsFile);
			WorkbookSettings wbSettings = new WorkbookSettings();

			wbSettings.setLocale(new Locale("en", "EN"));

			WritableWorkbook workbook;
			// createWorkbook starts a new workbook for this path, so each export replaces the
			// previous Bill.xls, which the other two export methods write as well.
			workbook = Workbook.createWorkbook(file, wbSettings);

			// create an Excel sheet
			WritableSheet sheet = workbook.createSheet("Bill", 0);
			// Row 0 holds twelve column titles; no row below fills column 11.
			sheet.addCell(new Label(0, 0, "BillNo"));
			sheet.addCell(new Label(1, 0, "Billdate"));
			sheet.addCell(new Label(2, 0, "Serial"));
			sheet.addCell(new Label(3, 0, "ICode"));
			sheet.addCell(new Label(4, 0, "ItemName"));
			sheet.addCell(new Label(5, 0, "CostPerUnit"));
			sheet.addCell(new Label(6, 0, "Quantity"));
			sheet.addCell(new Label(7, 0, "Total"));
			sheet.addCell(new Label(8, 0, "Tax"));
			sheet.addCell(new Label(9, 0, "WithTax"));
			sheet.addCell(new Label(10, 0, "CustomerMobNo"));
			sheet.addCell(new Label(11, 0, "Remark"));
	
			try 
			{
		    	   
			    	// The dates are read again from the text fields, so the export follows
			    	// whatever the fields show now, not the last range displayed.
			    	dateone =  java.sql.Date.valueOf (txtdate.getText().toString());
			  datetwo =  java.sql.Date.valueOf (txtdate2.getText().toString());
			   txtinfo.setText("All Data as per Dates");
				sampleDB=openOrCreateDatabase(dbName, MODE_PRIVATE, null);
				  	String queryz="SELECT count(_id) FROM billtable " +"where Remarkdate >= " + "'" + dateone + "'" + " and Remarkdate <= "  + "'" + datetwo + "'";
					Cursor cz = sampleDB.rawQuery(queryz, null);
					if (cz != null)
				    {
				    	
				    	cz.moveToFirst();
		           	    cnt = cz.getInt(0);
		           	    setTitle("Total Data   "  + cnt.toString());	
				    }
					
				
				    String query="SELECT _id,\tSerial,\tICode\t,ItemName\t,CostPerUnit,\t\tQuantity,\tCustomerName,\tRemark\t,Remarkdate,\tday\t,month,\tGroupofbill  FROM billtable " +"where Remarkdate >= " + "'" + dateone + "'" + " and Remarkdate <= "  + "'" + datetwo + "'" + " order by _id asc , Serial asc";
					 c = sampleDB.rawQuery(query, null);
				    	    if (c != null ) 
				    			{
				    		       if  (c.moveToFirst()) 
				    		  		{
				    		       do 
				    		       {	   
				    		       	String _id = c.getString(c.getColumnIndex("_id"));
				    		       	String Serial = c.getString(c.getColumnIndex("Serial"));
				    		       	String ICode = c.getString(c.getColumnIndex("ICode"));
				    		       	String ItemName = c.getString(c.getColumnIndex("ItemName"));
				    		       	String CostPerUnit = c.getString(c.getColumnIndex("CostPerUnit"));
				    		        String Quantity = c.getString(c.getColumnIndex("Quantity"));
				    		       	String CustomerName= c.getString(c.getColumnIndex("CustomerName"));
				    		       	String Remarkdate = c.getString(c.getColumnIndex("Remarkdate"));
				    		       	String day1 = c.getString(c.getColumnIndex("day"));
				    		        
				    		        // The stored date is passed through zcommon.convertdateformat
				    		        // before it is written.
				    		        Remarkdate = zcommon.convertdateformat(Remarkdate);
				    		        // Compares against the previous row's _id, ignoring case; a
				    		        // match moves to the next row with no total in between.
				    		        if (billnum.equalsIgnoreCase(_id))
				    		        {
				    		           n = n+1;
				    		        }
				    		        else
				    		        {  
				    		           // close the previous bill with its total row
				    		           DecimalFormat df = new DecimalFormat("#");
				    		           // DecimalFormat("#") rounds to a whole number with
				    		           // half-even rounding: 1234.5 gives 1234, and 1235.5 gives
				    		           // 1236.
				    		           billtotal= Double.valueOf(df.format(billtotal));
				    		           n = n+1;
				    		           sheet.addCell(new Label(0, n, ""));
				    		           sheet.addCell(new Label(1, n, ""));
				    		           sheet.addCell(new Label(2, n, ""));
				    		           sheet.addCell(new Label(3, n, ""));
				    		           sheet.addCell(new Label(4, n, ""));
				    		           sheet.addCell(new Label(5, n, ""));
				    		           sheet.addCell(new Label(6, n, ""));
				    		           sheet.addCell(new Label(7, n, ""));
				    		           sheet.addCell(new Label(8, n, "Bill Total"));
				    		           sheet.addCell(new Label(9, n, String.valueOf(billtotal)));
				    		           sheet.addCell(new Label(10, n, ""));
				    		           billtotal = 0.0;
				    		           // After the total row, n advances by two, which leaves one
				    		           // blank row before the next bill's first item.
				    		           n = n + 2;
				    		         
				    		        }
				    		        
				    		        // tot is cost × quantity, and the day column is added as the
				    		        // tax shown under "Tax". Example: cost 50, quantity 3, day 15
				    		        // gives 150.0 and 165.0.
				    		        Double tot = (Double.parseDouble(CostPerUnit))*  (Double.parseDouble(Quantity));
				    		        Double withtax = tot + Double.parseDouble(day1);
				    		        sheet.addCell(new Label(0, n, _id));
				    		        sheet.addCell(new Label(1, n, Remarkdate));
				    		        sheet.addCell(new Label(2, n, Serial));
				    		        sheet.addCell(new Label(3, n, ICode));
				    		        sheet.addCell(new Label(4, n, ItemName));
				    		        sheet.addCell(new Label(5, n, CostPerUnit));
				    		        sheet.addCell(new Label(6, n, Quantity));
				    		        sheet.addCell(new Label(7, n, String.valueOf(tot)));
				    		        sheet.addCell(new Label(8, n, day1));
				    		        sheet.addCell(new Label(9, n, String.valueOf(withtax)));
				    		        sheet.addCell(new Label(10, n, CustomerName));
				    		        billtotal = billtotal + withtax;
				    		        // total adds up withtax across all bills for the grand total;
				    		        // billtotal holds only the current bill.
				    		        total = (total + withtax);
				    		        billnum = _id;
				    		          
				    		        } while (c.moveToNext());
				    		      // After the loop, the last bill still needs its total row,
				    		      // because totals are otherwise written only when the id changes.
				    		      DecimalFormat df = new DecimalFormat("#");
				    		         billtotal= Double.valueOf(df.format(billtotal));
				    		         n = n+1;
				    		         sheet.addCell(new Label(0, n, ""));
				    		         sheet.addCell(new Label(1, n, ""));
				    		         sheet.addCell(new Label(2, n, ""));
				    		         sheet.addCell(new Label(3, n, ""));
				    		         sheet.addCell(new Label(4, n, ""));
				    		         sheet.addCell(new Label(5, n, ""));
				    		         sheet.addCell(new Label(6, n, ""));
				    		         sheet.addCell(new Label(7, n, ""));
				    		         sheet.addCell(new Label(8, n, "Bill Total"));
				    		         sheet.addCell(new Label(9, n, String.valueOf(billtotal)));
				    		         sheet.addCell(new Label(10, n, ""));
				    		         n = n + 2;

				    		       	    DecimalFormat df1 = new DecimalFormat("#");
				    		       	    total= Double.valueOf(df1.format(total));
						    		       	// The last bill total sits at n − 2, so the grand
						    		       	// total at n + 2 is four rows below it, with three
						    		       	// empty rows between.
						    		       	sheet.addCell(new Label(8, n + 2, "Grand Total"));
								    		   sheet.addCell(new Label(9, n + 2, String.valueOf(total)));
	  
								    		   txttotal.setText(String.valueOf(total));  
				    			} 
					}
			}
				
			catch (SQLiteException e) 
			{					
		    } 
		
		 
		   c.close();


			// jxl writes the sheet data to the file on write(), which must come before close().
			workbook.write();
			workbook.close();
			sampleDB.close();
			Toast.makeText(getApplication(), "Data Exported in a Excel Sheet "+ zcommon.BILLDIRECTORY,  Toast.LENGTH_SHORT).show();
			// Asks any app that handles the Excel MIME type to open the written file.
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
			startActivity(i);
	
		}
		
		catch (SQLiteException e) {
		}
	
		catch (RowsExceededException e) 
		{
		} 
		
		catch (WriteException e) 
		{
		} 
		
		catch (IOException e) 
		{
			// Only an IOException reaches the user; it is shown as a toast.
			Toast.makeText(getApplication(), e.getMessage().toString() ,  Toast.LENGTH_SHORT).show();
		}
	}
/**
 * Writes one bill to Bill.xls as a small invoice: society name, bill number with bill and due
 * dates, member reg number and property at the top, then SlNo, Fee and Amount rows, a rule and a
 * Total.
 */
public void showbilldataintoexcel(Integer billno)
{
	double billtotal = 0;
	 String billnum = "1";
  
	sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
	Cursor c = null;
		String xlsFile = "Bill.xls";
		File directory = new File(zcommon.BILLDIRECTORY);
		if (!directory.isDirectory()) {
			directory.mkdirs();
		}
		
		try 
		{   
			File file = new File(directory, xlsFile);
			WorkbookSettings wbSettings = new WorkbookSettings();

			wbSettings.setLocale(new Locale("en", "EN"));

			WritableWorkbook workbook;
			workbook = Workbook.createWorkbook(file, wbSettings);

			// create an Excel sheet
			WritableSheet sheet = workbook.createSheet("Bill", 0);
		 	
			try 
			{
		    	   
			    	dateone =  java.sql.Date.valueOf (txtdate.getText().toString());
			  datetwo =  java.sql.Date.valueOf (txtdate2.getText().toString());
			   txtinfo.setText("All Data as per Dates");
				sampleDB=openOrCreateDatabase(dbName, MODE_PRIVATE, null);
				  	// billno is an Integer, so the concatenated text is its digits.
				  	String queryz="SELECT count(Serial) FROM billtable where _id = " +   billno  ; 
				
					Cursor cz = sampleDB.rawQuery(queryz, null);
					if (cz != null)
				    {
				    	
				    	cz.moveToFirst();
		           	    cnt = cz.getInt(0);
		           	    setTitle("Total Data   "  + cnt.toString());	
				    }
					
				
				    String query="SELECT  _id , Remarkdate,Serial ,Quantity,day , MEMBERNUMBER, CustomerName , ICode ,ItemName ,Groupofbill, CostPerUnit , TOTALAMOUNT , LATEFEE , LASTDATE,REMARK  FROM billtable where _id = " +   billno  + " order by Serial asc";
					 c = sampleDB.rawQuery(query, null);
					 // item rows start below the bill header
					 int n = 7;
				    	    if (c != null ) 
				    			{
				    		       if  (c.moveToFirst()) 
				    		  		{
				    		       do 
				    		       {	   
				    		    	   String _id = c.getString(c.getColumnIndex("_id"));	
									   String Remarkdate = c.getString(c.getColumnIndex("Remarkdate"));
						    		       	String Serial = c.getString(c.getColumnIndex("Serial"));
											String MEMBERNUMBER = c.getString(c.getColumnIndex("MEMBERNUMBER"));
						    		       	String ICode = c.getString(c.getColumnIndex("ICode"));
						    		       	String ItemName = c.getString(c.getColumnIndex("ItemName"));
											String Groupofbill = c.getString(c.getColumnIndex("Groupofbill")) ;
						    		       	String CostPerUnit = c.getString(c.getColumnIndex("CostPerUnit"));
						    		        String LASTDATE = c.getString(c.getColumnIndex("LASTDATE"));
				    		        // These header cells are written again for every row at the
				    		        // same fixed positions, using the values from the row being
				    		        // read.
				    		        sheet.addCell(new Label(0, 0, zcommon.societyname));
						    		       	sheet.addCell(new Label(0, 1, "Bill No   : " + _id));
						    		       	sheet.addCell(new Label(1, 1, "Bill Date : " + Remarkdate  + "Due Date : " + LASTDATE));
						    		       	sheet.addCell(new Label(0, 2,"Member Reg No : " + MEMBERNUMBER));
						    		       	sheet.addCell(new Label(0, 3, "Property : " + ICode));	
						    		       	sheet.addCell(new Label(1, 3, "No : " + ItemName ));
						    		     	sheet.addCell(new Label(0, 4, "------------------------------"));
						    		     	sheet.addCell(new Label(1, 4, "------------------------------"));
						    		     	sheet.addCell(new Label(2, 4, "------------------------------"));
						    		     	
						    		     	sheet.addCell(new Label(0, 5, "SlNo"));
						    		     	sheet.addCell(new Label(1, 5, "Fee"));
						    		     	sheet.addCell(new Label(2, 5, "Amount"));
						    		     	sheet.addCell(new Label(0, 6, "------------------------------"));
						    		     	sheet.addCell(new Label(1, 6, "------------------------------"));
						    		     	sheet.addCell(new Label(2, 6, "------------------------------"));
				    		        // Both branches advance n by one. The else branch also zeroes
				    		        // billtotal, which happens on the first row unless the bill's
				    		        // id is "1".
				    		        if (billnum.equalsIgnoreCase(_id))
				    		        {
				    		           n = n+1;
				    		        }
				    		        else
				    		        {  
				    		           billtotal = 0.0;
				    		           n = n + 1;
				    		         
				    		        }
				    		        sheet.addCell(new Label(0, n, Serial));
					    		    sheet.addCell(new Label(1, n, Groupofbill));
					    		    sheet.addCell(new Label(2, n, CostPerUnit));
				    		        // billtotal adds up CostPerUnit and is rounded to a whole
				    		        // number after each addition. Example: 100.4 gives 100, and
				    		        // adding 100.4 again gives 200.
				    		        billtotal = billtotal + Double.parseDouble(CostPerUnit) ;
				    		        DecimalFormat df = new DecimalFormat("#");
				    		       	    billtotal= Double.valueOf(df.format(billtotal));
				    		        billnum = _id;
				    		          
				    		        } while (c.moveToNext());
				    		     // The rule goes one row below the last item, and the Total two
				    		     // rows below it.
				    		     sheet.addCell(new Label(0, n + 1, "------------------------------"));
		    		     	     sheet.addCell(new Label(1, n + 1, "------------------------------"));
		    		     	     sheet.addCell(new Label(2, n + 1, "------------------------------"));
		    		    	 
		    		         sheet.addCell(new Label(0, n + 2, "Total"));
			    		     sheet.addCell(new Label(2, n + 2, String.valueOf(billtotal)));
			    		     n= n + 2;
				    		  		}
				    		  	sampleDB.close();
				    			}
					}
				
			catch (SQLiteException e) 
			{					
		    } 
		
		 
		   c.close();


			workbook.write();
			workbook.close();
			sampleDB.close();
			Toast.makeText(getApplication(), "Data Exported in a Excel Sheet "+ zcommon.BILLDIRECTORY,  Toast.LENGTH_SHORT).show();
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
			startActivity(i);
	
		}
		
		catch (SQLiteException e) {
		}
	
		catch (RowsExceededException e) 
		{
		} 
		
		catch (WriteException e) 
		{
		} 
		
		catch (IOException e) 
		{
			Toast.makeText(getApplication(), e.getMessage().toString() ,  Toast.LENGTH_SHORT).show();
		}
	}
/**
 * For each id from billno to billnoto inclusive, writes a block with the society name, bill
 * number, date, the customer line from getCustomerdataaspermob, ruled column headings, item rows,
 * a total and a "Propritor" line. n carries the next free row from one bill to the next.
 */
public void showbillallexcel(Integer billno,Integer billnoto)
{
	double billtotal = 0;
	 String billnum = "1";
	 int n = 0;
  
	sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
	Cursor c = null;
		String xlsFile = "Bill.xls";
		File directory = new File(zcommon.BILLDIRECTORY);
		// Declared outside the try so the loop and the final write and close can reach the same
		// workbook, sheet and file.
		WritableWorkbook workbook = null;
		WritableSheet sheet = null;
		File file = null;
		if (!directory.isDirectory()) 
		{
			directory.mkdirs();
		}
		try 
		{   
			file = new File(directory, xlsFile);
			WorkbookSettings wbSettings = new WorkbookSettings();
			wbSettings.setLocale(new Locale("en", "EN"));
			
			try 
			{
				workbook = Workbook.createWorkbook(file, wbSettings);
			} catch (IOException e1) 
			{
				
			}

			// create an Excel sheet
			sheet = workbook.createSheet("Bill", 0);
		}
		
		catch (SQLiteException e) 
		{
		}
				    	dateone =  java.sql.Date.valueOf (txtdate.getText().toString());
			  datetwo =  java.sql.Date.valueOf (txtdate2.getText().toString());
			   txtinfo.setText("All Data as per Dates");
				sampleDB=openOrCreateDatabase(dbName, MODE_PRIVATE, null);
				  	// cnt receives the row count of the first bill only; the loop does not read
				  	// it.
				  	String queryz="SELECT count(Serial) FROM billtable where _id = " +   billno  ; 
				
					Cursor cz = sampleDB.rawQuery(queryz, null);
					if (cz != null)
				    {
				    	
				    	cz.moveToFirst();
		           	    cnt = cz.getInt(0);
				    }
					
				    // When billno is greater than billnoto, no blocks are written and the workbook
				    // holds one empty sheet.
				    for (Integer i=billno;i<=billnoto;i++)
				    {
				    String query="SELECT  _id,\tSerial,\tICode\t,ItemName\t,CostPerUnit,\t\tQuantity,\tCustomerName,\tRemark\t,Remarkdate,\tday\t,month,\tGroupofbill  FROM billtable where _id = " +   i.toString()  + " order by Serial asc";
					 c = sampleDB.rawQuery(query, null);
				    	    if (c != null ) 
				    			{
				    		       // A bill with no rows writes nothing, but n still moves on by
				    		       // two after the check.
				    		       if  (c.moveToFirst()) 
				    		  		{
						    		       	String _id = c.getString(c.getColumnIndex("_id"));
						    		       	String Remarkdate = c.getString(c.getColumnIndex("Remarkdate"));
						    		    
						    		        Remarkdate = zcommon.convertdateformat(Remarkdate);
				    		        
				    		        try 
									{
				    		            	// Starting at n = 0, the first block puts the society
				    		            	// name at row 0, bill number at 1, date at 2, customer
				    		            	// at 3, a rule at 4, headings at 5, a rule at 6 and
				    		            	// the items from row 7.
				    		            	sheet.addCell(new Label(0, n, zcommon.societyname));
				    		           n = n + 1;
				    		           sheet.addCell(new Label(0, n, "Bill No   : " + _id));
			    		       			n = n + 1;
			    		       			sheet.addCell(new Label(0, n, "Bill Date : " + Remarkdate));
			    		       		n = n + 1;
				    		     	// The member lookup matches the bill's CustomerName column
				    		     	// against member.PHONE. When no member matches, the customer
				    		     	// fields are "-".
				    		     	getCustomerdataaspermob(c.getString(c.getColumnIndex("CustomerName")));
				    		     	// One cell holds name, phone and date joined by a newline and
				    		     	// two spaces.
				    		     	sheet.addCell(new Label(0, n, nameofcustomer + "\n  " +  CustomerPHONE + "\n  " + CustomerDOB ));
				    		       	n = n + 1;
				    		       	
				    		     	sheet.addCell(new Label(0, n, "------------------------------"));
		    		     	     	sheet.addCell(new Label(1, n, "------------------------------"));
		    		     	     	sheet.addCell(new Label(2, n, "------------------------------"));
		    		     	     	sheet.addCell(new Label(3, n, "------------------------------"));
		    						sheet.addCell(new Label(4, n, "----------------"));
		    		     	    
		    		     	     	sheet.addCell(new Label(5, n, "------------------------------"));
		    		     	     	sheet.addCell(new Label(6, n, "----------------"));
		    		    	 		n = n + 1;
		    		
				    		     	sheet.addCell(new Label(0, n, "Serial"));
				    		     	sheet.addCell(new Label(1, n, "Code"));
				    		     	sheet.addCell(new Label(2, n, "ItemName"));
				    		     	sheet.addCell(new Label(3, n, "CostPU"));
				    		     	sheet.addCell(new Label(4, n, "Quantity"));
				    		     	sheet.addCell(new Label(5, n, "Tax"));
				    		     	sheet.addCell(new Label(6, n, "Total"));
				    		     	n = n + 1;
				    		     
				    		     	sheet.addCell(new Label(0, n, "------------------------------"));
		    		     	     	sheet.addCell(new Label(1, n, "------------------------------"));
		    		     	     	sheet.addCell(new Label(2, n, "------------------------------"));
		    		     	     	sheet.addCell(new Label(3, n, "------------------------------"));
		    						sheet.addCell(new Label(4, n, "----------------"));
		    		     	    
		    		     	     	sheet.addCell(new Label(5, n, "------------------------------"));
		    		     	     	sheet.addCell(new Label(6, n, "----------------"));
				    		      } catch (RowsExceededException e) {
									
								} catch (WriteException e) {
								}
				    		        
				    		     
				    		        do
				    		        {
						    		       	// The query filters by the loop's id, so _id has that
						    		       	// same value on every row of this cursor.
						    		       	_id = c.getString(c.getColumnIndex("_id"));
								    		    String Serial = c.getString(c.getColumnIndex("Serial"));
								    		       	String Quantity = c.getString(c.getColumnIndex("Quantity"));
													String day = c.getString(c.getColumnIndex("day"));
								    		       	String ICode = c.getString(c.getColumnIndex("ICode"));
								    		       	String ItemName = c.getString(c.getColumnIndex("ItemName"));
								    		       	String CostPerUnit = c.getString(c.getColumnIndex("CostPerUnit"));
								    		        // LASTDATE and REMARK are overwritten here with the
								    		        // row's Remarkdate and Remark; nothing below writes
								    		        // them to the sheet.
								    		        LASTDATE = c.getString(c.getColumnIndex("Remarkdate"));
								    		        REMARK = c.getString(c.getColumnIndex("Remark"));
								    		try
								    		{
					    		        // Both branches advance n by one. billtotal is zeroed
					    		        // whenever the id differs from the previous bill's, so
					    		        // each block's total starts over.
					    		        if (billnum.equalsIgnoreCase(_id))
					    		        {
					    		           n = n+1;
					    		        }
					    		        else
					    		        {  
					    		           billtotal = 0.0;
					    		           n = n + 1;
					    		         
					    		        }
							    		        // tot includes the day column: cost 50, quantity 3
							    		        // and day 15 give 165.0, written as "165.0".
							    		        Double tot = (Double.parseDouble(CostPerUnit))*  (Double.parseDouble(Quantity))+(Double.parseDouble(day));
							    		        sheet.addCell(new Label(0, n, Serial));
							    		        sheet.addCell(new Label(1, n, ICode));
							    		        sheet.addCell(new Label(2, n, ItemName));
							    		        sheet.addCell(new Label(3, n, CostPerUnit));
							    		        sheet.addCell(new Label(4, n, Quantity));
							    		        sheet.addCell(new Label(5, n, day));
							    		        sheet.addCell(new Label(6, n, String.valueOf(tot)));
							    		        billtotal = billtotal + tot ;
							    		        DecimalFormat df = new DecimalFormat("#");
							    		       	    // The running total is rounded to a whole number
							    		       	    // after each item. Example: 165.0 plus 10.6 is
							    		       	    // 175.6, which becomes 176.
							    		       	    billtotal= Double.valueOf(df.format(billtotal));
							    		        billnum = _id;
								    		}
								    		catch (WriteException e)
								    		{
								    		}
				    		        }while (c.moveToNext());
				    		        
							     	 // The closing rule leaves column 3 empty, unlike the rules
							     	 // above the headings.
							     	 n = n+1;
							     	 try 
									 {
						    			 sheet.addCell(new Label(0, n, "------------------------------"));
				    		     	     sheet.addCell(new Label(1, n, "------------------------------"));
				    		     	     sheet.addCell(new Label(2, n, "------------------------------"));
				    		     	     sheet.addCell(new Label(4, n, "----------------"));
				    		     	     sheet.addCell(new Label(5, n, "------------------------------"));
				    		     	     sheet.addCell(new Label(6, n, "----------------"));
				    		     	    
					    		     	n = n+1;
						    		    sheet.addCell(new Label(0, n, "Total"));
								    	sheet.addCell(new Label(6, n, String.valueOf(billtotal)));
								     	 // Moving n on by four leaves three empty rows before the
								     	 // "Propritor" line.
								     	 n = n+4;
							    	    // signature line
					    		     	    try 
											{
												sheet.addCell(new Label(0, n, "Propritor"));
												 n = n+1;
												 n = n+1;
											} catch (RowsExceededException e) 
											{	
											} catch (WriteException e) 
											{	
											}
									 }
									 catch (Exception e) 
									 {					
										// Any exception in the footer shows its message in
										// txtwelcome and clears txttotal.
										txtwelcome.setText (e.getMessage().toString());
										txttotal.setText(null);
									 } 
				    		  		}
				    			}
				    	    // Runs for every id, even one without rows. After a block, the next
				    	    // one starts four rows below its "Propritor" line.
				    	    n = n + 2;
				    }
	
	
		      // Only the last cursor opened in the loop is still referenced here, and it is closed
		      // when present.
		      if (c != null) c.close();
		try {
			// write must run before close; IOException and WriteException from either call are
			// silenced.
			workbook.write();
		} catch (IOException e) {
		}
			try {
				workbook.close();
			} catch (WriteException | IOException e) {
			}
			sampleDB.close();
			Toast.makeText(getApplication(), "Data Exported in a Excel Sheet "+ zcommon.BILLDIRECTORY,  Toast.LENGTH_SHORT).show();
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
			startActivity(i);
			
			
}
/**
 * Looks up a member by phone with a bound parameter and copies only the first match into the
 * Customer fields. With no match, those fields are "-".
 */
public void getCustomerdataaspermob(String mob)
{
	// Resetting first keeps a miss from leaving the previous member's details in these fields.
	nameofcustomer="-";CustomerADDRESS="-";CustomerEMAIL="-";CustomerPHONE="-";CustomerDOB="-";
	sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
	// String.valueOf turns a null mob into the text "null", so a bill without a CustomerName
	// matches only a member whose PHONE is that text.
	Cursor c = sampleDB.rawQuery("SELECT Name,ADDRESS,PHONE, EMAIL,REMARK_Date FROM member where PHONE = ?", new String[] { String.valueOf(mob) });
	if (c != null && c.getCount() > 0) {
		if (c.moveToFirst()) {
			nameofcustomer = c.getString(c.getColumnIndex("Name"));
			CustomerADDRESS = c.getString(c.getColumnIndex("ADDRESS"));
			CustomerEMAIL = c.getString(c.getColumnIndex("EMAIL"));
			CustomerPHONE = c.getString(c.getColumnIndex("PHONE"));
			CustomerDOB = c.getString(c.getColumnIndex("REMARK_Date"));
			// The date read from REMARK_Date is passed through zcommon.convertdateformat before it
			// is stored in CustomerDOB.
			CustomerDOB = zcommon.convertdateformat(CustomerDOB);
		}
	}
}
/**
 * Loads "Bill No" followed by each distinct _id into arraybillnumber and gives one adapter over
 * that list to both spinners. A database error is shown in txtinfo.
 */
public void getbill_id()
	{
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		arraybillnumber.clear();
		spserial=(Spinner) findViewById(R.id.spserial);
		arraybillnumber.clear();
		// The placeholder goes in at index 0, and it is this same literal that the onCreate
		// handlers compare the selected item against.
		arraybillnumber.add("Bill No" );
		try {
			// There is no ORDER BY, so the ids come back in whatever order SQLite returns them.
			Cursor c =  sampleDB.rawQuery("SELECT distinct(_id) FROM billtable", null);
			if (c != null ) 
				{
				   if  (c.moveToFirst()) 
				      {
				       	do
				       {		
				       	    arraybillnumber.add(c.getString(c.getColumnIndex("_id")));
				       
				        } while (c.moveToNext());
				      }
				}
		
		 // One adapter backs both spinners, so they list the same ids in the same order.
		 ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, arraybillnumber);
		 spserial.setAdapter(adapter);
		 spserialto.setAdapter(adapter);
		sampleDB.close();
		}
		catch (SQLiteException e) 
		{					
	           txtinfo.setText(e.getMessage());
	    }
	}

}
