/*
 * A recycler list screen for a special topic. initFragment reads topicId and title from the widget
 * event before the base class starts loading. Each page request carries the topicId, and each
 * response supplies the list items and may replace the screen title. onResponse also ends the
 * pull-to-refresh indicator after every response.
 */
package cn.telvobex.feparks.function.topicv4.fragment;

import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.feparks.databinding.AddressListFragmentBinding;
import cn.telvobex.feparks.function.topicv4.adapter.SpecialAdapter;
import cn.telvobex.feparks.function.topicv4.base.SpecialItem;
import cn.telvobex.feparks.function.topicv4.base.TopicSpecialRequest;
import cn.telvobex.feparks.function.topicv4.base.TopicSpecialResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.HashMap;
import java.util.List;

public final class TopicSpecialFragment extends BaseRecyclerFragment {
    private String topicId = "";
    private HashMap cache;

    /**
     * Each call builds a new SpecialAdapter from the current context.
     */
    public SpecialAdapter createAdapter() {
        Context context = getContext();
        return new SpecialAdapter(context);
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        return createAdapter();
    }

    public TopicSpecialRequest buildSpecialRequest() {
        String currentTopicId = this.topicId;
        // A null id becomes an empty string, so the request is built with a non-null id.
        if (currentTopicId == null) {
            currentTopicId = "";
        }
        return new TopicSpecialRequest(currentTopicId);
    }

    public void clearCache() {
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public Request getRequestObj() {
        return this.buildSpecialRequest();
    }

    @Override
    public Class<TopicSpecialResponse> getResponseClz() {
        return TopicSpecialResponse.class;
    }

    @Override
    public List<SpecialItem> getResponseList(Response response) {
        List<SpecialItem> list;
        if (response instanceof TopicSpecialResponse) {
            TopicSpecialResponse special = (TopicSpecialResponse) response;
            list = ((TopicSpecialResponse) response).getTopicList();
            // The response's title replaces the current one only when it is non-empty. Any other
            // response type yields a null list.
            if (!TextUtils.isEmpty(special.getTitle())) {
                this.setTitle(special.getTitle());
            }
        } else {
            list = null;
        }

        return list;
    }

    @Override
    public void initFragment() {
        // Without an event nothing is initialised, including the base class.
        if (this.event == null) {
            return;
        }

        // topicId is assigned before super.initFragment so the first request built through
        // getRequestObj carries it.
        this.topicId = this.event.getBundleString("topicId");
        super.initFragment();
        String title = this.event.getBundleString("title");
        // A null or empty title becomes an empty string; a response may later replace it.
        String tx = TextUtils.isEmpty(title) ? "" : title;
        this.setTitle(tx);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        // The base handling runs first, then the recycler's refresh indicator is stopped. This
        // happens for every response, successful or not, and relies on the binding being an
        // AddressListFragmentBinding.
        super.onResponse(request, response);
        ((AddressListFragmentBinding) this.binding).recyclerView.refreshComplete();
    }
}
