/*
 * Fills the detail screen from the five string extras that the package list puts on its intent,
 * each shown in the app-wide font. The dial button passes the package code to the dialer, which
 * shows the number but does not place the call.
 */
package com.selrarix.pronet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Shows one package as the list passed it, with a button that opens the dialer on its code.
 */
public class DetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // Kept final so that the click listener below can read pro_code again when the button is
        // tapped.
        final Intent intent = getIntent();
        show(R.id.txt_name, intent.getStringExtra("pro_name"));
        show(R.id.txt_detail, intent.getStringExtra("pro_detail"));
        show(R.id.txt_price, intent.getStringExtra("pro_price"));
        show(R.id.txt_duration, intent.getStringExtra("pro_duration"));
        show(R.id.txt_code, intent.getStringExtra("pro_code"));

        findViewById(R.id.btn_dial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // '#' is sent as %23 so that the code is not cut off as a URI fragment
                String code = intent.getStringExtra("pro_code").replace("#", Uri.encode("#"));
                // ACTION_DIAL only opens the dialer with the number filled in; "*777*738*1234#"
                // goes out as "tel:*777*738*1234%23", which PackageListTest expects.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + code)));
            }
        });
    }

    /**
     * Every text view on this screen goes through here, so each one gets MyApplication.mainFont
     * before its text.
     */
    private void show(int id, String value) {
        TextView view = (TextView) findViewById(id);
        view.setTypeface(MyApplication.mainFont);
        view.setText(value);
    }
}
