/*
 * Shows the mobile number passed in the intent extra "mobile". On button press it sends an SMS to
 * the fixed number in adminmobile, holding the txtsms text followed by that mobile number, and
 * reports progress and failure with toasts.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class passwordfindclass extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.passwordfindpage);
		TextView usermobile =(TextView)findViewById(R.id.usermobile);
		Button btnsms =(Button) findViewById(R.id.btnclose);
		Bundle b =this.getIntent().getExtras();
		String Mobile=(String) b.getCharSequence("mobile");
		usermobile.setText(Mobile);
		

		btnsms.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			sendSMSMessage();
			}});
	}
	
	/**
	 * The number is read back from the view rather than the extra, so it is whatever the view
	 * shows at send time.
	 */
	protected void sendSMSMessage() {
		TextView tm =(TextView)findViewById(R.id.usermobile);
		String phoneNo =String.valueOf( tm.getText());
		TextView tsms =(TextView)findViewById(R.id.txtsms);
		// A txtsms text of "forgot" becomes "forgot   To :  " followed by the number.
		String message = tsms.getText().toString() + "   To :  "  + phoneNo;
		try {
			String adminmobile="09800000000";
			Toast.makeText(getApplicationContext(), "SMS sending.", Toast.LENGTH_LONG).show();
			SmsManager smsManager = SmsManager.getDefault();
			// No sent or delivery intents are passed, so "SMS sent." only means the call returned
			// without throwing; any exception shows the failure toast instead.
			smsManager.sendTextMessage(adminmobile, null,message, null, null);
			Toast.makeText(getApplicationContext(), "SMS sent.",
					Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(),	"SMS faild, Please try again.",	Toast.LENGTH_LONG).show();
				}
			}

}
