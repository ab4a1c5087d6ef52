// Stand-in for the support library's fragment manager, handing on to the platform's.
package android.support.v4.b;

import android.app.FragmentManager;

public class r {

    private final FragmentManager manager;

    public r(FragmentManager manager) {
        this.manager = manager;
    }

    /** Shows the fragment in the container with this id, in place of what it showed. */
    public void replace(int containerId, m fragment) {
        manager.beginTransaction().replace(containerId, fragment).commit();
    }
}
