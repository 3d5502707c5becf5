package in.net.lansarex.www.account;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the owner's address and phone numbers from zcommon.owner. Needs no extras and no
 * database, so it opens before any year is chosen.
 */
public class developer extends Activity {

	TextView txtowner;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.developer);

		txtowner = (TextView) findViewById(R.id.txtowner);
		txtowner.setText(zcommon.owner);
	}

}
