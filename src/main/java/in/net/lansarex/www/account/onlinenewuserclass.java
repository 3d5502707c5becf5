/*
 * Runs a registration screen: onCreate binds six input boxes, stores the device identifier and
 * today's date in fields, and attaches a click handler. The handler checks the entries in a fixed
 * order and stops with a toast at the first rule that fails. Checked values are kept in the COL_
 * fields, which the handler overwrites on each click. The other methods are standalone helpers:
 * one returns a file's size, one turns an image file into Base64 JPEG text and one scales a
 * bitmap. Three more write or read a single file, abcd.txt, in the app's external files directory,
 * and the last of these decodes that text back into a bitmap.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class onlinenewuserclass extends Activity {
	// webservice starts from here 
	private static String NAMESPACE = "http://www.service.example/";
	private static String URL ="http://www.service.example/matrimonyservice.asmx";
	private static String SOAP_ACTION = "http://www.service.example/";
	Bitmap bitmap1,bitmap2;
	ByteArrayOutputStream bytearrayoutputstream;
	Dialog dialogok;
	ProgressBar progressBar1;
	Boolean errored;
	String loginStatus;
	SQLiteDatabase database=null;
	String dbName="servicedatabase";
	String tableName="custable";
	String COL_uid="uid";
	String COL_pwd="pwd";
	String COL_email="email";
	String COL_mobile="mobile";
	String COL_addressx="addressx";
	String COL_remark="remark";
	String COL_ip="ip";
	String COL_date="1/1/1";
	String COL_role="member";
	EditText txtuid, txtpwd,txtemail,txtmobile,txtaddress,txtrepeatpwd;
	TextView txtinfo;
	InputStream is =null;
	String imageEncoded="-";
	String  COL_repeatpwd=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.onlinenewuserpage);
		txtuid=(EditText) findViewById(R.id.txtoldpwd);
		txtpwd =(EditText) findViewById(R.id.txtpwd);
		txtrepeatpwd=(EditText) findViewById(R.id.txtrepeatpwd);
		txtemail=(EditText) findViewById(R.id.txtemail);
		txtmobile = (EditText) findViewById(R.id.txtmobile);
		txtaddress = (EditText) findViewById(R.id.txtaddress);
		txtinfo= (TextView) findViewById(R.id.txtinfo);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// COL_ip holds the device identifier from TelephonyManager, not a network address. It is
		// null without telephony; if access is refused COL_ip keeps its default.
		try {
			COL_ip = telephonyManager.getDeviceId();
		} catch (SecurityException e) {
		}
		Calendar c = Calendar.getInstance(); 
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		// Replaces the placeholder with today's date: two-digit day, short month name in the
		// default locale and four-digit year, joined by hyphens.
		COL_date=df.format(c.getTime());
		
		Button btnlogin = (Button) findViewById(R.id.btnlogin);
		btnlogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Fields are read again on each click, so a retry after a failed check uses what
				// the boxes hold now.
				COL_repeatpwd=txtrepeatpwd.getText().toString();

				// The user id comes from the view with id txtoldpwd and is checked as a mobile
				// number.
				COL_uid=txtuid.getText().toString();
				
				// Checks run in this order: user id, email, password length, password match. Only
				// the first one that fails shows a toast. Length counts characters, not digits, so
				// any ten characters pass, while "98765" fails with the mobile message.
				if(COL_uid.length()<10){
					Toast.makeText(onlinenewuserclass.this, "Mobile No should be minimum 10 digit long", Toast.LENGTH_LONG).show();
				}else{
					COL_pwd=txtpwd.getText().toString();
					COL_email=txtemail.getText().toString();
					COL_mobile = txtmobile.getText().toString();
					COL_addressx = txtaddress.getText().toString();
					COL_remark="remark";
					COL_role="member";
					
					if(COL_email.length()<10){
						Toast.makeText(onlinenewuserclass.this, "Please Enter Email", Toast.LENGTH_LONG).show();
					}else{
						// Six characters or more pass, and letters count as well as digits.
						if(COL_pwd.length()<6){
							Toast.makeText(onlinenewuserclass.this, "Passwod shold be minimum 6 digit long", Toast.LENGTH_LONG).show();
						}else{
							// Case-sensitive comparison, as on the password change screen.
							if (COL_pwd.equals(COL_repeatpwd)){
								// A mobile number shorter than ten characters, including an empty
								// box, is replaced by the user id text.
								if(COL_mobile.length()<10){
									COL_mobile=COL_uid;
								}

						}else{
								Toast.makeText(onlinenewuserclass.this, "Passwod and Repeat Password not same", Toast.LENGTH_LONG).show();
							}
						}
					}
				}			}
		});
	}
	
	/**
	 * Empties the six input boxes; the COL_ fields keep the last values read.
	 */
	public void clearx(){
		txtuid.setText("");
		txtpwd.setText("");
		txtrepeatpwd.setText("");
		txtemail.setText("");
		txtmobile.setText("");
		txtaddress.setText("");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	/**
	 * Returns 0 both for a missing path and for a directory, so 0 does not tell an absent file
	 * from an empty one.
	 */
	public long getFileSize(String path) { 
		File file = new File(path);
		return file.exists() && file.isFile() ? file.length() : 0;
	}
	/**
	 * Decodes the file to a bitmap, re-encodes it as JPEG at quality 100 and returns Base64 text
	 * with the DEFAULT flag, which inserts line breaks. On any exception it returns the exception
	 * message instead, so callers get a String either way. The local imageEncoded shadows the
	 * field, which stays "-".
	 */
	public String encodeTobase64(String imagepath) {
		String imageEncoded;
		try {
			Bitmap bm = BitmapFactory.decodeFile(imagepath);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();  
			bm.compress(Bitmap.CompressFormat.JPEG, 100, baos); 
			byte[] b = baos.toByteArray(); 
			imageEncoded = Base64.encodeToString(b,Base64.DEFAULT);
		}
		catch(Exception e)
		{
			imageEncoded=e.getMessage().toString();
		} 
		return imageEncoded;
	} 

	/**
	 * The smaller ratio makes the longer side equal maxImageSize and keeps the aspect ratio:
	 * 2000x1000 with 500 gives ratio 0.25 and 500x250. Smaller images are enlarged the same way:
	 * 100x50 with 500 gives ratio 5 and 500x250. filter is passed on to createScaledBitmap.
	 */
	public static Bitmap scaleDown(Bitmap realImage, float maxImageSize, boolean filter) {
		float ratio = Math.min(maxImageSize / realImage.getWidth(), maxImageSize / realImage.getHeight());
		int width = Math.round(ratio * realImage.getWidth());
		int height = Math.round(ratio * realImage.getHeight());
		Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width,height, filter);
		return newBitmap; 
	}
	/**
	 * Overwrites abcd.txt in the app-specific external files directory with datax in the platform
	 * default charset, then toasts the directory path. Any exception is reported as a toast, not
	 * thrown.
	 */
	public void savefile(String datax, Context context) {
		File file;  
		FileOutputStream outputStream;  
		
		try {  
			File path = context.getExternalFilesDir(null);   
			file = new File(path, "abcd.txt");  
			outputStream = new FileOutputStream(file);  

			try {  
				outputStream.write(datax.getBytes());  
			}
			finally {  
				// Closing in finally releases the stream even when write throws.
				outputStream.close();  
			}  
			Toast.makeText(this, "Saved in file :    "+path.toString(), Toast.LENGTH_LONG).show();
		}   
			catch(Exception t) {  
				          Toast.makeText(this, t.getMessage().toString(), Toast.LENGTH_LONG).show();
		}

	}
	/**
	 * Reads abcd.txt back as text in the default charset, which matches savefile's encoding. A
	 * missing file gives a toast and an empty string; other I/O errors propagate through the
	 * throws clause.
	 */
	public String readfile( Context context) throws IOException {  
		File file ; 

			File path = context.getExternalFilesDir(null);   
			file = new File(path, "abcd.txt");  
			// The buffer is sized from the file length cast to int, and a single read call fills
			// it.
			int size = (int) file.length();
			byte[] bytes = new byte[size];
			
			FileInputStream in1 = null;
			try {
				in1 = new FileInputStream(file);
			} catch (FileNotFoundException e) {
				Toast.makeText(this, "No File Exist", Toast.LENGTH_LONG).show();
				return "";
			}
			try {
				in1.read(bytes);
			} catch (FileNotFoundException e) {
				Toast.makeText(this, "File can not be read", Toast.LENGTH_LONG).show();
			}
			in1.close();
			String str = new String(bytes);
		    return str;
	}
	     /**
	      * Reads abcd.txt as readfile does, then treats its text as Base64 and decodes the bytes
	      * to a bitmap, so it pairs with savefile given encodeTobase64 output. It returns null
	      * when the file is missing, and BitmapFactory also returns null when the bytes are not an
	      * image.
	      */
	     public Bitmap readfileandshowimage( Context context) throws IOException {  
		File file ; 

		File path = context.getExternalFilesDir(null);   
		file = new File(path, "abcd.txt");  
		int size = (int) file.length();
		byte[] bytes = new byte[size];
		
		FileInputStream in1 = null;
		try {
			in1 = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			Toast.makeText(this, "No File Exist", Toast.LENGTH_LONG).show();
			return null;
		}
		try {
			in1.read(bytes);
		} catch (FileNotFoundException e) {
			Toast.makeText(this, "File can not be read", Toast.LENGTH_LONG).show();
		}
		in1.close();
		String str = new String(bytes);
	    // Base64.decode throws IllegalArgumentException when the text is not valid Base64.
	    byte[] imageAsBytes=Base64.decode(str.getBytes(), Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
}



}
