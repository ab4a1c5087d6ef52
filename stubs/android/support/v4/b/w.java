// Stand-in for the support library's fragment pager adapter: gives a ViewPager its pages.
package android.support.v4.b;

public abstract class w {

    /** The fragment manager the pages are shown through. */
    public final r fragmentManager;

    public w(r fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The page at this position. */
    public abstract m a(int position);

    /** The number of pages. */
    public abstract int b();
}
