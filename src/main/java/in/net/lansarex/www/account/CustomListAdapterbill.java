/*
 * Builds a five-text row for each entry of itemname by reading one index from five parallel String
 * arrays kept by the constructor. The row count comes from itemname through ArrayAdapter. The
 * other four arrays must be at least as long, or getView throws ArrayIndexOutOfBoundsException.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class CustomListAdapterbill extends ArrayAdapter<String>{
private final Activity context;
private final String[] itemname5;
private final String[] itemname2;
private final String[] itemname3;
private final String[] itemname4;
private final String[] itemname;

public CustomListAdapterbill(Activity context, String[] itemname, String[] itemname2,String[] itemname3, String[] itemname4,String[] itemname5) {
	// getView inflates designlistbill, not this layout, so this id reaches only ArrayAdapter
	// behaviour that this class does not override.
	super(context, R.layout.designlist, itemname);
	
	this.context=context;
	this.itemname=itemname;
	this.itemname2=itemname2;
	this.itemname3=itemname3;
	this.itemname4=itemname4;
	this.itemname5=itemname5;
	
}

@Override
public View getView(int position,View view,ViewGroup parent) {
	LayoutInflater inflater=context.getLayoutInflater();
	// A fresh row is inflated on every call under a null parent, and the passed-in view is
	// ignored.
	View rowView=inflater.inflate(R.layout.designlistbill, null,true);
	
	TextView txtheading = (TextView) rowView.findViewById(R.id.txtheading);
	TextView extratxt = (TextView) rowView.findViewById(R.id.item);
	TextView txt3 = (TextView) rowView.findViewById(R.id.txt3);
	TextView txt4 = (TextView) rowView.findViewById(R.id.txt4);
	TextView txtwebaddress = (TextView) rowView.findViewById(R.id.txtwebaddress);
		
	// Arrays map in parameter order: itemname to txtheading, itemname2 to item, itemname3 to txt3,
	// itemname4 to txt4 and itemname5 to txtwebaddress.
	txtheading.setText(itemname[position]);
	extratxt.setText(itemname2[position]);
	txt3.setText(itemname3[position]);
	txt4.setText(itemname4[position]);
	txtwebaddress.setText(itemname5[position]);
	

	return rowView;
	
};

}
