// Stand-in for the support library's context permission helper.
package android.support.v4.c;

import android.content.Context;

public class a_2 {

    /** PERMISSION_GRANTED when the app holds the permission. */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
