/*
 * Shows the top-level notification list through BaseRecyclerFragment by supplying a
 * NotificationListAdapter, a NotificationListRequest and the extractor for its notification list.
 */
package cn.telvobex.feparks.function.notification;

import cn.telvobex.feparks.function.notification.adapter.NotificationListAdapter;
import cn.telvobex.feparks.model.protocol.NotificationListRequest;
import cn.telvobex.feparks.model.protocol.NotificationListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class NotificationListActivity extends BaseRecyclerFragment {

    private NotificationListAdapter adapter;

    /**
     * Each call creates a new adapter and overwrites the field, so the field holds the last
     * adapter handed out.
     */
    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        adapter = new NotificationListAdapter(this.getContext());
        return adapter;
    }

    @Override
    public Request getRequestObj() {
        return new NotificationListRequest();
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return NotificationListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        return ((NotificationListResponse)response).getNotificationList();
    }

    @Override
    public void initFragment() {
        super.initFragment();
        setTitle("消息中心");
    }

    /**
     * Reloads the list every time the screen resumes, for example after returning from the detail
     * screen that a row click opens, so the rows reflect the latest server data.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }
}
