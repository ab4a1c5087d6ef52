package com.selrarix.pronet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTopUpSectionWithOneDayRows() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView section = activity.findViewById(R.id.sugg_txt);
        assertEquals("แพ็กเกจเน็ตเติมเงิน", section.getText().toString());
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(12, list.getAdapter().getCount());
        shadowOf(list).populateItems();
        TextView code = list.getChildAt(0).findViewById(R.id.txt_code);
        assertEquals("*777*738*1234#", code.getText().toString());
    }
}
