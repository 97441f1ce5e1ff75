/*
 * Hosts two tabs in a ViewPager with a TabLayout: unfinished downloads in a DownloadingFragment
 * and finished files in an AttachmentManageFragment, plus a toolbar item that toggles edit mode on
 * the shown page. onCreate requests storage read and write permission and finishes the activity if
 * it is refused. It then builds the pager, gives each tab a custom view, and listens for tab
 * changes to restyle tabs and leave edit mode. Edit state is kept only in the menu title, "管理" or
 * "完成": a tap flips the title and passes the new mode to the current page, and leaving a tab ends
 * edit mode on that page and rebuilds the menu.
 */
package cn.telvobex.support.download.view;

import android.Manifest;
import android.app.Fragment;
import android.app.FragmentManager;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BaseTabBinding;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class DownloadManageMainActivity extends BaseActivity {

    /**
     * Created in setupViewPager; setPageEditMode reads fragments from it by position.
     */
    private TabPagerAdapter pagerAdapter;
    /**
     * Entry i is the title of page i, and canCheck picks the fragment type by the same index.
     */
    private List<String> tabTitles = new ArrayList<>();
    private BaseTabBinding binding;

    /**
     * Keeps its own fragment instances, so getItem() always returns the same object for a
     * position; instantiateItem puts the shown one (restored after recreation) in its place.
     * onOptionsItemSelected relies on this to reach the shown fragment.
     */
    private static class TabPagerAdapter extends FragmentPagerAdapter {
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
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the FragmentManager returns the restored fragment without calling
            // getItem, so storing it keeps getItem pointing at the fragment actually on screen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.base_tab_activity);
        binding.toolbarLayout.findViewById(R.id.toolbar_divider).setVisibility(View.GONE);
        bindToolbar(binding, true);
        setTitleText(getString(R.string.download_manage));
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        RxPermissions rxPermissions = new RxPermissions(this);
        // The request runs asynchronously, and the rest of onCreate builds the UI while it is
        // pending. The Boolean is true only if both permissions are granted; otherwise the
        // activity shows a toast and finishes.
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (!aBoolean) {
                            ToastUtils.showToast("请进入系统->应用授予[读写手机文件存储]权限");
                            DownloadManageMainActivity.this.finish();
                        }
                    }
                });

        tabTitles.add(getString(R.string.more_not_finish_downlad));
        tabTitles.add("已完成");
        binding.loadingMaskView.hide();
        // A limit equal to the tab count, two here, keeps both fragments alive while the user
        // switches between them.
        binding.viewPager.setOffscreenPageLimit(tabTitles.size());
        setupViewPager(binding.viewPager, tabTitles);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Tab 0 is selected before the listener is added, so its selected style comes from
        // createTabView and not from updateTabStyle.
        binding.tabLayout.getTabAt(0).select();
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            // setupWithViewPager has created one tab per pager page, so getTabAt(i) exists for
            // each title.
            binding.tabLayout.getTabAt(i).setCustomView(createTabView(tabTitles.get(i), i));
        }
        binding.tabLayout.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        updateTabStyle(tab, true);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        updateTabStyle(tab, false);
                        // The page left ends its edit mode, and the menu reads "管理" again.
                        setPageEditMode(tab.getPosition(), false);
                        invalidateOptionsMenu();
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
    }


    private View createTabView(String tabName, int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_custom_tab_2, null);
        TextView tv = (TextView) view.findViewById(R.id.textView);
        ImageView imageView = view.findViewById(R.id.imageView);
        if (StringUtils.isNotEmpty(tabName)) {
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            // The indicator width is 10 dp plus 15 dp per character; "已完成" has 3 characters and
            // gives 55 dp. An empty name keeps the width set in the layout.
            linearParams.width = DisplayUtil.dpToPx(10 + 15 * tabName.length());
            imageView.setLayoutParams(linearParams);
        }
        tv.setText(tabName);
        if (position == 0) {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.tab_img_icon));
        }
        return view;
    }

    /**
     * Both branches reset the text to the tab's pager title. Selecting a tab re-enables drawing
     * and sets the indicator image, while unselecting it only stops the image view from drawing
     * and keeps its drawable.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        if (isSelected) {
            TextView textView = tab.getCustomView().findViewById(R.id.textView);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setText(tab.getText());
            ImageView imageView = tab.getCustomView().findViewById(R.id.imageView);
            imageView.setWillNotDraw(false);
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.tab_img_icon));
        } else {
            TextView textView = tab.getCustomView().findViewById(R.id.textView);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setText(tab.getText());
            ImageView imageView = tab.getCustomView().findViewById(R.id.imageView);
            imageView.setWillNotDraw(true);
        }
    }

    private void setupViewPager(ViewPager viewPager, List names) {
        pagerAdapter = new TabPagerAdapter(getFragmentManager());
        // With null names the adapter exists but is never set on the pager, so it has no pages.
        if (names == null) {
            return;
        }
        for (int i = 0; i < names.size(); i++) {
            pagerAdapter.addPage(canCheck(i), tabTitles.get(i));
        }
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Index 0 gives a DownloadingFragment, and every other index gives an
     * AttachmentManageFragment.
     */
    private Fragment canCheck(int index) {
        if (index == 0) {
            return new DownloadingFragment();
        } else {
            return new AttachmentManageFragment();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_download_manager, menu);
        // "管理" means the page is not in edit mode. The title is reset each time the menu is
        // rebuilt, for example after invalidateOptionsMenu on a tab change.
        menu.findItem(R.id.menu_manager).setTitle("管理");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_manager) {
            // The mode is read from the old title before the title is flipped: "管理" turns edit
            // mode on and shows "完成", and "完成" turns it off and shows "管理".
            setPageEditMode(binding.viewPager.getCurrentItem(), TextUtils.equals("管理", item.getTitle()));
            item.setTitle(TextUtils.equals("管理", item.getTitle()) ? "完成" : "管理");
        }
        return super.onOptionsItemSelected(item);
    }

    private void setPageEditMode(int position, boolean editMode) {
        // Fragments of any other type are ignored.
        Fragment fragment = pagerAdapter.getItem(position);
        if (fragment instanceof DownloadingFragment) {
            ((DownloadingFragment) fragment).setEditMode(editMode);
        } else if (fragment instanceof AttachmentManageFragment) {
            ((AttachmentManageFragment) fragment).setEditMode(editMode);
        }
    }

}
