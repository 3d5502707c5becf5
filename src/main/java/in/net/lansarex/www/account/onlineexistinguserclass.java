/*
 * Login screen that takes ipx and datex from the launching intent's extras. It then replaces datex
 * with today's date and tries to replace ipx with the phone's device id. The login button checks
 * that both fields are filled and stores the entered username and password in fields. A second
 * button opens the password-finding screen and passes it the typed username under the key
 * "mobile".
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class onlineexistinguserclass extends Activity {
    private static String NAMESPACE = "http://www.service.example/";
    private static String URL = "http://www.service.example/matrimonyservice.asmx";
    private static String SOAP_ACTION = "http://www.service.example/";
    TextView txtinfo;
    Boolean loginStatus, errored;
    EditText txtuid, txtpwd,txtmethod;
    ProgressBar progressBar1;
    String uidstring, pwdstring, rolex, webmethod;

    SQLiteDatabase database = null;

    /**
     * Names of a local database table and its columns.
     */
    String dbName = "servicedatabase";
    String tableName = "custable";
    String COL_uid = "uid";
    String COL_pwd = "pwd";
    String COL_email = "email";
    String COL_mobile = "mobile";
    String COL_addressx = "addressx";
    String COL_remark = "remark";
    String ipx = "ipx";
    String datex = "datex";
    String msg = null;
    String resultfromweb = null;
    ArrayList<String> arylist = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onlineexistinguserpage);
        Bundle buid = getIntent().getExtras();
        ipx = (String) buid.getCharSequence("ipx");
        datex = (String) buid.getCharSequence("datex");
        Calendar caa = Calendar.getInstance();
        DateFormat df;
        // The datex taken from the extras is overwritten here with the current date, formatted as
        // two-digit day, short month name and four-digit year separated by slashes.
        df = new SimpleDateFormat("dd/MMM/yyyy");
        datex = df.format(caa.getTime());
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Replaces the passed-in ipx with the telephony device id, which needs the phone-state
        // permission. The id is null without telephony; if access is refused the passed-in ipx stays.
        try {
            ipx = telephonyManager.getDeviceId();
        } catch (SecurityException e) {
        }


        loginStatus = false;
        errored = false;
        txtuid = (EditText) findViewById(R.id.txtoldpwd);
        txtpwd = (EditText) findViewById(R.id.txtpwd);
        txtinfo = (TextView) findViewById(R.id.txtinfo);
        Button btnlogin = (Button) findViewById(R.id.btnlogin);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        // Checks the username first and then the password, and shows a message for the first empty
        // one. Only when both are filled are the values copied into uidstring and pwdstring and
        // the message cleared.
        btnlogin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (txtuid.getText().length() == 0 || txtuid.getText().toString() == "") {
                    txtinfo.setText("Please enter Username");
                } else if (txtpwd.getText().length() == 0 || txtpwd.getText().toString() == "") {
                    txtinfo.setText("Please enter Password");
                } else{
                    uidstring = txtuid.getText().toString();
                    pwdstring = txtpwd.getText().toString();
                    txtinfo.setText("");
                }

            }


        });


        loginStatus = false;
        errored = false;
        txtuid = (EditText) findViewById(R.id.txtoldpwd);
        txtpwd = (EditText) findViewById(R.id.txtpwd);
        txtinfo = (TextView) findViewById(R.id.txtinfo);
        Button btngetpwd = (Button) findViewById(R.id.btnbacktologin);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        // Sends the text of the username field to passwordfindclass under the key "mobile", and
        // also stores it in COL_uid, replacing that field's initial value.
        btngetpwd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EditText txtuid = (EditText) findViewById(R.id.txtoldpwd);
                COL_uid = txtuid.getText().toString();
                Bundle b = new Bundle();
                b.putString("mobile", COL_uid);
                Intent intObj = new Intent(getApplicationContext(), passwordfindclass.class);
                intObj.putExtras(b);
                startActivity(intObj);
            }
        });
    }

}
