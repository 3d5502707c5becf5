/*
 * Activity that shows the searchresultpage layout and keeps the "sn" extra from its launching
 * intent in uidx.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class searchresult extends Activity {
	String uidx;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.searchresultpage);
		 Intent i = getIntent();
		 uidx = (String) i.getExtras().getCharSequence("sn");
		
	}

}
