/*
 * Fills one list row per entry of itemname from five parallel arrays. The constructor keeps the
 * arrays, and getView reads the same index from each to set an icon and four text views.
 * ArrayAdapter takes its row count from itemname, so imgid and the other String arrays must have
 * at least that many elements, or getView throws ArrayIndexOutOfBoundsException.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomListAdapter extends ArrayAdapter<String>{
private final Activity context;
private final Bitmap[] imgid;
private final String[] itemname2;
private final String[] itemname3;
private final String[] itemname4;
private final String[] itemname;

public CustomListAdapter(Activity context, String[] itemname, String[] itemname2,String[] itemname3, String[] itemname4,Bitmap[] imgid) {
	// itemname gives ArrayAdapter its row count, and getView also shows it in txtwebaddress.
	super(context, R.layout.designlist, itemname);
	
	this.context=context;
	this.itemname=itemname;
	this.itemname2=itemname2;
	this.itemname3=itemname3;
	this.itemname4=itemname4;
	this.imgid=imgid;
	
}

@Override
public View getView(int position,View view,ViewGroup parent) {
	LayoutInflater inflater=context.getLayoutInflater();
	// Each call inflates a new row with a null parent, so the attach flag has no effect and the
	// recycled view argument is never reused.
	View rowView=inflater.inflate(R.layout.designlist, null,true);
	

	ImageView imageView = (ImageView) rowView.findViewById(R.id.icon);
	TextView extratxt = (TextView) rowView.findViewById(R.id.item);
	TextView txtheading = (TextView) rowView.findViewById(R.id.txtheading);
	TextView txtwebaddress = (TextView) rowView.findViewById(R.id.txtwebaddress);
	TextView txt4 = (TextView) rowView.findViewById(R.id.txt4);

	// For position 2 the icon shows imgid[2], item shows itemname4[2], txtheading shows
	// itemname3[2], txtwebaddress shows itemname[2] and txt4 shows itemname2[2].
	imageView.setImageBitmap(imgid[position]); 
	extratxt.setText(itemname4[position]);
	txtheading.setText(itemname3[position]);
	txtwebaddress.setText(itemname[position]);
	txt4.setText(itemname2[position]);

	

	return rowView;
	
};

}
