package in.net.lansarex.www.account;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Read-only view of one bill from billtable: its lines with cost, quantity, tax and line total,
 * and the customer, date and bill total. querybill sends only the bill number (serialx), so the
 * customer and date are read from the rows; the cusx and datex that alltax adds are not needed.
 */
public class billdetail extends Activity {

	private final String dbName=zcommon.commondatabase;

	private static final String tableName="billtable";

	TextView txtbill, txtcustomer, txtdate, txttotal, txtinfo;
	ListView lvList;
	SQLiteDatabase sampleDB = null;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.billdetail);

		txtbill=(TextView)findViewById(R.id.txtbill);
		txtcustomer=(TextView)findViewById(R.id.txtcustomer);
		txtdate=(TextView)findViewById(R.id.txtdate);
		txttotal=(TextView)findViewById(R.id.txttotal);
		txtinfo=(TextView)findViewById(R.id.txtinfo);
		lvList=(ListView)findViewById(R.id.lvList);

		Bundle buid = getIntent().getExtras();
		String serialx = (String) buid.getCharSequence("serialx");

		txtbill.setText("Bill No : " + serialx);
		setTitle("Bill No " + serialx);

		try {
			sampleDB=openOrCreateDatabase(dbName,MODE_PRIVATE,null);
			getbilldata(serialx);
		}
		catch(SQLiteException e){
			txtinfo.setText(e.getMessage());
		}
	}


	public void getbilldata(String billno){

		Cursor c = sampleDB.rawQuery("SELECT CustomerName, Remarkdate FROM "+tableName+" where _id = ?", new String[] { billno });
		if (c.moveToFirst()) {
			txtcustomer.setText(c.getString(0));
			txtdate.setText(c.getString(1));
		}
		listbill(this, sampleDB, billno, lvList, txttotal);
	}


	/**
	 * Lists the lines of bill billno on lvList: serial, item name, cost, quantity, tax and line
	 * total; shows the bill total with tax in txttotal and returns it. bill lists its lines so far
	 * the same way.
	 */
	static Double listbill(Activity activity, SQLiteDatabase sampleDB, String billno, ListView lvList, TextView txttotal){

		Cursor c = sampleDB.rawQuery("SELECT Serial, ItemName, CostPerUnit, Quantity, day FROM "+tableName+" where _id = ? order by Serial asc", new String[] { billno });

		String[] serialx = new String[c.getCount()];
		String[] itemnamex = new String[c.getCount()];
		String[] costx = new String[c.getCount()];
		String[] quantityx = new String[c.getCount()];
		String[] taxx = new String[c.getCount()];
		String[] totalx = new String[c.getCount()];

		Double total = 0.0;

		if (c.moveToFirst()) {
			do {
				int i = c.getPosition();
				// line total = cost × quantity + the tax kept in the day column
				Double linetotal = c.getDouble(2) * c.getInt(3) + c.getDouble(4);
				serialx[i] = c.getString(0);
				itemnamex[i] = c.getString(1);
				costx[i] = c.getString(2);
				quantityx[i] = c.getString(3);
				taxx[i] = c.getString(4);
				totalx[i] = BigDecimal.valueOf(linetotal).setScale(2, RoundingMode.HALF_UP).toPlainString();
				total = total + linetotal;
			} while (c.moveToNext());
		}

		lvList.setAdapter(new CustomListAdapterbillwithtax(activity, serialx, itemnamex, costx, quantityx, taxx, totalx));

		txttotal.setText("Total : " + BigDecimal.valueOf(total).setScale(2, RoundingMode.HALF_UP).toPlainString());
		return total;
	}

}
