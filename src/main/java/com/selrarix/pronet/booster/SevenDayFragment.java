/*
 * Lists ten fixed weekly packages and opens DetailActivity with the fields of the row the user
 * taps. onCreateView inflates the layout, keeps the ListView, makes this fragment its click
 * handler and calls loadPackages, which builds the list and binds a ProListAdapter over it. Clicks
 * look up the package by row position in that same list, so the list and the adapter must stay in
 * step. onResume clears the static isPageTracked flag and records a screen view and a page event
 * each time the fragment resumes.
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

/**
 * Apart from the static flag, nothing here outlives a view recreation: packages and listView are
 * replaced on each onCreateView.
 */
public class SevenDayFragment extends Fragment implements AdapterView.OnItemClickListener  {

    /**
     * Filled only by loadPackages, so it is null until onCreateView has run; onItemClick depends
     * on that having happened.
     */
    ArrayList<PackageItem> packages;
    /**
     * loadPackages sets its adapter on whichever view was assigned here last.
     */
    public ListView listView;
    /**
     * Static, so one value is shared by every instance of this class; the code here only assigns
     * it false, on each resume.
     */
    public static boolean isPageTracked = false;

    private void loadPackages() {
        // Each call starts a fresh list, so recreating the view does not append a second copy of
        // the rows.
        packages = new ArrayList<PackageItem>();
        // Ids "13", "14" and "18" carry the same dial strings as in ProductListFragment; editing
        // an item in one list does not change it in the other.
        packages.add(new PackageItem("13", "เน็ต 1.5 GB / 79 บาท", "เน็ตลดความเร็ว", "อินเตอร์เน็ต 1.5 GB ด้วยความเร็วสูงสุด 512 Kbps หลังจากครบ 1.5 GB ความเร็วจะลดเหลือไม่เกิน 64 Kbps", "*777*740*" + MyApplication.storeCode + "#", "79", "0", "0", "7 วัน"));
        packages.add(new PackageItem("14", "เน็ต 512 Kbps / 89 บาท", "เน็ตไม่ลดความเร็ว", "อินเตอร์เน็ต ไม่จำกัด ด้วยความเร็วสูงสุด 512 Kbps", "*777*7009*" + MyApplication.storeCode + "#", "89", "0", "0", "7 วัน"));
        packages.add(new PackageItem("15", "เน็ต 1 Mbps / 99 บาท", "เน็ตไม่ลดความเร็ว", "อินเตอร์เน็ต ไม่จำกัด ด้วยความเร็วสูงสุด 1 Mbps", "*777*7098*" + MyApplication.storeCode + "#", "99", "0", "0", "7 วัน"));
        packages.add(new PackageItem("16", "เน็ต 4 Mbps / 150 บาท", "เน็ตไม่ลดความเร็ว", "อินเตอร์เน็ต ไม่จำกัด ด้วยความเร็วสูงสุด 4 Mbps", "*777*7154*" + MyApplication.storeCode + "#", "150", "0", "0", "7 วัน"));
        packages.add(new PackageItem("17", "เน็ต 6 Mbps / 189 บาท", "เน็ตไม่ลดความเร็ว", "อินเตอร์เน็ต ไม่จำกัด ด้วยความเร็วสูงสุด 6 Mbps", "*777*7210*" + MyApplication.storeCode + "#", "189", "0", "0", "7 วัน"));
        packages.add(new PackageItem("18", "เน็ต 384 Kbps / 144 บาท", "เน็ตไม่ลดความเร็ว โทรฟรีในเครือข่าย ตลอด 24ชม.", "อินเตอร์เน็ต ไม่จำกัด ด้วยความเร็วสูงสุด 384 Kbps และ โทรฟรีในเครือข่าย AIS ตลอด 24 ชั่วโมง (ครั้งละไม่เกิน 60 นาที โทรเกิน/โทรนอกเครือข่าย นาทีละ 1 บ.)", "*777*239*" + MyApplication.storeCode + "#", "144", "0", "0", "7 วัน"));
        // As in every item, the dial string ends with MyApplication.storeCode as read when
        // loadPackages runs, followed by #.
        packages.add(new PackageItem("19", "Line Unlimited / 19 บาท", "เน็ตเล่น Line เท่านั้น", "เล่น Line 19 บาท สำหรับ 7 วัน", "*777*97*"+MyApplication.storeCode+"#", "19", "0", "0", "7 วัน"));
        packages.add(new PackageItem("20", "Facebook Unlimited / 29 บาท", "เน็ตเล่น Facebook เท่านั้น", "เล่น Facebook 29 บาท สำหรับ 7 วัน", "*777*91*"+MyApplication.storeCode+"#", "29", "0", "0", "7 วัน"));
        packages.add(new PackageItem("21", "WhatsApp Unlimited / 19 บาท", "เน็ตเล่น WhatsApp เท่านั้น", "เล่น WhatsApp 19 บาท สำหรับ 7 วัน", "*777*93*"+MyApplication.storeCode+"#", "19", "0", "0", "7 วัน"));
        packages.add(new PackageItem("22", "ALL Social 512 kbps / 49 บาท", "เน็ตเล่น Line Facebook WhatsApp เท่านั้น", "เล่น Line, Facebook, WhatsApp 49 บาท สำหรับ 7 วัน", "*777*791*"+MyApplication.storeCode+"#", "49", "0", "0", "7 วัน"));

        ProListAdapter adapter = new ProListAdapter(getActivity(), R.layout.item_pro_layout, packages);
        // listView has to be assigned before this call or it throws a NullPointerException;
        // onCreateView sets it first.
        listView.setAdapter(adapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_1day_lotto, container, false);
        listView = (ListView) rootView.findViewById(R.id.listView);
        // Registering before the adapter is bound is harmless, because clicks only arrive once
        // rows are on screen.
        listView.setOnItemClickListener(this);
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
        // position goes straight into packages: tapping the fifth row (position 4) sends the
        // package with id "17".
        myIntent.putExtra("pro_name", packages.get(position).getName());
        myIntent.putExtra("pro_detail", packages.get(position).getDetail());
        myIntent.putExtra("pro_price", packages.get(position).getPrice());
        myIntent.putExtra("pro_code", packages.get(position).getCode());
        myIntent.putExtra("pro_duration", packages.get(position).getDuration());
        // Launched with startActivity rather than startActivityForResult, so onActivityResult
        // above gets nothing back from this launch.
        startActivity(myIntent);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Cleared on every resume, including a return from DetailActivity.
        isPageTracked = false;
        // Report the screen to the tracker and log the page event
        Tracker tracker = new AnalyticsApplication(getActivity()).getTracker(
                AnalyticsApplication.TrackerName.APP_TRACKER);
        // Same screen name and event as ProductListFragment, so reports cannot tell the two
        // fragments apart.
        tracker.setScreenName("Pronet_7DayFragment");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        EventLogger.logEvent("page_7day", "");
    }


}
