/*
 * Configures a list screen of notification messages on top of BaseRecyclerFragment. It supplies
 * the adapter, the request object, the response class and the way to pull the message list out of
 * a parsed response, and it sets the title and background colours.
 */
package cn.telvobex.feparks.function.notification;

import android.graphics.Color;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.notification.adapter.NotificationDetailAdapter;
import cn.telvobex.feparks.model.protocol.NotificationDetailListRequest;
import cn.telvobex.feparks.model.protocol.NotificationDetailListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class NotificationDetailListActivity2 extends BaseRecyclerFragment {

    private NotificationDetailAdapter adapter;

    @Override
    protected void afterBindView() {
        super.afterBindView();
        setBackgroundColor(R.color.bg_1);
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        adapter = new NotificationDetailAdapter(getContext());
        return adapter;
    }

    @Override
    public Request getRequestObj() {
        return new NotificationDetailListRequest();
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return NotificationDetailListResponse.class;
    }

    /**
     * The cast assumes the response is the NotificationDetailListResponse class named by
     * getResponseClz; any other type throws ClassCastException.
     */
    @Override
    public List getResponseList(Response response) {
        return ((NotificationDetailListResponse)response).getMessageList();
    }

    @Override
    public void initFragment() {
        super.initFragment();
        setTitle("消息中心");
        // The literal is ARGB with a full alpha byte, so the list area is an opaque light grey
        // laid over the bg_1 fragment background.
        getRecyclerView().setBackgroundColor(Color.parseColor("#fff6f6f6"));
    }
}
