/*
 * Tab activity like the support-library one, but built on platform android.app.Fragment with the
 * v13 FragmentPagerAdapter. onCreate sends the request from onTopicLoaded, and the reload lambda
 * resends the same instance. On success the parsed list fills V5TabPagerAdapter, the TabLayout is
 * bound to the pager, and setupTabs gives each tab an adapter-built view. setupTabs then selects
 * tab 0, bolds it, and attaches a listener that bolds the selected tab and un-bolds the previous
 * one. The shared pagerAdapter field carries the titles from setupPager to setupTabs.
 */
package cn.telvobex.support.component;

import android.app.Fragment;
import android.app.FragmentManager;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.databinding.BaseV5TabBinding;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;

import com.kwad.sdk.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseV5TabActivity extends BaseActivity{

    public static String EXTRA_TAB_PARAM = "BASE_TAB_PRAM_1";
    private BaseV5TabBinding binding;

    public abstract Request onTopicLoaded();

    public abstract Fragment createFragment(Object entry, int position);

    public abstract List parseList(Response response);

    public abstract String getTabTitle(Object entry,int position);

    public abstract Class<? extends Response> getResponseClass();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, cn.telvobex.feparks.R.layout.base_v5_tab_activity);
        bindToolbar(binding, true);
        setTitleText(getIntent().getStringExtra(EXTRA_TAB_PARAM));
        Request request = onTopicLoaded();
        sendRequest(request, getResponseClass());
        binding.loadingMaskView.setReloadListener(() -> sendRequest(request, getResponseClass()));
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        binding.loadingMaskView.hide();
        List list = parseList(response);
        // Guards against a null list here; setupPager then returns before setting an adapter,
        // which leaves zero tabs.
        if (list != null) binding.viewPager.setOffscreenPageLimit(list.size());
        setupPager(binding.viewPager, list);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Must run after setupWithViewPager, because that call recreates the tabs that receive
        // custom views.
        setupTabs(binding.tabLayout);
    }

    private void setupTabs(TabLayout tabLayout) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(pagerAdapter.createTabView(i));
        }
        // With two or more tabs, tab 1 is selected and then tab 0, so the pager ends on the first
        // page. Both selections happen before the listener is attached, which is why tab 0 is
        // bolded by hand below.
        if (tabLayout.getTabCount() > 1) tabLayout.getTabAt(1).select();
        TabLayout.Tab tabAt = tabLayout.getTabAt(0);
        // With no tabs there is nothing to bold, and no listener is attached.
        if (tabAt == null) return;
        tabAt.select();
        // R in this file is the imported com.kwad.sdk.R, so this id comes from that class, while
        // the layouts use the app's R by full name.
        TextView textView = (TextView)tabAt.getCustomView().findViewById(R.id.title);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView)tab.getCustomView().findViewById(R.id.title);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView)tab.getCustomView().findViewById(R.id.title);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onRequestFailed(Request request, String errorCode, String errorMessage) {
        binding.loadingMaskView.showErrorDefault();
    }

    private void setupPager(ViewPager pager, List list) {
        // Assigned before the null check, so setupTabs always finds a non-null adapter, even one
        // with no pages.
        pagerAdapter = new V5TabPagerAdapter(getFragmentManager(), this);
        if (list == null){
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            pagerAdapter.addPage(createFragment(list.get(i), i), getTabTitle(list.get(i), i));
        }
        pager.setAdapter(pagerAdapter);
    }

    /**
     * Written by setupPager and read by setupTabs; onRequestSucceeded calls them in that order.
     */
    private V5TabPagerAdapter pagerAdapter;

    static class V5TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        private BaseV5TabActivity activity;

        public V5TabPagerAdapter(FragmentManager supportFragmentManager, BaseV5TabActivity activity) {
            super(supportFragmentManager);
            this.activity = activity;
        }
        /**
         * Builds a tab view whose title is titles[pos], so pos must be below the number of added
         * pages.
         */
        public View createTabView(int pos) {
            View rootView = LayoutInflater.from(activity)
                    .inflate(cn.telvobex.feparks.R.layout.view_custom_v5_tab, null);
            TextView title = (TextView)rootView.findViewById(R.id.title);
            title.setText(titles.get(pos));
            return rootView;
        }

        public void addPage(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
   }
