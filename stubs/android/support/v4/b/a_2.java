// Stand-in for the support library's activity permission helper.
package android.support.v4.b;

import android.app.Activity;

public class a_2 {

    /** Whether the app should explain why it asks for this permission. */
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
