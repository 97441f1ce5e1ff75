/*
 * Fragment that hosts three ticket tabs in a ViewPager, each tab a TicketListFragment created with
 * argument "0", "1" or "2". initFragment styles the tab bar, fills the pager through
 * setupViewPager and then links the tabs to it, so the tab titles come from the adapter. The
 * toolbar navigation button finishes the host activity, and back pops this fragment's back stack
 * before it falls through to the activity.
 */
package cn.telvobex.feparks.function.bus;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BaseTabBinding;
import cn.telvobex.support.component.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的车票(未使用，已使用)
 */
public class MyTicketTabMainActivity extends BaseFragment<BaseTabBinding> {

    @Override
    public int getLayout() {
        return R.layout.base_tab_activity;
    }

    @Override
    public void initFragment() {
        setTitle(getString(R.string.sy_gxbswdcp));

        // A limit of 3 with three pages keeps every tab's fragment alive while the user switches
        // tabs.
        binding.viewPager.setOffscreenPageLimit(3);
        // The mask is hidden immediately because nothing in this fragment loads data.
        binding.loadingMaskView.hide();

        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setTabTextColors(Color.parseColor("#8a000000"), Color.parseColor("#FF7ADCDD"));
        binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FF7ADCDD"));
        setupViewPager(binding.viewPager);
        // Runs after setupViewPager so that the adapter and its page titles already exist when the
        // tabs are built.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        mToolbar.setNavigationOnClickListener(MyTicketTabMainActivity.this::onNavigationClick);
    }

    private void onNavigationClick(View v) {
        getActivity().finish();
    }

    private void setupViewPager(ViewPager viewPager) {
        TicketTabPagerAdapter adapter = new TicketTabPagerAdapter(getChildFragmentManager());
        // The order of these calls fixes the tab order: positions 0, 1 and 2 get arguments "0",
        // "1" and "2".
        adapter.addFragment(TicketListFragment.newInstance("0"), "未使用");
        adapter.addFragment(TicketListFragment.newInstance("1"), "已使用");
        adapter.addFragment(TicketListFragment.newInstance("2"), getString(R.string.sy_gxbsygq));
        viewPager.setAdapter(adapter);
    }


    /**
     * Keeps pages and titles in two parallel lists; addFragment appends to both, so index i in one
     * list always matches index i in the other.
     */
    static class TicketTabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        TicketTabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String pageTitle) {
            fragments.add(fragment);
            titles.add(pageTitle);
        }

        @Override
        public Fragment getItem(int index) {
            // An index out of range throws from the list; the pager asks only for indices below
            // getCount.
            return fragments.get(index);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int index) {
            return titles.get(index);
        }
    }

    @Override
    public void onBackPressed() {
        // Pops one entry from the framework back stack if there is any; otherwise the host
        // activity handles back.
        int c = getFragmentManager().getBackStackEntryCount();
        if (c > 0)
            getFragmentManager().popBackStack();
        else getActivity().onBackPressed();
    }

}
