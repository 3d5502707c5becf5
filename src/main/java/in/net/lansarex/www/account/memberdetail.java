/*
 * Read-only detail screen. It fills eight text views from the intent's string extras, using the
 * same keys as the bundle itemquery builds on a list tap. Its contact button forwards the txtc
 * text, the "phone" extra, to contactclass under the key "mob".
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class memberdetail extends Activity   {

	TextView txtse , txtg ,txth ,txtb ,txtc ,txtd ,txta ,txtr;

	
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberdetail) ;


        txtse = (TextView)findViewById(R.id.txtse);
        

           txtg = (TextView)findViewById(R.id.txtg);
        txth = (TextView)findViewById(R.id.txth);
        txtb = (TextView)findViewById(R.id.txtb);
        txtc = (TextView)findViewById(R.id.txtc);
        txtd = (TextView)findViewById(R.id.txtd);
        txta = (TextView)findViewById(R.id.txta);
        txtr = (TextView)findViewById(R.id.txtr);
      
       

        
       // getExtras returns the bundle the caller attached. Values stored with putString come back
       // through getCharSequence as Strings, so each cast holds.
       Bundle buid = getIntent().getExtras();
        txtse.setText((String) buid.getCharSequence("serial"));
        txtg.setText((String) buid.getCharSequence("Grp"));
        txth.setText((String) buid.getCharSequence("Namex"));
        txtc.setText((String) buid.getCharSequence("phone"));
        txtb.setText((String) buid.getCharSequence("addressx"));
        txtd.setText((String) buid.getCharSequence("datex"));
		txta.setText((String) buid.getCharSequence("emailx"));
        txtr.setText((String) buid.getCharSequence("remarkx"));
        


        
        Button btncontact = (Button) findViewById(R.id.btncontact);
        btncontact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This is the same hand-off as the contact button in itemreceiveddetail: only the
                // shown number is passed on.
                Bundle b = new Bundle();
                b.putString("mob", txtc.getText().toString());
                Intent intObj;
                intObj = new Intent(memberdetail.this, contactclass.class);
                intObj.putExtras(b);
                startActivity(intObj);

            }
        });

    }
    
  
   
  

}
