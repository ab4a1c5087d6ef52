/*
 * Runs the app against a local BackendServer that serves the apps list and its icons and records
 * device registrations. It checks the apps section, icon loading, the fetcher's row filter and the
 * registration fields. Before each test the static base URLs of AppFetcher, AppListAdapter and
 * DeviceRegistrar are pointed at the server, and after each test the server is stopped; a test
 * that swaps servers must point the URLs at the new one itself.
 */
package com.selrarix.pronet;

import static com.selrarix.pronet.App.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import backend.BackendServer;

import com.google.firebase.iid.FirebaseInstanceId;
import com.selrarix.pronet.adapter.AppListAdapter;
import com.selrarix.pronet.model.AppInfo;
import com.selrarix.pronet.network.AppFetcher;
import com.selrarix.pronet.registration.DeviceRegistrar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start("stubs/backend/apps.json", "stubs/backend/img", 0);
        AppFetcher.baseUrl = server.url();
        AppListAdapter.imageBaseUrl = server.url() + "img/";
        DeviceRegistrar.base = server.url();
        // The server keys each registration by the device's ANDROID_ID, so fixing it here lets the
        // tests look up "device-1".
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * Reads the colour of the pixel at (24, 24) of the icon's bitmap; the cast fails if the view
     * holds no bitmap drawable.
     */
    private static int colour(ImageView icon) {
        return ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(24, 24);
    }

    /** The colour of the row's icon once the image loader has replaced the grey loading image. */
    private static int iconColour(View row) throws InterruptedException {
        ImageView icon = row.findViewById(R.id.img_app);
        // The image loader works on another thread, so each round both sleeps in real time and
        // advances the main looper, letting the result be posted. The loop gives up after 200
        // rounds of 50 ms, about ten seconds, and then returns whatever colour is shown.
        for (int i = 0; i < 200 && colour(icon) == 0xFF9E9E9E; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return colour(icon);
    }

    @Test
    public void appsSectionListsTheAisAppsWithIconsAndOpensTheirStorePage() throws Exception {
        MainActivity activity = start();
        tap(activity, R.id.btn_apps);
        ListView list = activity.findViewById(R.id.listView_app);
        assertEquals(2, list.getAdapter().getCount());
        View row = row(list, 1);
        assertEquals("คำนวณค่าโทร", text(row, R.id.txt_title));
        assertEquals("ดูค่าโทรและค่าเน็ตของเดือนนี้", text(row, R.id.txt_detail));
        assertEquals(0xFFEF6C00, iconColour(row));
        // Clicking row 1 must start the store page for that row's app, with the app id after
        // details?id=.
        list.performItemClick(null, 1, 0);
        assertEquals("market://details?id=com.example.billcalc", nextStarted().getDataString());
    }

    @Test
    public void aFailedIconShowsNoImageAndAFailedFetchAnEmptyList() throws Exception {
        // Icons are asked for under a path the server does not have, so the row must replace the
        // grey loading image with the failure image, whose colour differs.
        AppListAdapter.imageBaseUrl = server.url() + "img/missing/";
        MainActivity activity = start();
        tap(activity, R.id.btn_apps);
        View row = row(activity.findViewById(R.id.listView_app), 0);
        assertEquals(0xFFC62828, iconColour(row));

        // With the server down, tapping the button again builds a new apps section whose fetch
        // fails; the section must end with an empty list and not crash.
        server.stop();
        tap(activity, R.id.btn_apps);
        assertEquals(0, ((ListView) activity.findViewById(R.id.listView_app)).getAdapter().getCount());
    }

    @Test
    public void fetchKeepsAisRowsUntilARowMissesAField() throws Exception {
        File apps = File.createTempFile("apps", ".json");
        apps.deleteOnExit();
        // a's app_show_android lists two values, b's holds a different single value, c lacks
        // app_url, and d carries a value that a also lists but comes after c. The expected result,
        // a alone, means that b is filtered out and that the fetch stops at the first row missing
        // a field instead of skipping that row.
        Files.writeString(apps.toPath(), "["
                + "{'app_id':'a','app_name_th':'A','app_detail_th':'dA','app_icon':'a.png','app_url':'u','app_show_android':'TRUE,AIS'},"
                + "{'app_id':'b','app_name_th':'B','app_detail_th':'dB','app_icon':'b.png','app_url':'u','app_show_android':'DTAC'},"
                + "{'app_id':'c','app_name_th':'C','app_detail_th':'dC','app_icon':'c.png','app_show_android':'AIS'},"
                + "{'app_id':'d','app_name_th':'D','app_detail_th':'dD','app_icon':'d.png','app_url':'u','app_show_android':'AIS'}]");
        // The default server is replaced, so the fetcher's base URL must be set again for the new
        // one.
        server.stop();
        server = BackendServer.start(apps.getPath(), "stubs/backend/img", 0);
        AppFetcher.baseUrl = server.url();
        List<String> fetched = new ArrayList<>();
        for (AppInfo app : AppFetcher.fetchApps()) {
            fetched.addAll(Arrays.asList(app.getAppId(), app.getTitle(), app.getDetail(), app.getImagePath()));
        }
        assertEquals(Arrays.asList("a", "A", "dA", "a.png"), fetched);
    }

    private static String numbers(Map<String, String> registration) {
        List<String> numbers = new ArrayList<>();
        // Reads n1 to n8 in order, so the printed list shows each number's flag by its position.
        for (int n = 1; n <= 8; n++) {
            numbers.add(registration.get("n" + n));
        }
        return numbers.toString();
    }

    @Test
    public void startRegistersTheDevice() {
        start();
        Map<String, String> registration = server.registrations.get("device-1");
        // The registration carries the current Firebase instance token as regId.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), registration.get("regId"));
        // With no notification preferences saved, all eight numbers are registered as true.
        assertEquals("[true, true, true, true, true, true, true, true]", numbers(registration));
    }

    @Test
    public void eachNumberCarriesItsOwnNotificationChoice() {
        // Four choices are switched off and one is switched on explicitly; choices that are never
        // saved keep their default of true.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("notifications_magnum_message", false)
                .putBoolean("notifications_toto_message", false)
                .putBoolean("notifications_sandakan_message", false)
                .putBoolean("notifications_singapore_message", false)
                .putBoolean("notifications_damacai_message", true)
                .commit();
        // Called directly, without start(), so the registration runs on the test thread and is
        // complete before the lookup below.
        new DeviceRegistrar(RuntimeEnvironment.getApplication()).registerDevice();
        Map<String, String> registration = server.registrations.get("device-1");
        // Exactly four slots, n2, n4, n5 and n7, turn false, matching the four choices switched
        // off; the other four stay true.
        assertEquals("[true, false, true, false, false, true, false, true]", numbers(registration));
    }
}
