// Stand-in for the design library's TabLayout: each child view of its XML is a tab; a tap selects
// it and tells the listeners. TabLayoutOnPageChangeListener and ViewPagerOnTabSelectedListener keep
// the tabs and a ViewPager in step.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        /**
         * Takes a position here, while the library's listener receives a Tab and also has
         * unselected and reselected callbacks.
         */
        void onTabSelected(int position);
    }

    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected = 0;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setSelected(i == selected);
            getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
        }
    }

    public int getTabCount() {
        return getChildCount();
    }

    public Tab getTabAt(int position) {
        // An index with no child gives a Tab around null here, whose setIcon throws; the library's
        // getTabAt returns null instead.
        return new Tab((TextView) getChildAt(position));
    }

    /** Adds a listener for tab selection. */
    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    void select(int position) {
        // Reselecting is silent here; the library tells listeners through onTabReselected.
        if (position == selected) {
            return;
        }
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        for (OnTabSelectedListener listener : listeners) {
            listener.onTabSelected(position);
        }
    }

    public static class Tab {
        private final TextView view;

        Tab(TextView view) {
            this.view = view;
        }

        /** Sets the tab's icon. */
        public Tab setIcon(int iconRes) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
            return this;
        }
    }

    /** Selects the tab of the page the pager moved to. */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            tabLayout.select(position);
        }
    }

    /** Moves the pager to the page of the tab selected. */
    public static class ViewPagerOnTabSelectedListener implements OnTabSelectedListener {
        private final ViewPager viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(int position) {
            viewPager.setCurrentItem(position);
        }
    }
}
