/*
 * Checks the main screen's sections and their tab strips. On start the top-up section shows its
 * first list, and the buttons switch sections. In each section, tapping a tab must show that tab's
 * page, and moving the pager must select the matching tab.
 */
package com.selrarix.pronet;

import static com.selrarix.pronet.App.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.selrarix.pronet.booster.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTopUpSectionWithOneDayRows() {
        MainActivity activity = start();
        assertEquals("แพ็กเกจเน็ตเติมเงิน", text(activity.getWindow().getDecorView(), R.id.sugg_txt));
        ListView list = activity.findViewById(R.id.listView);
        // The first top-up page lists twelve packages, and row 0 carries the first dial code.
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("*777*738*1234#", text(row(list, 0), R.id.txt_code));
    }

    @Test
    public void buttonsShowEachSection() {
        MainActivity activity = start();
        tap(activity, R.id.btn_monthly);
        assertEquals("แพ็กเกจเน็ตรายเดือน", text(activity.getWindow().getDecorView(), R.id.sugg_txt));
        // A section that is switched to starts at its first page.
        assertTrue(page(activity) instanceof OneDayLottoFragment);
        tap(activity, R.id.btn_apps);
        assertNotNull(activity.findViewById(R.id.listView_app));
        // The apps section has no tab strip, so the id is not found on screen.
        assertEquals(null, activity.findViewById(R.id.tabs));
        tap(activity, R.id.btn_topup);
        assertTrue(page(activity) instanceof OneDayFragment);
    }

    @Test
    public void topUpTabsShowTheirPagesBothWays() {
        MainActivity activity = start();
        checkTabs(activity, OneDayFragment.class, SevenDayFragment.class, ThirtyDayLottoFragment.class,
                InternetBoosterFragment.class, ServiceCodeFragment.class);
    }

    @Test
    public void monthlyTabsShowTheirPagesBothWays() {
        MainActivity activity = start();
        tap(activity, R.id.btn_monthly);
        checkTabs(activity, OneDayLottoFragment.class, ProductListFragment.class,
                InternetBoosterFragment2.class, DataServiceCodeFragment.class);
    }

    /**
     * Tab i must lead to pages[i], and each tab must carry an icon as its top drawable, index 1 of
     * the left, top, right, bottom array.
     */
    private static void checkTabs(MainActivity activity, Class<?>... pages) {
        ViewGroup tabs = tabs(activity);
        assertEquals(pages.length, tabs.getChildCount());
        for (int i = 0; i < pages.length; i++) {
            assertNotNull("icon of tab " + i, ((TextView) tabs.getChildAt(i)).getCompoundDrawables()[1]);
        }
        // Walked from last to first, so every tap moves away from the page shown before; tab 0,
        // which start shows, is tapped last.
        for (int i = pages.length - 1; i >= 0; i--) {
            tapTab(activity, i);
            assertEquals(pages[i], page(activity).getClass());
            assertTrue(tabs.getChildAt(i).isSelected());
        }
        ViewPager pager = activity.findViewById(R.id.container);
        // The other direction: the pager moves without any tab being touched, and the strip must
        // follow it.
        pager.setCurrentItem(pages.length - 1);
        idle();
        assertEquals(pages[pages.length - 1], page(activity).getClass());
        assertTrue(tabs.getChildAt(pages.length - 1).isSelected());
        // Only one tab may stay selected: tab 0, selected by the loop's last tap, must now be
        // cleared.
        assertFalse(tabs.getChildAt(0).isSelected());
    }
}
