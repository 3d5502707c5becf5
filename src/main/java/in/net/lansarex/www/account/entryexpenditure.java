package in.net.lansarex.www.account;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Adds a charge and its value to the expenditure table and lists every row below the form.
 */
public class entryexpenditure extends Activity {

	private static final String tableName = "expenditure";

	public static Integer SN = 0;
	public static String COL_CHARGES = "CHARGES";
	public static String COL_VALUEofCHARGES = "VALUEofCHARGES";

	private final String dbName = zcommon.commondatabase;
	SQLiteDatabase sampleDB = null;

	/**
	 * Entry i of every array is the same row; getiddata sizes them to the row count.
	 */
	String[] SNx = new String[0];
	String[] CHARGES = new String[0];
	String[] VALUEofCHARGES = new String[0];

	TextView txtinfo;
	EditText txtcharges, txtvalue;
	Button btnsavedata;

	ListView lvList;
	CustomListAdapterthree1 adapterlist;

	Integer cnt;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entryexpenditure);

		txtinfo = (TextView) findViewById(R.id.txtinfo);
		txtcharges = (EditText) findViewById(R.id.txtcharges);
		txtvalue = (EditText) findViewById(R.id.txtvalue);
		btnsavedata = (Button) findViewById(R.id.btnsavedata);
		lvList = (ListView) findViewById(R.id.lvList);

		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);

		btnsavedata.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The trial limit compares the highest SN with zcommon.commondatacount.
				if (getdatacount() < zcommon.commondatacount) {
					adddata();
					getiddata();
				} else {
					txtinfo.setText("Demo Over. Contact : support@accounts.example");
					Toast.makeText(getApplicationContext(), "Demo Over. Contact : support@accounts.example", Toast.LENGTH_LONG).show();
				}
			}
		});

		this.getiddata();
	}

	/**
	 * The highest SN, 0 for an empty table.
	 */
	public Integer getdatacount() {
		Integer i = 0;
		Cursor c = sampleDB.rawQuery("SELECT MAX(SN) FROM " + tableName, null);
		if (c.moveToFirst()) {
			i = c.getInt(0);
		}
		return i;
	}

	public void adddata() {

		COL_VALUEofCHARGES = txtvalue.getText().toString();

		// An empty, zero or unreadable value is not saved.
		Double value = 0.0;
		try {
			value = Double.parseDouble(COL_VALUEofCHARGES);
		} catch (NumberFormatException e) {
		}
		if (value == 0) {
			Toast.makeText(getApplicationContext(), "Amount Field Can Not be Blank", Toast.LENGTH_LONG).show();
			return;
		}

		COL_CHARGES = txtcharges.getText().toString();
		if (COL_CHARGES.equalsIgnoreCase("")) {
			COL_CHARGES = "-";
		}

		SN = getdatacount() + 1;

		try {
			sampleDB.execSQL("INSERT INTO " + tableName + " (SN, CHARGES, VALUEofCHARGES) Values (?, ?, ?);",
					new Object[] { SN, COL_CHARGES, COL_VALUEofCHARGES });

			Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();
			txtinfo.setText("Saved");
			txtcharges.setText(null);
			txtvalue.setText(null);
		} catch (SQLiteException e) {
			txtinfo.setText("Not Saved");
			Toast.makeText(getApplicationContext(), "Not Saved", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Counts the rows, sizes the arrays to that count, fills them in SN order and lists them.
	 */
	public void getiddata() {

		try {
			Cursor c = sampleDB.rawQuery("SELECT count(SN) FROM " + tableName, null);
			c.moveToFirst();
			cnt = c.getInt(0);
			setTitle("Total Data   " + cnt.toString());

			SNx = new String[cnt];
			CHARGES = new String[cnt];
			VALUEofCHARGES = new String[cnt];

			c = sampleDB.rawQuery("SELECT SN, CHARGES, VALUEofCHARGES FROM " + tableName + " order by SN asc", null);
			for (Integer i = 0; i < cnt && c.moveToNext(); i++) {
				SNx[i] = c.getString(c.getColumnIndex("SN"));
				CHARGES[i] = c.getString(c.getColumnIndex("CHARGES"));
				VALUEofCHARGES[i] = c.getString(c.getColumnIndex("VALUEofCHARGES"));
			}

			adapterlist = new CustomListAdapterthree1(this, SNx, CHARGES, VALUEofCHARGES);
			lvList.setAdapter(adapterlist);

		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
