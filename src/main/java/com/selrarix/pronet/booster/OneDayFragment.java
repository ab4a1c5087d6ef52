/*
 * Shows a fixed catalogue of one-day packages in a list and opens a detail screen for the tapped
 * row. onCreateView finds the list view, registers this fragment as its click listener, then fills
 * it through loadPackages. The packages field and the adapter share one list, so a row's position
 * is also its index for the lookup in onItemClick. Each resume reports a screen view and logs a
 * page event.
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
 * Lists the one-day packages and opens the detail screen for the chosen one.
 */
public class OneDayFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * The list view created last replaces the one before.
     */
    public ListView listView;
    /**
     * Static, so all instances share one value; onResume sets it to false each time any instance
     * resumes.
     */
    public static boolean resumed = false;

    /**
     * Stays null until loadPackages runs; onItemClick reads from it by row position.
     */
    ArrayList<PackageItem> packages;

    /**
     * Builds a new list on every call, replacing the old one, and needs listView to be set
     * already, or setAdapter throws.
     */
    private void loadPackages() {

        packages = new ArrayList<PackageItem>();

        // Each dial code is prefix + MyApplication.storeCode + "#", read once at load time. With
        // storeCode "12", the first item's code is "*777*738*12#". A later change to storeCode
        // shows only after this method runs again.
        packages.add(new PackageItem("1", "เน็ต 200 MB / 14 บาท", "เน็ตลดความเร็ว", "อินเตอร์เน็ต 200 MB ด้วยความเร็วสูงสุด 384 Kbps หลังจากครบ 200 MB ความเร็วจะลดเหลือไม่เกิน 64 Kbps", "*777*738*" + MyApplication.storeCode + "#", "14", "0", "0", "1 วัน"));
        packages.add(new PackageItem("2", "เน็ต 250 MB / 15 บาท", "เน็ตลดความเร็ว", "อินเตอร์เน็ต 250 MB ด้วยความเร็วสูงสุด 512 Kbps หลังจากครบ 250 MB ความเร็วจะลดเหลือไม่เกิน 64 Kbps", "*777*210*" + MyApplication.storeCode + "#", "15", "0", "0", "1 วัน"));
        packages.add(new PackageItem("3", "เน็ต 384 Kbps / 19 บาท", "เน็ตไม่ลดความเร็ว โทรฟรี ในเวลา 5เช้า-5เย็น", "อินเตอร์เน็ต ไม่จำกัด ด้วยความเร็วสูงสุด 384 Kbps และ โทรฟรีในเครือข่าย AIS ระหว่างตี 5-5 โมงเย็น ของวันที่สมัครเท่านั้น (ครั้งละไม่เกิน 60 นาที โทรเกิน/โทรนอกเวลา/โทรนอกเครือข่าย นาทีละ 1 บ.)", "*777*35*" + MyApplication.storeCode + "#", "19", "0", "0", "1 วัน"));
        packages.add(new PackageItem("4", "เน็ต 512 Kbps / 24 บาท", "เน็ตไม่ลดความเร็ว โทรฟรี ในเวลา 5เช้า-5เย็น", "อินเตอร์เน็ต ไม่จำกัด ด้วยความเร็วสูงสุด 512 Kbps และ โทรฟรีในเครือข่าย AIS ระหว่างตี 5-5 โมงเย็น ของวันที่สมัครเท่านั้น (ครั้งละไม่เกิน 60 นาที โทรเกิน/โทรนอกเวลา/โทรนอกเครือข่าย นาทีละ 1 บ.)", "*777*4005*" + MyApplication.storeCode + "#", "24", "0", "0", "1 วัน"));
        packages.add(new PackageItem("5", "เน็ต 512 Kbps / 29 บาท", "เน็ตไม่ลดความเร็ว โทรฟรี ไม่จำกัดเวลา", "อินเตอร์เน็ต ไม่จำกัด ด้วยความเร็วสูงสุด 512 Kbps และ โทรฟรีในเครือข่าย AIS ถึงเที่ยงคืนของวันที่สมัครเท่านั้น (ครั้งละไม่เกิน 60 นาที โทรเกิน/โทรนอกเวลา/โทรนอกเครือข่าย นาทีละ 1 บ.)", "*777*7000*" + MyApplication.storeCode + "#", "29", "0", "0", "1 วัน"));
        packages.add(new PackageItem("6", "เน็ต 4 Mbps / 29 บาท", "เน็ตไม่ลดความเร็ว", "อินเตอร์เน็ต ไม่จำกัด ด้วยความเร็วสูงสุด 4 Mbps", "*777*7149*" + MyApplication.storeCode + "#", "29", "0", "0", "1 วัน"));
        packages.add(new PackageItem("7", "เน็ต 6 Mbps / 34 บาท", "เน็ตไม่ลดความเร็ว", "อินเตอร์เน็ต ไม่จำกัด ด้วยความเร็วสูงสุด 6 Mbps", "*777*7209*" + MyApplication.storeCode + "#", "34", "0", "0", "1 วัน"));
        packages.add(new PackageItem("8", "เน็ต 512 Kbps / 39 บาท", "เน็ตไม่ลดความเร็ว โทรฟรี ไม่จำกัดเวลา (ทุกเครือข่าย)", "อินเตอร์เน็ต ไม่จำกัด ด้วยความเร็วสูงสุด 512 Kbps และ โทรฟรีทุกเครือข่าย ถึงเที่ยงคืนของวันที่สมัครเท่านั้น (ครั้งละไม่เกิน 30 นาที โทรเกิน นาทีละ 1 บ.)", "*777*7007*" + MyApplication.storeCode + "#", "39", "0", "0", "1 วัน"));
        packages.add(new PackageItem("9", "Line Unlimited / 5 บาท", "เน็ตเล่น Line เท่านั้น", "เล่น Line 5 บาท สำหรับ 1 วัน", "*777*96*" + MyApplication.storeCode + "#", "5", "0", "0", "1 วัน"));
        packages.add(new PackageItem("10", "Facebook Unlimited / 5 บาท", "เน็ตเล่น Facebook เท่านั้น", "เล่น Facebook 5 บาท สำหรับ 1 วัน", "*777*9*" + MyApplication.storeCode + "#", "5", "0", "0", "1 วัน"));
        packages.add(new PackageItem("11", "WhatsApp Unlimited / 5 บาท", "เน็ตเล่น WhatsApp เท่านั้น", "เล่น WhatsApp 5 บาท สำหรับ 1 วัน", "*777*92*" + MyApplication.storeCode + "#", "5", "0", "0", "1 วัน"));
        packages.add(new PackageItem("12", "ALL Social 512 kbps / 17 บาท", "เน็ตเล่น Line Facebook WhatsApp เท่านั้น", "เล่น Line, Facebook, WhatsApp 17 บาท สำหรับ 1 วัน", "*777*766*" + MyApplication.storeCode + "#", "17", "0", "0", "1 วัน"));

        //show list
        ProListAdapter adapter = new ProListAdapter(this.getActivity(), R.layout.item_pro_layout, packages);
        // The adapter gets the same list object as packages, so row n shows packages.get(n).
        listView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_1day_lotto, container, false);

        listView = (ListView) rootView.findViewById(R.id.listView);
        // The click listener is registered before the adapter is set; both are in place before the
        // view is returned.
        listView.setOnItemClickListener(this);


        // Must run after listView is assigned above, because loadPackages sets its adapter on that
        // field.
        loadPackages();

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {

        // The index is used directly as a list index, which holds because the adapter is backed by
        // this same list and no header rows are added here.
        Intent detail_intent = new Intent(this.getActivity(), DetailActivity.class);
        // DetailActivity must read these extras under the same "pro_" keys. The id and the two "0"
        // arguments passed to the constructor are not sent.
        detail_intent.putExtra("pro_name", packages.get(index).getName());
        detail_intent.putExtra("pro_detail", packages.get(index).getDetail());
        detail_intent.putExtra("pro_price", packages.get(index).getPrice());
        detail_intent.putExtra("pro_code", packages.get(index).getCode());
        detail_intent.putExtra("pro_duration", packages.get(index).getDuration());
        // The detail screen is started without a request code, so onActivityResult receives no
        // result from it.
        startActivity(detail_intent);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // This reset runs on every resume, including a return from the detail screen.
        resumed = false;

        //Analytics
        Tracker t = (new AnalyticsApplication(this.getActivity())).getTracker(AnalyticsApplication.TrackerName.APP_TRACKER);
        t.setScreenName("Pronet_1DayFragment");
        t.send(new HitBuilders.ScreenViewBuilder().build());

        // One event is logged per resume, with an empty second argument.
        EventLogger.logEvent("page_1day", "");
    }
}
