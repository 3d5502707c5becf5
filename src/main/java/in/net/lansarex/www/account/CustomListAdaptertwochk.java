/*
 * Builds a designlisttwocheckbox row per entry of itemname and sets only its txttwo text, from
 * itemname2 at the row's index. itemname sets the row count through ArrayAdapter and is not
 * displayed. itemname2 must be at least as long as itemname, or getView throws
 * ArrayIndexOutOfBoundsException.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class CustomListAdaptertwochk extends ArrayAdapter<String>{
private final Activity context;
private final String[] itemname;
private final String[] itemname2;

public CustomListAdaptertwochk(Activity context, String[] itemname, String[] itemname2) {
	super(context, R.layout.designlisttwocheckbox, itemname);
	
	this.context=context;
	this.itemname=itemname;
	this.itemname2=itemname2;
	
	
}

@Override
public View getView(int position,View view,ViewGroup parent) {
	LayoutInflater inflater=context.getLayoutInflater();
	// A new row is inflated on every call under a null parent. The recycled view is ignored, and
	// any other views in the layout keep their inflated state.
	View rowView=inflater.inflate(R.layout.designlisttwocheckbox, null,true);
	

	TextView txttwo=(TextView) rowView.findViewById(R.id.txttwo);
	
	
	// For position 5, txttwo shows itemname2[5].
	txttwo.setText(itemname2[position]);
	
	

	return rowView;
	
};

}
