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
 * Shows one transactiontable row chosen by the "SN" extra, its stored image, and a delete action.
 */
public class transactiondetail  extends Activity {
	private static final String tableName = "transactiontable";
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

		Integer SNX =0;
		  
		 Bundle buid= getIntent().getExtras();
		 
		 // The "SN" extra must be present and a decimal integer string, or this line throws and
		 // the screen never opens.
		 SNX =Integer.parseInt((String) buid.getCharSequence("SN"));
		 txtse.setText((String) buid.getCharSequence("SN"));
		 
		  // Text fields are filled before the image step, so the details still show if image
		  // loading fails.
		  gettr(SNX); 
		  try {
		    	
				ImageView imgx=(ImageView)findViewById(R.id.imgint);          
				// The image is named after the serial number, for example SN 42 gives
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
								 // Deletes by the SN shown on screen, which came from the same
								 // extra as SNX.
								 deletedata(txtse.getText().toString());
								 try {
									    String dir=zcommon.Filepath;
									    File f0=new File(dir, txtse.getText().toString() + ".png");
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
		 
		  String query = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM transactiontable where SN = " + SN ;
		   Cursor c= sampleDB.rawQuery( query, null);
		     // moving to first row
		     if (c != null && c.moveToFirst()) {
		    	 String Grp= c.getString(c.getColumnIndex("Grp"));
		    	 String Name= c.getString(c.getColumnIndex("Name"));
		    	 String videbillnumber= c.getString(c.getColumnIndex("videbillnumber"));
		    	 String by_= c.getString(c.getColumnIndex("by_"));
		    	 String Ch_No= c.getString(c.getColumnIndex("Ch_No"));
		    	 String Remark_Date= c.getString(c.getColumnIndex("Remark_Date"));
		    	 String Amount= c.getString(c.getColumnIndex("Amount"));
		    	 // The Name column is looked up as a member PHONE and shown as the member's name
		    	 // and phone on two lines.
		    	 Name = getnameofmembers(Name);
		    	 txtg.setText(Grp);
		    	 txth.setText(Name);
		    	 txtc.setText(videbillnumber);
		    	 txtb.setText(by_);
		    	 txtd.setText(Ch_No);
		    	 txta.setText(Remark_Date);
		    	 txtr.setText(Amount);
		     }	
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
    	   sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
    	   // Only positions 1 (Name) and 4 (PHONE) are read, so the select order matters.
    	   Cursor c = sampleDB.rawQuery("SELECT _id , Name, ADDRESS ,EMAIL,  PHONE , REMARK , REMARK_Date, GROUP_  FROM member   where PHONE = " + idx ,null);
	    	      if (c.moveToFirst()) {
	    	          nn=c.getString(1) +"\n" + c.getString(4);
	    	      }
            }
    	catch (SQLiteException e) 
    	{
			
		}
		return nn ;
    }
	 public void deletedata(String idx)
	 {
	 try {
		 			// Each delete runs on its own: if a later one throws, earlier deletes stay
		 			// applied and "Not Deleted" is shown.
		 			String updatestring = "delete from transactiontable where SN = " +  idx ;
	  				sampleDB .execSQL(updatestring);
		 			updatestring = "delete from Bank where txid = " +  idx ;
	  				sampleDB .execSQL(updatestring);
	  				updatestring = "delete from Cash where txid = " +  idx ;
	  				sampleDB .execSQL(updatestring);
	 				Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
	 				// The screen closes only after all three deletes succeed.
	 				finish();
	 			
	 			
	          } catch (SQLiteException e) 
	            {
	 				Toast.makeText(getApplicationContext(), "Not Deleted", Toast.LENGTH_LONG).show();
	 			}
		}
}
