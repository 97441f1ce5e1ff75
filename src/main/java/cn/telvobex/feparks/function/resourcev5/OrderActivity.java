/*
 * Tab screen of the user's bookings. The base class sends the request from onTopicLoaded and reads
 * the tab list from the response through parseList. Each TypeVO gives a tab title and an
 * OrderListFragment built from its title and type. A shared TimerManager timer runs from onCreate
 * until onDestroy.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import cn.telvobex.feparks.model.protocol.resourcev5.ResourcrV5OrderTypeListRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourcrV5OrderTypeListResponse;
import cn.telvobex.feparks.model.vo.resourcev5.TypeVO;
import cn.telvobex.support.component.BaseTabActivity;
import cn.telvobex.support.component.BaseV5TabActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.TimerManager;

import java.util.List;

public class OrderActivity extends BaseTabActivity {

    /**
     * Passes "我的预订" under BaseV5TabActivity.EXTRA_TAB_PARAM.
     */
    public static Intent myOrderIntent(Context context) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra(BaseV5TabActivity.EXTRA_TAB_PARAM, "我的预订");
        return intent;
    }

    @Override
    public Request onTopicLoaded() {
        return new ResourcrV5OrderTypeListRequest();
    }

    @Override
    public String getTabTitle(Object tabObject, int position) {
        return ((TypeVO) tabObject).getTitle();
    }

    @Override
    public List parseList(Response response) {
        return ((ResourcrV5OrderTypeListResponse) response).getTypes();
    }

    /**
     * Holds the fragment created most recently, which need not be the one on screen.
     */
    OrderListFragment currentFragment;

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
    }

    @Override
    public Fragment createFragment(Object object, int position) {
        TypeVO type = (TypeVO) object;
        // Each created tab overwrites currentFragment.
        currentFragment = OrderListFragment.newInstance(type.getTitle(), type.getType());
        return currentFragment;
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return ResourcrV5OrderTypeListResponse.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tabs are fixed and stretched across the full width.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Paired with stopTimer in onDestroy.
        TimerManager.getInstance().startTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TimerManager.getInstance().stopTimer();
    }


}
