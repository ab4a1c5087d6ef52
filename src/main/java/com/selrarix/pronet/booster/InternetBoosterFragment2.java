/*
 * Shows a fixed list of seven data packages in a list view and opens a detail screen for the one
 * tapped. onCreateView inflates the layout, registers this fragment as the item-click listener,
 * then calls loadProducts, which builds the package list and binds it through ProListAdapter.
 * onItemClick reads the package at the tapped position from that same list and passes five of its
 * fields as extras to DetailActivity. onResume clears the static needsReload flag, then reports a
 * screen view to the analytics tracker and logs an event.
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

public class InternetBoosterFragment2 extends Fragment implements
        AdapterView.OnItemClickListener {

    /**
     * Rebuilt by loadProducts each time the view is created; onItemClick indexes into it by list
     * position, so its order must match what the adapter shows.
     */
    ArrayList<PackageItem> products;
    /**
     * Each new inflation replaces the view held before.
     */
    public ListView listView;

    /**
     * Cleared on every call to onResume(); nothing in this class sets it back to true.
     */
    public static boolean needsReload = false;

    /**
     * Left empty and public because the platform recreates fragments through a no-argument
     * constructor.
     */
    public InternetBoosterFragment2() {

    }

    /**
     * Only forwards to the superclass; no request or result code is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.fragment_1day_lotto, container,
                false);

        listView = (ListView) rootView.findViewById(R.id.listView);
        // Clicks on any row are routed to onItemClick below.
        listView.setOnItemClickListener(this);
        // Must run after listView is assigned above, since loadProducts sets the adapter on it.
        loadProducts();

        return rootView;
    }

    private void loadProducts() {

        // A fresh list on every call, so recreating the view does not add the packages a second
        // time.
        products = new ArrayList<PackageItem>();

        // The USSD code of each package carries the store code before the closing '#'
        products.add(new PackageItem("32", "2GB / 1วัน / 45 บาท", "เพิ่มความเร็วอินเตอร์เน็ต 2 GB 1วัน",
                "เพิ่มความเร็วอินเตอร์เน็ต 2 GB ด้วยความเร็วสูงสุด เมื่อครบ 2 GB ความเร็วอินเตอร์เน็ตจะเหลือตามโปรโมชั่น",
                "*777*7032*" + MyApplication.storeCode + "#", "45", "0", "0", "1 วัน"));

        products.add(new PackageItem("33", "3GB / 1วัน / 49 บาท", "เพิ่มความเร็วอินเตอร์เน็ต 3 GB 1วัน",
                "เพิ่มความเร็วอินเตอร์เน็ต 3 GB ด้วยความเร็วสูงสุด เมื่อครบ 3 GB ความเร็วอินเตอร์เน็ตจะเหลือตามโปรโมชั่น",
                "*777*7028*" + MyApplication.storeCode + "#", "49", "0", "0", "1 วัน"));

        products.add(new PackageItem("34", "4GB / 1วัน / 69 บาท", "เพิ่มความเร็วอินเตอร์เน็ต 4 GB 1วัน",
                "เพิ่มความเร็วอินเตอร์เน็ต 4 GB ด้วยความเร็วสูงสุด เมื่อครบ 4 GB ความเร็วอินเตอร์เน็ตจะเหลือตามโปรโมชั่น",
                "*777*7033*" + MyApplication.storeCode + "#", "69", "0", "0", "1 วัน"));

        products.add(new PackageItem("35", "1GB / 3วัน / 59 บาท", "เพิ่มความเร็วอินเตอร์เน็ต 1 GB 3วัน",
                "เพิ่มความเร็วอินเตอร์เน็ต 1 GB ด้วยความเร็วสูงสุด เมื่อครบ 1 GB ความเร็วอินเตอร์เน็ตจะเหลือตามโปรโมชั่น",
                "*777*402*" + MyApplication.storeCode + "#", "59", "0", "0", "3 วัน"));

        products.add(new PackageItem("36", "3GB / 3วัน / 79 บาท", "เพิ่มความเร็วอินเตอร์เน็ต 3 GB 3วัน",
                "เพิ่มความเร็วอินเตอร์เน็ต 3 GB ด้วยความเร็วสูงสุด เมื่อครบ 3 GB ความเร็วอินเตอร์เน็ตจะเหลือตามโปรโมชั่น",
                "*777*7038*" + MyApplication.storeCode + "#", "79", "0", "0", "3 วัน"));

        products.add(new PackageItem("37", "2GB / 5วัน / 99 บาท", "เพิ่มความเร็วอินเตอร์เน็ต 2 GB 5วัน",
                "เพิ่มความเร็วอินเตอร์เน็ต 2 GB ด้วยความเร็วสูงสุด เมื่อครบ 2 GB ความเร็วอินเตอร์เน็ตจะเหลือตามโปรโมชั่น",
                "*777*7029*" + MyApplication.storeCode + "#", "99", "0", "0", "5 วัน"));

        products.add(new PackageItem("38", "1GB / 7วัน / 99 บาท", "เพิ่มความเร็วอินเตอร์เน็ต 1 GB 7วัน",
                "เพิ่มความเร็วอินเตอร์เน็ต 1 GB ด้วยความเร็วสูงสุด เมื่อครบ 1 GB ความเร็วอินเตอร์เน็ตจะเหลือตามโปรโมชั่น",
                "*777*746*" + MyApplication.storeCode + "#", "99", "0", "0", "7 วัน"));


        // The adapter gets the same list instance as products, so row N in the view is
        // products.get(N); for example, tapping the first row (position 0) sends the package whose
        // first argument is "32".
        ProListAdapter adapter = new ProListAdapter(getActivity(),
                R.layout.item_pro_layout, products);
        listView.setAdapter(adapter);

    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Each extra is read from products at the tapped position with no bounds check, so this
        // relies on the adapter showing exactly this list; the package's first constructor
        // argument and the three "0" arguments are not forwarded.
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        intent.putExtra("pro_name", products.get(position).getName());
        intent.putExtra("pro_detail", products.get(position).getDetail());
        intent.putExtra("pro_price", products.get(position).getPrice());
        intent.putExtra("pro_code", products.get(position).getCode());
        intent.putExtra("pro_duration", products.get(position).getDuration());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        needsReload = false;

        // Set page analytics
        AnalyticsApplication application = new AnalyticsApplication(getActivity());
        // A new AnalyticsApplication is built from the host activity on every resume, and the
        // screen name is set on its app tracker before the hit is sent, so the screen view is
        // recorded under that name.
        Tracker mTracker = application
                .getTracker(AnalyticsApplication.TrackerName.APP_TRACKER);
        mTracker.setScreenName(
                "Pronet_M_InternetBoosterFragment");
        mTracker.send(new HitBuilders.ScreenViewBuilder()
                .build());
        // Logged alongside the tracker hit on every resume, with an empty second argument.
        EventLogger.logEvent("page_internet_booster", "");

    }


}
