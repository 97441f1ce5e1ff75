/*
 * Builds a tabbed page whose tabs come from a server response. initFragment sends the subclass's
 * request. onResponse parses the tab models, fills a ViewPager with one child fragment per model
 * and binds the TabLayout to it. It then gives each tab a custom view, with bold text and an
 * indicator image on the selected tab. On failure the mask's error view appears, and its reload
 * action resends the same request through loadData.
 */
package cn.telvobex.support.component;

import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TabFragmentBinding;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：通过接口获取的Tab，使用ViewPager+Tab创建的多标签页面
 */

public abstract class BaseTabFragment extends BaseFragment<TabFragmentBinding> {
    /**
     * 根据不规则宽度生成tabItem View
     */
    private View createTabView(String tabItemStr, int index) {
        // Each tab view holds a title and an indicator image; only index 0 starts in the selected
        // style.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_custom_tab_2, null);
        TextView textView = (TextView) view.findViewById(R.id.textView);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);

        if (StringUtils.isNotEmpty(tabItemStr)) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            // The indicator width follows the title length: a 4-character title gives 4 × 15 + 10
            // = 70 dp. An empty title keeps the layout's width.
            layoutParams.width = DisplayUtil.dpToPx(tabItemStr.length() * 15 + 10);
            imageView.setLayoutParams(layoutParams);
        }

        textView.setText(tabItemStr);

        // Styled here because tab 0 is selected before the selection listener exists, so
        // updateTabStyle never sees that first selection.
        if (index == 0) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.tab_img_icon));
        }

        return view;
    }

    /**
     * The text is set again from tab.getText() in both states. Deselecting only stops the image
     * from drawing, so reselecting just turns drawing back on and sets the drawable again.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSel) {
        if (isSel) {
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.textView);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setText(tab.getText());
            ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.imageView);
            imageView.setWillNotDraw(false);
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.tab_img_icon));

        } else {
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.textView);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setText(tab.getText());

            ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.imageView);
            imageView.setWillNotDraw(true);
        }
    }

    private void setupPager(ViewPager viewPager, List models) {
        // The adapter is built on this fragment's child fragment manager, not the activity's
        // manager.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        // With no models the pager gets no adapter.
        if (models == null) {
            return;
        }

        for (int i = 0; i < models.size(); i++) {
            // The same model and index go to both subclass hooks, so a page and its title stay
            // paired.
            Fragment fragment = createTabFragment(models.get(i), i);
            String title = getTabTitle(models.get(i), i);
            adapter.addPage(fragment, title);
        }
        // The adapter is attached only after every page is added, since its count is the size of
        // its page list.
        viewPager.setAdapter(adapter);
    }

    /**
     * 加载类目数据,然后对页面进行布局
     */
    private void loadData(Request request) {
        request(request, getResponseClass());
    }

    /**
     * 获取tab页的数据请求Request
     */
    public abstract Request createRequest();

    /**
     * 创建子tab的Fragment
     */
    public abstract Fragment createTabFragment(Object model, int index);

    /**
     * 获取tab页response返回的classType类型
     */
    public abstract Class<? extends Response> getResponseClass();

    /**
     * 解析接口返回中的tabs数据
     */
    public abstract List parseTabs(Response response);

    /**
     * 子tab标题，根据model和index获取相应的title
     */
    public abstract String getTabTitle(Object model, int index);

    @Override
    public int getLayout() {
        return R.layout.base_tab_fragment;
    }

    @Override
    public void initFragment() {
        final Request request = createRequest();
        request(request, getResponseClass());

        // The reload action resends the same request object that initFragment created.
        binding.loadingMaskView.setReloadListener(() -> loadData(request));
    }

    @Override
    protected void onFailure(Request request, String errorCode, String errorMessage) {
        binding.loadingMaskView.showErrorDefault();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        binding.loadingMaskView.hide();

        final List tabs = parseTabs(response);
        // Keeps every tab's page alive offscreen; for example, 5 tabs give a limit of 5.
        binding.viewPager.setOffscreenPageLimit(tabs.size());
        setupPager(binding.viewPager, tabs);
        // Builds the tabs from the adapter's page titles, so this must follow setupPager.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // The built-in indicator is hidden, and the custom image below each title takes its place.
        binding.tabLayout.setSelectedTabIndicatorHeight(0);
        binding.tabLayout.getTabAt(0).select();
        // Custom views are set after the tabs exist, and each title comes from getTabTitle with
        // the same model and index used for the page.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            binding.tabLayout.getTabAt(i).setCustomView(createTabView(getTabTitle(tabs.get(i), i), i));
        }

        // Added after tab 0 is selected, so only later selection changes go through
        // updateTabStyle.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    static class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Fragments and titles are parallel lists: addPage appends one of each, so a position
         * indexes both.
         */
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
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
