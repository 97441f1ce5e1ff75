/*
 * Shows a paged list of documents of one doc type, which newInstance stores in the fragment
 * arguments. The recycler base class asks getRequestObj for a request, decodes the reply as
 * DocumentListResponse and takes its rows from getResponseList. The adapter returned by
 * getRecyclerAdapter is also handed to the registered OnDataChangeListener, so the host can reach
 * the same adapter the list uses.
 */
package cn.telvobex.feparks.function.service;

import android.os.Bundle;

import cn.telvobex.feparks.function.service.adapter.DocAdapter;
import cn.telvobex.feparks.model.protocol.DocumentListRequest;
import cn.telvobex.feparks.model.protocol.DocumentListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class DocumentListFragment extends BaseRecyclerFragment {

    private DocAdapter adapter;

    private DocumentListRequest request;
    private OnDataChangeListener listener;

    @Override
    protected void beforeBindView() {
        super.beforeBindView();
        // Enables load-more paging for this list; DocumentTypeFragment turns it off instead.
        setNeedLoadingMore(true);
    }

    @Override
    protected void afterBindView() {
        super.afterBindView();
        // Item change animations are switched off on the inner list view.
        getRecyclerView().getListView().setItemAnimator(null);
    }

    public static DocumentListFragment newInstance(String type) {
        DocumentListFragment fragment = new DocumentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Request getRequestObj() {
        // A fresh request is built on each call, with the doc type read back from the "PARAM"
        // argument set in newInstance; the field only keeps the latest one.
        request = new DocumentListRequest();
        request.setDoctype(getArguments().getString("PARAM"));
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return DocumentListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        DocumentListResponse listResponse = (DocumentListResponse) response;
        return listResponse.getDocList();
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        adapter = new DocAdapter(getActivity());
        // The listener is called here without a null check, so setListener6 must run before the
        // base class asks for the adapter.
        listener.onDataChange(adapter);
        return adapter;
    }

    public void setListener6(OnDataChangeListener listener) {
        this.listener = listener;
    }

    public interface OnDataChangeListener {
        void onDataChange(DocAdapter adapter);
    }
}
