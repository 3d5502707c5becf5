package in.net.lansarex.www.account;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

/**
 * Shows one accounttable row chosen by the "serial" extra (its COL_ID), which allaccount and
 * accountqueryaspertwodates put, its stored image, and a delete action.
 */
public class transactiondetail  extends Activity {
	private static final String tableName = "accounttable";
	String dbName = zcommon.commondatabase;
	SQLiteDatabase sampleDB = null;
    String query = null;
	Cursor c;
    String details = null;
	String Namex = null;
	Dialog dialog,dialogok,dialogyesno;
	TextView txtse,txth,txtb,txtc,txtd,txta,txtr,txtch,txtg;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transactiondetail);
		
		txtse=(TextView)findViewById(R.id.txtse);
		txth=(TextView)findViewById(R.id.txth);
		txtb=(TextView)findViewById(R.id.txtb);
		txtc=(TextView)findViewById(R.id.txtc);
		txtd=(TextView)findViewById(R.id.txtd);
		txta=(TextView)findViewById(R.id.txta);
		txtr=(TextView)findViewById(R.id.txtr);
		txtch=(TextView)findViewById(R.id.txtch);
		txtg=(TextView)findViewById(R.id.txtg);

		  
		 Bundle buid= getIntent().getExtras();
		 
		 // The "serial" extra must be present and a decimal integer string, or this line throws
		 // and the screen never opens.
		 Integer SNX =Integer.parseInt((String) buid.getCharSequence("serial"));
		 txtse.setText((String) buid.getCharSequence("serial"));
		 
		  // Text fields are filled before the image step, so the details still show if image
		  // loading fails.
		  gettr(SNX); 
		  try {
		    	
				ImageView imgx=(ImageView)findViewById(R.id.imgint);          
				// The image is named after the serial number, for example COL_ID 42 gives
				// accountimg/42.png; the delete handler builds the same name.
				String Filepath=zcommon.Filepath+ SNX + ".png";
				File f0=new File(Filepath);
				// Having no image is normal, and the view then keeps its layout default.
				if(f0.exists())
				{
					 Bitmap imageidx = BitmapFactory.decodeFile(Filepath);
					 imgx.setImageBitmap(imageidx);
				}
		  } catch (final Exception e) {
				Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
			}
		 Button btndelete = (Button) findViewById(R.id.btndelete);
		 btndelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
			        dialogyesno = new Dialog(transactiondetail.this);
					dialogyesno.setContentView(R.layout.dialogyesno);
					dialogyesno.setTitle("Confirm Delete ?"); 
					dialogyesno.show();
					
					Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
					 btnyes.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								 dialogyesno.dismiss();
								 // Deletes by the COL_ID shown on screen, which came from the same
								 // extra as SNX.
								 deletedata(txtse.getText().toString());
								 try {
									    File f0=new File(zcommon.Filepath, txtse.getText().toString() + ".png");
									    // A missing file makes delete() return false rather than
									    // throw, so no message appears.
									    f0.delete();
							    } catch (final Exception e) {
									Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
								}
							}
						});
					 
					 Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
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
	/**
	 * This opens sampleDB, and deletedata and getmembername use it, so it must run first.
	 */
	public void gettr(Integer SN)  {
		 sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		 
		  String query = "SELECT COL_ID , Grp,Name, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM " + tableName + " where COL_ID = ?" ;
		   Cursor c= sampleDB.rawQuery( query, new String[] { String.valueOf(SN) });
		     // moving to first row
		     if (c != null && c.moveToFirst()) {
		    	 String Grp= c.getString(c.getColumnIndex("Grp"));
		    	 String Name= c.getString(c.getColumnIndex("Name"));
		    	 String Remark= c.getString(c.getColumnIndex("Remark"));
		    	 String by_= c.getString(c.getColumnIndex("by_"));
		    	 String Ch_No= c.getString(c.getColumnIndex("Ch_No"));
		    	 String Remark_Date= c.getString(c.getColumnIndex("Remark_Date"));
		    	 String Amount= c.getString(c.getColumnIndex("Amount"));
		    	 // The Name column holds the member's name; it is shown with the member's phone on
		    	 // two lines.
		    	 Name = getnameofmembers(Name);
		    	 txtg.setText(Grp);
		    	 txth.setText(Name);
		    	 txtc.setText(Remark);
		    	 txtb.setText(by_);
		    	 txtd.setText(Ch_No);
		    	 txta.setText(Remark_Date);
		    	 txtr.setText(Amount);
		     }	
		     c.close();
	}
	/**
	 * Returns "-" when no nonmember row matches or the query fails; the result is also left in
	 * Namex.
	 */
	public String getmembername(String name)  {
		Namex = "-";
		try {
			   Cursor c= sampleDB.rawQuery("SELECT Name FROM nonmember where SN = " +   name  , null);
		       if (c != null && c.moveToFirst()) {
		    	   Namex = c.getString(c.getColumnIndex("Name"));     
		       }
		} catch (SQLiteException e) 
		{
			
		}
		return Namex ;
    }
	public String getnameofmembers(String idx)
    {
       String nn="-";
       try {
    	   if (sampleDB != null) sampleDB.close();
    	   sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
    	   // Only positions 1 (Name) and 4 (PHONE) are read, so the select order matters.
    	   Cursor c = sampleDB.rawQuery("SELECT _id , Name, ADDRESS ,EMAIL,  PHONE , REMARK , REMARK_Date, GROUP_  FROM member   where Name = ?" , new String[] { idx });
	    	      if (c.moveToFirst()) {
	    	          nn=c.getString(1) +"\n" + c.getString(4);
	    	      }
	    	      c.close();
            }
    	catch (SQLiteException e) 
    	{
			
		}
		return nn ;
    }
	 public void deletedata(String idx)
	 {
	 try {
		 			// Only this accounttable row goes: bank and cash rows carry txid of bill
		 			// payments, so deleting by txid would hit unrelated rows.
		 			String updatestring = "delete from " + tableName + " where COL_ID = ?" ;
	  				sampleDB .execSQL(updatestring, new Object[] { idx });
	 				Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
	 				// The screen closes only after the delete succeeds.
	 				finish();
	 			
	 			
	          } catch (SQLiteException e) 
	            {
	 				Toast.makeText(getApplicationContext(), "Not Deleted", Toast.LENGTH_LONG).show();
	 			}
		}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		sampleDB.close();
	}
}
