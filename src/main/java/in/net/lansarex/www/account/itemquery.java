/*
 * Searches the item table for rows whose ADDRESS contains the text typed in txtname, lists the
 * matches, and can export the same search to an .xls sheet. getiddata counts the matches first,
 * sizes its parallel arrays to that count, fills them from a second ordered query and binds them
 * to CustomListAdapteritem. A list tap copies the tapped row's values from those arrays into
 * extras for itemdetail. convertitemdataintoexcel reruns the filter with a different sort order,
 * writes a header row plus one row per match with jxl, and asks the system to open the file. The
 * options menu launches the app's other screens.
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
import android.view.Menu;
import android.view.MenuInflater;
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

public class itemquery  extends  Activity {


    public  static  Integer COL_ID= 0;

    Cursor mCursor;

    public static String COL_NAME="Name";
    public static String COL_ADDRESS="ADDRESS";
    public static String COL_EMAIL="EMAIL";
    public static String COL_PHONE="PHONE";
    public static String COL_REMARK="REMARK";
    public static String COL_REMARKDATE="REMARK_Date";
    public static String COL_DAY="DAY_";
    public static String COL_MONTH="MONTH_";
    public static String COL_GROUP="GROUP_";




    String COL_uidx;
    Integer g;
    private final String dbName = zcommon.commondatabase;
    private static final String tableName = "itemtable";


    TextView txtinfo , txtwelcome;

    EditText txtname;

    /**
     * Search text, read fresh from txtname at the start of both getiddata and
     * convertitemdataintoexcel.
     */
    String s;
    ListView lvList;

    /**
     * Number of matching rows from the count query; it sets the array sizes and the loop bound in
     * getiddata.
     */
    Integer cnt;

    /**
     * Parallel arrays: index i in each holds one field of the same result row. getiddata replaces
     * them with arrays of length cnt, and the item click handler reads them by list position, so
     * all must keep the adapter's length and order.
     */
    String[] idx = new String[4];
    String[] groupx = new String[4];
    String[] namex = new String[4];
    String[] phone = new String[4];
    Bitmap[] img= new Bitmap[4];
    String[] addressx = new String[4];
    String[] emailx = new String[4];
    String[] remarkx = new String[4];
    String[] datex = new String[4];
    String[] taxx = new String[4];

    Dialog dialog;
    SQLiteDatabase sampleDB = null;
    SimpleCursorAdapter mAdapter;
    CustomListAdapteritem adapterlist;
    String stringloginStatus = null;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.itemquery) ;
        txtname = (EditText)findViewById(R.id.txtname);
        txtinfo = (TextView)findViewById(R.id.txtinfo);


        Button btnshow = (Button) findViewById(R.id.btnshow);
        // The Show button runs the search and rebuilds the list.
        btnshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getiddata();
            }
        });



        Button btnmemberexcel = (Button) findViewById(R.id.btnmemberexcel);
        // The Export button writes the sheet for whatever text is currently in txtname.
        btnmemberexcel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {


                convertitemdataintoexcel();

            }
        });


    }


    /**
     * Runs two queries with the same WHERE clause: the count sizes the arrays, then the row query
     * fills them. The pattern wraps the typed text in %, so "ab" matches any ADDRESS containing
     * ab, and empty text matches every row with a non-null ADDRESS. The text goes in as a bound
     * argument, so quotes in it cannot alter the SQL.
     */
    public void getiddata(){
        s = txtname.getText().toString();
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        String query = "SELECT count(_id) FROM itemtable where ADDRESS LIKE ?  order by ADDRESS asc";
        Cursor c = sampleDB.rawQuery(query, new String[]{"%" + s + "%"});
        if (c != null) {
            // An aggregate count returns exactly one row, so moveToFirst succeeds even with no
            // matches and cnt becomes 0.
            c.moveToFirst();
            cnt = c.getInt(0);
            // For example, three matches give the title "Total Data   3".
            setTitle("Total Data   "+ cnt.toString());
            c.close();

        }

        // With cnt at 0 these are empty arrays and the list shows nothing.
        idx = new String[cnt];
        groupx = new String[cnt];
        namex= new String[cnt];
        phone= new String[cnt];
        img= new Bitmap[cnt];
        addressx= new String[cnt];
        emailx= new String[cnt];
        remarkx= new String[cnt];
        datex= new String[cnt];
        taxx= new String[cnt];

        try{
            // ADDRESS then Name sets the list order, and the arrays are filled in that order, so
            // list position n maps to index n. Columns are looked up by name, so their order in
            // the SELECT does not matter.
            c = sampleDB.rawQuery("SELECT _id ,Name,	ADDRESS,	EMAIL, 	PHONE,	REMARK,	REMARK_Date, GROUP_ , DAY_ FROM itemtable where ADDRESS LIKE ?  order by ADDRESS asc , Name asc ", new String[]{"%" + s + "%"});
            if(c != null) {
                // moveToFirst is false when nothing matches, which skips the loop and leaves the
                // arrays empty.
                if  (c.moveToFirst()) {
                    Integer i = 0;
                    // The loop runs for exactly cnt rows, the figure from the count query, rather
                    // than until the cursor runs out.
                    do {
                        idx[i] = c.getString(c.getColumnIndex("_id"));
                        groupx[i] = c.getString(c.getColumnIndex("GROUP_" ));
                        namex[i] = c.getString(c.getColumnIndex("Name"));
                        phone[i] = c.getString(c.getColumnIndex("PHONE"));

                        addressx[i] = c.getString(c.getColumnIndex("ADDRESS"));
                        emailx[i] = c.getString(c.getColumnIndex("EMAIL"));
                        remarkx[i] = c.getString(c.getColumnIndex("REMARK"));
                        datex[i] = c.getString(c.getColumnIndex("REMARK_Date"));
                        // The DAY_ column is stored in taxx and later sent under the "tax" key.
                        taxx[i] = c.getString(c.getColumnIndex("DAY_"));


                        c.moveToNext();
                        i = i + 1;

                    } while (i < cnt) ;

                }
                c.close();
            }
            // img is not filled in this method, so its entries reach the adapter as null. The
            // adapter gets the same array objects the click handler reads.
            adapterlist = new CustomListAdapteritem(itemquery.this,idx,addressx,namex,phone,img);
            lvList=(ListView) this.findViewById(R.id.lvList);
            lvList.setAdapter(adapterlist);
            // The tap handler only reads the arrays, so the database can be closed once the
            // cursors are done.
            sampleDB.close();

            // The bundle keys set here must match the keys the receiving screen reads back from
            // its extras.
            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> a, View v,final  int position, long id) {

                    Bundle b = new Bundle();

                    // The tapped position indexes every array. For example, tapping the third row
                    // sends idx[2], groupx[2] and so on.
                    b.putString("serial", idx[position]);
                    b.putString("Grp", groupx[position]);
                    b.putString("Namex", namex[position]);
                    b.putString("phone", phone[position]);


                    b.putString("addressx", addressx[position]);
                    b.putString("datex", datex[position]);
                    b.putString("emailx", emailx[position]);
                    b.putString("remarkx", remarkx[position]);

                    b.putString("tax", taxx[position]);


                    Intent intObj;
                    intObj = new Intent(itemquery.this, itemdetail.class);
                    intObj.putExtras(b);
                    startActivity(intObj);


                }
            });




        } catch (SQLiteException se ) {
            // SQLite errors from the row query are shown in txtinfo instead of a list.
            txtinfo.setText(se.getMessage());
        }
    }





    /**
     * Writes Item.xls in zcommon.ITEMDIRECTORY, with captions in row 0 and one row per matching
     * item below them. It then opens the file through an ACTION_VIEW intent with the Excel MIME
     * type.
     */
    public void convertitemdataintoexcel() {



        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);

        Cursor c = null;
        String SN = null;
        String Name = null;
        String ADDRESS = null;
        String EMAIL = null;
        String PHONE = null;
        String REMARK = null;
        String expirydate = null;



        String filename = "Item.xls";

        // mkdirs also creates any missing parent folders; the directory must exist before
        // createWorkbook can make the file in it.
        File directory = new File(zcommon.ITEMDIRECTORY);
        if (!directory.isDirectory()) {
            directory.mkdirs();
        }


        try {
            // Create a Workbook/Excel File
                /*
                ========== CREATING WORKBOOK/SHEET ==========
                 */
            File file = new File(directory, filename);
            WorkbookSettings wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));

            WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);
            WritableSheet sheet;

                /*
                ========== CREATING SHEET NAME ==========
                 */
            sheet = workbook.createSheet("Member", 0);

                /*
                ========== CREATING LABEL ==========
                 */


            sheet.addCell(new Label(0, 0, "SN"));
            // Captions pair with data by column index. Column 1 "Code" gets Name, 2 "Name" gets
            // ADDRESS, 3 "Cost" gets EMAIL, 4 "Quantity" gets PHONE and 6 "Expiry_Date" gets
            // REMARK_Date.
            sheet.addCell(new Label(1, 0, "Code"));
            sheet.addCell(new Label(2, 0, "Name"));
            sheet.addCell(new Label(3, 0, "Cost"));
            sheet.addCell(new Label(4, 0, "Quantity"));
            sheet.addCell(new Label(5, 0, "Remark"));
            sheet.addCell(new Label(6, 0, "Expiry_Date"));
            sheet.addCell(new Label(7, 0, "Group"));

            try{



                s = txtname.getText().toString();




                // Sorting by GROUP_, then Name, then ADDRESS means the sheet order differs from
                // the on-screen list order.
                c = sampleDB.rawQuery("SELECT _id , Name, ADDRESS , EMAIL , PHONE ,  REMARK , REMARK_Date , GROUP_ FROM itemtable where ADDRESS LIKE ?  order by GROUP_ asc , Name asc , ADDRESS asc ", new String[]{"%" + s + "%"});
                if(c != null) {

                    if (c.moveToFirst()) {
                        do {
                            SN = c.getString(c.getColumnIndex("_id"));
                            Name = c.getString(c.getColumnIndex("Name"));
                            ADDRESS = c.getString(c.getColumnIndex("ADDRESS"));
                            EMAIL = c.getString(c.getColumnIndex("EMAIL"));

                            PHONE = c.getString(c.getColumnIndex("PHONE"));
                            REMARK = c.getString(c.getColumnIndex("REMARK"));
                            expirydate = c.getString(c.getColumnIndex("REMARK_Date"));



                            String groupname = c.getString(c.getColumnIndex("GROUP_" ));


                            // Cursor positions start at 0, and the +1 skips the caption row. For
                            // example, the third record (position 2) lands on sheet row 3.
                            int i = c.getPosition() + 1;
                            sheet.addCell(new Label(0, i, SN));
                            sheet.addCell(new Label(1, i, Name));
                            sheet.addCell(new Label(2, i, ADDRESS));
                            sheet.addCell(new Label(3, i, EMAIL));
                            sheet.addCell(new Label(4, i, PHONE));
                            sheet.addCell(new Label(5, i, REMARK));
                            sheet.addCell(new Label(6, i, expirydate));
                            sheet.addCell(new Label(7, i, groupname));

                        }
                        while (c.moveToNext());
                    }
                }
            }   catch (SQLiteException se ) {
                // After a query error the workbook is still written with whatever rows were added,
                // which may be the captions alone.
                txtinfo.setText(se.getMessage());
            }

            // The cursor is closed outside the inner try so that it is released even when the loop
            // stopped on an SQLiteException.
            if (c != null) {
                c.close();
            }





            // In jxl, write() puts the cells into the file and close() then releases it, so write
            // must come first.
            workbook.write();
            workbook.close();
            sampleDB.close();


            Toast.makeText(getApplication(), "Data Exported in a Excel Sheet" + " " + zcommon.ITEMDIRECTORY, Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
            startActivity(intent);
        }  catch (SQLiteException | RowsExceededException e) {

        } catch (WriteException e) {

        } catch (IOException e) {
            // A failure to create or write the file is reported in a toast.
            Toast.makeText(getApplication(), e.getMessage().toString() , Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates R.menu.main; returning true makes the menu show.
        MenuInflater inflater = getMenuInflater();

        inflater.inflate(R.menu.main, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case starts one screen and returns true to mark the tap handled. mq opens a new
        // instance of this same screen, and unknown items are passed to the superclass.
        switch (item.getItemId()) {


            case R.id.mg:
                Intent intObj;
                intObj = new Intent(this, groupentryclass.class);
                startActivity(intObj);
                return true;

            case R.id.cm:
                intObj = new Intent(this, dataentryclass.class);
                startActivity(intObj);
                return true;

            case R.id.ig:
                intObj = new Intent(this, groupitementryclass.class);
                startActivity(intObj);
                return true;

            case R.id.ci:
                intObj = new Intent(this, itementryclass.class);
                startActivity(intObj);
                return true;

            case R.id.bill:
                intObj = new Intent(this, bill.class);
                startActivity(intObj);
                return true;

            case R.id.mq:
                intObj = new Intent(this, itemquery.class);
                startActivity(intObj);
                return true;


            case R.id.bq:
                intObj = new Intent(this, querybill.class);
                startActivity(intObj);
                return true;

            case R.id.tq:
                intObj = new Intent(this, accountqueryaspertwodates.class);
                startActivity(intObj);
                return true;
            case R.id.tr:
                intObj = new Intent(this, amountentryclass.class);
                startActivity(intObj);
                return true;

            case R.id.re:

                intObj = new Intent(this, importclass.class);
                startActivity(intObj);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
