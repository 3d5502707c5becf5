/*
 * Fills a designlisttwo row per entry of itemname, with two text views taking the same index from
 * two parallel String arrays. The row count comes from itemname. itemname2 must be at least as
 * long, or getView throws ArrayIndexOutOfBoundsException.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class CustomListAdaptertwo extends ArrayAdapter<String>{
private final Activity context;
private final String[] itemname;
private final String[] itemname2;

public CustomListAdaptertwo(Activity context, String[] itemname, String[] itemname2) {
	super(context, R.layout.designlisttwo, itemname);
	
	this.context=context;
	this.itemname=itemname;
	this.itemname2=itemname2;
	
	
}

@Override
public View getView(int position,View view,ViewGroup parent) {
	LayoutInflater inflater=context.getLayoutInflater();
	// Each call inflates a fresh row with a null parent, and the view argument is not reused.
	View rowView=inflater.inflate(R.layout.designlisttwo, null,true);
	

	TextView txtone=(TextView) rowView.findViewById(R.id.txtone);
	TextView txttwo=(TextView) rowView.findViewById(R.id.txttwo);
	
	
	// Row 0 shows itemname[0] in txtone and itemname2[0] in txttwo.
	txtone.setText(itemname[position]);
	txttwo.setText(itemname2[position]);
	
	

	return rowView;
	
};

}
