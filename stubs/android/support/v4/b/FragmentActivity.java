// Stand-in for the support library's activity that hosts fragments: the type m.h() returns.
package android.support.v4.b;

import android.app.Activity;

public class FragmentActivity extends Activity {

    /** The fragment manager of this activity. */
    public r e() {
        return new r(getFragmentManager());
    }
}
