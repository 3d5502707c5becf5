package in.net.lansarex.www.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens the web address at the start of zcommon.owner in a browser and closes itself.
 */
public class browserclass extends Activity {

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// zcommon.owner starts with the address, followed by a space and the phone numbers.
		String address = zcommon.owner.trim().split("\\s+")[0];
		Intent intObj = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
		startActivity(intObj);
		finish();
	}

}
