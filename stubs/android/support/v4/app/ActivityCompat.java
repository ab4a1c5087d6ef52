// Stand-in for the support library's activity permission helper.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {

    /** Whether the app should explain why it asks for this permission. */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        // Calls straight through; the library returns false below API 23.
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
