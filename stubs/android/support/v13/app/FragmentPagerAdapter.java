// Stand-in for the support library's pager adapter of platform fragments: gives a ViewPager its
// pages.
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;

/**
 * Extends nothing here, unlike the library class, which is a PagerAdapter.
 */
public abstract class FragmentPagerAdapter {

    /** The fragment manager the pages are shown through. */
    public final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The page at this position. */
    public abstract Fragment getItem(int position);

    /** The number of pages. */
    public abstract int getCount();
}
