/*
 * Hosts two tabs of TrafficRechargeFragment, one built with "2" and one with "1". A menu item
 * opens TrafficListActivity, and an IntHolder event closes the host activity. The public static
 * fields hold the last recharge record, which TrafficRechargeResultActivity reads for display.
 */
package cn.telvobex.feparks.function.pay;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicTabBinding;
import cn.telvobex.feparks.model.event.IntHolder;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.LoadingMaskView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TrafficMainActivity extends BaseFragment<TopicTabBinding> {
    //缴费成功记录数据
    public static String  tradeTime;
    /**
     * These are static, so the values are shared process-wide and outlive this fragment.
     */
    public static String  tradeNo;
    public static String  rechargeAmount;

    @Override
    public int getLayout() {
        return R.layout.complaint_main;
    }

    @Override
    public void initFragment() {
        setTitle("流量充值");

        ((TopicTabBinding)binding).viewPager.setOffscreenPageLimit(2);
        ((TopicTabBinding)binding).tabLayout.setTabMode(TabLayout.MODE_FIXED);

        ((LoadingMaskView)binding.getRoot().findViewById(R.id.loading_mask_view)).hide();
        // The adapter is attached before setupWithViewPager so the tabs take their titles from
        // getPageTitle.
        setupPager(((TopicTabBinding)binding).viewPager);
        ((TopicTabBinding)binding).tabLayout.setupWithViewPager(((TopicTabBinding)binding).viewPager);

        // Registration lets the IntHolder handler below receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_traffic, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    public void onEventMainThread(IntHolder num){
        // Any IntHolder event closes the host activity, whatever its value.
        getActivity().finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.traffic_btn){
            startActivity(TrafficListActivity.createIntent(getContext()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
    }

    @Override
    protected void onFailure(Request request, String errorCode, String message) {
        super.onFailure(request, errorCode, message);
    }

    private void setupPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        // Page order fixes the tab order: index 0 is built with "2" and index 1 with "1".
        adapter.addPage(TrafficRechargeFragment.newInstance("2"), "流量充值");
        adapter.addPage(TrafficRechargeFragment.newInstance("1"), "话费充值");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists that addPage grows together, so one index
     * serves both.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        TabPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        public void addPage(Fragment fragment, String name) {
            fragments.add(fragment);
            titles.add(name);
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
