/*
 * Builds a screen of five swipeable pages with a tab strip above them. onCreateView inflates the
 * layout, attaches a TabPagerAdapter that creates one child fragment per page index, and links the
 * pager and tabs so that swiping or tapping either one moves the other. The tabs come from the
 * layout, not from the adapter, so their icons are set afterward by index.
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

public class LotteryTabsFragment extends Fragment
{
    private ViewPager viewPager;
    private TabPagerAdapter adapter;
    /**
     * Points at the tabs of the most recently created view.
     */
    public TabLayout tabLayout;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them after a
     * configuration change or a process restart.
     */
    public LotteryTabsFragment()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.topup_main, container, false);
        // The child fragment manager makes the page fragments belong to this fragment, so they are
        // saved and restored with it rather than with the activity.
        adapter = new TabPagerAdapter(getChildFragmentManager());

        ((TextView) view.findViewById(R.id.sugg_txt)).setTypeface(MyApplication.mainFont);
        viewPager = (ViewPager) view.findViewById(R.id.container);
        viewPager.setAdapter(adapter);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);

        // Keep the pager and the tabs in sync in both directions
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // The tab count is whatever the layout declares, not getCount(). Indices 0 to 4 get an
        // icon, and any extra tab keeps none.
        for (int i = 0; i < tabLayout.getTabCount(); i++)
        {
            switch (i)
            {
                case 0:
                    tabLayout.getTabAt(i).setIcon(R.drawable.magnum);
                    break;
                case 1:
                    tabLayout.getTabAt(i).setIcon(R.drawable.damacai);
                    break;
                case 2:
                    tabLayout.getTabAt(i).setIcon(R.drawable.toto);
                    break;
                case 3:
                    tabLayout.getTabAt(i).setIcon(R.drawable.sabah);
                    break;
                case 4:
                    tabLayout.getTabAt(i).setIcon(R.drawable.sandakan);
                    break;
            }
        }

        return view;
    }

    public class TabPagerAdapter extends FragmentPagerAdapter
    {
        /**
         * Holds the fragment that getItem built most recently. The base adapter calls getItem only
         * when a page's fragment is not already in the manager, so this is the newest fragment
         * created, not necessarily the visible page.
         */
        Fragment currentFragment = null;
        public TabPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            switch (position)
            {
                case 0:
                    currentFragment = new OneDayFragment();
                    return currentFragment;
                case 1:
                    currentFragment = new SevenDayFragment();
                    return currentFragment;
                case 2:
                    currentFragment = new ThirtyDayLottoFragment();
                    return currentFragment;
                case 3:
                    currentFragment = new InternetBoosterFragment();
                    return currentFragment;

                case 4:
                    currentFragment  = new ServiceCodeFragment();
                    return currentFragment;

                // The pager never reaches this because getCount returns 5, but any other index
                // falls back to the first page's fragment.
                default:
                    currentFragment = new OneDayFragment();
                    return currentFragment;
            }
        }

        @Override
        public int getCount()
        {
            return 5;
        }
    }
}
