/*
 * Shows a fixed list of seven thirty-day packages in a ListView and opens DetailActivity with the
 * fields of the one tapped. It takes the same path as the one-day list. onCreateView inflates the
 * shared layout and keeps its ListView, loadProducts fills products and binds a ProListAdapter,
 * onItemClick maps a position back into products, and onResume reports analytics. Only the screen
 * name, the event name and the package entries differ.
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
 * onCreateView registers the fragment as the ListView's click listener, so clicks arrive at
 * onItemClick below.
 */
public class ThirtyDayLottoFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Once loadProducts has run, this holds the seven items in display order. It is null before
     * the first onCreateView, but no click can reach it then because the ListView has no adapter
     * yet.
     */
    ArrayList<PackageItem> products;
    /**
     * This flag is separate from the static one in the one-day fragment. onResume sets it to false
     * each time this fragment resumes.
     */
    public static boolean needsReload = false;
    /**
     * Overwritten on each inflate, so it refers to the most recently inflated list.
     */
    public ListView listView;

    // Inflates the package list and fills it
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The one-day fragment's layout is reused here, and this code only needs the ListView with
        // the id listView inside it.
        View view = inflater.inflate(R.layout.fragment_1day_lotto, container, false);

        listView = (ListView) view.findViewById(R.id.listView);
        listView.setOnItemClickListener(this);

        // This runs after listView is set, because loadProducts ends by attaching the adapter to
        // it.
        loadProducts();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With seven items, position runs from 0 to 6. Position 0 is the "23" entry and position 6 is
     * the "29" entry.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        intent.putExtra("pro_name", products.get(position).getName());
        intent.putExtra("pro_detail", products.get(position).getDetail());
        intent.putExtra("pro_price", products.get(position).getPrice());
        // The code passed on is the string built in loadProducts, so it includes the store code
        // that was current when the list was built.
        intent.putExtra("pro_code", products.get(position).getCode());
        intent.putExtra("pro_duration", products.get(position).getDuration());
        // Because startActivity is used, DetailActivity returns no result to this fragment.
        this.startActivity(intent);
    }
    // Reports the screen view each time the fragment is shown
    @Override
    public void onResume(){
        super.onResume();
        needsReload = false;
        // This object is built anew from getActivity() on every resume.
        AnalyticsApplication application = new AnalyticsApplication(getActivity());
        Tracker mTracker = application.getTracker(AnalyticsApplication.TrackerName.APP_TRACKER);
        // The name is set before the hit is built so the screen view carries it, and it differs
        // from the one-day fragment's name, which keeps the two screens apart in reports.
        mTracker.setScreenName("Pronet_30DayFragment");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // The event is logged on every resume, including a return from DetailActivity, not only on
        // first display.
        EventLogger.logEvent("page_30day","");
    }

    private void loadProducts() {
        products = new ArrayList<>();
        // Each code is the prefix, then MyApplication.storeCode, then "#". A storeCode of "A1"
        // gives "*777*7153*A1#".
        String mCode = "*777*7153*" + MyApplication.storeCode + "#";
        products.add(
                new PackageItem(
                        "23",
                        "เน็ต 1 Mbps / 300 บาท",
                        "เน็ตไม่ลดความเร็ว",
                        "อินเตอร์เน็ต ไม่จำกัด ด้วยความเร็วสูงสุด 1 Mbps",
                        mCode,
                        "300",
                        "0",
                        "0",
                        "30 วัน"
                ));

        // Reassigning mCode leaves the previous item untouched, since that item already received
        // its own string.
        mCode = "*777*7155*" + MyApplication.storeCode + "#";
        products.add(
                new PackageItem(
                        "24",
                        "เน็ต 4 Mbps / 450 บาท",
                        "เน็ตไม่ลดความเร็ว",
                        "อินเตอร์เน็ต ไม่จำกัด ด้วยความเร็วสูงสุด 4 Mbps",
                        mCode,
                        "450",
                        "0",
                        "0",
                        "30 วัน"
                ));
        // Rows follow the add order and are not sorted by price, so the 199 item shows after this
        // 550 one.
        mCode = "*777*7211*" + MyApplication.storeCode + "#";
        products.add(
                new PackageItem(
                        "25",
                        "เน็ต 6 Mbps / 550 บาท",
                        "เน็ตไม่ลดความเร็ว",
                        "อินเตอร์เน็ต ไม่จำกัด ด้วยความเร็วสูงสุด 6 Mbps",
                        mCode,
                        "550",
                        "0",
                        "0",
                        "30 วัน"
                ));
        // The next three entries have a three-digit part after "*777*" instead of a four-digit
        // one, but the code is built the same way.
        mCode = "*777*984*" + MyApplication.storeCode + "#";
        // The detail text of this item and the next two contains a "\n", so it holds two lines of
        // text.
        products.add(
                new PackageItem(
                        "26",
                        "เน็ต 1 GB / 199 บาท",
                        "เน็ตลดความเร็ว",
                        "อินเตอร์เน็ต 1 GB ด้วยความเร็วสูงสุด หลังจากครบ 1 GB ความเร็วจะลดเหลือไม่เกิน 128 Kbps\n** แพ็คเก็จนี้ต่ออายุอัตโนมัติ หากต้องการยกเลิกกรุณากดโทร *777 กด 6 (ฟรี)",
                        mCode,
                        "199",
                        "0",
                        "0",
                        "30 วัน"
                ));
        mCode = "*777*985*" + MyApplication.storeCode + "#";
        products.add(
                new PackageItem(
                        "27",
                        "เน็ต 3 GB / 399 บาท",
                        "เน็ตลดความเร็ว",
                        "อินเตอร์เน็ต 3 GB ด้วยความเร็วสูงสุด หลังจากครบ 1 GB ความเร็วจะลดเหลือไม่เกิน 128 Kbps ฟรี AIS Wifi\n** แพ็คเก็จนี้ต่ออายุอัตโนมัติ หากต้องการยกเลิกกรุณากดโทร *777 กด 6 (ฟรี)",
                        mCode,
                        "399",
                        "0",
                        "0",
                        "30 วัน"
                ));
        mCode = "*777*986*" + MyApplication.storeCode + "#";
        products.add(
                new PackageItem(
                        "28",
                        "เน็ต 6 GB / 699 บาท",
                        "เน็ตลดความเร็ว",
                        "อินเตอร์เน็ต 6 GB ด้วยความเร็วสูงสุด หลังจากครบ 1 GB ความเร็วจะลดเหลือไม่เกิน 128 Kbps ฟรี AIS Wifi\n** แพ็คเก็จนี้ต่ออายุอัตโนมัติ หากต้องการยกเลิกกรุณากดโทร *777 กด 6 (ฟรี)",
                        mCode,
                        "699",
                        "0",
                        "0",
                        "30 วัน"
                ));
        // This last entry sits at position 6 in the list and carries "29" as its first argument.
        mCode = "*777*7156*" + MyApplication.storeCode + "#";
        products.add(
                new PackageItem(
                        "29",
                        "เน็ต Max / 1500 บาท",
                        "เน็ตไม่ลดความเร็ว",
                        "อินเตอร์เน็ต ไม่จำกัด ด้วยความเร็วสูงสุด",
                        mCode,
                        "1500",
                        "0",
                        "0",
                        "30 วัน"
                ));
        // The seven items are attached in the order they were added, and ProListAdapter receives
        // the same list object that onItemClick indexes.
        ProListAdapter proListAdapter = new ProListAdapter(getActivity(), R.layout.item_pro_layout, products);
        listView.setAdapter(proListAdapter);

    }


}
