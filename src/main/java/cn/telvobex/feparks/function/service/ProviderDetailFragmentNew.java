/*
 * A recycler fragment behind the provider detail screen. It gives its base class two requests: a
 * header request for the provider's details and a list request for its comments. Both are keyed by
 * the provider id, which beforeBindView reads from the host activity's intent. The header response
 * goes to the adapter through setDetail. Each comment page is unpacked in getResponseList, which
 * also notifies the registered CommentListListener. The adapter is exposed so the host can attach
 * its long-click listener.
 */
package cn.telvobex.feparks.function.service;

import cn.telvobex.feparks.function.service.adapter.ProviderDetailAdapter;
import cn.telvobex.feparks.model.protocol.ServiceProvidersCommentListRequest;
import cn.telvobex.feparks.model.protocol.ServiceProvidersCommentListResponse;
import cn.telvobex.feparks.model.protocol.ServiceProvidersDetailRequest;
import cn.telvobex.feparks.model.protocol.ServiceProvidersDetailResponse;
import cn.telvobex.feparks.model.vo.ProviderVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class ProviderDetailFragmentNew extends BaseRecyclerFragment {

    public static String EXTRA_PROVIDER = "";// 供应商Vo
    private ProviderVO provider; // 供应商信息
    private ProviderDetailAdapter adapter;

    @Override public Class<? extends Response> getResponseClz() {
        return ServiceProvidersCommentListResponse.class;
    }

    @Override protected void beforeBindView() {
        super.beforeBindView();
        // Read from the host activity's intent before the views bind, so the request builders
        // below have the provider. If the extra is missing, provider stays null and both requests
        // use a blank id.
        provider = (ProviderVO) getActivity().getIntent().getParcelableExtra(EXTRA_PROVIDER);
    }

    /**
     * Returns null until getRecyclerAdapter has created the adapter.
     */
    public ProviderDetailAdapter getAdapter() {
        return adapter;
    }

    @Override public Request getHeaderRequestObj() {
        ServiceProvidersDetailRequest request = new ServiceProvidersDetailRequest();
        request.setId(provider != null ? provider.getId() : "");
        return request;
    }

    @Override public Class<? extends Response> getHeaderResponseClz() {
        return ServiceProvidersDetailResponse.class;
    }

    @Override public LoadMoreAdapter getRecyclerAdapter() {
        // Each call creates a new adapter and stores it, so getAdapter and onHeaderResponse use
        // the latest one.
        adapter = new ProviderDetailAdapter(getActivity());
        return adapter;
    }

    @Override public Request getRequestObj() {
        // Builds a fresh request on every call, keyed by the same provider id as the header
        // request.
        commentListRequest = new ServiceProvidersCommentListRequest();
        commentListRequest.setId(provider != null ? provider.getId() : "");
        return commentListRequest;
    }

    private ServiceProvidersCommentListRequest commentListRequest;
    private ServiceProvidersDetailResponse detailResponse;

    private CommentListListener listener;

    /**
     * Notifies the listener before returning the list, on every page including refreshes. The cast
     * relies on the class returned by getResponseClz.
     */
    @Override public List getResponseList(Response response) {
        if (listener != null) listener.onTopicLoaded();
        return ((ServiceProvidersCommentListResponse) response).getCommentList();
    }

    public void setListener5(CommentListListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private, so only classes in this package, such as ProviderDetailActivity, can
     * implement it.
     */
    interface CommentListListener {
        public void onTopicLoaded();
    }

    /**
     * The cast relies on the class returned by getHeaderResponseClz. The response is kept and
     * passed to the adapter.
     */
    @Override public void onHeaderResponse(Response response) {
        detailResponse = (ServiceProvidersDetailResponse) response;
        adapter.setDetail(detailResponse);
    }
}
