/*
 * Binds each PackageItem to an item_pro_layout row: title, code and sub-detail take the item's
 * text, and all four text views, txt_reg included, take the app-wide font. txt_reg gets no text
 * from the item, so it shows whatever the layout defines. Items are read by position from the list
 * passed to the constructor, which is also the list the ArrayAdapter base class counts.
 */
package com.selrarix.pronet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selrarix.pronet.MyApplication;
import com.selrarix.pronet.R;
import com.selrarix.pronet.model.PackageItem;

import java.util.List;

public class ProListAdapter extends ArrayAdapter<PackageItem> {

    List<PackageItem> items;
    int layoutResource;
    Context context;
    LayoutInflater inflater;

    /**
     * The inflater is fetched from the context's system service once here and reused by every
     * getView call.
     */
    public ProListAdapter(Context context, int layoutResource, List<PackageItem> items) {
        super(context, layoutResource, items);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context=context;
        this.layoutResource = layoutResource;
        this.items = items;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = inflater.inflate(R.layout.item_pro_layout, parent, false);
        
        TextView txt_title=(TextView)rowView.findViewById(R.id.txt_title);
        
        TextView txt_code =(TextView)rowView.findViewById(R.id.txt_code);
        
        TextView txt_subdetail=(TextView)rowView.findViewById(R.id.txt_subdetail);
        
        TextView txt_reg=(TextView)rowView.findViewById(R.id.txt_reg);

        txt_title.setText(items.get(position).getTitle());
        txt_title.setTypeface(MyApplication.mainFont);
        txt_code.setText(items.get(position).getCode());
        txt_code.setTypeface(MyApplication.mainFont);
        txt_subdetail.setText(items.get(position).getSubDetail());
        txt_subdetail.setTypeface(MyApplication.mainFont);
        
        // Collapse the sub-detail line when it has no text
        if("".equals(items.get(position).getSubDetail())){
        	// The test above matches only the exact empty string, so a null or whitespace-only
        	// sub-detail keeps its normal height.
        	txt_subdetail.setHeight(0);
        }
        txt_reg.setTypeface(MyApplication.mainFont);
        
        return rowView;
    }

    
	
}
