/*
 * Prints the visible view tree of the running app as indented text, so the screen can be read
 * without a device. It points the app's static URLs at a local BackendServer, starts MainActivity
 * and taps the section named by the section property. It then lets the main looper and real time
 * run for about three seconds and walks the decor view. Text views print their text, bitmap images
 * print their centre colour, and each child of a list starts with a row line.
 */
package com.selrarix.pronet;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import backend.BackendServer;

import com.selrarix.pronet.adapter.AppListAdapter;
import com.selrarix.pronet.network.AppFetcher;
import com.selrarix.pronet.registration.DeviceRegistrar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app in Robolectric against the backend stand-in and prints what the screen shows:
 * mvn -B -q test -Dtest=Launcher [-Dsection=topup|monthly|apps]
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        // Uses the same server files and URL settings as BackendTest, so the printed screen
        // matches what the tests check.
        BackendServer server = BackendServer.start("stubs/backend/apps.json", "stubs/backend/img", 0);
        AppFetcher.baseUrl = server.url();
        AppListAdapter.imageBaseUrl = server.url() + "img/";
        DeviceRegistrar.base = server.url();
        // Uses an ANDROID_ID of its own, so the registration made during setup is stored under it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "launcher-device");

        // a tall screen, so that whole lists show
        RuntimeEnvironment.setQualifiers("h2000dp");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The button is found by resource name, btn_ plus the property, and btn_topup is used when
        // the property is not set.
        activity.findViewById(activity.getResources().getIdentifier(
                "btn_" + System.getProperty("section", "topup"), "id", activity.getPackageName())).performClick();
        // Thirty rounds of 100 ms each, of looper time and of real sleep, so fetches and image
        // loads on other threads can finish and post their results.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        print(activity.getWindow().getDecorView(), "");
        server.stop();
    }

    private static void print(View view, String indent) {
        // An invisible view hides its whole subtree, so content that is not shown never prints.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Checked first, so buttons, being text views, print their label; [selected] marks the
        // chosen tab.
        if (view instanceof TextView) {
            System.out.println(indent + ((TextView) view).getText() + (view.isSelected() ? "  [selected]" : ""));
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            Bitmap image = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
            // The mask with 0xFFFFFF drops the alpha byte, so an opaque pixel 0xFFEF6C00 prints as
            // #EF6C00.
            System.out.printf("%s[image, colour #%06X]%n", indent,
                    image.getPixel(image.getWidth() / 2, image.getHeight() / 2) & 0xFFFFFF);
        } else if (view instanceof ViewGroup) {
            // Children of a list are its laid-out rows; each row prints under a "row:" line,
            // indented two more spaces, while other groups keep the same indent.
            boolean list = view instanceof AdapterView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (list) {
                    System.out.println(indent + "row:");
                }
                print(((ViewGroup) view).getChildAt(i), list ? indent + "  " : indent);
            }
        }
    }
}
