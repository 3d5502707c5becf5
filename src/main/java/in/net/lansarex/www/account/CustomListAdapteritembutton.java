/*
 * Shows one customelistadopteritembutton row per entry of itemname, with a bitmap, four text views
 * and a button, each row reading the same index from parallel arrays. ArrayAdapter counts rows
 * from itemname, which getView itself never shows. The companion arrays must be at least that
 * long, or getView throws ArrayIndexOutOfBoundsException. Every row gets its own click listener on
 * btndel.
 */
package in.net.lansarex.www.account;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomListAdapteritembutton extends ArrayAdapter<String>{
private final Activity context;
private final Bitmap[] imgid;
private final String[] itemname2;
private final String[] itemname3;
private final String[] itemname4;
private final String[] itemname;

public CustomListAdapteritembutton(Activity context, String[] itemname, String[] itemname2,String[] itemname3, String[] itemname4,Bitmap[] imgid) {
	// getView inflates customelistadopteritembutton, so this designlistitem id reaches only
	// ArrayAdapter behaviour that this class does not override.
	super(context, R.layout.designlistitem, itemname);
	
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
	// A new row is inflated under a null parent on every call, and the recycled view is ignored.
	View rowView=inflater.inflate(R.layout.customelistadopteritembutton, null,true);
	

	ImageView imageView = (ImageView) rowView.findViewById(R.id.icon);
	TextView extratxt = (TextView) rowView.findViewById(R.id.item);
	TextView txtheading = (TextView) rowView.findViewById(R.id.txtheading);
	TextView txtwebaddress = (TextView) rowView.findViewById(R.id.txtwebaddress);
	TextView txt4 = (TextView) rowView.findViewById(R.id.txt4);
	Button btndel = (Button) rowView.findViewById(R.id.btndel);
	
	// The mapping matches CustomListAdapteritem. itemname3 fills both txtheading and
	// txtwebaddress, itemname4 fills item and itemname2 fills txt4.
	imageView.setImageBitmap(imgid[position]); 
	extratxt.setText(itemname4[position]);
	txtheading.setText(itemname3[position]);
	txtwebaddress.setText(itemname3[position]);
	txt4.setText(itemname2[position]);
	

	// Each inflated row gets a new listener that captures this call's position, and onClick reads
	// itemname4 at that index.
	btndel.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
           String selectedItem=itemname4[position].toString();
            
        }
    });

	return rowView;
	
};

}
