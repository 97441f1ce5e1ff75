/*
 * Lists the current user's activities through the recycler-fragment base, using
 * MyActivityListRequest for the query, MyActivityListResponse for parsing and an
 * ActivityListAdapter for display. The fragment also listens on EventBus for ActivityJoinEvent and
 * forwards each one to that adapter, so join counts change in place without reloading the list.
 */
package cn.telvobex.feparks.function.setting;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.find.adapter.ActivityListAdapter;
import cn.telvobex.feparks.model.event.ActivityJoinEvent;
import cn.telvobex.feparks.model.protocol.MyActivityListRequest;
import cn.telvobex.feparks.model.protocol.MyActivityListResponse;
import cn.telvobex.support.annotation.ActivityConfig;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import de.greenrobot.event.EventBus;

import java.util.List;

@ActivityConfig(enabled = true)
public class MyActivityListFragment extends BaseRecyclerFragment {

    /**
     * Assigned in getRecyclerAdapter and kept so onEventMainThread can forward join events to the
     * same adapter instance.
     */
    private ActivityListAdapter adapter;

    @Override
    public void initFragment() {
        super.initFragment();
        setTitle(getString(R.string.hd_wdhd));
        binding.getRoot().setBackgroundColor(getResources().getColor(R.color.window_background_secondary));
        // From this point, ActivityJoinEvent posts reach onEventMainThread on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        // The empty string is passed as the adapter's second argument.
        adapter = new ActivityListAdapter(getContext(), "");
        return adapter;
    }

    @Override
    public Request getRequestObj() {
        MyActivityListRequest activityListRequest = new MyActivityListRequest();
        return activityListRequest;

    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return MyActivityListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        // The response is cast to the class that getResponseClz declares, so the two must stay
        // matched.
        MyActivityListResponse rsp = ((MyActivityListResponse) response);
        return rsp.getActivityList();
    }

    public void onEventMainThread(ActivityJoinEvent event) {
        adapter.updateJoinCount(event);
    }
}
