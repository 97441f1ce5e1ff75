/*
 * Paged list of editor-picked topics titled "小编精选": the base recycler fragment sends a
 * TopicSelectionRequest, parses a TopicSelectionResponse and feeds its list to a
 * TopicSelectionAdapter. Adapter and request are built fresh on each base-class call, and every
 * response also stops the list's pull-to-refresh.
 */
package cn.telvobex.feparks.function.topicv4.fragment;

import android.content.Context;

import cn.telvobex.feparks.databinding.AddressListFragmentBinding;
import cn.telvobex.feparks.function.topicv4.adapter.TopicSelectionAdapter;
import cn.telvobex.feparks.function.topicv4.base.TopicSelectionItem;
import cn.telvobex.feparks.function.topicv4.base.TopicSelectionRequest;
import cn.telvobex.feparks.function.topicv4.base.TopicSelectionResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.HashMap;
import java.util.List;

public final class TopicSelectionFragment extends BaseRecyclerFragment {


    @Override
    public void initFragment() {
        super.initFragment();
        setTitle("小编精选");
    }

    public TopicSelectionAdapter createAdapter() {
        // Throws NullPointerException when the fragment has no context, since the adapter is built
        // with one.
        Context context = getContext();
        if (context == null) {
            throw new NullPointerException();
        }
        return new TopicSelectionAdapter(context);
    }

    public TopicSelectionRequest createRequest() {
        return new TopicSelectionRequest();
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        return createAdapter();
    }

    @Override
    public Request getRequestObj() {
        return createRequest();
    }

    @Override
    public Class<TopicSelectionResponse> getResponseClz() {
        return TopicSelectionResponse.class;
    }

    @Override
    public List<TopicSelectionItem> getResponseList(Response response) {
        // Any other response type yields null instead of a list.
        return response instanceof TopicSelectionResponse ? ((TopicSelectionResponse) response).getList() : null;
    }

    @Override
    protected void onResponse(Request request, Response response) {
        // Base handling runs first; the binding is then cast to AddressListFragmentBinding to stop
        // refreshing, so the layout must produce that binding.
        super.onResponse(request, response);
        ((AddressListFragmentBinding) binding).listView.stopRefresh();
    }

    private HashMap viewCache;

    /**
     * Null-safe clear, invoked from onDestroyView after the base teardown.
     */
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
