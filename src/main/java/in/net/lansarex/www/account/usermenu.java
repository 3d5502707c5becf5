/*
 * Opens a menu screen that makes sure the app's tables exist, sends each button to another screen,
 * and runs backup and restore of the shared database. onCreate first calls createtable, which
 * leaves the field sampleDB open. Each export method then closes and reopens that handle, reads
 * one whole table into an XmlBuilder, and writes the resulting text to its own folder under
 * external storage. backupx and backuponly copy the raw database file to external storage and
 * restorex copies it back, all using names taken from zcommon. Going back copies the database once
 * more before the screen closes.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class usermenu extends Activity{
	Dialog dialog;
	Dialog dialogok;
	/**
	 * Each backup or restore press replaces this dialog, and the yes/no listeners read the field,
	 * so they act on whichever dialog was shown last.
	 */
	Dialog dialogyesno;
	/**
	 * Null until createtable opens it in onCreate. Every export method calls close() on it before
	 * reopening, so exports rely on createtable having run. restorex closes it before overwriting
	 * the database file.
	 */
	SQLiteDatabase sampleDB = null;
	/**
	 * Read from zcommon when the activity object is built, before onCreate. A later change to
	 * zcommon.commondatabase therefore reaches createtable and the raw file copies, but not the
	 * XML exports that use this field.
	 */
	private final String dbName = zcommon.commondatabase;
	/**
	 * Only exportalltofile reads this; the other export methods declare a local tableName that
	 * hides it.
	 */
	private static final String tableName = "member";
	SQLiteDatabase mDb;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;

	Button btnsave;
	Button btntransaction;

	/**
	 * Each export method replaces this with a new builder just before exportAllTable appends to
	 * it, so output from one table never mixes with another.
	 */
	private XmlBuilder xmlBuilder;
	/**
	 * Built once when the class loads, from the external storage root, giving one folder per
	 * exported table; the member export, for example, goes under account/member there.
	 */
	private static final String MEMBERDATASUBDIRECTORY = Environment.getExternalStorageDirectory()+"/account/member";
	private static final String TRANSACTIONSUBDIRECTORY = Environment.getExternalStorageDirectory()+"/account/transaction";
	private static final String GROUPSUBDIRECTORY = Environment.getExternalStorageDirectory()+"/account/group";
	private static final String BILLSUBDIRECTORY = Environment.getExternalStorageDirectory()+"/account/bill";
	private static final String ITEMGROUPSUBDIRECTORY = Environment.getExternalStorageDirectory()+"/account/itemgroup";
	private static final String ITEMSUBDIRECTORY = Environment.getExternalStorageDirectory()+"/account/item";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usermenupage);
		
		// Runs before any button is wired, so the tables are present and sampleDB is open before
		// any export can close it.
		createtable();


		// The launching intent must carry extras with a "title" entry; with no extras at all buid
		// is null and the next line throws.
		Bundle buid = getIntent().getExtras();
		
		String titlex = (String) buid.getCharSequence("title");

		setTitle(titlex);
		
		 
		// Starting MainActivity does not stop this method: the buttons below are still wired and
		// this screen is not finished, so it stays under the new one.
		if(zcommon.commondatabase==null){
			Intent intObj = new Intent(this,MainActivity.class);
			startActivity(intObj);

		}
		
		// Every button from here to the account query only starts another screen without passing
		// extras; backup and restore, at the end, are the only ones that do work on this screen.
		Button btnitemquery = (Button) findViewById(R.id.btnitemquery);
		btnitemquery.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intObj = new Intent(usermenu.this,itemquery.class);
				startActivity(intObj);

			}
		});
		
		
		Button btnreceivedquery = (Button) findViewById(R.id.btnreceivedquery);
		btnreceivedquery.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intObj = new Intent(usermenu.this,receiveditemquery.class);
				startActivity(intObj);

			}
		});

		Button btnex = (Button) findViewById(R.id.btnex);
		btnex.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intObj = new Intent(usermenu.this,entryexpenditure.class);
				startActivity(intObj);

			}
		});
		

		Button btnbank1 = (Button) findViewById(R.id.btnbank1);
		btnbank1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intObj = new Intent(usermenu.this,entrybank.class);
				startActivity(intObj);

			}
		});


		Button btncash = (Button) findViewById(R.id.btncash);
		btncash.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intObj = new Intent(usermenu.this,entrycash.class);
				startActivity(intObj);

			}
		});
		
		Button btnquerybank = (Button) findViewById(R.id.btnquerybank);
		btnquerybank.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intObj = new Intent(usermenu.this,allbank.class);
				startActivity(intObj);

			}
		});
		
		Button btnquerycash = (Button) findViewById(R.id.btnquerycash);
		btnquerycash.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intObj = new Intent(usermenu.this,querycash.class);
				startActivity(intObj);

			}
		});

		Button btngroup = (Button) findViewById(R.id.btngroup);
		btngroup.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intObj = new Intent(usermenu.this,groupentryclass.class);
				startActivity(intObj);

			}
		});
		
		Button btnitemgroup = (Button) findViewById(R.id.btnitemgroup);
		btnitemgroup.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intObj = new Intent(usermenu.this,groupitementryclass.class);
				startActivity(intObj);

			}
		});

		// Layout ids and target screens don't always share names: btnsave opens dataentryclass,
		// and the id btngr further down opens amountentryclass.
		Button btnsave = (Button) findViewById(R.id.btnsave);
		btnsave.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intObj = new Intent(usermenu.this,dataentryclass.class);
				startActivity(intObj);

			}
		});
		
		Button btnsupplier = (Button) findViewById(R.id.btnsupplier);
		btnsupplier.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intObj = new Intent(usermenu.this,supplierentry.class);
				startActivity(intObj);

			}
		});
		
		Button btnbill = (Button) findViewById(R.id.btnbill);
		btnbill.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intObj = new Intent(usermenu.this,bill.class);
				startActivity(intObj);

			}
		});
		
		Button btnitemsave = (Button) findViewById(R.id.btnitemsave);
		btnitemsave.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intObj = new Intent(usermenu.this,itementryclass.class);
				startActivity(intObj);

			}
		});
		
		Button btnitemreceive = (Button) findViewById(R.id.btnitemreceive);
		btnitemreceive.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intObj = new Intent(usermenu.this,itemreceive.class);
				startActivity(intObj);

			}
		});


		Button btntransaction = (Button) findViewById(R.id.btngr);
		btntransaction.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intObj = new Intent(usermenu.this,amountentryclass.class);
				startActivity(intObj);

			}
		});
		
		Button btndatebill = (Button) findViewById(R.id.btndatebill);
		btndatebill.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intObj = new Intent(usermenu.this,querybill.class);
				startActivity(intObj);

			}
		});
		
		Button btntaxquery = (Button) findViewById(R.id.btntaxquery);
		btntaxquery.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intObj = new Intent(usermenu.this,alltax.class);
				startActivity(intObj);

			}
		});
		
		Button btndeveloper = (Button) findViewById(R.id.btndeveloper);
		btndeveloper.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intObj = new Intent(usermenu.this,developer.class);
				startActivity(intObj);

			}
		});
		
		Button btnmemberquery = (Button) findViewById(R.id.btnmemberquery);
		btnmemberquery.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intObj = new Intent(usermenu.this,memberquery .class);
				startActivity(intObj);

			}
		});
		
		
		Button btnaccountquery = (Button) findViewById(R.id.btnaccountquery);
		btnaccountquery.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intObj = new Intent(usermenu.this,accountqueryaspertwodates.class);
				startActivity(intObj);

			}
		});


		Button btnbackup = (Button) findViewById(R.id.btnbackup);
		btnbackup.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A fresh dialog is built on each press from the shared yes/no layout; only the
				// title tells backup and restore apart.
				dialogyesno=new Dialog(usermenu.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Backup ?");
				dialogyesno.show(); 
				

				Button btnyes=(Button)dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialogyesno.dismiss();
						// The raw file copy runs first, then the six XML exports in a fixed order,
						// each reopening sampleDB. Every export catches IOException itself and
						// shows a toast, so one table failing does not stop the next.
						backupx();
						try {
							exportall(dbName, dbName);
							exporttransaction(dbName, dbName);
							exportgroup(dbName, dbName);
							exportbill(dbName, dbName);
							exportitem(dbName, dbName);
							exportitemgroup(dbName, dbName);
						} catch (IOException e) {
							Toast.makeText(getBaseContext(), e.toString(),Toast.LENGTH_LONG).show();
						}

					}
				});

				Button btnno=(Button)dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();

					}
				});


			}
		});

		Button btnrestore = (Button) findViewById(R.id.btnrestore);
		btnrestore.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialogyesno=new Dialog(usermenu.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Restore ?");
				dialogyesno.show(); 
				


				Button btnyes=(Button)dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialogyesno.dismiss();
						// restorex catches failures inside its own try, so this catch only sees
						// exceptions from the lines restorex runs before that try.
						try {
							restorex();
						} catch (Exception e){
							Toast.makeText(getBaseContext(), e.toString(),Toast.LENGTH_LONG).show();

						}

					}
				});

				Button btnno=(Button)dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();

					}
				});


			}
		});


	}
	
	



	/**
	 * Builds the file label from a fixed word and today's date, using the pattern dd-MMM-yyyy in
	 * the default locale, giving "Member : " followed by the date. The .txt suffix is added later,
	 * so a second run on the same day writes to the same name and replaces the earlier file.
	 */
	public void exportall(String dbName, String exportFileNamePrefix) throws IOException{

		String groupname = "Member";
		Calendar caa = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		String formattedDate = df.format(caa.getTime());
		groupname = groupname+" : "+formattedDate;
		
		try {
			exportalltofile(dbName, groupname);
			Toast.makeText(getBaseContext(), "Backup Taken", Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Same steps as exportall with the word "Transaction"; the rows come from accounttable and
	 * land in the transaction folder.
	 */
	public void exporttransaction(String dbName, String exportFileNamePrefix) throws IOException{

		String groupname = "Transaction";
		Calendar caa = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		String formattedDate = df.format(caa.getTime());
		groupname = groupname+" : "+formattedDate;
		
		try {
			exporttransactiontofile(dbName, groupname);
			Toast.makeText(getBaseContext(), "Backup Taken", Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Same steps as exportall with the word "Group", exporting grouptable into the group folder.
	 */
	public void exportgroup(String dbName, String exportFileNamePrefix) throws IOException{

		String groupname = "Group";
		Calendar caa = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		String formattedDate = df.format(caa.getTime());
		groupname = groupname+" : "+formattedDate;



		try {
			exportgrouptofile(dbName, groupname);
			Toast.makeText(getBaseContext(), "Backup Taken", Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Same steps as exportall with the word "Bill", exporting billtable into the bill folder.
	 */
	public void exportbill(String dbName, String exportFileNamePrefix) throws IOException{

		String groupname = "Bill";
		Calendar caa = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		String formattedDate = df.format(caa.getTime());
		groupname = groupname+" : "+formattedDate;



		try {
			exportbilltofile(dbName, groupname);
			Toast.makeText(getBaseContext(), "Backup Taken", Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Reopens sampleDB from dbName and wraps the billtable rows in one database element named
	 * after dbName. It then writes the text as the label plus .txt. A write failure is shown as a
	 * toast here and is not rethrown.
	 */
	public void exportbilltofile(String dbName, String exportFileNamePrefix) throws IOException {
		String tableName = "billtable";
		sampleDB.close();
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		xmlBuilder = new XmlBuilder();
		xmlBuilder.start(dbName);
		exportAllTable(tableName);
		String xmlString = xmlBuilder.end();
		try {
			writeToFile(xmlString, BILLSUBDIRECTORY, exportFileNamePrefix +".txt");
		} catch (Exception e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();

		}
	}
	
	/**
	 * Uses the lower-case word "item" in the label and exports itemtable into the item folder.
	 */
	public void exportitem(String dbName, String exportFileNamePrefix) throws IOException{

		String groupname = "item";
		Calendar caa = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		String formattedDate = df.format(caa.getTime());
		groupname = groupname+" : "+formattedDate;



		try {
			exportitemtofile(dbName, groupname);
			Toast.makeText(getBaseContext(), "Backup Taken", Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Same sequence as exportbilltofile, reading itemtable and writing into the item folder.
	 */
	public void exportitemtofile(String dbName, String exportFileNamePrefix) throws IOException {
		String tableName = "itemtable";
		sampleDB.close();
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		xmlBuilder = new XmlBuilder();
		xmlBuilder.start(dbName);
		exportAllTable(tableName);
		String xmlString = xmlBuilder.end();
		try {
			writeToFile(xmlString, ITEMSUBDIRECTORY, exportFileNamePrefix +".txt");
		} catch (Exception e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();

		}
	}
	
	/**
	 * The label word is "itemgroup", but the table exported is groupitemtable, written into the
	 * itemgroup folder.
	 */
	public void exportitemgroup(String dbName, String exportFileNamePrefix) throws IOException{

		String groupname = "itemgroup";
		Calendar caa = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		String formattedDate = df.format(caa.getTime());
		groupname = groupname+" : "+formattedDate;



		try {
			exportitemgrouptofile(dbName, groupname);
			Toast.makeText(getBaseContext(), "Backup Taken", Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Same sequence as exportbilltofile, reading groupitemtable and writing into the itemgroup
	 * folder.
	 */
	public void exportitemgrouptofile(String dbName, String exportFileNamePrefix) throws IOException {
		String tableName = "groupitemtable";
		sampleDB.close();
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		xmlBuilder = new XmlBuilder();
		xmlBuilder.start(dbName);
		exportAllTable(tableName);
		String xmlString = xmlBuilder.end();
		try {
			writeToFile(xmlString, ITEMGROUPSUBDIRECTORY, exportFileNamePrefix +".txt");
		} catch (Exception e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();

		}
	}

	/**
	 * Uses the field tableName, so this exports the member table into the member folder.
	 */
	public void exportalltofile(String dbName, String exportFileNamePrefix) throws IOException {
		sampleDB.close();
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		xmlBuilder = new XmlBuilder();
		
		xmlBuilder.start(dbName);
		exportAllTable(tableName);
		String xmlString = xmlBuilder.end();
		
		try {
			writeToFile(xmlString, MEMBERDATASUBDIRECTORY, exportFileNamePrefix +".txt");
		} catch (Exception e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();

		}
	}

	/**
	 * Same sequence as exportbilltofile, reading accounttable and writing into the transaction
	 * folder.
	 */
	public void exporttransactiontofile(String dbName, String exportFileNamePrefix) throws IOException {
		String tableName = "accounttable";
		sampleDB.close();
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		xmlBuilder = new XmlBuilder();
		xmlBuilder.start(dbName);



		exportAllTable(tableName);
		String xmlString = xmlBuilder.end();
		try {
			writeToFile(xmlString, TRANSACTIONSUBDIRECTORY, exportFileNamePrefix +".txt");
		} catch (Exception e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();

		}
	}
	/**
	 * Same sequence as exportbilltofile, reading grouptable and writing into the group folder.
	 */
	public void exportgrouptofile(String dbName, String exportFileNamePrefix) throws IOException {
		String tableName = "grouptable";
		sampleDB.close();
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		xmlBuilder = new XmlBuilder();
		xmlBuilder.start(dbName);

		exportAllTable(tableName);
		String xmlString = xmlBuilder.end();
		try {
			writeToFile(xmlString, GROUPSUBDIRECTORY, exportFileNamePrefix +".txt");
		} catch (Exception e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();

		}
	}


	/**
	 * Must be called after xmlBuilder.start and before end, since it only appends one table
	 * element to the current builder. The column count is read once, because every row of one
	 * query shares the same columns. An empty table makes moveToFirst false and yields only the
	 * opening and closing table tags.
	 */
	private void exportAllTable(String tableName) throws IOException {
		xmlBuilder.openTable(tableName);
		// Query the table
		String sql = "select * from "+tableName;


		// The table name is joined into the SQL directly; every caller passes a fixed table name
		// from this class.
		Cursor c = sampleDB.rawQuery(sql, null);


		if (c.moveToFirst()) {
			int cols = c.getColumnCount();

			do {
				xmlBuilder.openRow();
				for (int i = 0; i < cols; i++) {
					xmlBuilder.addColumn(c.getColumnName(i), c.getString(i));
				}
				xmlBuilder.closeRow();
			} while (c.moveToNext());

		}
		c.close();
		xmlBuilder.closeTable();
	}


	/**
	 * Creates the missing folder chain, then writes the whole text in one channel write.
	 * createNewFile does nothing when the file already exists, and a FileOutputStream opened
	 * without append truncates it, so a rerun replaces the old content rather than adding to it.
	 * If the folder cannot be made, opening the stream throws an IOException that goes to the
	 * caller.
	 */
	private void writeToFile(String xmlString, String directoryx, String exportFileName) throws IOException {

		File dir = new File (directoryx);
		if(!dir.exists())
		{
			dir.mkdirs();
		}

		File file = new File(dir, exportFileName);
		file.createNewFile();
		// getBytes uses the platform default charset, which is UTF-8 on Android and matches the
		// encoding named in the XML header.
		ByteBuffer buff = ByteBuffer.wrap(xmlString.getBytes());
		FileOutputStream fos = new FileOutputStream(file);
		FileChannel channel = fos.getChannel();
		try {
			channel.write(buff);
			// The toast appears once the write call returns, before the channel is closed.
			Toast.makeText(getBaseContext(), "Backup Taken in : "+ directoryx + " : " + exportFileName, Toast.LENGTH_LONG).show();

		} finally {
			if(channel != null){
				channel.close();
			}
		}

	}


	/**
	 * Accumulates one XML-like document in a single StringBuilder, with no line breaks. Calls must
	 * run as start, then per table openTable, rows of openRow, addColumn and closeRow, then
	 * closeTable, and finally end, which returns the whole text. For a database db holding one
	 * member row, the output reads <?xml ...?><database name='db'><table name='member'><row><col
	 * name='Name'>...</col></row></table></database>. Database, table and column names go into
	 * single-quoted attributes exactly as given.
	 */
	class XmlBuilder {

		private final StringBuilder sb;

		private static final String OPEN_XML_STANZA = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
		private static final String DB_OPEN = "<database name='";
		private static final String DB_CLOSE = "</database>";
		private static final String CLOSE_WITH_TICK = "'>";

		private static final String TABLE_OPEN = "<table name='";
		private static final String TABLE_CLOSE = "</table>";
		private static final String ROW_OPEN = "<row>";

		private static final String ROW_CLOSE = "</row>";
		private static final String COL_OPEN = "<col name='";
		private static final String COL_CLOSE = "</col>";
		public XmlBuilder() throws IOException {
			
			sb = new StringBuilder();
		}

		/**
		 * Emits the declaration and opens the database element; each export builds a new
		 * XmlBuilder, so every document gets exactly one declaration.
		 */
		void start(String dbName) {
			sb.append(OPEN_XML_STANZA);
			sb.append(DB_OPEN+dbName+CLOSE_WITH_TICK);
		}

		/**
		 * Closes the database element and returns the text; the buffer is not cleared, so calling
		 * end again would append a second closing tag.
		 */
		String end() throws IOException {
			sb.append(DB_CLOSE);


			return sb.toString();


		}

		void openTable(String tableName) {
			sb.append(TABLE_OPEN+tableName+CLOSE_WITH_TICK);
		}
		void closeTable() {
			sb.append(TABLE_CLOSE);
		}
		void openRow() {
			sb.append(ROW_OPEN);
		}
		void closeRow() {
			sb.append(ROW_CLOSE);
		}
		/**
		 * String.valueOf turns a null cell into the four letters null, so it reads the same as a
		 * stored string null; > and quote characters pass through unchanged.
		 */
		void addColumn(String name, String val) throws IOException {
			// & and < are written as entities, so a value holding them keeps the file readable.
			sb.append(COL_OPEN+name+CLOSE_WITH_TICK+String.valueOf(val).replace("&", "&amp;").replace("<", "&lt;")+COL_CLOSE);
		}

	}

	private void backupx(){

		try {
			File sd = Environment.getExternalStorageDirectory();
			File data = Environment.getDataDirectory();

			if (sd.canWrite()) {
				String currentDBPath = "//data//in.net.lansarex.www.account//databases//"+zcommon.commondatabase;
				String backupDBPath = zcommon.societyname+zcommon.date1;
				File currentDB = new File(data, currentDBPath);
				File backupDB = new File(sd, backupDBPath);

				if (currentDB.exists()) {
					FileChannel src = new FileInputStream(currentDB).getChannel();
					FileChannel dst = new FileOutputStream(backupDB)
					.getChannel();
					// transferFrom starts at position 0 of the destination and asks for the full
					// source size; the output stream already truncated any earlier file of that
					// name when it opened.
					dst.transferFrom(src, 0, src.size());
					src.close();
					dst.close();

					Toast.makeText(getBaseContext(), "Backup Taken : "+backupDB.toString(), Toast.LENGTH_LONG).show();
					// Offer to share the copied database file
					Intent intentShareFile = new Intent(Intent.ACTION_SEND);
					if(backupDB.exists()) {		        
						intentShareFile.setType("application/pdf");
						intentShareFile.putExtra(Intent.EXTRA_STREAM, 
								Uri.parse("file://"+backupDB.toString()));
						intentShareFile.putExtra(Intent.EXTRA_SUBJECT,"societydatabase");
						intentShareFile.putExtra(Intent.EXTRA_TEXT, "Sharing File...");
						startActivity(Intent.createChooser(intentShareFile, "account Database"));

					}
				}
			}
		} catch (Exception e) {
			Toast.makeText(getBaseContext(), e.getMessage().toString(),Toast.LENGTH_LONG).show();
		}

	}




	/**
	 * Same copy as backupx with no toast and no share, used when leaving the screen. It writes the
	 * same file name, so it replaces any copy backupx made with the same zcommon values.
	 */
	private void backuponly(){

		try {
			File sd = Environment.getExternalStorageDirectory();
			File data = Environment.getDataDirectory();

			if (sd.canWrite()) {
				String currentDBPath = "//data//in.net.lansarex.www.account//databases//"+zcommon.commondatabase;
				String backupDBPath = zcommon.societyname+zcommon.date1;
				File currentDB = new File(data, currentDBPath);
				File backupDB = new File(sd, backupDBPath);

				if (currentDB.exists()) {
					FileChannel src = new FileInputStream(currentDB).getChannel();
					FileChannel dst = new FileOutputStream(backupDB)
					.getChannel();
					dst.transferFrom(src, 0, src.size());
					src.close();
					dst.close();

				}
			}
		} catch (Exception e) {
			Toast.makeText(getBaseContext(), e.getMessage().toString(),Toast.LENGTH_LONG).show();
		}

	}


	/**
	 * Copies a file written by backupx or backuponly back over the live database file. It reads
	 * the file named zcommon.societyname followed by zcommon.date1, so only a backup taken under
	 * those same values is found.
	 */
	private void restorex(){

		File sdx = Environment.getExternalStorageDirectory();
		String backupDBPathx = zcommon.commondatabase;
		File backupDBx = new File(sdx, backupDBPathx);
		Toast.makeText(getBaseContext(), "Copy backup file to : "+backupDBx.toString(), Toast.LENGTH_LONG).show();
		try {
			File sd = Environment.getExternalStorageDirectory();
			File data = Environment.getDataDirectory();

			if (sd.canWrite()) {
				String databasepath = "//data//in.net.lansarex.www.account//databases//"+zcommon.commondatabase;
				String backupfilepath = zcommon.societyname+zcommon.date1;
				File backupfile = new File(sd, backupfilepath);
				File databasefile = new File(data, databasepath);

				// When the backup file exists it is copied and a toast confirms; otherwise a
				// dialog asks the user to place the file, and the database is left unchanged.
				if (backupfile.exists()) {
					// The file is overwritten only after this screen's database handle is closed.
					sampleDB.close();
					FileChannel src = new FileInputStream(backupfile).getChannel();
					FileChannel dst = new FileOutputStream(databasefile)
					.getChannel();
					// After the copy, sampleDB stays closed; the export methods reopen it before
					// they query.
					dst.transferFrom(src, 0, src.size());
					src.close();
					dst.close();
					Toast.makeText(getBaseContext(), "Data Restored", Toast.LENGTH_LONG).show();


				}
				else {
					// Shown only when no backup file is found; the OK button only dismisses it.
					dialogok=new Dialog(this);
					dialogok.setContentView(R.layout.dialogok);
					dialogok.setTitle("Infomation");
					TextView txt = (TextView) dialogok.findViewById(R.id.txt);
					txt.setText("Copy backup file to : "+backupDBx.toString()+"\nTo enable backup");

					dialogok.show(); 

					Button btnok=(Button)dialogok.findViewById(R.id.btnok);
					btnok.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							dialogok.dismiss();
						}
					});

				}
			}

		} catch (Exception e) {

			Toast.makeText(getBaseContext(), e.getMessage().toString(),Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Back does not return to the previous screen: it starts browserclass, copies the database
	 * through backuponly and finishes this activity. The copy runs on the UI thread inside this
	 * method, and the new screen is shown after the method returns.
	 */
	@Override
	public void onBackPressed() {

		Intent intObj = new Intent(usermenu.this,browserclass.class );
		startActivity(intObj);
		backuponly();
		finish();
	}

	/**
	 * Creates nine tables in the shared database if they are missing: grouptable, member,
	 * supplier, accounttable, billtablebycustomer, itemtable, receivetable, billtable and
	 * groupitemtable. Each statement uses IF NOT EXISTS, so running it on every onCreate keeps
	 * existing tables and rows, and an existing table with different columns is not altered. Every
	 * SQLiteException is swallowed, so a failed statement shows no message and the next block
	 * still runs. Six of these tables are exported as XML; supplier, billtablebycustomer and
	 * receivetable reach a backup only through the raw file copy.
	 */
	private void createtable(){
		String dbName=zcommon.commondatabase;
		String tableName;
		String colName;
		String colAddress;
		String colEmail;
		String colPhone;
		String colRemark;
		String colRemarkDate;
		String colDay;
		String colMonth;
		String colGroup;
		String STRING_CREATE;

		tableName="grouptable";
		colName="Name";

		// Name is the key here, so each group name can appear once and a duplicate insert fails;
		// _id is a plain column that gets no automatic value.
		STRING_CREATE ="CREATE TABLE IF NOT EXISTS "+tableName+" (_id INTEGER  , "+colName+" TEXT PRIMARY KEY)";
		try {
			// If this first open fails, sampleDB stays null, and the close() in the next block
			// throws a NullPointerException that these SQLiteException catches do not handle.
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			sampleDB.execSQL(STRING_CREATE);
		}catch (SQLiteException e) {

		}    

		tableName="member";
		colName="Name";
		colAddress="ADDRESS";
		colEmail="EMAIL";
		colPhone="PHONE";
		colRemark="REMARK";
		colRemarkDate="REMARK_Date";
		colDay="DAY_";
		colMonth="MONTH_";
		colGroup="GROUP_";

		// _id INTEGER PRIMARY KEY makes it the rowid, so SQLite assigns it when an insert leaves
		// it null, and names may repeat. DATE contains no recognised type word, so SQLite gives
		// REMARK_Date numeric affinity.
		STRING_CREATE ="CREATE TABLE IF NOT EXISTS "+tableName+" (_id INTEGER PRIMARY KEY , "+colName+" TEXT , "+colAddress+
				" TEXT, "+colEmail+" TEXT, "+colPhone+" TEXT, "+colRemark+" TEXT, "+colRemarkDate+" DATE, "+colDay+
				" INTEGER, "+colMonth+" INTEGER, "+colGroup+" TEXT)";

		try {
			// Each block closes the handle the one before it opened, so only one stays open.
			sampleDB.close();
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			sampleDB.execSQL(STRING_CREATE);
		}catch (SQLiteException e) {

		}    

		tableName="supplier";
		colName="Name";
		colAddress="ADDRESS";
		colEmail="EMAIL";
		colPhone="PHONE";
		colRemark="REMARK";
		colRemarkDate="REMARK_Date";
		colDay="DAY_";
		colMonth="MONTH_";
		colGroup="GROUP_";

		// Same columns and key as member, kept in a separate table.
		STRING_CREATE ="CREATE TABLE IF NOT EXISTS "+tableName+" (_id INTEGER PRIMARY KEY , "+colName+" TEXT , "+colAddress+
				" TEXT, "+colEmail+" TEXT, "+colPhone+" TEXT, "+colRemark+" TEXT, "+colRemarkDate+" DATE, "+colDay+
				" INTEGER, "+colMonth+" INTEGER, "+colGroup+" TEXT)";

		try {
			sampleDB.close();
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			sampleDB.execSQL(STRING_CREATE);
		}catch (SQLiteException e) {

		}    

		tableName="accounttable";
		String colGrp="Grp";
		String colID="Name";
		String colBy="by_";
		String colCh_no="Ch_No";
		String colRemarkdate="Remark_Date";
		String colAm="Amount";
		String colrema="Remark";

		// The key column is literally named COL_ID, and the variable colID supplies the column
		// name Name. Amount is TEXT, so comparisons and ordering on it are textual and put "100"
		// before "20".
		STRING_CREATE ="CREATE TABLE IF NOT EXISTS "+tableName+" ( COL_ID INTEGER PRIMARY KEY , "+colGrp+" TEXT, "+colID+" TEXT, "+
				colBy+" TEXT, "+ colCh_no+" TEXT, "+colRemarkdate+" DATE, "+colAm+" TEXT, "+colrema+" TEXT)";

		try {
			sampleDB.close();
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			sampleDB.execSQL(STRING_CREATE);
		}catch (SQLiteException e) {

		}    

		String myQuery = "CREATE TABLE IF NOT EXISTS ";
		tableName="billtablebycustomer";       
		String COL_SERIAL = "Serial";
		String COL_NAME = "ItemName";
		String COL_COST = "CostPerUnit";
		String COL_QUANTITY = "Quantity";
		String COL_CUSTOMER = "CustomerName";
		String COL_REMARK = "Remark";
		String COL_REMARKDATE = "Remarkdate";
		String COL_DAY = "day";
		String COL_MONTH = "month";
		String COL_GROUP = "Groupofbill";


		// No key at all, so identical rows can be stored. DOUBLE contains DOUB and gets real
		// affinity, so CostPerUnit keeps fractions.
		myQuery =  myQuery+tableName+  " (_id INTEGER  , "+COL_SERIAL+" INTEGER , "+COL_NAME+
				" TEXT, "+COL_COST+" DOUBLE, "+COL_QUANTITY+" INTEGER, "+COL_CUSTOMER+" TEXT, "+COL_REMARK+
				" TEXT, "+COL_REMARKDATE+" DATE, "+COL_DAY+" INTEGER, "+COL_MONTH+" INTEGER, "+COL_GROUP+" TEXT)";

		try{
			sampleDB.close();
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			sampleDB.execSQL(myQuery);
		}catch (SQLiteException e) {

		}

		tableName="itemtable";
		colName="Name";
		colAddress="ADDRESS";
		colEmail="EMAIL";
		colPhone="PHONE";
		colRemark="REMARK";
		colRemarkDate="REMARK_Date";
		colDay="DAY_";
		colMonth="MONTH_";
		colGroup="GROUP_";

		// Same columns as member, but Name is the key, so each item name can be stored only once.
		STRING_CREATE ="CREATE TABLE IF NOT EXISTS "+tableName+" (_id INTEGER  , "+colName+" TEXT  PRIMARY KEY , "+colAddress+
				" TEXT, "+colEmail+" TEXT, "+colPhone+" TEXT, "+colRemark+" TEXT, "+colRemarkDate+" DATE, "+colDay+
				" INTEGER, "+colMonth+" INTEGER, "+colGroup+" TEXT)";

		try {
			sampleDB.close();
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			sampleDB.execSQL(STRING_CREATE);
		}catch (SQLiteException e) {

		}  		

		tableName="receivetable";
		colName="Name";
		colAddress="ADDRESS";
		colEmail="EMAIL";
		colPhone="PHONE";
		colRemark="REMARK";
		colRemarkDate="REMARK_Date";
		colDay="DAY_";
		colMonth="MONTH_";
		colGroup="GROUP_";

		// Member's columns again with no key, so repeated names and whole rows are allowed.
		STRING_CREATE ="CREATE TABLE IF NOT EXISTS "+tableName+" (_id INTEGER  , "+colName+" TEXT , "+colAddress+
				" TEXT, "+colEmail+" TEXT, "+colPhone+" TEXT, "+colRemark+" TEXT, "+colRemarkDate+" DATE, "+colDay+
				" INTEGER, "+colMonth+" INTEGER, "+colGroup+" TEXT)";

		try {
			sampleDB.close();
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			sampleDB.execSQL(STRING_CREATE);
		}catch (SQLiteException e) {

		}  	

		myQuery = "CREATE TABLE IF NOT EXISTS ";
		tableName="billtable";       
		 COL_SERIAL = "Serial";
		 COL_NAME = "ItemName";
		 COL_COST = "CostPerUnit";
		 COL_QUANTITY = "Quantity";
		 COL_CUSTOMER = "CustomerName";
		 COL_REMARK = "Remark";
		 COL_REMARKDATE = "Remarkdate";
		 COL_DAY = "day";
		 COL_MONTH = "month";
		 COL_GROUP = "Groupofbill";


		// Same columns as billtablebycustomer under another name; this is the table exportbill
		// writes out.
		myQuery =  myQuery+tableName+  " (_id INTEGER  , "+COL_SERIAL+" INTEGER , "+COL_NAME+
				" TEXT, "+COL_COST+" DOUBLE, "+COL_QUANTITY+" INTEGER, "+COL_CUSTOMER+" TEXT, "+COL_REMARK+
				" TEXT, "+COL_REMARKDATE+" DATE, "+COL_DAY+" INTEGER, "+COL_MONTH+" INTEGER, "+COL_GROUP+" TEXT)";

		try{
			sampleDB.close();
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			sampleDB.execSQL(myQuery);
		}catch (SQLiteException e) {

		}

		tableName="groupitemtable";
		colName="Name";

		// Same shape as grouptable: Name is the unique key and _id gets no automatic value.
		STRING_CREATE ="CREATE TABLE IF NOT EXISTS "+tableName+" (_id INTEGER  , "+colName+" TEXT PRIMARY KEY)";
		try {
			sampleDB.close();
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			sampleDB.execSQL(STRING_CREATE);
		}catch (SQLiteException e) {

		} 

	}




}
