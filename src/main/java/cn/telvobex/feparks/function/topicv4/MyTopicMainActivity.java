/*
 * Shows the user's own topics in two tabs, each backed by a MyTopicFragment created with "0" or
 * "1" and paged by a ViewPager. onCreate binds the layout and toolbar, then onTopicLoaded fills
 * the pager adapter and links the TabLayout to the pager. setupTabs then replaces each tab with a
 * custom view whose text is bold while that tab is selected. The loading mask is hidden right away
 * because this screen fetches nothing itself.
 */
package cn.telvobex.feparks.function.topicv4;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicTabBinding;
import cn.telvobex.feparks.function.topicv4.fragment.MyTopicFragment;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;

import java.util.ArrayList;
import java.util.List;

public class MyTopicMainActivity extends BaseActivity {

    private TopicTabBinding binding;

    public static Intent createIntent(Context context) {
        return new Intent(context, MyTopicMainActivity.class);
    }

    /**
     * The image width grows with the title length: 10 dp plus 15 dp per character, so a
     * 2-character title gives 40 dp before the value is converted to pixels. A showType of 0 marks
     * the tab that starts bold.
     */
    private View createTabView(String title, int showType) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_custom_tab_2, null);
        TextView textView = (TextView) view.findViewById(R.id.textView);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        View imageView = view.findViewById(R.id.imageView);
        if (StringUtils.isNotEmpty(title)) {
            // The cast assumes the image's parent in view_custom_tab_2 is a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            params.width = DisplayUtil.dip2px(10 + title.length() * 15);
            imageView.setLayoutParams(params);
        }
        textView.setText(title);
        if (showType == 0) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        return view;
    }

    private void onTopicLoaded() {
        try {

            TopicPagerAdapter myTopicPagerAdapter = new TopicPagerAdapter(getSupportFragmentManager());
            myTopicPagerAdapter.addFragment(MyTopicFragment.newInstance("0"), getString(R.string.jifen_fq));
            myTopicPagerAdapter.addFragment(MyTopicFragment.newInstance("1"), getString(R.string.like));
            binding.viewPager.setAdapter(myTopicPagerAdapter);
            // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the custom
            // views in setupTabs must be applied after this call or they would be discarded.
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            setupTabs();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        if (selected) {
            // getCustomView is non-null only for tabs given a view in setupTabs; the text is reset
            // from the tab's own title so it keeps matching the page title.
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.textView);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setText(tab.getText());
        } else {
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.textView);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setText(tab.getText());
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void setupTabs() {
        // Two tabs are assumed, matching the two fragments added in onTopicLoaded; getTabAt
        // returns null past that.
        binding.tabLayout.getTabAt(0).setCustomView(createTabView(getString(R.string.jifen_fq), 0));
        binding.tabLayout.getTabAt(1).setCustomView(createTabView(getString(R.string.like), 1));
        // The listener only restyles tab text; page switching comes from the link made by
        // setupWithViewPager.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.complaint_main);
        bindToolbar(binding, true);
        setTitleText(getString(R.string.goods_wdht));
        binding.toolbarLayout.findViewById(R.id.toolbar_divider).setVisibility(View.GONE);
        // With only two pages, a limit of 2 keeps both pages alive, so switching tabs does not
        // rebuild either fragment's view.
        binding.viewPager.setOffscreenPageLimit(2);
        onTopicLoaded();
        LoadingMaskView loadingMaskView = (LoadingMaskView) binding.getRoot().findViewById(R.id.loading_mask_view);
        loadingMaskView.hide();
        toolbar.setNavigationOnClickListener(v -> onBackClick(v));
    }

    /**
     * Fragments and titles are two parallel lists that addFragment fills in the same order, so
     * position i gives both the matching page and its title.
     */
    static class TopicPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        TopicPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public void addFragment(Fragment fragment, String s) {
            fragments.add(fragment);
            titles.add(s);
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
