/*
 * Lists the bills whose Remarkdate falls between two chosen dates and puts a grand total in the
 * window title. Two date pickers write each date as yyyy-MM-dd into a text view, and onCreate
 * starts both at today. The show button reads both texts and calls gettax. gettax sizes a set of
 * parallel string arrays, fills one row per bill item plus a header, a total and a blank row per
 * bill, and hands five of the arrays to a list adapter. Tapping an item row opens billdetail.
 * getbillwithbillnumbershort builds the same layout but totals cost times quantity, and the
 * options menu opens other screens.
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.sql.Date;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * State lives in fields that both fill methods overwrite on every call, so each call must size the
 * arrays before writing rows into them.
 */
public class alltax extends Activity {
	/**
	 * Both fill methods open this database by name.
	 */
	private final String dbName = zcommon.commondatabase;
	private static final String tableName = "billtable";
	TextView txtdate;
	TextView txtdate2;
	Dialog dialog;
	Button btndatex;
	Button btndatex2;
	Button btnshow;
	Integer cnt;
	Integer g;
	ListView lvList;
    String dateone;
	String datetwo;
	String COL_uidx;
	String COL_LOGPERSON;
	ProgressBar progressBar1;
	
	/**
	 * Element i of each array describes row i of the list. The four-slot arrays are replaced by
	 * arrays of exactly the needed length before any row is written.
	 */
	String[] billno = new String[4]; 
	String[] billserial = new String[4]; 
	String[] billitemname = new String[4]; 
	String[] billitemcost = new String[4]; 
	String[] billitemquantity = new String[4]; 
	String[] billcustomername = new String[4]; 
	String[] billremark = new String[4]; 
	String[] dateofbill = new String[4]; 
	String[] billday = new String[4]; 
	String[] billmonth = new String[4]; 
	String[] billgroup = new String[4]; 
	String[] totalx = new String[4]; 
	TextView txtwelcome; 
	TextView txtinfo; 
	SQLiteDatabase sampleDB = null;
	String stringloginStatus = null;
	
           
	/**
	 * Grand total over every bill in the range, reset to zero at the start of each fill.
	 */
	Double totalcostofbill = 0.00;
	Double totalcostofbillno = 0.00;
	Integer billnumber = 0;
	/**
	 * Bill number of the last tapped item row, or 0 after a tap on a header, total or blank row.
	 */
	Integer bn = 0;
	
	CustomListAdapterbillshort  adapterlist;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	
	
	 /**
	  * Turns the first picker's choice into yyyy-MM-dd text in txtdate.
	  */
	 private DatePickerDialog.OnDateSetListener datePickerListener 
     = new  DatePickerDialog.OnDateSetListener () {


	// when a date is set in the dialog, below method will be called.
	@Override
	public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
	String year1 = String.valueOf(selectedYear);
	// DatePicker months are zero-based, so January arrives as 0 and is written as 1.
	String month1 = String.valueOf(selectedMonth+1);
	String day1 = String.valueOf(selectedDay);
	TextView txtdate = (TextView) findViewById(R.id.txtdate);
	txtdate.setText( new StringBuilder().append(month1).append("/").append(day1).append("/").append(year1));
	String datex = txtdate.getText().toString();
	
	
	SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
    // Date.parse reads the "M/d/yyyy" text in local time and returns milliseconds, which the
    // formatter writes back zero-padded. Example: month 0, day 5 gives "1/5/…", then "…-01-05".
    String d = f.format( new java.sql.Date(Date.parse(datex)));
    // The range queries compare Remarkdate with this text, and zero-padded year-month-day strings
    // sort in the same order as the dates they name.
    txtdate.setText(d);
	
	}


	};
	
	
	 // listener for the second date
	 private DatePickerDialog.OnDateSetListener datePickerListener2 
     = new  DatePickerDialog.OnDateSetListener () {


	// when a date is set in the dialog, below method will be called.
	@Override
	public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
	String year1 = String.valueOf(selectedYear);
	String month1 = String.valueOf(selectedMonth+1);
	String day1 = String.valueOf(selectedDay);
	// Same conversion as the first listener, writing into txtdate2 for the end of the range.
	TextView txtdate2 = (TextView) findViewById(R.id.txtdate2);
	txtdate2.setText( new StringBuilder().append(month1).append("/").append(day1).append("/").append(year1));
	String datex = txtdate2.getText().toString();
	
	
	SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
    String d = f.format( new java.sql.Date(Date.parse(datex)));
    txtdate2.setText(d);
	
	}


	};
	
    @Override
     protected void onCreate(Bundle savedInstanceState) {
     // Wires the show button and both date buttons, and seeds both date texts with today so the
     // default range is a single day.
     super.onCreate(savedInstanceState);
     setContentView(R.layout.alltax);
	 txtdate = (TextView) findViewById(R.id.txtdate);
     txtdate2 = (TextView) findViewById(R.id.txtdate2);
	 btndatex = (Button) findViewById(R.id.btndatex);
	 btndatex2 = (Button) findViewById(R.id.btndatex2);
	 btnshow = (Button) findViewById(R.id.btnshow);
	 txtinfo = (TextView) findViewById(R.id.txtinfo);
	 
	 // Looks up the same view the field already holds; the click handler below is attached to it.
	 Button btnshow = (Button) findViewById(R.id.btnshow);
	 btnshow.setOnClickListener(new View.OnClickListener() {
    	 
	 
         @Override
         public void onClick(View v) {
       // Any exception from gettax is swallowed here, including a NumberFormatException from a
       // non-numeric tax value. A failed fill is not reported and can leave the list and title
       // partly updated.
       try {
      
	 // Reads whatever the text views show, which is yyyy-MM-dd text from onCreate or from a
	 // picker.
	 dateone = txtdate.getText().toString();
	 datetwo = txtdate2.getText().toString();
      gettax(dateone,datetwo);
		} catch (Exception e) {
		}  
         
         
         
         }
	 
	 });
	 
	 
     // both dates start at today

		Calendar c = Calendar.getInstance();
		// Same pattern as the pickers write, so a range query works before any date is picked.
		SimpleDateFormat df = new SimpleDateFormat( "yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());
		txtdate = (TextView) findViewById(R.id.txtdate);
	    txtdate2 = (TextView) findViewById(R.id.txtdate2); 
		txtdate.setText(formattedDate);
		txtdate2.setText(formattedDate);
		
	 //first date picker
		
		Calendar cal = Calendar.getInstance( TimeZone.getDefault() );
		 
		// DatePickerDialog with its listener and today's year, month, day
		 final DatePickerDialog datePicker
		    =  new DatePickerDialog(this,  datePickerListener,
		      cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
		      cal.get(Calendar.DAY_OF_MONTH)); 
		 
		 // The dialog is built once in onCreate and reused on every click instead of being
		 // rebuilt.
		 Button btndate = (Button) findViewById(R.id.btndatex);
		 btndate.setOnClickListener(new View.OnClickListener() 
		 {
		 @Override
		 public void onClick(View view)
		 {
		 
		  try {
		 // Not cancelable means back presses and outside touches do not dismiss it; the user
		 // closes it with its own buttons.
		 datePicker.setCancelable(false);
		 datePicker.setTitle("Select the date");
		 datePicker.show();
		  } catch (Exception e) {
			}              
		 }
		});	
		 
	 //second date picker
		 
	Calendar cal2 = Calendar.getInstance( TimeZone.getDefault() );
		 
		// DatePickerDialog with its listener and today's year, month, day
	final DatePickerDialog datePicker2	    =  
					new DatePickerDialog(
							this,  
							datePickerListener2,
							cal2.get(Calendar.YEAR), 
							cal2.get(Calendar.MONTH),
			                cal2.get(Calendar.DAY_OF_MONTH)
			                ); 
		 
		 // Second picker, set up the same way, sets the end of the range through
		 // datePickerListener2.
		 Button btndate2 = (Button) findViewById(R.id.btndatex2);
		 btndate2.setOnClickListener(new View.OnClickListener() 
		 {
		 @Override
		 public void onClick(View view)
		 {
		 
		 
		 
		  try {
		 datePicker2.setCancelable(false);
		 datePicker2.setTitle("Select the date");
		 datePicker2.show();
		  } catch (Exception e) {
			}              
		 }
		});	 
     }
   
    

    
    
    // alltax bill
    public void gettax(String date1, String date2) {
	    // arr is the index of the next free row. i1 walks the item rows of the current bill, and
	    // its final value marks where the bill's total row goes.
	    Integer i1 = 0;
	    Integer arr = 0;
	    Double totalcostofitem  = 0.00; ;
		
		

		
    	// Opens the database if it exists and creates it if it does not, private to this app.
    	sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
    	Cursor c = null;
    	
    	// Number of item rows in the range; the two dates are bound as query parameters.
    	String query = "SELECT count(_id) FROM billtable where Remarkdate >= ? and Remarkdate <= ?";
    	c = sampleDB.rawQuery(query, new String[] { date1, date2 });
		if(c !=null){
		if (c.moveToFirst()) {
		cnt = c.getInt(0);	
		} 
		}
		
		// Each distinct bill in the range needs three extra rows: its header, its total and a
		// blank separator.
		query = "SELECT distinct(_id) FROM billtable where Remarkdate >= ? and Remarkdate <= ?";
		try {
		Cursor cc = sampleDB.rawQuery(query, new String[] { date1, date2 });
		if (cc != null) {
		if (cc.moveToFirst()) {
		do {
		
		
		// Worked example: two bills with 3 and 2 items in range give 5 + 2×3 = 11 rows. The rows
		// are header 0, items 1–3, total 4, blank 5, header 6, items 7–8, total 9, blank 10.
		cnt = cnt+1;
		cnt = cnt+1;
		cnt = cnt+1;
		
		
		}while (cc.moveToNext());
		}
		}
		} catch (SQLiteException e) {
		// A query failure shows its message in txtinfo, and the arrays are then sized from
		// whatever cnt holds.
		txtinfo.setText(e.getMessage());
		}
		// size arrays: items plus header, total and blank row per bill
		billno = new String[cnt];  
		billserial = new String[cnt];  
		billitemname = new String[cnt]; 
		billitemcost = new String[cnt]; 
		billitemquantity = new String[cnt]; 
		billcustomername = new String[cnt]; 
		billremark = new String[cnt]; 
		dateofbill = new String[cnt]; 
		billday = new String[cnt]; 
		billmonth = new String[cnt]; 
		billgroup = new String[cnt]; 
		totalx = new String[cnt];
		
	    // The grand total restarts so a second press of the show button does not add to the
	    // previous range.
	    totalcostofbill = 0.00;
		  
		
		
	    
	    
	    					String queryill= null;
	    					try {
	    					queryill = "SELECT distinct(_id) FROM billtable where Remarkdate >= ? and Remarkdate <= ?";
	    					Cursor cbillno = sampleDB.rawQuery(queryill, new String[] { date1, date2 });
	    					if (cbillno != null) {
	    					if (cbillno.moveToFirst()) {
	    						do {
	    							//display bill number
	    						    billnumber = cbillno.getInt(0);
	    							// Header row: the label goes in the item-name column and the
	    							// bill number in the cost column. billno stays null here, so
	    							// tapping this row opens nothing.
	    							billserial[arr] = "" ;  
	    							billitemname[arr] = "Bill No : "; 
	    							billitemcost[arr] = billnumber.toString(); 
	    							billitemquantity[arr] = "" ; 
	    							billcustomername[arr] = ""; 
	    							billremark[arr] = ""; 
	    							dateofbill[arr] = "" ; 
	    							billday[arr] = "" ; 
	    							billmonth[arr] = "" ; 
	    							billgroup[arr] = "" ; 
	    							
	    							
	    								
	    								//for sub items
	    								
	    									 						int cntxxx = 0;
	    						 
	    										
	    						 // Per-bill item count with no date bound. It sets how many rows
	    						 // the loop below reads from the bill's cursor.
	    						 query = "SELECT count(Serial) FROM billtable where _id = "+billnumber;
	    						 
	    										Cursor cv = sampleDB.rawQuery(query,null);
	    										if(cv !=null){
	    										if (cv.moveToFirst()) {
	    										cntxxx = cv.getInt(0);	

	    										}
	    										} 
	    										
	    						 //End for number of items in each bill
	    						 
	    										Double totalcostofbillno = 0.00;
	    										
	    								// Each bill's total starts at zero in a local variable
	    								// that shadows the field of the same name.
	    								try {
	    										c = sampleDB.rawQuery("SELECT _id, Serial, ItemName ,  CostPerUnit , Quantity , CustomerName , Remark , Remarkdate , day , month ,  Groupofbill  FROM billtable where _id = "+billnumber+" order by _id asc,  Serial asc", null);
	    										
	    										if (c != null) {
	    										if (c.moveToFirst()) {
	    										
	    										// Item rows fill slots arr+1 through arr+cntxxx,
	    										// directly below the header. Example: header at 6
	    										// with cntxxx 2 fills 7 and 8.
	    										for (i1 = (arr+1) ; i1 < (arr+cntxxx+1); i1++) {
	    											
	    										 
	    										
	    										
	    										// Only item rows get a bill number, and the click
	    										// handler relies on that to tell item rows from the
	    										// others.
	    										billno[i1] = c.getString(c.getColumnIndex("_id")); 
	    										billserial[i1] = c.getString(c.getColumnIndex("Serial")); 
	    										billitemname[i1] = c.getString(c.getColumnIndex("ItemName")); 
	    										
			    									 
	    										billitemcost[i1] = c.getString(c.getColumnIndex("CostPerUnit")); 
	    										billitemquantity[i1] = c.getString(c.getColumnIndex("Quantity")); 
	    										billcustomername[i1] = c.getString(c.getColumnIndex("CustomerName")); 
	    										
	    									 billremark[i1] = c.getString(c.getColumnIndex("Remark")); 
		    									 dateofbill[i1] = c.getString(c.getColumnIndex("Remarkdate")); 
			    									 billday[i1] = c.getString(c.getColumnIndex("day")); 
			    									 billmonth[i1] = c.getString(c.getColumnIndex("month")); 
			    									 billgroup[i1] = c.getString(c.getColumnIndex("Groupofbill")); 
	    									
	    										
	    										 
	    										// the tax of an item is kept in the "day" column
	    										totalcostofitem = Double.parseDouble(c.getString(c.getColumnIndex("day")));
	    										
	    										// "#.##" keeps at most two decimals, and the result
	    										// is turned back into a Double. Example: 1.2345
	    										// becomes 1.23. The format always uses a point, the
	    										// mark Double.valueOf reads, whatever the locale.
	    										DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
	    										
	    										
	    										// Rounding after each addition keeps the running sum
	    										// at two decimals. Example: 0.1 + 0.2 is
	    										// 0.30000000000000004 as a double, which formats to
	    										// "0.3" and is read back as 0.3.
	    										totalcostofbill = totalcostofbill + totalcostofitem;
	    										totalcostofbill = Double.valueOf(df.format(totalcostofbill)); 
	    										
	    										// Item rows always show two decimals, so a tax of 5
	    										// appears as "5.00".
	    										totalx[i1] = String.format("%.2f",totalcostofitem);
	    										
	    										totalcostofbillno = totalcostofbillno + totalcostofitem;
	    										totalcostofbillno = Double.valueOf(df.format(totalcostofbillno)); 
	    										
	    										 
	    										
	    										// The cursor moves by hand once per pass. The loop
	    										// stops after cntxxx rows, not when the cursor runs
	    										// out.
	    										c.moveToNext();
	    										}
	    										}
	    										}
	    										
	    										
	    										// A new adapter and click listener are set after
	    										// every bill, so the ones built on the last pass
	    										// stay on the list.
	    										adapterlist = new  CustomListAdapterbillshort(alltax.this, billserial, billitemname, billitemcost, billitemquantity, totalx);
	    										lvList = (ListView) findViewById(R.id.lvList);
	    										lvList.setAdapter(adapterlist);  
	    										
	    										
	    										lvList.setOnItemClickListener( new AdapterView.OnItemClickListener() 
		    									{
		    										@Override
		    										public void onItemClick(AdapterView<?> parent, final View view, int position, long id) 
		    										{
		    											
		    											Bundle b = new Bundle();
		    											// Header, total and blank rows keep billno null from
		    											// array creation, so a tap on them only resets bn.
		    											if (billno[position] != null)  {
		    											bn =  Integer.parseInt(billno[position]);
		    											
		    											
		    											
		    											// billdetail receives the bill number, customer name
		    											// and date of the tapped item row as strings under
		    											// these keys.
		    											b.putString("serialx", bn.toString());
		    											
		    											b.putString("cusx", billcustomername[position].toString());
	    											 
		    											b.putString("datex", dateofbill[position].toString());
		    											
		    											
		    											Intent intObj = new Intent(alltax.this, billdetail.class);
		    											intObj.putExtras(b);
		    											startActivity(intObj);
		    											}
		    											else{
		    											bn=0;
		    											}
		    										
		    										}
		    										
		    										
		    									
		    									}); 
	    										
	    										
	    									} catch (SQLiteException sqle) {
	    									// Query errors for one bill show their message and the
	    									// loop continues with the next bill.
	    									txtinfo.setText(sqle.getMessage());
	    									}
	    									
	    								
			    									 
						 // After the loop i1 is arr+cntxxx+1, the slot just past the last item, so
						 // the total row lands right after the items. Example: header 0 with 3
						 // items puts the total at 4.
						 arr = i1;
						 billserial[arr] = "" ; // serial
						 billitemname[arr] = "Total Tax : "; // itemname
						 billitemcost[arr] = "" ; // cost per unit
						 
						 billitemquantity[arr] = "" ; // quantity
						 billcustomername[arr] = ""; // customer name
						 billremark[arr] = ""; // remark
						 
						 dateofbill[arr] = "" ; // date of bill saving
						 billday[arr] = "" ; // day of bill
						 billmonth[arr] = "" ; // month of bill
						 billgroup[arr] = "" ; // group of bill
						 // The per-bill sum goes through Double.toString, so 12.5 shows as "12.5",
						 // not "12.50" as in item rows.
						 totalx[arr] = totalcostofbillno.toString(); // sub total
						 
						 
						 // a blank row is added after each bill
						 arr=arr+1;
						 
						 billserial[arr] = "" ;
						 billitemname[arr] = "";
						 billitemcost[arr] = "" ;
						 billitemquantity[arr] = "" ;
						 billcustomername[arr] = "";
						 billremark[arr] = "";
						 dateofbill[arr] = "" ;
						 billday[arr] = "" ;
						 billmonth[arr] = "" ;
						 billgroup[arr] = "" ;
						 
						 // arr now points past the blank row, where the next bill's header goes.
						 arr=arr+1;
	    							
	    			   
	    				} while (cbillno.moveToNext());
	    					}
	    					
	    					// With no bills in range the loop never runs: the title shows 0.00 and
	    					// the list keeps whatever adapter it already had.
	    					String aaa = String.format("%.2f", totalcostofbill);
	                        setTitle("Total Tax   "+aaa);
	    					} 
	    					
	    					
	    					} catch (SQLiteException e) {
	    					}
	
    }
    
    
    
    // end of alltax bill
    
    
    
  //for cost
	
    
    public void getbillwithbillnumbershort(String date1, String date2) {
	    // Same row layout as gettax, but each item's value is cost per unit times quantity and
	    // nothing is rounded.
	    Integer i1 = 0;
	    Integer arr = 0;
		Double totalcost = 0.00; ;
		
		

		
    	sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
    	Cursor c = null;
    	
    	// count(Serial) counts only rows whose Serial is not null.
    	String query = "SELECT count(Serial) FROM billtable where Remarkdate >= ? and Remarkdate <= ?";
    	c = sampleDB.rawQuery(query, new String[] { date1, date2 });
		if(c !=null){
		if (c.moveToFirst()) {
		cnt = c.getInt(0);	
		} 
		}
		
		query = "SELECT distinct(_id) FROM billtable where Remarkdate >= ? and Remarkdate <= ?";
		try {
		Cursor cc = sampleDB.rawQuery(query, new String[] { date1, date2 });
		if (cc != null) {
		if (cc.moveToFirst()) {
		do {
		
		
		// Three extra rows per distinct bill, as in gettax: header, total and blank.
		cnt = cnt+1;
		cnt = cnt+1;
		cnt = cnt+1;
		
		
		}while (cc.moveToNext());
		}
		}
		} catch (SQLiteException e) {
		txtinfo.setText(e.getMessage());
		}
		// size arrays: items plus header, total and blank row per bill
		billno = new String[cnt];  
		billserial = new String[cnt];  
		billitemname = new String[cnt]; 
		billitemcost = new String[cnt]; 
		billitemquantity = new String[cnt]; 
		billcustomername = new String[cnt]; 
		billremark = new String[cnt]; 
		dateofbill = new String[cnt]; 
		billday = new String[cnt]; 
		billmonth = new String[cnt]; 
		billgroup = new String[cnt]; 
		totalx = new String[cnt];
		
	    totalcostofbill = 0.00;
		  
		
		
	    
	    
	    					String queryill= null;
	    					try {
	    					queryill = "SELECT distinct(_id) FROM billtable where Remarkdate >= ? and Remarkdate <= ?";
	    					Cursor cbillno = sampleDB.rawQuery(queryill, new String[] { date1, date2 });
	    					if (cbillno != null) {
	    					if (cbillno.moveToFirst()) {
	    						do {
	    							//display bill number
	    						    billnumber = cbillno.getInt(0);
	    							billserial[arr] = "" ;  
	    							billitemname[arr] = "Bill No : "; 
	    							billitemcost[arr] = billnumber.toString(); 
	    							billitemquantity[arr] = "" ; 
	    							billcustomername[arr] = ""; 
	    							billremark[arr] = ""; 
	    							dateofbill[arr] = "" ; 
	    							billday[arr] = "" ; 
	    							billmonth[arr] = "" ; 
	    							billgroup[arr] = "" ; 
	    							
	    							
	    								
	    								//for sub items
	    								
	    									 						int cntxxx = 0;
	    						 
	    										
	    						 query = "SELECT count(Serial) FROM billtable where _id = "+billnumber;
	    						 
	    										Cursor cv = sampleDB.rawQuery(query,null);
	    										if(cv !=null){
	    										if (cv.moveToFirst()) {
	    										cntxxx = cv.getInt(0);	

	    										}
	    										} 
	    										
	    						 //End for number of items in each bill
	    										
	    										totalcostofbillno = 0.00;
	    										
	    								try {
	    										c = sampleDB.rawQuery("SELECT _id, Serial, ItemName ,  CostPerUnit , Quantity , CustomerName , Remark , Remarkdate , day , month ,  Groupofbill  FROM billtable where _id = "+billnumber+" order by _id asc,  Serial asc", null);
	    										
	    										if (c != null) {
	    										if (c.moveToFirst()) {
	    										
	    										for (i1 = (arr+1) ; i1 < (arr+cntxxx+1); i1++) {
	    											
	    										 
	    										
	    										
	    										billno[i1] = c.getString(c.getColumnIndex("_id")); 
	    										billserial[i1] = c.getString(c.getColumnIndex("Serial")); 
	    										billitemname[i1] = c.getString(c.getColumnIndex("ItemName")); 
	    										
			    									 
	    										billitemcost[i1] = c.getString(c.getColumnIndex("CostPerUnit")); 
	    										billitemquantity[i1] = c.getString(c.getColumnIndex("Quantity")); 
	    										billcustomername[i1] = c.getString(c.getColumnIndex("CustomerName")); 
	    										
	    									 billremark[i1] = c.getString(c.getColumnIndex("Remark")); 
		    									 dateofbill[i1] = c.getString(c.getColumnIndex("Remarkdate")); 
			    									 billday[i1] = c.getString(c.getColumnIndex("day")); 
			    									 billmonth[i1] = c.getString(c.getColumnIndex("month")); 
			    									 billgroup[i1] = c.getString(c.getColumnIndex("Groupofbill")); 
	    									
	    										
	    										
	    										 // Both columns are parsed as doubles. A non-numeric
	    										 // value throws NumberFormatException, which the
	    										 // SQLiteException catches here do not handle.
	    										 totalcost = Double.parseDouble(c.getString(c.getColumnIndex("CostPerUnit"))) * Double.parseDouble(c.getString(c.getColumnIndex("Quantity"))) ;
	    										 
	    										 
	    										// Without rounding, Double.toString can show long
	    										// fractions. Example: 0.1 × 3 shows as
	    										// "0.30000000000000004".
	    										totalx[i1] = totalcost.toString() ;
	    										
	    										totalcostofbill = totalcostofbill + totalcost;
	    										
	    										totalcostofbillno = totalcostofbillno + totalcost;
	    										
	    										
	    										 
	    										
	    										c.moveToNext();
	    										}
	    										}
	    										}
	    										
	    										
	    										// As in gettax, the adapter and listener from the
	    										// last bill are the ones left on the list.
	    										adapterlist = new  CustomListAdapterbillshort(alltax.this, billserial, billitemname, billitemcost, billitemquantity, totalx);
	    										lvList = (ListView) findViewById(R.id.lvList);
	    										lvList.setAdapter(adapterlist);  
	    										
	    										
	    										lvList.setOnItemClickListener( new AdapterView.OnItemClickListener() 
		    									{
		    										@Override
		    										public void onItemClick(AdapterView<?> parent, final View view, int position, long id) 
		    										{
		    											
		    											Bundle b = new Bundle();
		    											if (billno[position] != null)  {
		    											bn =  Integer.parseInt(billno[position]);
		    											
		    											
		    											
		    											b.putString("serialx", bn.toString());
		    											
		    											b.putString("cusx", billcustomername[position].toString());
	    											 
		    											b.putString("datex", dateofbill[position].toString());
		    											
		    											
		    											Intent intObj = new Intent(alltax.this, billdetail.class);
		    											intObj.putExtras(b);
		    											startActivity(intObj);
		    											}
		    											else{
		    											bn=0;
		    											}
		    										
		    										}
		    										
		    										
		    									
		    									}); 
	    										
	    										
	    									} catch (SQLiteException sqle) {
	    									txtinfo.setText(sqle.getMessage());
	    									}
	    									
	    								
			    									 
						 // Total row goes directly after the items, labelled as a cost total.
						 arr = i1;
						 billserial[arr] = "" ; // serial
						 billitemname[arr] = "Total : "; // itemname
						 billitemcost[arr] = "" ; // cost per unit
						 
						 billitemquantity[arr] = "" ; // quantity
						 billcustomername[arr] = ""; // customer name
						 billremark[arr] = ""; // remark
						 
						 dateofbill[arr] = "" ; // date of bill saving
						 billday[arr] = "" ; // day of bill
						 billmonth[arr] = "" ; // month of bill
						 billgroup[arr] = "" ; // group of bill
						 totalx[arr] = totalcostofbillno.toString(); // sub total
						 
						 
						 // a blank row is added after each bill
						 arr=arr+1;
						 
						 billserial[arr] = "" ;
						 billitemname[arr] = "";
						 billitemcost[arr] = "" ;
						 billitemquantity[arr] = "" ;
						 billcustomername[arr] = "";
						 billremark[arr] = "";
						 dateofbill[arr] = "" ;
						 billday[arr] = "" ;
						 billmonth[arr] = "" ;
						 billgroup[arr] = "" ;
						 
						 arr=arr+1;
	    							
	    			   
	    				} while (cbillno.moveToNext());
	    					}
	    					
	                        // Unformatted grand total, so the title can carry as many decimals as
	                        // the double prints.
	                        setTitle("Total Cost   "+totalcostofbill.toString());
	    					} 
	    					
	    					
	    					} catch (SQLiteException e) {
	    					}
	
    }
	

    @Override
     public boolean onCreateOptionsMenu(Menu menu) {
           // Inflate the menu; this adds items to the action bar if it is present.
     getMenuInflater().inflate(R.menu.main, menu);
    // Returning true lets the inflated menu be shown.
    return true;
       }
 
       @Override
       public boolean onOptionsItemSelected(MenuItem item) {
           // Handle item selection
            switch (item.getItemId()) {
           // Each item opens its screen as a new activity on top of this one, and this one stays
           // on the back stack.
           case R.id.mg:
           Intent intObj = new Intent(this, groupentryclass.class);
            startActivity(intObj);
            return true;
           case R.id.cm:
           Intent intObj2 = new Intent(this, dataentryclass.class);
           startActivity(intObj2);
           return true;
           case R.id.ig:
               Intent intObj3 = new Intent(this, groupitementryclass.class);
                startActivity(intObj3);
            return true;
           case R.id.ci:
                Intent intObj4 = new Intent(this, itementryclass.class);
                startActivity(intObj4);
             return true;
           case R.id.bill:
               Intent intObj5 = new Intent(this, bill.class);
               startActivity(intObj5);
            return true;

           case R.id.mq:
               Intent intObj6 = new Intent(this, memberquery.class);
               startActivity(intObj6);
            return true;
            
           // Opens a fresh copy of this same screen on top of the current one.
           case R.id.bq:
               Intent intObj7 = new Intent(this, alltax.class);
               startActivity(intObj7);
            return true;
            
           case R.id.tq:
                Intent intObj8 = new Intent(this, accountqueryaspertwodates.class);
               startActivity(intObj8);
                return true;
		   case R.id.tr:
               Intent intObj11 = new Intent(this, amountentryclass.class);
               startActivity(intObj11);
                return true;		
           
		   case R.id.re:
			    Intent intObj10 = new Intent(this, importclass.class);
				startActivity(intObj10);
			    return true;
           // Unhandled items go to the Activity default, which returns false.
           default:
              return super.onOptionsItemSelected(item);
           
            }
       }
	
}
