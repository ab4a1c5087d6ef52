/*
 * Wires three buttons that each swap a new section fragment into main_frame, and shows the top-up
 * section on first creation. On every creation it also asks for the rate dialog, asks for the
 * invitation only when no rate dialog came, and registers the device in the background.
 * DialogsTest drives both dialog helpers by starting this activity again and again, and each start
 * counts as one more launch.
 */
package com.selrarix.pronet;

import android.app.Activity;
import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.selrarix.pronet.booster.AppSuggestionFragment;
import com.selrarix.pronet.booster.LotteryFragment;
import com.selrarix.pronet.booster.LotteryTabsFragment;
import com.selrarix.pronet.dialog.GooglePlusDialogHelper;
import com.selrarix.pronet.dialog.RateDialogHelper;
import com.selrarix.pronet.registration.DeviceRegistrar;

/**
 * The main screen: the top-up section, the monthly section or the suggested apps, one at a time,
 * chosen with the buttons below them.
 */
public class MainActivity extends Activity {

    /** Set once a dialog has been shown over this screen. */
    public static boolean splashShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Each tap builds a new fragment, so coming back to a section starts it again at its first
        // page, as MainActivityTest checks.
        findViewById(R.id.btn_topup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new LotteryTabsFragment());
            }
        });
        findViewById(R.id.btn_monthly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new LotteryFragment());
            }
        });
        findViewById(R.id.btn_apps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new AppSuggestionFragment());
            }
        });

        // Only the first creation adds a section. After recreation the fragment manager brings
        // back the section that was shown, and a replace here would reset it to top-up.
        if (savedInstanceState == null) {
            show(new LotteryTabsFragment());
        }

        // checkRateDialog returns true when it shows its dialog; the invitation check is skipped
        // on that launch, so the two prompts never come together.
        if (!RateDialogHelper.checkRateDialog(this)) {
            GooglePlusDialogHelper.checkGooglePlusDialog(this);
        }

        // Registration does network work, so it runs on a background task and not on the main
        // thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                new DeviceRegistrar(getApplicationContext()).registerDevice();
                return null;
            }
        }.execute();
    }

    /**
     * replace drops whatever section main_frame held. The commit is queued, so the new section
     * appears only after the main looper runs, which is why the tests idle after each tap.
     */
    private void show(Fragment section) {
        getFragmentManager().beginTransaction().replace(R.id.main_frame, section).commit();
    }
}
