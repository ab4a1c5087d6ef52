// Stand-in for the support library's ViewPager: shows one page of its adapter at a time in itself,
// through the adapter's fragment manager, and tells its listeners when the page changes.
package android.support.v4.view;

import android.content.Context;
import android.support.v13.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private FragmentPagerAdapter adapter;
    private int currentItem = -1;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        currentItem = -1;
        setCurrentItem(0);
    }

    /** Adds a listener for page changes. */
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void setCurrentItem(int position) {
        // Out-of-range positions are ignored here; the library's ViewPager clamps them to the
        // first or last page.
        if (adapter == null || position == currentItem || position < 0 || position >= adapter.getCount()) {
            return;
        }
        currentItem = position;
        adapter.fragmentManager.beginTransaction().replace(getId(), adapter.getItem(position)).commit();
        for (OnPageChangeListener listener : listeners) {
            listener.onPageSelected(position);
        }
    }
}
