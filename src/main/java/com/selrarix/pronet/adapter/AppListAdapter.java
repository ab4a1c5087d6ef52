/*
 * Fills a list row for each AppInfo: getView inflates item_app_layout, writes the title and detail
 * in the app-wide font, and has Picasso fetch the icon from imageBaseUrl joined with the item's
 * image path. Rows are read by position from the list given to the constructor, the same list the
 * ArrayAdapter base class counts, so the two stay in step.
 */
package com.selrarix.pronet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.selrarix.pronet.MyApplication;
import com.selrarix.pronet.R;
import com.selrarix.pronet.model.AppInfo;

import java.util.List;

public class AppListAdapter extends ArrayAdapter<AppInfo> {

    List<AppInfo> items;
    int layoutResource;
    Context context;
    LayoutInflater inflater;

    /**
     * Shared by every instance and read on each getView, so changing it affects only rows drawn
     * afterwards; the image path is appended with no separator, so the base must keep its trailing
     * slash.
     */
    public static String imageBaseUrl = "https://app-backend.example/img/";

    /**
     * The inflater is fetched from the context's system service once here and reused by every
     * getView call.
     */
    public AppListAdapter(Context context, int layoutResource, List<AppInfo> items) {
        super(context, layoutResource, items);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context=context;
        this.layoutResource = layoutResource;
        this.items = items;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = inflater.inflate(R.layout.item_app_layout, parent, false);
        
        TextView txt_title=(TextView)rowView.findViewById(R.id.txt_title);
        
        TextView txt_detail=(TextView)rowView.findViewById(R.id.txt_detail);
        
        ImageView imageView = (ImageView) rowView.findViewById(R.id.img_app);
        
        txt_title.setTypeface(MyApplication.mainFont);
        txt_detail.setTypeface(MyApplication.mainFont);

        txt_title.setText(items.get(position).getTitle());
        
        txt_detail.setText(items.get(position).getDetail());
        
        // The loading drawable shows until the download finishes, and noimage replaces it if the
        // load fails.
        Picasso
				.with(context)
				.load(imageBaseUrl+items.get(position).getImagePath())
				.placeholder(context.getResources().getDrawable(R.drawable.loading))
				.error(R.drawable.noimage)
				.into(imageView);
        
        return rowView;
    }

    
	
}
