/*
 * Shows one received-item record passed in as intent extras, and lets the user open a contact
 * screen or delete the record. Deleting asks for confirmation in a dialog, then removes the
 * receivetable row by _id. When a row was removed, it subtracts the shown quantity from the
 * matching itemtable row.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class itemreceiveddetail extends Activity {

    /**
     * txtse shows the _id used for deletion, while txth and txtc supply the code and quantity for
     * the stock update.
     */
    TextView txtse ,txtg ,txth ,txtb ,txtc ,txtd ,txta ,txtr , txttax;
    private final String dbName = zcommon.commondatabase;
    private static final String tableName = "receivetable";
    SQLiteDatabase sampleDB = null;
    Dialog dialog;


    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.itemreceiveddetail) ;

        txtse = (TextView)findViewById(R.id.txtse);

        txtg = (TextView)findViewById(R.id.txtg);
        txth = (TextView)findViewById(R.id.txth);
        txtb = (TextView)findViewById(R.id.txtb);
        txtc = (TextView)findViewById(R.id.txtc);
        txtd = (TextView)findViewById(R.id.txtd);
        txta = (TextView)findViewById(R.id.txta);
        txtr = (TextView)findViewById(R.id.txtr);
        txttax = (TextView)findViewById(R.id.txttax);


        // Each extra was stored with putString, so getCharSequence returns that String and the
        // cast holds. These keys match the ones itemquery puts in its tap bundle.
        Bundle buid = getIntent().getExtras();
        txtse.setText((String) buid.getCharSequence("serial"));
        txtg.setText((String) buid.getCharSequence("Grp"));
        txth.setText((String) buid.getCharSequence("Namex"));
        txtc.setText((String) buid.getCharSequence("phone"));
        txtb.setText((String) buid.getCharSequence("addressx"));
        txtd.setText((String) buid.getCharSequence("datex"));
        txta.setText((String) buid.getCharSequence("emailx"));
        txtr.setText((String) buid.getCharSequence("remarkx"));
        txttax.setText((String) buid.getCharSequence("tax"));

        Button btncontact = (Button) findViewById(R.id.btncontact);
        btncontact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle b = new Bundle();
                // The text of txtc, the "phone" extra, is what contactclass receives under the key
                // "mob".
                b.putString("mob", txtc.getText().toString());
                Intent intObj;
                intObj = new Intent(itemreceiveddetail.this, contactclass.class);
                intObj.putExtras(b);
                startActivity(intObj);



            }
        });

        Button btndel = (Button) findViewById(R.id.btndel);
        btndel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog is created on every Delete tap and kept in the dialogyesno field,
                // so the Yes and No listeners both dismiss that same instance.
                dialogyesno = new Dialog(itemreceiveddetail.this);
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete ?");
                dialogyesno.show();
                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes first, then the delete runs with the _id shown in
                        // txtse.
                        dialogyesno.dismiss();
                        deletedata(txtse.getText().toString());

                    }
                });

                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Toast.makeText(getApplicationContext(),"Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();

                    }
                });


            }
        });


    }

    Dialog dialogyesno;



    /**
     * The compiled statement binds idx, so the _id needs no quoting. executeUpdateDelete returns
     * the number of rows removed, which is 0 if no row has that _id. The toast appears whatever
     * the count; only the stock update depends on it.
     */
    public void deletedata(String idx) {


        try{
            sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
            String updatestring = "delete from receivetable where _id = ?";
            SQLiteStatement st = sampleDB.compileStatement(updatestring);
            st.bindString(1, idx);
            int deleted = st.executeUpdateDelete();
            st.close();

            Toast.makeText(getApplicationContext(), "Data Deleted" , Toast.LENGTH_LONG).show();

            // txth holds the "Namex" extra, used as the item code, and txtc holds "phone", used as
            // the quantity. The stock is taken back only when a row was deleted.
            if (deleted > 0) {
                updateitemquantityasperdata( txth.getText().toString(),txtc.getText().toString() );
            }
            // The stock update runs on sampleDB, so it has to happen before this close.
            sampleDB.close();




        }   catch (SQLiteException se ) {
            Toast.makeText(getApplicationContext(), se.getMessage().toString() , Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Subtracts quantityx from PHONE in every itemtable row whose Name equals codex; with no
     * matching row nothing changes. Both values are bound as text, and SQLite turns a numeric
     * string into a number in arithmetic, so PHONE 10 minus "3" gives 7. It uses the database
     * deletedata opened, so it must only be called while that connection is open.
     */
    public void updateitemquantityasperdata( String codex , String quantityx ) {


        try {



            String updatestring = "update itemtable set PHONE = PHONE - ? where Name = ?";
            sampleDB.execSQL(updatestring, new Object[]{quantityx, codex});



        } catch (SQLiteException se) {
            Toast.makeText(getApplicationContext(), se.getMessage().toString() , Toast.LENGTH_LONG).show();
        }


    }

}
