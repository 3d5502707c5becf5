package in.net.lansarex.www.account;

import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Enters a receipt or a payment straight into the bank table, with no bill ("-") and no
 * transaction (txid 0). The amount is stored as typed; REMARK tells RECEIPT from EXPENDITURE.
 * The form, its checks and the trial limit are amountentryclass's without the remark field;
 * entrycash is this screen over the cash table.
 */
public class entrybank extends amountentryclass {
	
	{
		tableName="bank";
		keycolumn="SN";
		layoutx=R.layout.entrybank;
		listclass=allbank.class;
	}
	
	 public  static Integer SN = 0;
	 public  static String COL_BYbillnumber = "-";
	 public  static Integer COL_TXID = 0;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(tableName.toUpperCase());
	}
	

	/**
	 * Writes the row with the next SN of the table and the amount as typed.
	 */
	@Override
	public void savedata(Double amount){
		
		if(radioexpenditure.isChecked()==true)
		{
			COL_REMARK="EXPENDITURE";
		}
		else
		{
			COL_REMARK="RECEIPT";
		}
		
		SN =  getlastid();
		
		Object[] insertargs = { SN, COL_GROUP, COL_MEMBERID, COL_BYbillnumber, COL_BY,
				COL_CHNO, COL_REMARKDATE, COL_AMOUNT, COL_TXID, COL_REMARK };
		
		try{
			sampleDB.execSQL("INSERT INTO " + tableName + " (SN, Grp, Name, videbillnumber, by_, Ch_No, Remark_Date, Amount, txid, REMARK) Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertargs);
			
		    Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();
		    txtinfo.setText("Saved");
			txtamountedit.setText(null);
			txtchno.setText(null);
		}
		catch(SQLiteException e){
			txtinfo.setText("Not Saved");
			Toast.makeText(getApplicationContext(), "Not Saved", Toast.LENGTH_LONG).show();
		}
	}
}
