/*
 * Counts app starts in the "apprater" preferences and, from the third start on, shows a
 * three-button dialog asking the user to rate the app. checkRateDialog increments the count and
 * hands its uncommitted editor to showRateDialog, whose buttons decide what gets saved. Rate and
 * later commit the new count, and no also sets a flag that makes every later check return false at
 * once. Each button logs its choice to both analytics channels before it acts.
 */
package com.selrarix.pronet.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.selrarix.pronet.MainActivity;
import com.selrarix.pronet.MyApplication;
import com.selrarix.pronet.R;
import com.selrarix.pronet.analytics.AnalyticsApplication;
import com.selrarix.pronet.logging.EventLogger;

public class RateDialogHelper {

    public static void showRateDialog(final Context context, SharedPreferences.Editor editor) {


        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rateing);
        EventLogger.logEvent("dialog_rate_show", "");

        MainActivity.splashShown = true;

        TextView txt = (TextView) dialog.findViewById(R.id.txt_head_dilog);
        txt.setTypeface(MyApplication.mainFont);

        txt = (TextView) dialog.findViewById(R.id.text);
        txt.setTypeface(MyApplication.mainFont);

        Button rateButton = (Button) dialog.findViewById(R.id.share_button);
        rateButton.setTypeface(MyApplication.mainFont);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AnalyticsApplication.sendEventWithLabel(context, "Dialog","Dialog : Rate", "Dialog : Rate : RATE");

                    EventLogger.logEvent("dialog_rate_click_rate", "");
                    // With a null editor the choice is not persisted, and only the store link and
                    // dismissal happen.
                    if (editor != null) {
                        editor.commit();
                    }
                    // Opens the store listing. If no app handles the market scheme, startActivity
                    // throws before dismiss, so the exception is swallowed and the dialog stays
                    // open.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.selrarix.pronet")));
                    dialog.dismiss();
                } catch (ActivityNotFoundException anfe) {
                }
            }
        });

        Button nextButton = (Button) dialog.findViewById(R.id.next_button);
        nextButton.setTypeface(MyApplication.mainFont);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsApplication.sendEventWithLabel(context, "Dialog","Dialog : Rate", "Dialog : Rate : LATER");

                EventLogger.logEvent("dialog_rate_click_later", "");
                if (editor != null) {
                    editor.commit();
                }
                dialog.dismiss();
            }
        });

        Button cancelButton = (Button) dialog.findViewById(R.id.cancle_button);
        cancelButton.setTypeface(MyApplication.mainFont);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsApplication.sendEventWithLabel(context, "Dialog", "Dialog : Rate", "Dialog : Rate : NO");
                EventLogger.logEvent("dialog_rate_click_no", "");

                if (editor != null) {
                    // This flag is what stops future prompts, because checkRateDialog skips all
                    // counting once it reads true.
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    /**
     * Call once per app start. Each call adds one to the stored count unless the user has chosen
     * no.
     */
    public static boolean checkRateDialog(Context context) {

        boolean res = false;

        final SharedPreferences prefs = context.getSharedPreferences(
                "apprater", 0);
        if (!prefs.getBoolean("dontshowagain", false)) {
            SharedPreferences.Editor editor = prefs.edit();

            // Increment launch counter
            long launch_count = prefs.getLong("launch_count", 0);
            launch_count++;
            editor.putLong("launch_count", launch_count);

            // Get date of first launch
            Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }

            // The editor is left uncommitted while the dialog is shown
            if (launch_count >= 3 && System.currentTimeMillis() >= date_firstLaunch + (0)) {
                showRateDialog(context, editor);
                res = true;
            } else {
                editor.commit();
            }
        }

        // True means the dialog was shown during this call.
        return res;
    }
}
