/*
 * Walks every tab of both sections and then the apps section, and checks that showing a page
 * writes one screen view to the tracker log and one event to the event log. It also checks that
 * pausing and resuming after leaving the sections logs no page event for the section left behind.
 * A second test checks that trackers are cached by name and that an event is dropped when no
 * analytics instance exists. Both tests read Robolectric's captured log under the tags Tracker and
 * EventLog.
 */
package com.selrarix.pronet;

import static com.selrarix.pronet.App.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.selrarix.pronet.analytics.AnalyticsApplication;
import com.selrarix.pronet.analytics.AnalyticsApplication.TrackerName;
import com.selrarix.pronet.logging.EventLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /** Every page: section button, tab, screen name, page event. */
    private static final Object[][] PAGES = {
            {R.id.btn_topup, 0, "Pronet_1DayFragment", "page_1day"},
            {R.id.btn_topup, 1, "Pronet_7DayFragment", "page_7day"},
            {R.id.btn_topup, 2, "Pronet_30DayFragment", "page_30day"},
            {R.id.btn_topup, 3, "Pronet_InternetBoosterFragment", "page_internet_booster"},
            {R.id.btn_topup, 4, "Pronet_OtherServiceFragment", "page_other_service"},
            {R.id.btn_monthly, 0, "Pronet_M_1DayFragment", "page_1day"},
            {R.id.btn_monthly, 1, "Pronet_7DayFragment", "page_7day"},
            {R.id.btn_monthly, 2, "Pronet_M_InternetBoosterFragment", "page_internet_booster"},
            {R.id.btn_monthly, 3, "Pronet_OtherServiceFragment", "page_other_service"},
    };

    private static String logs(String tag) {
        return ShadowLog.getLogsForTag(tag).toString();
    }

    /**
     * Returns the message of the newest entry; with no entry for the tag the get fails, so each
     * check also proves that something was logged.
     */
    private static String last(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void eachShownPageReachesTheTrackerAndTheEventLog() {
        MainActivity activity = start();
        for (Object[] page : PAGES) {
            // Cleared for each page, so last() sees only what this section and tab change wrote.
            ShadowLog.clear();
            tap(activity, (Integer) page[0]);
            tapTab(activity, (Integer) page[1]);
            // For the first monthly row the expected screen is Pronet_M_1DayFragment while the
            // event stays page_1day: screen names tell the two sections apart and event names do
            // not.
            assertEquals("app_tracker screen=" + page[2] + " {type=screenview}", last("Tracker"));
            assertEquals(page[3] + " Bundle[{}]", last("EventLog"));
        }
        tap(activity, R.id.btn_apps);
        assertEquals("app_tracker screen=Pronet_AppSuggessFragment {type=screenview}", last("Tracker"));
        ShadowLog.clear();
        // The last table row left the monthly other-service page behind before the apps section
        // replaced it; a resume must not report that page again.
        controller.pause().resume();
        assertFalse("a page of the section left behind", logs("EventLog").contains("page_other_service"));
    }

    @Test
    public void trackersAreMadeOncePerNameAndEventsWithoutALogAreDropped() {
        // Built on the running activity; the same name must give back the same tracker, and
        // another name a different one.
        AnalyticsApplication application = new AnalyticsApplication(start());
        assertSame(application.getTracker(TrackerName.APP_TRACKER), application.getTracker(TrackerName.APP_TRACKER));
        assertNotSame(application.getTracker(TrackerName.APP_TRACKER), application.getTracker(TrackerName.GLOBAL_TRACKER));

        // With no analytics instance, logEvent must skip writing instead of logging the event.
        MyApplication.analytics = null;
        EventLogger.logEvent("dropped", "");
        assertFalse(logs("EventLog").contains("dropped"));
    }
}
