package in.net.lansarex.www.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows the number from the "mob" extra and offers to dial it or send it an SMS. The number may
 * be empty: the dialer then opens blank and no SMS is sent.
 */
public class contactclass extends Activity {

	TextView txtmob;
	EditText txtsms;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contactclass);

		txtmob = (TextView) findViewById(R.id.txtmob);
		txtsms = (EditText) findViewById(R.id.txtsms);

		Bundle buid = getIntent().getExtras();
		txtmob.setText((String) buid.getCharSequence("mob"));

		Button btncall = (Button) findViewById(R.id.btncall);
		btncall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DIAL only fills in the dialer, so no call permission is needed.
				Intent intObj = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + txtmob.getText().toString()));
				startActivity(intObj);
			}
		});

		Button btnsms = (Button) findViewById(R.id.btnsms);
		btnsms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendSMSMessage();
			}
		});
	}

	protected void sendSMSMessage() {
		String phoneNo = txtmob.getText().toString();
		String message = txtsms.getText().toString();
		if (phoneNo.length() == 0) {
			Toast.makeText(getApplicationContext(), "No mobile number.", Toast.LENGTH_LONG).show();
			return;
		}
		try {
			SmsManager smsManager = SmsManager.getDefault();
			// An empty message makes SmsManager throw, which shows the failure Toast.
			smsManager.sendTextMessage(phoneNo, null, message, null, null);
			Toast.makeText(getApplicationContext(), "SMS sent.", Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "SMS failed, Please try again.", Toast.LENGTH_LONG).show();
		}
	}

}
