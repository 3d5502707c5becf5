/*
 * Shows a six-text row for each entry of itemname, reading one index from six parallel String
 * arrays kept by the constructor. ArrayAdapter counts rows from itemname. Every other array must
 * be at least that long, or getView throws ArrayIndexOutOfBoundsException.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class CustomListAdapterbillwithtax extends ArrayAdapter<String>{
private final Activity context;
private final String[] itemname5;
private final String[] itemname2;
private final String[] itemname3;
private final String[] itemname4;
private final String[] itemname6;
private final String[] itemname;

public CustomListAdapterbillwithtax(Activity context, String[] itemname, String[] itemname2,String[] itemname3, String[] itemname4,String[] itemname5,String[] itemname6) {
	super(context, R.layout.designlistbillwithtax, itemname);
	
	this.context=context;
	this.itemname=itemname;
	this.itemname2=itemname2;
	this.itemname3=itemname3;
	this.itemname4=itemname4;
	this.itemname5=itemname5;
	this.itemname6=itemname6;
	
}

@Override
public View getView(int position,View view,ViewGroup parent) {
	LayoutInflater inflater=context.getLayoutInflater();
	// A new row is inflated on every call with a null parent, and the recycled view is not used.
	View rowView=inflater.inflate(R.layout.designlistbillwithtax, null,true);
	
	TextView txtheading = (TextView) rowView.findViewById(R.id.txtheading);
	TextView extratxt = (TextView) rowView.findViewById(R.id.item);
	TextView txt3 = (TextView) rowView.findViewById(R.id.txt3);
	TextView txt4 = (TextView) rowView.findViewById(R.id.txt4);
	TextView txtwebaddress = (TextView) rowView.findViewById(R.id.txtwebaddress);
	TextView txttax = (TextView) rowView.findViewById(R.id.txttax);
	
	// The first four arrays map in order, to txtheading, item, txt3 and txt4.
	txtheading.setText(itemname[position]);
	extratxt.setText(itemname2[position]);
	txt3.setText(itemname3[position]);
	txt4.setText(itemname4[position]);
	// The last two arrays are swapped against parameter order. For position 1, txtwebaddress shows
	// itemname6[1] and txttax shows itemname5[1].
	txtwebaddress.setText(itemname6[position]);
	txttax.setText(itemname5[position]);
	

	return rowView;
	
};
}
