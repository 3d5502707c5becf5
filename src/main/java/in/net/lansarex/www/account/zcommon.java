/*
 * Holds shared static settings used across the app: the database name, external-storage folders
 * for images and data, and a date1–date2 year range, plus helpers that convert between yyyy-MM-dd
 * strings and epoch milliseconds. getenddate and startdate both derive from date1 through
 * getmillisecondfromdate, so changing date1 moves both.
 */
package in.net.lansarex.www.account;

import android.os.Environment;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class zcommon {
	 public static String societyname="My Shop, 10 Commercial Complex, Mumbai"  ;
	 public static Integer commondatacount =100;
	 public static String commondatabase="accountdatabase" ;
	 public static String owner="http://www.shop.example \n" + "Mobile : 91 5550100000 ,91 5550100001";
	 static String foldername="Account_www.shop.example";
	 /**
	  * The trailing slash lets callers append a name directly; for example, COL_ID 42 gives
	  * accountimg/42.png.
	  */
	 static String Filepath=Environment.getExternalStorageDirectory().getAbsolutePath() + "/accountimg/";
	 public static String date1="2020-04-01";
	 public static String date2="2021-03-31";

	 static String MEMBERDATASUBDIRECTORY= Environment.getExternalStorageDirectory()+ "/" +foldername+ "/member";
	 static	String ITEMDIRECTORY= Environment.getExternalStorageDirectory()+ "/" +foldername+ "/item";
	 static String RECEIVEDITEMDIRECTORY= Environment.getExternalStorageDirectory()+ "/" +foldername+ "/receiveditem";
	 static	String BILLDIRECTORY= Environment.getExternalStorageDirectory()+ "/" +foldername+ "/Bill";
	  
	  // 31 March of the year after date1
	  public static long getenddate(){
			Calendar cal = Calendar.getInstance(TimeZone.getDefault());   
			cal.setTimeInMillis(getmillisecondfromdate(date1));
	       // For date1 "2020-04-01", the year 2020 plus one gives "2021-03-31", parsed as local
	       // midnight.
	       String endyear =  String.valueOf(cal.get(Calendar.YEAR) +1) ;
	       long enddate = getmillisecondfromdate( endyear + "-" + "03" + "-" + "31" );
	       return enddate;
		}
	  public static long startdate()
	  {
		       Calendar cal = Calendar.getInstance(TimeZone.getDefault()); 
		       cal.setTimeInMillis(getmillisecondfromdate(date1));
		       // The +1 is needed because Calendar months start at 0. The string is not
		       // zero-padded ("2020-4-1"), which the default lenient parser accepts, so the result
		       // is date1's own midnight.
		       String startdatestr= String.valueOf(cal.get(Calendar.YEAR) ) + "-" + String.valueOf(cal.get(Calendar.MONTH) +1)+ "-" + cal.get(Calendar.DATE);
		       return getmillisecondfromdate(startdatestr);
	  }
	  public String getdatefrommillisecond(long timestampInMilliSeconds)
	  {
		  Date date = new Date(timestampInMilliSeconds);
		  // Display in yyyy-MM-dd format. 
		  String formattedDate=new SimpleDateFormat("yyyy-MM-dd").format(date);
		  return formattedDate;
	  }
	  public static long getmillisecondfromdate(String datex)
       {
          // A ParseException leaves this at 0, so bad input returns the 1970 epoch instead of
          // throwing.
          long timeInMilliseconds = 0;
          
          SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
          Date mDate;
          try {
              mDate = sdf.parse(datex);
              timeInMilliseconds = mDate.getTime();
             } catch (ParseException e) 
              {
                 
              }
         return timeInMilliseconds;
      }
	  public static String convertdateformat(String yyyyMMdd)
	  {
		  // For example, "2020-04-01" becomes "01-Apr-2020"; the month name follows the default
		  // locale.
		  long millis=getmillisecondfromdate(yyyyMMdd);
		  Date date = new Date(millis);
		  // Display in dd-MMM-yyyy format. 
		  String ddMMMyyyy=new SimpleDateFormat("dd-MMM-yyyy").format(date);
		  return ddMMMyyyy;
	   }
       public static String makedirx()
        {
          File FilepathDir = new File(Filepath);
          // The mkdirs result is not checked, so the path is returned whether or not the folder
          // exists.
          if (!FilepathDir.exists())
              if (FilepathDir.mkdirs()) {  }
          return Filepath;
        }
}
