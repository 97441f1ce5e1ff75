/*
 * Shows two MyTopicFragment pages, created with the arguments "0" and "1", in a ViewPager under a
 * TabLayout, and hides the loading mask right away. Each tab gets a custom view with a text label
 * and an indicator image whose width grows with the label's length. A tab-selection listener then
 * switches the label between bold and normal and shows or suppresses the image, so only the
 * selected tab carries the indicator.
 */
package cn.telvobex.feparks.function.topicv4;

import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicTabBinding;
import cn.telvobex.feparks.function.topicv4.fragment.MyTopicFragment;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;

import java.util.ArrayList;
import java.util.List;

public class TopicTabFragment extends BaseFragment<TopicTabBinding> {

    @Override
    public int getLayout() {
        return R.layout.complaint_main;
    }

    @Override
    public void initFragment() {
        setTitle(getString(R.string.goods_wdht));
        binding.toolbarLayout.findViewById(R.id.toolbar_divider).setVisibility(View.GONE);
        // With two pages, a limit of 2 keeps both pages alive while switching between them.
        binding.viewPager.setOffscreenPageLimit(2);
        setupViewPager();
        ((LoadingMaskView) binding.getRoot().findViewById(R.id.loading_mask_view)).hide();
        mToolbar.setNavigationOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        getActivity().finish();
    }

    private void setupViewPager() {
        // A NumberFormatException raised while building the pages is only logged, which leaves the
        // pager without an adapter and the tabs without custom views.
        try {
            // This uses the child fragment manager, so the pages belong to this fragment.
            TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
            adapter.addFragment(MyTopicFragment.newInstance("0"), getString(R.string.jifen_fq));
            adapter.addFragment(MyTopicFragment.newInstance("1"), getString(R.string.like));
            binding.viewPager.setAdapter(adapter);
            // setupWithViewPager creates one tab per page, titled from getPageTitle; setupTabs
            // relies on these tabs existing.
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            setupTabs();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * fragments and titles are parallel lists filled only through addFragment, so index i in one
     * always matches index i in the other.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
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

    /**
     * tabIndex only sets the first look: 0 starts bold with the indicator image, and any other
     * index stays plain with no image set.
     */
    private View createTabView(final String tabName, int tabIndex) {
        int padWidth = 10;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_custom_tab_2, null);
        TextView tv = (TextView) view.findViewById(R.id.textView);
        ImageView iv = (ImageView) view.findViewById(R.id.imageView);
        if (StringUtils.isNotEmpty(tabName)) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            // The width is 15 dp per character plus 10 dp of padding, converted to pixels; a
            // four-character label gives 4 * 15 + 10 = 70 dp. An empty or null name keeps the
            // layout's own width.
            layoutParams.width = DisplayUtil.dpToPx(tabName.length() * 15 + padWidth);
            iv.setLayoutParams(layoutParams);
        }
        tv.setText(tabName);
        if (tabIndex == 0) {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            iv.setImageDrawable(getResources().getDrawable(R.drawable.tab_img_icon));
        }
        return view;
    }

    private void setupTabs() {

        // getTabAt returns the tabs made by setupWithViewPager, so this must run after it; the two
        // indices match the two pages added in setupViewPager.
        binding.tabLayout.getTabAt(0).setCustomView(createTabView(getString(R.string.jifen_fq), 0));
        binding.tabLayout.getTabAt(1).setCustomView(createTabView(getString(R.string.like), 1));

        // Tab 0 is already drawn as selected by createTabView, so the listener handles only later
        // changes.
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

    /**
     * Needs the custom view set by setupTabs; a tab without one would throw a NullPointerException
     * here.
     */
    private void updateTabStyle(final TabLayout.Tab tab, boolean isSelect) {
        ImageView iv = (ImageView) tab.getCustomView()
                .findViewById(R.id.imageView);
        // Reset first, so an image suppressed while its tab was unselected draws again once it is
        // selected.
        iv.setWillNotDraw(false);
        if (isSelect) {
            TextView tv = (TextView) tab.getCustomView()
                    .findViewById(R.id.textView);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv.setText(tab.getText());
            iv.setImageDrawable(getResources().getDrawable(R.drawable.tab_img_icon));
        } else {
            TextView tv = (TextView) tab.getCustomView()
                    .findViewById(R.id.textView);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv.setText(tab.getText());
            // The image is not cleared, only kept from drawing, so selecting the tab again needs
            // just setWillNotDraw(false) and the drawable.
            iv.setWillNotDraw(true);
        }
    }

}
