/*
 * Shows one supplier's saved fields, which the launching Intent passes as extras, and opens
 * contactclass with the shown phone number when the contact button is pressed. Each label is
 * filled once in onCreate. The button listener reads the phone label again at click time.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class supplierdetail extends Activity {
	
	/**
	 * Filled once from the extras in onCreate; txtc is read again by the contact button's
	 * listener.
	 */
	TextView txtg,txth,txtc,txtb,txtr,txtd,txta,txtse;
	
/**
 * Called when the activity is first created. 
 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.supplierdetail);
		
		  
		 txtse = (TextView) findViewById(R.id.txtse);
	     txtg = (TextView) findViewById(R.id.txtg);
	     txth = (TextView) findViewById(R.id.txth);
	     txtb = (TextView) findViewById(R.id.txtb);
	     txtc = (TextView) findViewById(R.id.txtc);
	     txtd = (TextView) findViewById(R.id.txtd);
	     txta = (TextView) findViewById(R.id.txta);
	     txtr = (TextView) findViewById(R.id.txtr);
	        
	    
	     //now we will get back our Bundle which we passed from previous class
	   Bundle buid = this.getIntent().getExtras();
		// check all our fields and get the parameters we've sent
		   txtse.setText( (String) buid.getCharSequence("serial"));
	     // Each key must match the one the sender used. The cast to String fails if the sender
	     // stored some other CharSequence under that key.
	     txtg.setText( (String) buid.getCharSequence("Grp"));
	     txth.setText( (String) buid.getCharSequence("Namex"));
	     txtc.setText( (String) buid.getCharSequence("phone"));
	     txtb.setText( (String) buid.getCharSequence("addressx"));
	     txtd.setText( (String) buid.getCharSequence("datex"));
	     txta.setText( (String) buid.getCharSequence("emailx"));
	     txtr.setText( (String) buid.getCharSequence("remarkx"));
	
	     Button  btncontact = (Button) findViewById(R.id.btncontact);
	    
	     btncontact.setOnClickListener(new View.OnClickListener() 
	        {
	        public void onClick(View v) 
	        {
	        	// The phone is taken from the label when clicked and passed on under the key
	        	// "mob".
	        	final Bundle b = new Bundle();
	        	b.putString("mob", txtc.getText().toString());
	        	final Intent intObj = new Intent(supplierdetail.this, contactclass.class);
	        	intObj.putExtras(b);
	        	startActivity(intObj);
	        }
	        });
	}
	}
