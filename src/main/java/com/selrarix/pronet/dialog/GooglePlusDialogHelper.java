/*
 * Decides on each app start whether to open a separate prompt activity, using a launch counter and
 * a first-launch time kept in the "googleplus" preferences. checkGooglePlusDialog must run before
 * showGooglePlusDialog, because it stores the context that showGooglePlusDialog uses to start the
 * activity.
 */
package com.selrarix.pronet.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.selrarix.pronet.DialogGoogleActivity;
import com.selrarix.pronet.MainActivity;

public class GooglePlusDialogHelper {

    /**
     * Only checkGooglePlusDialog sets this, so it stays null until that method has run.
     */
    private static Context appContext;

    public static void showGooglePlusDialog(final Context context, SharedPreferences.Editor editor) {


        MainActivity.splashShown = true;
        Intent newIntent = new Intent(appContext, DialogGoogleActivity.class);
        appContext.startActivity(newIntent);


    }

    public static boolean checkGooglePlusDialog(Context context) {
        appContext = context;
        boolean res = false;

        final SharedPreferences prefs = context.getSharedPreferences(
                "googleplus", 0);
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
            if (launch_count >= 5 && System.currentTimeMillis() >= date_firstLaunch + (0)) {
                showGooglePlusDialog(context, editor);
                res = true;
            } else {
                editor.commit();
            }
        }

        return res;
    }
}
