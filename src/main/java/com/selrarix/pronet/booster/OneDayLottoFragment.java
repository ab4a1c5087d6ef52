/*
 * Shows a fixed list of three one-day packages in a ListView and opens DetailActivity for the one
 * tapped. onCreateView inflates the layout, keeps its ListView and registers the fragment as the
 * click listener. loadProducts then builds the PackageItem list and binds it through a
 * ProListAdapter. onItemClick reads that same products list by position and copies five fields
 * into Intent extras, and onResume sends an analytics screen view and logs a page event each time
 * the fragment comes to the front.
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

/**
 * The fragment is its own item-click listener, so the click handler can read the products field
 * directly.
 */
public class OneDayLottoFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Every loadProducts call rebuilds this list and hands it to the adapter, which is why a
     * clicked position can index it directly. It stays null until onCreateView runs.
     */
    ArrayList<PackageItem> products;
    /**
     * Because it is static, every instance of this fragment shares one flag, and onResume clears
     * it.
     */
    public static boolean needsReload = false;
    /**
     * Each inflate overwrites it.
     */
    public ListView listView;

    // Inflates the package list and fills it
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_1day_lotto, container, false);

        // This must be assigned before loadProducts runs, because loadProducts calls setAdapter on
        // it and would throw a NullPointerException if it were still null.
        listView = (ListView) view.findViewById(R.id.listView);
        listView.setOnItemClickListener(this);

        loadProducts();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        // The position comes from the adapter built on this same list, so index 0 is the first
        // item added (the "49" entry) and index 2 is the last.
        intent.putExtra("pro_name", products.get(position).getName());
        intent.putExtra("pro_detail", products.get(position).getDetail());
        intent.putExtra("pro_price", products.get(position).getPrice());
        intent.putExtra("pro_code", products.get(position).getCode());
        intent.putExtra("pro_duration", products.get(position).getDuration());
        // Because startActivity is used, DetailActivity sends no result back to this fragment.
        this.startActivity(intent);
    }

    // Reports the screen view each time the fragment is shown
    @Override
    public void onResume(){
        super.onResume();
        needsReload = false;
        // A new AnalyticsApplication is built from the current activity on every resume instead of
        // being kept in a field, and it is asked for the app-level tracker.
        AnalyticsApplication application = new AnalyticsApplication(getActivity());
        Tracker mTracker = application.getTracker(AnalyticsApplication.TrackerName.APP_TRACKER);
        // The name is set on the tracker before the hit is built, so the screen view sent next
        // carries it.
        mTracker.setScreenName("Pronet_M_1DayFragment");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        EventLogger.logEvent("page_1day","");
    }

    private void loadProducts() {
        products = new ArrayList<>();
        // The code is the fixed prefix, then MyApplication.storeCode as it is at this moment, then
        // "#". A storeCode of "A1" gives "*777*7149*A1#". A later change to storeCode only appears
        // after the view is recreated and this method runs again.
        String mCode = "*777*7149*" + MyApplication.storeCode + "#";
        products.add(
                new PackageItem(
                        "49",
                        "เน็ต 4 Mbps / 29 บาท",
                        "เน็ตไม่ลดความเร็ว",
                        "อินเตอร์เน็ต ไม่จำกัด ด้วยความเร็วสูงสุด 4 Mbps",
                        mCode,
                        "29",
                        "0",
                        "0",
                        "1 วัน"
                ));

        // Each PackageItem gets the string value held at its own construction, so reusing the
        // variable does not change the earlier item.
        mCode = "*777*7150*" + MyApplication.storeCode + "#";
        products.add(
                new PackageItem(
                        "50",
                        "เน็ต 4 Mbps / 34 บาท",
                        "เน็ตไม่ลดความเร็ว โทรฟรี ในเวลา 5เช้า-5เย็น (ทุกเครือข่าย)",
                        "อินเตอร์เน็ต ไม่จำกัด ด้วยความเร็วสูงสุด 4 Mbps และ โทรฟรีทุกเครือข่าย ระหว่างตี 5-5 โมงเย็น ของวันที่สมัครเท่านั้น (ครั้งละไม่เกิน 30 นาที โทรเกิน นาทีละ 1 บ.)",
                        mCode,
                        "34",
                        "0",
                        "0",
                        "1 วัน"
                ));

        mCode = "*777*7151*" + MyApplication.storeCode + "#";
        products.add(
                new PackageItem(
                        "51",
                        "เน็ต 4 Mbps / 39 บาท",
                        "เน็ตไม่ลดความเร็ว โทรฟรี ไม่จำกัดเวลา (ทุกเครือข่าย)",
                        "อินเตอร์เน็ต ไม่จำกัด ด้วยความเร็วสูงสุด 4 Mbps และ โทรฟรีทุกเครือข่าย ถึงเที่ยงคืนของวันที่สมัครเท่านั้น (ครั้งละไม่เกิน 30 นาที โทรเกิน นาทีละ 1 บ.)",
                        mCode,
                        "39",
                        "0",
                        "0",
                        "1 วัน"
                ));

        // ProListAdapter receives the same list object that onItemClick indexes, so rows appear in
        // the order the items were added.
        ProListAdapter proListAdapter = new ProListAdapter(getActivity(), R.layout.item_pro_layout, products);
        listView.setAdapter(proListAdapter);

    }

}
