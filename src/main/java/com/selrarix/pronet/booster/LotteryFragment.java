/*
 * Hosts four pages in a ViewPager with a tab bar kept in step with it, each page being a fragment
 * created by the nested pager adapter. onCreateView inflates the layout, sets the app's shared
 * font on the suggestion text, attaches the adapter and links the pager and the tabs in both
 * directions. It then sets an icon on each of the first four tabs the tab bar holds.
 */
package com.selrarix.pronet.booster;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrarix.pronet.MyApplication;
import com.selrarix.pronet.R;

public class LotteryFragment extends Fragment {

    private ViewPager viewPager;

    /**
     * The tab bar of the view inflated last.
     */
    public TabLayout tabLayout;

    private LotteryPagerAdapter pagerAdapter;

    public LotteryFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.monthly_main,
                container, false);

        ((TextView) rootView.findViewById(R.id.sugg_txt))
                .setTypeface(MyApplication.mainFont);

        // Built on the child fragment manager so the page fragments belong to this fragment, not
        // to the activity.
        pagerAdapter = new LotteryPagerAdapter(getChildFragmentManager());

        viewPager = (ViewPager) rootView.findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        // Swiping the pager updates the selected tab and tapping a tab moves the pager; both
        // listeners are needed for the two to stay in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        // Walks only the tabs the tab bar already holds: with fewer than four it stops early, and
        // any tab past index 3 falls to the default case and gets no icon.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            switch (i) {
                case 0:
                    tabLayout.getTabAt(i).setIcon(R.drawable.magnum);
                    break;

                case 1:
                    tabLayout.getTabAt(i).setIcon(R.drawable.damacai);
                    break;

                case 2:
                    tabLayout.getTabAt(i).setIcon(R.drawable.sabah);
                    break;

                case 3:
                    tabLayout.getTabAt(i).setIcon(R.drawable.sandakan);
                    break;
                default:
                    break;
            }
        }

        return rootView;
    }

    public class LotteryPagerAdapter extends FragmentPagerAdapter {

        /**
         * Holds whichever fragment the latest getItem call created, which need not be the page
         * currently on screen.
         */
        Fragment currentFragment = null;

        public LotteryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Creates the fragment shown at the given tab position
        @Override
        public Fragment getItem(int position) {
            // Position 2 yields InternetBoosterFragment2; any position outside 0 to 3 falls
            // through to a new OneDayLottoFragment.
            switch (position) {

                case 0:
                    currentFragment = new OneDayLottoFragment();
                    return currentFragment;

                case 1:
                    currentFragment = new ProductListFragment();
                    return currentFragment;

                case 2:
                    currentFragment = new InternetBoosterFragment2();
                    return currentFragment;

                case 3:
                    currentFragment = new DataServiceCodeFragment();
                    return currentFragment;
            }
            currentFragment = new OneDayLottoFragment();
            return currentFragment;
        }

        // Number of tabs
        @Override
        public int getCount() {
            // Fixed at four, matching the four cases handled in getItem.
            return 4;
        }

    }

}
