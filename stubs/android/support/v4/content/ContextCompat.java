// Stand-in for the support library's context permission helper.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    /** PERMISSION_GRANTED when the app holds the permission. */
    public static int checkSelfPermission(Context context, String permission) {
        // Context.checkSelfPermission exists from API 23 only; the library also works below it.
        return context.checkSelfPermission(permission);
    }
}
