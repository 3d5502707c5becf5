/*
 * Shows one record handed over in the starting intent's extras across nine text views; the contact
 * button forwards the shown phone text to `contactclass` under the key "mob".
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class itemdetail extends Activity {
TextView txtse,txtg,txth,txtb,txtc,txtd,txta,txtr,txttax;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.itemdetail);
		txtse=(TextView)findViewById(R.id.txtse);
		txtg=(TextView)findViewById(R.id.txtg);
		txth=(TextView)findViewById(R.id.txth);
		txtb=(TextView)findViewById(R.id.txtb);
		txtc=(TextView)findViewById(R.id.txtc);
		txtd=(TextView)findViewById(R.id.txtd);
		txta=(TextView)findViewById(R.id.txta);
		txtr=(TextView)findViewById(R.id.txtr);
		txttax=(TextView)findViewById(R.id.txttax);
		Bundle buid;
		// Callers must supply extras; each value is cast to String, so it must have been stored as
		// a String or be absent (null).
		buid = getIntent().getExtras();
		txtse.setText((String) buid.getCharSequence("serial"));
		txth.setText((String) buid.getCharSequence("Namex"));
		txtb.setText((String) buid.getCharSequence("addressx"));
		txta.setText((String) buid.getCharSequence("emailx"));
		txtc.setText((String) buid.getCharSequence("phone"));
		txtr.setText((String) buid.getCharSequence("remarkx"));
		txtd.setText((String) buid.getCharSequence("datex"));
		txttax.setText((String) buid.getCharSequence("tax"));
		txtg.setText((String) buid.getCharSequence("Grp"));
		Button btncontact=(Button)findViewById(R.id.btncontact);
		
		btncontact.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Bundle b=new Bundle();
				// The phone number is taken from the view, so it is exactly what the screen
				// displays.
				b.putString("mob", txtc.getText().toString());
				Intent intObj = new Intent(itemdetail.this,in.net.lansarex.www.account.contactclass.class);
				intObj.putExtras(b);
				
				startActivity(intObj);
			}
		});
		
	}

}
