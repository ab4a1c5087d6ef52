/*
 * Checks the path from a package list to the detail screen and the dialer. Each list's first row
 * must show its item's code, title and subtitle, and tapping the last row must start
 * DetailActivity with that item's five fields as extras. DetailActivity must then show those
 * fields and dial the code. A last test builds ProListAdapter directly to check when the subtitle
 * line collapses.
 */
package com.selrarix.pronet;

import static com.selrarix.pronet.App.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selrarix.pronet.adapter.ProListAdapter;
import com.selrarix.pronet.model.PackageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PackageListTest {

    /** The seven package lists: section button, tab, dial code of the first row. */
    private static final Object[][] LISTS = {
            {R.id.btn_topup, 0, "*777*738*1234#"},
            {R.id.btn_topup, 1, "*777*740*1234#"},
            {R.id.btn_topup, 2, "*777*7153*1234#"},
            {R.id.btn_topup, 3, "*777*70*1234#"},
            {R.id.btn_monthly, 0, "*777*7149*1234#"},
            {R.id.btn_monthly, 1, "*777*740*1234#"},
            {R.id.btn_monthly, 2, "*777*7032*1234#"},
    };

    @Test
    public void eachListShowsItsRowsAndOpensTheTappedOne() {
        MainActivity activity = start();
        for (Object[] list : LISTS) {
            // Taps the section button before the tab; the button builds a new section each time,
            // so no table row inherits state from the row before.
            tap(activity, (Integer) list[0]);
            tapTab(activity, (Integer) list[1]);
            ListView listView = activity.findViewById(R.id.listView);
            View first = row(listView, 0);
            // Rows are compared with the adapter's own item, so the test needs no copy of the list
            // data.
            PackageItem firstItem = (PackageItem) listView.getAdapter().getItem(0);
            assertEquals(list[2], text(first, R.id.txt_code));
            assertEquals(firstItem.getTitle(), text(first, R.id.txt_title));
            assertEquals(firstItem.getSubDetail(), text(first, R.id.txt_subdetail));

            // The last row is tapped and not the first, so a handler that ignored the position
            // would send the wrong item.
            int last = listView.getAdapter().getCount() - 1;
            PackageItem item = (PackageItem) listView.getAdapter().getItem(last);
            listView.performItemClick(null, last, 0);
            Intent intent = nextStarted();
            assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
            // Each extra is matched to its getter: the title as pro_name, then detail, price, code
            // and duration.
            assertEquals(Arrays.asList(item.getTitle(), item.getDetail(), item.getPrice(), item.getCode(), item.getDuration()),
                    Arrays.asList(intent.getStringExtra("pro_name"), intent.getStringExtra("pro_detail"),
                            intent.getStringExtra("pro_price"), intent.getStringExtra("pro_code"),
                            intent.getStringExtra("pro_duration")));
        }
    }

    @Test
    public void detailShowsThePackageAndDialsItsCode() {
        start();
        Intent intent = new Intent().putExtra("pro_name", "เน็ต 200 MB / 14 บาท").putExtra("pro_detail", "อินเตอร์เน็ต 200 MB")
                .putExtra("pro_price", "14").putExtra("pro_code", "*777*738*1234#").putExtra("pro_duration", "1 วัน");
        // The activity is built straight from an intent made here, shaped like the one the list
        // sends.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        View screen = detail.getWindow().getDecorView();
        assertEquals(Arrays.asList("เน็ต 200 MB / 14 บาท", "อินเตอร์เน็ต 200 MB", "14", "1 วัน", "*777*738*1234#"),
                Arrays.asList(text(screen, R.id.txt_name), text(screen, R.id.txt_detail), text(screen, R.id.txt_price),
                        text(screen, R.id.txt_duration), text(screen, R.id.txt_code)));
        tap(detail, R.id.btn_dial);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Everything before the # stays as typed; only the # is percent-encoded.
        assertEquals("tel:*777*738*1234%23", dial.getDataString());
    }

    @Test
    public void onlyAnEmptySubDetailCollapsesItsLine() {
        MainActivity activity = start();
        // The two items differ only in subDetail: one is empty and the other is a single space.
        ProListAdapter adapter = new ProListAdapter(activity, R.layout.item_pro_layout, Arrays.asList(
                new PackageItem("1", "a", "", "", "*1#", "0", "0", "0", ""),
                new PackageItem("2", "b", " ", "", "*2#", "0", "0", "0", "")));
        // A max height of 0 marks the collapsed line; a blank but non-empty subDetail keeps its
        // line.
        assertEquals(0, ((TextView) adapter.getView(0, null, null).findViewById(R.id.txt_subdetail)).getMaxHeight());
        assertNotEquals(0, ((TextView) adapter.getView(1, null, null).findViewById(R.id.txt_subdetail)).getMaxHeight());
    }
}
