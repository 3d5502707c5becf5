/*
 * Runs a password change screen. onCreate takes the user id and two more values from the launching
 * intent, replaces the date with today's and the ipx value with the device identifier, and wires a
 * button. The click handler checks that the old and new boxes are non-empty and that new and
 * repeat match, then stores the old and new passwords in fields and starts AsyncCallWScheckuser.
 * That task shows the progress bar before its work and afterwards reports the result from the
 * shared errored and loginStatus fields.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class passwordchangeclass extends Activity {


	// webservice starts from here 
	private static String NAMESPACE = "http://www.service.example/";
	private static String URL ="http://www.service.example/matrimonyservice.asmx";
	private static String SOAP_ACTION = "http://www.service.example/";
	ProgressBar progressBar1;
	Boolean errored;
	String loginStatus;
	SQLiteDatabase database=null;
	String dbName="servicedatabase";
	String tableName="custable";
	String COL_uid="uid";
	String COL_pwd="pwd";
	String  ipx = "ipx";
	String  datex = "datex";
	String msg = null;
	ArrayList<String>  arylist=new ArrayList<String>();
	EditText txtmethod,txtoldpwd,txtpwd,txtrpwd;
	TextView txtinfo;
	String webmethod,oldpwdstring,pwdstring,newpasswordstring;
	String uidx;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.passwordchangepage);
		Bundle b =this.getIntent().getExtras();
		// The extras must carry uid, ipx and datex as CharSequence values, each cast to String.
		COL_uid=(String) b.getCharSequence("uid");
		ipx=(String) b.getCharSequence("ipx");
		datex=(String) b.getCharSequence("datex");
		Calendar caa = Calendar.getInstance(); 
		SimpleDateFormat df = new SimpleDateFormat("dd/MMM/yyyy");
		// The datex extra is replaced by today's date, separated by slashes here, unlike the
		// hyphens on the registration screen.
		datex = df.format(caa.getTime());
		
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// The ipx extra is likewise replaced by the device identifier, null without telephony; if
		// access is refused the extra stays.
		try {
			ipx = telephonyManager.getDeviceId();
		} catch (SecurityException e) {
		}
		// This is the initial state that onPostExecute reads: no error, and a status that does not
		// count as success.
		loginStatus="-";
		errored=false;
		txtoldpwd=(EditText) findViewById(R.id.txtoldpwd);
		txtpwd =(EditText) findViewById(R.id.txtpwd);
		txtrpwd=(EditText) findViewById(R.id.txtrpwd);
		txtinfo= (TextView) findViewById(R.id.txtinfo);
		Button btnlogin = (Button) findViewById(R.id.btnlogin);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		btnlogin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only an empty box triggers the prompt; a box holding only spaces counts as
				// input.
				if (txtoldpwd.getText().length()==0 || txtoldpwd.getText().toString()=="" )
				{
					txtinfo.setText("Please enter Old Password");
				}else{
					if (txtpwd.getText().length()==0 ||  txtpwd.getText().toString()=="" )
					{
						txtinfo.setText("Please enter New Password");
					}else{	
							// These two fields briefly hold the new and repeat entries for the
							// comparison, and the lines below reassign them to old, new and new.
							oldpwdstring=txtpwd.getText().toString();
							pwdstring=txtrpwd.getText().toString();
					     // New and repeat must match exactly, letter case included.
					     if(oldpwdstring.equals(pwdstring))
							{
							oldpwdstring=txtoldpwd.getText().toString();
							newpasswordstring=txtpwd.getText().toString();
							pwdstring=txtpwd.getText().toString();
							txtinfo.setText("");
							// An AsyncTask can run only once, so each click creates a new one.
							AsyncCallWScheckuser task = new AsyncCallWScheckuser();
							task.execute();
						}else{
							txtinfo.setText("Password and Repeat Password Not Same");
						}


					}
				}
			
			}});

	}
	/**
	 * onPreExecute and onPostExecute run on the UI thread and touch views; doInBackground runs on
	 * a worker thread and returns null.
	 */
	private class AsyncCallWScheckuser extends AsyncTask<String, Void, Void> 
	{
		@Override
		protected Void doInBackground(String... params) {
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			progressBar1.setVisibility(View.INVISIBLE);
			if(!errored) {
				// Only the text "Pwd Updated", ignoring case, counts as success; the "-" set in
				// onCreate leads to the failure message.
				if(loginStatus.equalsIgnoreCase("Pwd Updated")){
					txtinfo.setText("Password Updated");
				}else{
					txtinfo.setText("Login Failed, try again");
				}
			}else{
				txtinfo.setText("Error occured in invoking webservice");
			}
			// Clearing errored lets the next click start without a stale error.
			errored=false;	
		}
		@Override
		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);
		}
		@Override
		protected void onProgressUpdate(Void... values) {}
	}


}
