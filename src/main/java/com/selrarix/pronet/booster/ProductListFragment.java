/*
 * Shows a fixed list of four weekly packages in a ListView and opens DetailActivity for the row
 * the user taps. onCreateView inflates the layout, keeps the ListView, registers this fragment as
 * its click listener and then calls loadPackages, which builds the packages list and binds it
 * through ProListAdapter. onItemClick reads the tapped package back from that same list by row
 * position. onResume clears the static isPageTracked flag and sends a screen-view hit and a logged
 * page event each time the fragment resumes.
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
import com.selrarix.pronet.analytics.AnalyticsApplication;
import com.selrarix.pronet.adapter.ProListAdapter;
import com.selrarix.pronet.logging.EventLogger;
import com.selrarix.pronet.model.PackageItem;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

public class ProductListFragment extends Fragment implements AdapterView.OnItemClickListener  {
    /**
     * Rebuilt on every onCreateView; row positions in listView index straight into it, so the
     * items must stay in the order the adapter was given.
     */
    ArrayList<PackageItem> packages;
    /**
     * Separate from SevenDayFragment.listView. loadPackages uses whichever view was assigned last.
     */
    public ListView listView;
    /**
     * Static, so one value is shared by every instance of this class; the code here only sets it
     * to false, on each resume.
     */
    public static boolean isPageTracked = false;
    

    private void loadPackages() {
        // A new list replaces the previous one on each call, so recreating the view does not
        // duplicate rows.
        packages = new ArrayList<PackageItem>();

        // The dial string takes MyApplication.storeCode as it is when this runs, placed between
        // the fixed prefix and the closing #; a store code set later is only picked up on the next
        // onCreateView.
        packages.add(new PackageItem("13", "1.5 GB / 79 บาท", "เน็ตลดความเร็ว", "อินเตอร์เน็ต 1.5 GB ด้วยความเร็วสูงสุด 512 Kbps หลังจากครบ 1.5 GB ความเร็วจะลดเหลือไม่เกิน 64 Kbps", "*777*740*" + MyApplication.storeCode + "#", "79", "0", "0", "7 วัน"));
        packages.add(new PackageItem("14", "เน็ต 512 Kbps / 89 บาท", "เน็ตไม่ลดความเร็ว", "อินเตอร์เน็ต ไม่จำกัด ด้วยความเร็วสูงสุด 512 Kbps", "*777*7009*" + MyApplication.storeCode + "#", "89", "0", "0", "7 วัน"));
        packages.add(new PackageItem("54", "เน็ต 512 Kbps / 128 บาท", "เน็ตไม่ลดความเร็ว โทรฟรีในเครือข่าย ระหว่างตี 5-5 โมงเย็น", "อินเตอร์เน็ต ไม่จำกัด ด้วยความเร็วสูงสุด 512 Mbps และ โทรฟรีในเครือข่าย AIS ระหว่างตี 5-5 โมงเย็น ของวันที่สมัครเท่านั้น (ครั้งละไม่เกิน 60 นาที โทรเกิน/โทรนอกเวลา/โทรนอกเครือข่าย นาทีละ 1 บ.)", "*777*447*" + MyApplication.storeCode + "#", "128", "0", "0", "7 วัน"));
        packages.add(new PackageItem("18", "เน็ต 384 Kbps / 144 บาท", "เน็ตไม่ลดความเร็ว โทรฟรีในเครือข่าย ตลอด 24ชม.", "อินเตอร์เน็ต ไม่จำกัด ด้วยความเร็วสูงสุด 384 Kbps และ โทรฟรีในเครือข่าย AIS ตลอด 24 ชั่วโมง (ครั้งละไม่เกิน 60 นาที โทรเกิน/โทรนอกเครือข่าย นาทีละ 1 บ.)", "*777*239*" + MyApplication.storeCode + "#", "144", "0", "0", "7 วัน"));

        ProListAdapter adapter = new ProListAdapter(getActivity(), R.layout.item_pro_layout, packages);
        // listView must already be set or this throws a NullPointerException; onCreateView assigns
        // it before calling here.
        listView.setAdapter(adapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_1day_lotto, container, false);
        listView = (ListView) rootView.findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        // Must come after the listView assignment above, because loadPackages binds the adapter to
        // that view.
        loadPackages();
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent myIntent = new Intent(getActivity(), DetailActivity.class);
        // position indexes packages directly: tapping the third row (position 2) sends the package
        // with id "54". The receiving activity has to read these same five key strings.
        myIntent.putExtra("pro_name", packages.get(position).getName());
        myIntent.putExtra("pro_detail", packages.get(position).getDetail());
        myIntent.putExtra("pro_price", packages.get(position).getPrice());
        myIntent.putExtra("pro_code", packages.get(position).getCode());
        myIntent.putExtra("pro_duration", packages.get(position).getDuration());
        startActivity(myIntent);
    }

    @Override
    public void onResume(){
        super.onResume();
        isPageTracked = false;
        // Report the screen to the tracker and log the page event
        Tracker tracker = new AnalyticsApplication(getActivity()).getTracker(
                AnalyticsApplication.TrackerName.APP_TRACKER);
        // Uses the same screen name and event name as SevenDayFragment, so hits from the two
        // fragments are recorded under one name.
        tracker.setScreenName("Pronet_7DayFragment");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        EventLogger.logEvent("page_7day", "");
    }


}
