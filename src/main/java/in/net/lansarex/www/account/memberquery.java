/*
 * Searches the member table of the shared SQLite database for rows whose name or phone contains
 * the typed text. It lists the matches and opens a detail screen for a tapped row, and it can also
 * export the same matches to a spreadsheet file. getiddata first counts the matches to size a set
 * of parallel arrays, then fills them row by row from a second query. The list adapter and the
 * click handler read those arrays by position, so all of them must stay the same length and order.
 * The export runs its own query ordered by id and writes one sheet row per result under a header
 * row.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class memberquery extends Activity {

	
	ListView lvList ;
    CustomListAdapter adapterlist ;
    private static final String tableName = "member";
    public static Integer COL_ID = 0;
    public static String COL_NAME = "Name";
    public static String COL_ADDRESS = "ADDRESS";
    public static String COL_EMAIL = "EMAIL";
    public static String COL_PHONE = "PHONE";
    public static String COL_REMARK = "REMARK";
    public static String COL_REMARKDATE = "REMARK_Date";
    public static String COL_DAY = "DAY_";
    public static String COL_MONTH = "MONTH_";
    public static String COL_GROUP = "GROUP_";

    /**
     * Schema of the member table, built from the column constants: _id is the integer key,
     * REMARK_Date is declared DATE, DAY_ and MONTH_ are integers and the rest are text. The
     * queries below spell the column names out literally, so changing a constant's value does not
     * change them.
     */
    private static final String STRING_CREATE = "CREATE TABLE IF NOT EXISTS "
            + tableName + " (" + BaseColumns._ID
            + " INTEGER PRIMARY KEY , " + COL_NAME + " TEXT , " + COL_ADDRESS
            + " TEXT, " + COL_EMAIL + " TEXT, " + COL_PHONE + " TEXT, "
            + COL_REMARK + " TEXT, " + COL_REMARKDATE + " DATE, " + COL_DAY
            + " INTEGER, " + COL_MONTH + " INTEGER, " + COL_GROUP + " TEXT)";
    Integer cnt;
    Cursor mCursor;
    SimpleCursorAdapter mAdapter;
    Integer g;
    String s, COL_uidx;
    TextView txtinfo, txtwelcome;
    EditText txtname;
    Dialog dialog;
    private final String dbName = zcommon.commondatabase;
    SQLiteDatabase sampleDB = null;
    /**
     * Parallel arrays in which index i across every array describes the same member. These
     * length-4 arrays are placeholders that each search replaces with arrays sized to the match
     * count.
     */
    String idx[] = new String[4];
    String groupx[] = new String[4];
    String namex[] = new String[4];
    String phone[] = new String[4];
    Bitmap img[] = new Bitmap[4];
    String addressx[] = new String[4];
    String emailx[] = new String[4];
    String remarkx[] = new String[4];
    String datex[] = new String[4];
    String stringloginStatus = null;


    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberquery);

        txtname = (EditText) findViewById(R.id.txtname);
        txtinfo = (TextView) findViewById(R.id.txtinfo);

        Button btnshow = (Button) findViewById(R.id.btnshow);
        btnshow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getiddata();
            }
        });

        Button btnmemberexcel = (Button) findViewById(R.id.btnmemberexcel);
        btnmemberexcel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                convertmemberdataintoexcel();
            }
        });


    }

	
	
	
	
	/**
	 * Runs the search in two passes over the same filter, a count and then the rows, and rebuilds
	 * the list with a new adapter each time it is called.
	 */
	public void getiddata()
    {
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        Cursor c = null;
        s = txtname.getText().toString();
        // search text is bound as an argument so quotes in it cannot break the query
        String[] likeArgs = new String[]{"%" + s + "%", "%" + s + "%"};
        // The count query returns a single row whose first column is the number of matches. The
        // ORDER BY has no effect on it.
        String query = "SELECT count(_id) FROM member where Name LIKE ?  or PHONE LIKE ? order by Name asc";
        c = sampleDB.rawQuery(query, likeArgs);
        if (c != null) {
            c.moveToFirst();
            cnt = c.getInt(0);
            setTitle("Total Data   " + cnt.toString());
            c.close();
        }
        // Every array gets exactly cnt slots; for example, three matches give indexes 0 to 2,
        // which are the positions the list will report.
        idx = new String[cnt];
        groupx = new String[cnt];
        namex = new String[cnt];

        phone = new String[cnt];
        // No image is read from the table, so every slot of img stays null.
        img = new Bitmap[cnt];

        addressx = new String[cnt];
        emailx = new String[cnt];
        remarkx = new String[cnt];
        datex = new String[cnt];


        try {
            // Uses the same WHERE clause and arguments as the count, so it yields the cnt rows
            // that the arrays were sized for, sorted by name. With empty search text both patterns
            // become "%%", which matches any row whose name or phone is not null.
            c = sampleDB.rawQuery("SELECT _id ,Name,	ADDRESS,	EMAIL, 	PHONE,	REMARK,	REMARK_Date, GROUP_ FROM member where Name LIKE ?  or PHONE LIKE ? order by Name asc", likeArgs);
            if (c != null) {
                if (c.moveToFirst()) {

                    // Copies the current row and then advances, once per counted match; the loop
                    // is bounded by cnt rather than by the cursor.
                    for (Integer i = 0; i < cnt; i++) {
                        idx[i] = c.getString(c.getColumnIndex("_id"));
                        groupx[i] = c.getString(c.getColumnIndex("GROUP_"));
                        namex[i] = c.getString(c.getColumnIndex("Name"));

                        phone[i] = c.getString(c.getColumnIndex("PHONE"));
                        addressx[i] = c.getString(c.getColumnIndex("ADDRESS"));
                        emailx[i] = c.getString(c.getColumnIndex("EMAIL"));
                        remarkx[i] = c.getString(c.getColumnIndex("REMARK"));
                        datex[i] = c.getString(c.getColumnIndex("REMARK_Date"));

                        c.moveToNext();
                    }
                }
            }
            c.close();

            adapterlist = new CustomListAdapter(memberquery.this, idx, groupx, namex, phone, img);
            lvList = (ListView) findViewById(R.id.lvList);
            lvList.setAdapter(adapterlist);
            // The clicked position indexes the same arrays the adapter shows, and every field of
            // that row is passed to the detail screen under these keys.
            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    Bundle b = new Bundle();
                    b.putString("serial", idx[position]);
                    b.putString("Grp", groupx[position]);
                    b.putString("Namex", namex[position]);
                    b.putString("phone", phone[position]);
                    b.putString("addressx", addressx[position]);
                    b.putString("datex", datex[position]);
                    b.putString("emailx", emailx[position]);
                    b.putString("remarkx", remarkx[position]);

                    Intent intObj = new Intent(memberquery.this, memberdetail.class);
                    intObj.putExtras(b);
                    startActivity(intObj);
                }
            });


        } catch (SQLiteException e) {
            // A database error is shown in the info text instead of ending the activity.
            txtinfo.setText(e.getMessage());
        }

    }

    /**
     * Writes the members matching the current search text to member.xls in the member data
     * directory, creating that directory first if needed, and then asks the system to open the
     * file.
     */
    public void convertmemberdataintoexcel() {


    sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
    Cursor c = null;

        String xlsFile = "member.xls";
    File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
    if (!directory.isDirectory()) {
        directory.mkdirs();
    }

    try {

        File file = new File(directory, xlsFile);

        WorkbookSettings wbSettings = new WorkbookSettings();
        // jxl uses this locale for the workbook it writes.
        wbSettings.setLocale(new Locale("en", "EN"));

        WritableWorkbook workbook;
        workbook = Workbook.createWorkbook(file, wbSettings);
        WritableSheet sheet = workbook.createSheet("Member", 0);


        // Row 0 holds the column titles; the DOB title sits over the REMARK_Date values written in
        // column 6.
        sheet.addCell(new Label(0, 0, "SN"));
        sheet.addCell(new Label(1, 0, "Name"));
        sheet.addCell(new Label(2, 0, "Address"));
        sheet.addCell(new Label(3, 0, "Email"));
        sheet.addCell(new Label(4, 0, "Phone"));
        sheet.addCell(new Label(5, 0, "Remark"));
        sheet.addCell(new Label(6, 0, "DOB"));
        sheet.addCell(new Label(7, 0, "Group"));


        try {
            s = txtname.getText().toString();
            c = sampleDB.rawQuery("SELECT _id,  Name,	ADDRESS,	EMAIL,	PHONE,	REMARK,	REMARK_Date , DAY_ , MONTH_ ,   GROUP_ FROM member where Name LIKE ?  or PHONE LIKE ? order by _id asc", new String[]{"%" + s + "%", "%" + s + "%"});

            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String SN = c.getString(c.getColumnIndex("_id"));

                        String Name = c.getString(c.getColumnIndex("Name"));

                        String ADDRESS = c.getString(c.getColumnIndex("ADDRESS"));

                        String EMAIL = c.getString(c.getColumnIndex("EMAIL"));
                        String PHONE = c.getString(c.getColumnIndex("PHONE"));
                        String REMARK = c.getString(c.getColumnIndex("REMARK"));
                        String DOB = c.getString(c.getColumnIndex("REMARK_Date"));
                        String groupname = c.getString(c.getColumnIndex("GROUP_"));
                        int i;
                        // The cursor position is zero-based and row 0 is the header, so position 0
                        // goes to sheet row 1 and position 4 to row 5.
                        i = c.getPosition() + 1;
                        sheet.addCell(new Label(0, i, SN));
                        sheet.addCell(new Label(1, i, Name));
                        sheet.addCell(new Label(2, i, ADDRESS));
                        sheet.addCell(new Label(3, i, EMAIL));
                        sheet.addCell(new Label(4, i, PHONE));
                        sheet.addCell(new Label(5, i, REMARK));
                        sheet.addCell(new Label(6, i, DOB));
                        sheet.addCell(new Label(7, i, groupname));
                    } while (c.moveToNext());
                }
            }
        } catch (SQLiteException se) {
        }
        c.close();
        // The cells reach the file only when write runs, and close must follow it.
        workbook.write();
        workbook.close();

        Toast.makeText(getApplication(), "Data Exported in a Excel Sheet"+" "+zcommon.MEMBERDATASUBDIRECTORY, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file is handed over as a file Uri with the Excel MIME type, so whichever installed
        // app handles that type opens it.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
        startActivity(intent);

    } catch (SQLiteException se) {

    } catch (RowsExceededException e) {
    } catch (WriteException e) {
    } catch (IOException e) {
        // Only an I/O failure is reported to the user, as a short toast with the exception
        // message.
        Toast.makeText(getApplication(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
    }

}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.mq: {
            Intent intObj = new Intent(this, memberquery.class);
            startActivity(intObj);
            return true;
        }
        case R.id.mg: {
            Intent intObj = new Intent(this, groupentryclass.class);
            startActivity(intObj);
            return true;
        }
        case R.id.bill: {
            Intent intObj = new Intent(this, bill.class);
            startActivity(intObj);
            return true;
        }
        case R.id.cm: {
            Intent intObj = new Intent(this, dataentryclass.class);
            startActivity(intObj);
            return true;
        }
        case R.id.ci: {
            Intent intObj = new Intent(this, itementryclass.class);
            startActivity(intObj);
            return true;
        }
        case R.id.ig: {
            Intent intObj = new Intent(this, groupitementryclass.class);
            startActivity(intObj);
            return true;
        }
        case R.id.bq: {
            Intent intObj = new Intent(this, querybill.class);
            startActivity(intObj);
            return true;
        }
        case R.id.tq: {
            Intent intObj = new Intent(this, accountqueryaspertwodates.class);
            startActivity(intObj);
            return true;
        }
        case R.id.tr: {
            Intent intObj = new Intent(this, amountentryclass.class);
            startActivity(intObj);
            return true;
        }

            case R.id.re: {
                Intent intObj = new Intent(this, importclass.class);
                startActivity(intObj);
                return true;
            }

        }
        return super.onOptionsItemSelected(item);
    }
}
