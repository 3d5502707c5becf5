/*
 * Builds a designlistthree1 row for each entry of itemname, setting three text views from three
 * parallel String arrays at the row's index. ArrayAdapter counts rows from itemname. The other two
 * arrays need at least that many elements, or getView throws ArrayIndexOutOfBoundsException.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class CustomListAdapterthree1 extends ArrayAdapter<String>{
private final Activity context;
private final String[] itemname;
private final String[] itemname2;
private final String[] itemname3;

public CustomListAdapterthree1(Activity context, String[] itemname, String[] itemname2,String[] itemname3) {
	super(context, R.layout.designlistthree1, itemname);
	
	this.context=context;
	this.itemname=itemname;
	this.itemname2=itemname2;
	this.itemname3=itemname3;
	
}

@Override
public View getView(int position,View view,ViewGroup parent) {
	LayoutInflater inflater=context.getLayoutInflater();
	// Every call inflates a new row under a null parent, and the recycled view is ignored.
	View rowView=inflater.inflate(R.layout.designlistthree1, null,true);
	

	TextView txtone=(TextView) rowView.findViewById(R.id.txtone);
	TextView txttwo=(TextView) rowView.findViewById(R.id.txttwo);
	TextView txtthree=(TextView) rowView.findViewById(R.id.txtthree);
	
	// For position 1, txtone shows itemname[1], txttwo shows itemname2[1] and txtthree shows
	// itemname3[1].
	txtone.setText(itemname[position]);
	txttwo.setText(itemname2[position]);
	txtthree.setText(itemname3[position]);
	

	return rowView;
	
};

}
