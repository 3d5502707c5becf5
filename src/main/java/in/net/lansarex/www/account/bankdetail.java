package in.net.lansarex.www.account;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Read-only view of one bank or cash row. Every field comes from the extras that allbank and
 * querycash put.
 */
public class bankdetail extends Activity   {

	TextView txtse , txtg ,txth ,txtb ,txtc ,txtd ,txta;

	
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bankdetail) ;

        txtse = (TextView)findViewById(R.id.txtse);
        txtg = (TextView)findViewById(R.id.txtg);
        txth = (TextView)findViewById(R.id.txth);
        txtb = (TextView)findViewById(R.id.txtb);
        txtc = (TextView)findViewById(R.id.txtc);
        txtd = (TextView)findViewById(R.id.txtd);
        txta = (TextView)findViewById(R.id.txta);

        Bundle buid = getIntent().getExtras();
        // Grp holds "group:name" as the list shows it, and Remark_Date is already dd-MMM-yyyy.
        txtse.setText((String) buid.getCharSequence("SN"));
        txtg.setText((String) buid.getCharSequence("Grp"));
        txth.setText((String) buid.getCharSequence("Namex"));
        txtb.setText((String) buid.getCharSequence("by_"));
        txtc.setText((String) buid.getCharSequence("Ch_No"));
        txtd.setText((String) buid.getCharSequence("Remark_Date"));
        txta.setText((String) buid.getCharSequence("Amount"));
    }

}
