/*
 * Shows a fixed list of internet booster packages in a ListView and opens a detail screen for the
 * one tapped. onCreateView inflates the layout, makes this fragment the click listener and calls
 * loadProducts, which builds the package list and binds it through ProListAdapter. onItemClick
 * reads that same products list, so the list and the adapter rows must stay in the same order.
 * onResume clears the shared static flag and reports the screen to Google Analytics and the app's
 * event logger each time the fragment returns to the foreground.
 */
package com.selrarix.pronet.booster;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selrarix.pronet.DetailActivity;
import com.selrarix.pronet.MyApplication;
import com.selrarix.pronet.R;
import com.selrarix.pronet.adapter.ProListAdapter;
import com.selrarix.pronet.analytics.AnalyticsApplication;
import com.selrarix.pronet.logging.EventLogger;
import com.selrarix.pronet.model.PackageItem;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

public class InternetBoosterFragment extends Fragment implements AdapterView.OnItemClickListener {
    public ListView listView;
    /**
     * Null until the first onCreateView; replaced by a new list each time the view is created, and
     * read by position in onItemClick.
     */
    ArrayList<PackageItem> products;
    /**
     * Static, so one value is shared by every instance of this fragment; onResume sets it to
     * false.
     */
    public static boolean resumed = false;


    /**
     * The framework re-creates fragments through a public no-argument constructor, so state must
     * come from lifecycle callbacks rather than constructor arguments.
     */
    public InternetBoosterFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_1day_lotto, container, false);
        // listView always holds the most recently inflated list of this fragment.
        listView = (ListView) rootView.findViewById(R.id.listView);
        // Registering this fragment here routes row taps to onItemClick below.
        listView.setOnItemClickListener(this);
        loadProducts();
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        // position is used directly as an index into products, which holds because the adapter was
        // given this same list; tapping the first row (position 0) sends the fields of the item
        // with id "30".
        intent.putExtra("pro_name", this.products.get(position).getName());
        intent.putExtra("pro_detail", this.products.get(position).getDetail());
        intent.putExtra("pro_price", this.products.get(position).getPrice());
        intent.putExtra("pro_code", this.products.get(position).getCode());
        intent.putExtra("pro_duration", this.products.get(position).getDuration());
        // DetailActivity receives only these five string extras under the "pro_" keys, so any
        // field it needs must be added here.
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = false;
        // A new AnalyticsApplication and tracker lookup run on every resume, so one screen view
        // hit is sent per return to the foreground.
        AnalyticsApplication application = new AnalyticsApplication(getActivity());
        Tracker tracker = application.getTracker(AnalyticsApplication.TrackerName.APP_TRACKER);
        tracker.setScreenName("Pronet_InternetBoosterFragment");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        EventLogger.logEvent("page_internet_booster", "");
    }

    private void loadProducts() {
        // A fresh list each call means items never pile up when the view is re-created.
        this.products = new ArrayList<>();
        // Each code string is built from a fixed prefix, MyApplication.storeCode and "#", read
        // when this runs; if storeCode were "X", this item's code would be "*777*70*X#". A later
        // change to storeCode shows only after the view is re-created.
        this.products.add(new PackageItem("30", "100 MB / 1วัน / 9 บาท", "เพิ่มความเร็วอินเตอร์เน็ต 100 MB 1วัน", "เพิ่มความเร็วอินเตอร์เน็ต 100 MB ด้วยความเร็วสูงสุด เมื่อครบ 100 MB ความเร็วอินเตอร์เน็ตจะเหลือตามโปรโมชั่น", "*777*70*" + MyApplication.storeCode + "#", "9", "0", "0", "1 วัน"));
        this.products.add(new PackageItem("31", "500 MB / 1วัน / 19 บาท", "เพิ่มความเร็วอินเตอร์เน็ต 500 MB 1วัน", "เพิ่มความเร็วอินเตอร์เน็ต 500 MB ด้วยความเร็วสูงสุด เมื่อครบ 500 MB ความเร็วอินเตอร์เน็ตจะเหลือตามโปรโมชั่น", "*777*7026*" + MyApplication.storeCode + "#", "19", "0", "0", "1 วัน"));
        this.products.add(new PackageItem("32", "2GB / 1วัน / 45 บาท", "เพิ่มความเร็วอินเตอร์เน็ต 2 GB 1วัน", "เพิ่มความเร็วอินเตอร์เน็ต 2 GB ด้วยความเร็วสูงสุด เมื่อครบ 2 GB ความเร็วอินเตอร์เน็ตจะเหลือตามโปรโมชั่น", "*777*7032*" + MyApplication.storeCode + "#", "45", "0", "0", "1 วัน"));
        this.products.add(new PackageItem("33", "3GB / 1วัน / 49 บาท", "เพิ่มความเร็วอินเตอร์เน็ต 3 GB 1วัน", "เพิ่มความเร็วอินเตอร์เน็ต 3 GB ด้วยความเร็วสูงสุด เมื่อครบ 3 GB ความเร็วอินเตอร์เน็ตจะเหลือตามโปรโมชั่น", "*777*7028*" + MyApplication.storeCode + "#", "49", "0", "0", "1 วัน"));
        this.products.add(new PackageItem("34", "4GB / 1วัน / 69 บาท", "เพิ่มความเร็วอินเตอร์เน็ต 4 GB 1วัน", "เพิ่มความเร็วอินเตอร์เน็ต 4 GB ด้วยความเร็วสูงสุด เมื่อครบ 4 GB ความเร็วอินเตอร์เน็ตจะเหลือตามโปรโมชั่น", "*777*7033*" + MyApplication.storeCode + "#", "69", "0", "0", "1 วัน"));
        this.products.add(new PackageItem("35", "1GB / 3วัน / 59 บาท", "เพิ่มความเร็วอินเตอร์เน็ต 1 GB 3วัน", "เพิ่มความเร็วอินเตอร์เน็ต 1 GB ด้วยความเร็วสูงสุด เมื่อครบ 1 GB ความเร็วอินเตอร์เน็ตจะเหลือตามโปรโมชั่น", "*777*402*" + MyApplication.storeCode + "#", "59", "0", "0", "3 วัน"));
        this.products.add(new PackageItem("36", "3GB / 3วัน / 79 บาท", "เพิ่มความเร็วอินเตอร์เน็ต 3 GB 3วัน", "เพิ่มความเร็วอินเตอร์เน็ต 3 GB ด้วยความเร็วสูงสุด เมื่อครบ 3 GB ความเร็วอินเตอร์เน็ตจะเหลือตามโปรโมชั่น", "*777*7038*" + MyApplication.storeCode + "#", "79", "0", "0", "3 วัน"));
        this.products.add(new PackageItem("37", "2GB / 5วัน / 99 บาท", "เพิ่มความเร็วอินเตอร์เน็ต 2 GB 5วัน", "เพิ่มความเร็วอินเตอร์เน็ต 2 GB ด้วยความเร็วสูงสุด เมื่อครบ 2 GB ความเร็วอินเตอร์เน็ตจะเหลือตามโปรโมชั่น", "*777*7029*" + MyApplication.storeCode + "#", "99", "0", "0", "5 วัน"));
        // Nine items in all, with ids "30" through "38", in the order the list shows them.
        this.products.add(new PackageItem("38", "1GB / 7วัน / 99 บาท", "เพิ่มความเร็วอินเตอร์เน็ต 1 GB 7วัน", "เพิ่มความเร็วอินเตอร์เน็ต 1 GB ด้วยความเร็วสูงสุด เมื่อครบ 1 GB ความเร็วอินเตอร์เน็ตจะเหลือตามโปรโมชั่น", "*777*746*" + MyApplication.storeCode + "#", "99", "0", "0", "7 วัน"));
        // This uses listView, so loadProducts must run only after listView has been
        // assigned.
        listView.setAdapter(new ProListAdapter(getActivity(), R.layout.item_pro_layout, this.products));
    }
}
