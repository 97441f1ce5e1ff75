/*
 * Lists document types in one unpaged list and reports the chosen type to a DocTypeClickListener
 * set by the host. When a reply arrives, getResponseList marks the first type with status 1 and
 * passes it to the listener at once, so the host starts on that type without a tap. The same
 * listener is given to the adapter for later clicks, and one request object built with the
 * fragment serves every load.
 */
package cn.telvobex.feparks.function.service;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.adapter.DocumentTypeAdapter;
import cn.telvobex.feparks.model.protocol.DocumentTypeListRequest;
import cn.telvobex.feparks.model.protocol.DocumentTypeListResponse;
import cn.telvobex.feparks.model.vo.DocTypeVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class DocumentTypeFragment extends BaseRecyclerFragment {

    private DocumentTypeAdapter adapter;
    private DocumentTypeAdapter.DocTypeClickListener listener;
    /**
     * Built once and returned by every getRequestObj call, so a reload sends the same object
     * again.
     */
    private DocumentTypeListRequest request = new DocumentTypeListRequest();

    @Override
    protected void beforeBindView() {
        super.beforeBindView();
        setNeedLoadingMore(false);
    }

    @Override
    protected void afterBindView() {
        super.afterBindView();
        setBackgroundColor(R.color.window_background_secondary);
    }

    public static DocumentTypeFragment newInstance() {
        return new DocumentTypeFragment();
    }

    public void setListener7(DocumentTypeAdapter.DocTypeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Request getRequestObj() {
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return DocumentTypeListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        DocumentTypeListResponse typeListResponse = (DocumentTypeListResponse) response;
        // A null or empty list skips the preselection and is returned unchanged.
        if (typeListResponse.getDocTypeList() != null && typeListResponse.getDocTypeList().size() > 0) {
            ((DocTypeVO) typeListResponse.getDocTypeList().get(0)).setStatus(1);
            if (listener != null) {
                listener.onDocTypeClick((DocTypeVO) typeListResponse.getDocTypeList().get(0));
            }
        }
        return typeListResponse.getDocTypeList();
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        adapter = new DocumentTypeAdapter(getActivity());
        // The adapter gets whatever listener is set at this moment; a later setListener7 call
        // updates only the field, not an adapter that already exists.
        adapter.setDocTypeClickListener(listener);
        return adapter;
    }
}
