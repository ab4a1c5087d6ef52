/*
 * The open button stores a never-again flag in the "googleplus" preferences and then opens the
 * app's store page, and either button closes the screen. DialogsTest shows that the flag keeps the
 * invitation from coming back at later starts, while closing without it lets it return.
 */
package com.selrarix.pronet;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

/**
 * The invitation GooglePlusDialogHelper starts: opening the app's store page answers it for good,
 * closing lets it come back at the next launch.
 */
public class DialogGoogleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_google);

        findViewById(R.id.btn_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved first, with commit, so the answer holds even if no app can open the store
                // link below.
                getSharedPreferences("googleplus", 0).edit().putBoolean("dontshowagain", true).commit();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.selrarix.pronet")));
                } catch (ActivityNotFoundException e) {
                }
                // Reached whether or not the store page opened, because a link that no app handles
                // is caught and ignored.
                finish();
            }
        });
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
