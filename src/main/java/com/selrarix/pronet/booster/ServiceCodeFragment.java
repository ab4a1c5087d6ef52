/*
 * Lists nine fixed service dial codes and asks for confirmation in a dialog before passing the
 * chosen code to the phone app. onCreateView binds the list and calls loadItems, which builds
 * items and the ProListAdapter over it. A row tap reaches onItemClick, which looks up that entry
 * by position and opens showResultDialog with its code and title. The confirm button converts the
 * code with toTelUri and starts either a direct call or the dialer, depending on whether
 * CALL_PHONE is granted. Each onResume sends a screen view and logs a page event.
 */
package com.selrarix.pronet.booster;

import android.Manifest;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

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
 * Registered on its own list in onCreateView, so row taps arrive at onItemClick only after
 * loadItems has filled items.
 */
public class ServiceCodeFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * The one assigned most recently is the one loadItems fills; it stays null until onCreateView
     * has run.
     */
    public ListView listView;
    public static boolean hasShown = false;
    /**
     * Shared by the adapter and onItemClick; a tap position indexes this list, so it must not be
     * replaced without rebinding the adapter. Null until onCreateView.
     */
    ArrayList<PackageItem> items;

    /**
     * Creates a fresh list and adapter each time it runs; it dereferences listView, so it depends
     * on onCreateView having assigned it first.
     */
    private void loadItems() {
        items = new ArrayList<>();
        // The order of these adds fixes row positions, with this entry at position 0.
        items.add(new PackageItem("39", "เช็คยอดเงิน", "เบอร์เติมเงิน (บริการฟรี)", "", "*121#", "0", "0", "0", ""));
        items.add(new PackageItem("40", "เช็คแพ็คเกจ", "เบอร์เติมเงิน (บริการฟรี)", "", "*121*32#", "0", "0", "0", ""));
        items.add(new PackageItem("41", "เช็คเบอร์", "เบอร์เติมเงิน (บริการฟรี)", "", "*545#", "0", "0", "0", ""));
        items.add(new PackageItem("42", "เช็คแพ็ตเก็จหลัก", "เบอร์เติมเงิน (บริการฟรี)", "", "*777#", "0", "0", "0", ""));
        items.add(new PackageItem("43", "เช็คสถานะอินเตอร์เน็ต", "เบอร์เติมเงิน (บริการฟรี)", "", "*129#", "0", "0", "0", ""));
        items.add(new PackageItem("45", "เปลี่ยนภาษา SMS", "เบอร์เติมเงิน (บริการฟรี)", "", "*119*1#", "0", "0", "0", ""));
        items.add(new PackageItem("46", "ยกเลิก SMS โฆษณา", "เบอร์เติมเงิน (บริการฟรี)", "", "*137", "0", "0", "0", ""));
        items.add(new PackageItem("47", "AIS Super WIFI / 29 บาทต่อวัน", "สมัครใช้ AIS Super WiFi 1 วัน", "", "*777*382#", "29", "0", "0", ""));
        items.add(new PackageItem("48", "เช็ค WIFI Username และ Password", "ขอรหัส Wifi ในกรณีมีสิทธิใช้งาน", "", "*388*1#", "0", "0", "0", ""));


        ProListAdapter adapter = new ProListAdapter(getActivity(), R.layout.item_pro_layout, items);
        listView.setAdapter(adapter);
    }

    /**
     * code is the code to dial and head is the row title; both are shown, and head also goes into the
     * click analytics label.
     */
    private void showResultDialog(final String code, final String head) {
        // The dialog is local, and the button listeners capture it so that they can dismiss it
        // later.
        final Dialog dialog = new Dialog(getActivity());

        // Has to run before setContentView, because Android rejects feature requests once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.result_dialog);
        TextView head_header = (TextView) dialog.findViewById(R.id.txt_head_dilog);
        head_header.setTypeface(MyApplication.mainFont);


        TextView text = (TextView) dialog.findViewById(R.id.text);
        text.setTypeface(MyApplication.mainFont);
        text.setText("ยืนยันโทรออก\n" + code);

        head_header.setText(head);

        Button cancelButton = (Button) dialog.findViewById(R.id.cancle_button);
        cancelButton.setTypeface(MyApplication.mainFont);
// if button is clicked, close the custom dialog
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });


        Button callButton = (Button) dialog.findViewById(R.id.share_button);
        callButton.setTypeface(MyApplication.mainFont);
        // On confirm, logs the click with head in its label, starts the call, then dismisses the
        // dialog whatever the outcome.
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsApplication.sendEvent(getActivity(), "Click", "Click : Reg : " + head);
                EventLogger.logEvent("click_reg", "");
                // When CALL_PHONE is missing, both branches below open ACTION_DIAL, which needs no
                // permission and leaves the user to press call.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.CALL_PHONE)) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(toTelUri(code));
                        try {
                            // Any exception here is caught, so the dialog is still dismissed.
                            startActivity(intent);
                        } catch (Exception e) {

                        }
                    } else {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(toTelUri(code));
                        try {
                            startActivity(intent);
                        } catch (Exception e) {

                        }
                    }
                }
                else{
                    // ACTION_CALL is used only when the permission check passed, and it dials at
                    // once.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(toTelUri(code));
                    // Places the call
                    try {
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                }
                dialog.dismiss();
            }
        });


        dialog.show();

    }
    /**
     * Adds tel: when absent and replaces every # with %23, so *777*382# becomes tel:*777*382%23. A
     * code without #, such as *137, becomes tel:*137.
     */
    private Uri toTelUri(String phoneNumber) {
        String uri = "";
        if (!phoneNumber.startsWith("tel:")) {
            uri = "tel:";
        }

        // Percent-encode '#' so the code is not cut off as a URI fragment
        for (char c : phoneNumber.toCharArray()){
            if(c=='#'){
                uri += Uri.encode("#");
            }
            else
            {
                uri += c;
            }
        }


        return Uri.parse(uri);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_1day_lotto, container, false);


        // Must be set before loadItems, which calls setAdapter on it.
        listView = (ListView) rootView.findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        loadItems();
        return rootView;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes items directly, and both getCode and getTitle are read from that
        // one entry.
        showResultDialog(items.get(position).getCode(), items.get(position).getTitle());
    }



    @Override
    public void onResume() {
        super.onResume();
        // Resets the static flag on every call to onResume(); being static, the flag is shared by
        // all instances.
        hasShown = false;
        // Constructed anew on each resume to fetch the app tracker for this screen view.
        AnalyticsApplication application = new AnalyticsApplication(getActivity()
        );
        Tracker mTracker = application.getTracker(AnalyticsApplication.TrackerName.APP_TRACKER);

        // Set before send so the screen-view hit carries this name.
        mTracker.setScreenName("Pronet_OtherServiceFragment");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        EventLogger.logEvent("page_other_service", "");

    }
}
