/*
 * Abstract activity that builds a tab strip and ViewPager from one network list response. onCreate
 * sends the request returned by onTopicLoaded. On success, parseList yields the entries, and each
 * entry becomes a Fragment via createFragment and a title via getTabTitle, both held in
 * TabPagerAdapter. The TabLayout is then bound to the pager, and each tab gets a custom view whose
 * text is bold when selected and normal otherwise. On failure the loading mask shows an error, and
 * its reload button resends the same request instance.
 */
package cn.telvobex.support.component;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BaseTabBinding;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTabActivity extends BaseActivity {

    /**
     * Intent extra key whose string value becomes the toolbar title.
     */
    public static String EXTRA_TAB_PARAM = "BASE_TAB_PRAM_1";

    /**
     * The returned request is captured by the reload lambda in onCreate, so retries resend this
     * same instance.
     */
    public abstract Request onTopicLoaded();

    public abstract Fragment createFragment(Object entry, int position);

    public abstract List parseList(Response response);

    public abstract String getTabTitle(Object entry,int position);

    public abstract Class<? extends Response> getResponseClass();

    protected BaseTabBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.base_tab_activity);
        bindToolbar(binding, true);
        setTitleText(getIntent().getStringExtra(EXTRA_TAB_PARAM));
        binding.toolbar.findViewById(R.id.toolbar_divider).setVisibility(View.GONE);
        Request request = onTopicLoaded();
        sendRequest(request, getResponseClass());
        // The lambda keeps the local request, because no field stores it.
        binding.loadingMaskView.setReloadListener(() -> loadTabs(request));
    }

    private View createTabView(String title, int pos) {
        View rootView = LayoutInflater.from(this).inflate(R.layout.view_custom_tab_2, null);
        TextView titleView = (TextView) rootView.findViewById(R.id.textView);
        View imageView = rootView.findViewById(R.id.imageView);
        if (StringUtils.isNotEmpty(title)){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            // The indicator width grows with the title length: a 4-character title gives 4*15+10 =
            // 70 dp, converted to pixels.
            layoutParams.width = DisplayUtil.dpToPx(title.length() * 15 + 10);
            imageView.setLayoutParams(layoutParams);

        }
        titleView.setText(title);
        // Only tab 0 starts bold, matching the pager's initial page.
        if (pos == 0){
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        return rootView;
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        binding.loadingMaskView.hide();

        List list = parseList(response);
        // Setting the offscreen limit to the tab count keeps every page's fragment alive while
        // swiping.
        binding.viewPager.setOffscreenPageLimit(list.size());
        setupPager(binding.viewPager, list);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // 替换掉tab页签的自定义布局
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            binding.tabLayout.getTabAt(i).setCustomView(createTabView(getTabTitle(list.get(i),i), i));
        }

        // 监听切换标签页， 标签页字体粗细不同
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabSelected(tab, false);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabSelected(tab, true);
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

    private void setTabSelected(TabLayout.Tab tab, boolean selected) {
        TextView textView;
        if (selected) {
            // Both branches read the custom view created by createTabView; a tab without one would
            // make getCustomView return null.
            textView = (TextView) tab.getCustomView().findViewById(R.id.textView);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView = (TextView) tab.getCustomView().findViewById(R.id.textView);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // Copies the tab's own text, which setupWithViewPager took from getPageTitle, back into
        // the custom title view.
        textView.setText(tab.getText());
    }


    private void setupPager(ViewPager pager, List list) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // With a null list the pager gets no adapter, so setupWithViewPager creates no tabs.
        if (list == null){
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            adapter.addPage(createFragment(list.get(i), i), getTabTitle(list.get(i), i));
        }
        pager.setAdapter(adapter);
    }

    /**
     * 加载标签页
     */
    private void loadTabs(Request request){
        sendRequest(request, getResponseClass());
    }

    /**
     * Keeps fragments and titles in parallel lists, where index i of each describes page i;
     * addPage must therefore be the only way entries are added.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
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
