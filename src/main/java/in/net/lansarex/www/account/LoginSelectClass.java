/*
 * Shows a start page with the device id and today's date, and sends the user to one of three other
 * screens. onCreate fills the two views, then wires three buttons. One opens onlinenewuserclass.
 * One opens onlineexistinguserclass and passes the shown device id and the date as extras ipx and
 * datex. One opens developer. The column-name fields feed the statement in STRING_CREATE, which
 * createtable runs against the servicedatabase database when called.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LoginSelectClass extends Activity {
	SQLiteDatabase database=null;
	String  dbName="servicedatabase";
	String tableName = "serviceneedtable";
	String COL_sn="sn";
	String COL_uidx="uidx";
	String COL_pwdx="pwdx";
	String COL_emailx="emailx";
	String COL_mobx="mobx";
	String COL_addx="addx";
	String COL_ipx="ipx";
	String COL_datex="datex";
	String COL_remx="remx";
	String COL_rolex="rolex";
	String COL_product="product";
	String COL_servicetype="servicetype";
	String COL_ServiceRequestCode="ServiceRequestCode";
	String COL_callstatus="callstatus";
	
	String COL_serviceprovider="serviceprovider";
	String COL_serviceprovidermobileno="serviceprovidermobileno";
	String COL_technicalpersonname="technicalpersonname";
	String COL_technicalpersonmobileno="technicalpersonmobileno";
	String COL_serviceaction="serviceaction";
	String COL_paymentmode="paymentmode";
	String COL_cashreceiptno="cashreceiptno";
	String COL_amountpaid="amountpaid";

	/**
	 * Built once per instance from the column fields above, so they must stay declared before it.
	 * Instance field initializers run in textual order. The statement only adds the table when it
	 * is missing, so changing a column here does not alter a table already on the device.
	 */
	String STRING_CREATE = "CREATE TABLE IF NOT EXISTS " + tableName + "("+ 
			COL_sn + " INTEGER, " + COL_uidx + " TEXT, "+ COL_pwdx + " TEXT, " + 
			COL_emailx + " TEXT, " + COL_mobx + " TEXT, " + COL_addx + " TEXT, "
			+ COL_ipx + " TEXT, " + COL_datex + " TEXT, " + COL_remx + " TEXT, " + 
			COL_rolex + " TEXT, " + COL_product + " TEXT, " + COL_servicetype+ " TEXT, " + 
			COL_ServiceRequestCode + " TEXT, " + COL_callstatus + " TEXT, " + 
			COL_serviceprovider + " TEXT, " + COL_serviceprovidermobileno + " TEXT, " + 
			COL_technicalpersonname + " TEXT, " + COL_technicalpersonmobileno + " TEXT, " + 
			COL_serviceaction + " TEXT, " + COL_paymentmode + " TEXT, " +
			COL_cashreceiptno + " DOUBLE, " + COL_amountpaid + " DOUBLE )";
	
TextView txtinfo;
EditText txtuid,txtpwd;
TextView txtdate;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loginselectpage);
		
		Calendar c=Calendar.getInstance();
	    // The pattern gives a two-digit day, the month as abbreviated text in the device's default
	    // locale, and a four-digit year. The month word therefore changes with the device
	    // language.
	    SimpleDateFormat df=new SimpleDateFormat("dd-MMM-yyyy");
	    // Declared final so the listener below can capture it. It is computed once in onCreate, so
	    // a page left open past midnight still passes the earlier day as datex.
	    final String formattedDate=df.format(c.getTime());
Button btnnew=(Button)findViewById(R.id.btnshop);
final TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
final TextView txtimei=(TextView)findViewById(R.id.txtimei);
// The device id is null without telephony and refused without the phone-state permission; then
// the view stays empty.
try {
	txtimei.setText(telephonyManager.getDeviceId());
} catch (SecurityException e) {
}
TextView txtdate=(TextView)findViewById(R.id.txtdate);
txtdate.setText(formattedDate);


btnnew.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		
	Intent intObj=new Intent(LoginSelectClass.this,onlinenewuserclass.class);
			
		startActivity(intObj);	
	}
});	
Button btnexisting=(Button)findViewById(R.id.btncustomer);
btnexisting.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {

		   
		Intent intObj=new Intent(LoginSelectClass.this,onlineexistinguserclass.class);
		Bundle b=new Bundle();
		
		// Reads the view when the button is clicked, not the telephony service. If the device id
		// could not be read, an empty string is passed as ipx.
		b.putString("ipx",txtimei.getText().toString());
		b.putString("datex",formattedDate);
		intObj.putExtras(b);
		
		
		startActivity(intObj);
	}
});		
Button btndeveloper=(Button)findViewById(R.id.btndeveloper);
btndeveloper.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		Intent intObj=new Intent(LoginSelectClass.this,developer.class);
		
		
		startActivity(intObj);
	}
});
	}


/**
 * openOrCreateDatabase opens the private database file, creating it if needed, and keeps the
 * handle in the database field. Because the statement uses IF NOT EXISTS, repeated calls keep
 * existing rows, and the success toast appears even when the table was already there. A failure
 * shows the exception message instead.
 */
public void createtable()
{
	try
	{
		database=openOrCreateDatabase(dbName,MODE_PRIVATE , null);
		database.execSQL(STRING_CREATE);
Toast.makeText(getApplicationContext(),"Database Created", Toast.LENGTH_LONG).show();	
	}
	catch(SQLiteException sqle)
	{
		Toast.makeText(getApplicationContext(), sqle.getMessage().toString(), Toast.LENGTH_LONG).show();
	}
}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
