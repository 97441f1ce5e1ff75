/*
 * Hosts the detail tabs for one goods item: details, buy records, shared orders and past winners.
 * Each tab fragment is built with the goods id taken from the host's event. A Slot event from
 * EventBus switches to the first tab and, 250 ms later on the main thread, asks the detail
 * fragment to reload.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BaseTabBinding;
import cn.telvobex.feparks.model.event.Slot;
import cn.telvobex.support.component.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OneYuanGoodsDetailMainActivity extends BaseFragment<BaseTabBinding> {

    private String goodsId;
    private TabPagerAdapter pagerAdapter;

    @Override
    public int getLayout() {
        return R.layout.base_tab_activity;
    }

    @Override
    public void initFragment() {
        setTitle("商品详情");
        if (event != null) {
            // The goods id must be set before setupPager, because every tab fragment receives it
            // when created. Without an event it stays null.
            goodsId = event.getBizId();
        }
        // A limit of 4 keeps every page of the four tabs alive, so the fragments returned by
        // getItem stay attached when the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.loadingMaskView.hide();
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        setupPager(binding.viewPager);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        de.greenrobot.event.EventBus.getDefault().register(this);

    }

    /**
     * The order of addTab calls sets the tab order. The first tab must stay GoodsDetailFragment,
     * because refreshFirstFragment casts item 0 to that type.
     */
    private void setupPager(ViewPager pager) {
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        pagerAdapter.addTab(GoodsDetailFragment.newInstance(goodsId), getString(R.string.fx_xq));
        pagerAdapter.addTab(RushBuyRecordFragment.newInstance(goodsId), getString(R.string.goods_jl));
        pagerAdapter.addTab(ShowOrderListFragment.newInstance(goodsId), getString(R.string.goods_sd));
        pagerAdapter.addTab(OneYuanPastWinnersFragment.newInstance(goodsId), getString(R.string.goods_wq));
        pager.setAdapter(pagerAdapter);
    }

    @Override
    public void onBackPressed() {
        // Pops this fragment manager's back stack if it has entries; otherwise the activity
        // handles the back press.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getActivity().onBackPressed();
        }
    }

    public void onEventMainThread(Slot slot) {
        binding.viewPager.setCurrentItem(0, true);
        // The delay gives the pager time to settle on the first tab before the refresh runs.
        // Errors from the timer are ignored.
        Observable.timer(250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshFirstFragment, OneYuanGoodsDetailMainActivity::ignoreError);

    }

    /**
     * Any exception from the cast or the refresh is only printed.
     */
    private void refreshFirstFragment(Long aLong) throws Exception {
        try {
            ((GoodsDetailFragment) pagerAdapter.getItem(0)).refreshGoodsDetail();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void ignoreError(Throwable throwable) throws Exception {

    }


    static class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * The two lists are filled together by addTab, so each index holds a fragment and its
         * title.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addTab(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance itself, which is why refreshFirstFragment can reach the
            // live detail fragment.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
