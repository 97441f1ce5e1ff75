/*
 * Base class for a paged, pull-to-refresh list screen built on SwipeRefreshRVVPRecyclerView.
 * Subclasses supply the list request, its response class, the list extractor and the adapter, and
 * can add a header request that runs before the list. request2 sends the header first when one is
 * defined, and a header success then calls requestList. page holds the current page number: it is
 * reset to 1 on refresh and reload, raised on load-more, and lowered again on a failed load-more.
 * Responses reach handlers only when they are identical to the latest headerRequest or listRequest
 * object.
 */
package cn.telvobex.support.component;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.RvvpFragmentBinding;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRVVPRecyclerView;

import java.util.List;

public abstract class BaseRvvpFragment extends BaseFragment<RvvpFragmentBinding> implements LoadingMaskView.OnReloadListener, SwipeRefreshRVVPRecyclerView.RVVPRefreshListener {

    protected SwipeRefreshRVVPRecyclerView recyclerView;
    /**
     * True until the first list response arrives; while true, a list failure shows the full-page
     * default error.
     */
    private boolean firstInit = true;
    /**
     * One-based page number, sent as a string on each list request.
     */
    protected int page = 1;
    private Request headerRequest;
    /**
     * Null until the first requestList call. After that it is replaced on every call, so only the
     * most recent list request is handled.
     */
    private Request listRequest;
    protected LoadMoreAdapter recyclerViewAdapter;
    private boolean needLoadingMore = true;
    private boolean hasHeader = false;

    protected void onHeaderResponse(Response response) {
    }

    ;

    public abstract List getResponseList(Response response);

    public abstract Request getRequestObj();

    public abstract Class<? extends Response> getResponseClz();

    public abstract LoadMoreAdapter getRecyclerAdapter();

    protected Request getHeaderRequestObj() {
        return null;
    }

    ;

    protected Class<? extends Response> getHeaderResponseClz() {
        return null;
    }

    ;

    @Override
    public int getLayout() {
        return R.layout.base_rvvp_recycler_view_fragment;
    }

    @Override
    public void onRefresh() {
        // Refresh resets to page 1 and re-runs the header request, if there is one, before the
        // list.
        page = 1;
        request2();
    }

    @Override
    public void onLoading() {
        // Raised before the request; handleForListFailure lowers it again if the request fails.
        page++;
        requestList();
    }

    protected boolean isShowEmpty = false;

    @Override
    public void initFragment() {
        // beforeBindView runs before recyclerView is assigned, and afterBindView runs once the
        // adapter and listener are in place. With lazyLoad set, loading starts here only if the
        // fragment is already visible.
        beforeBindView();
        recyclerView = binding.recyclerView;
        recyclerViewAdapter = getRecyclerAdapter();
        recyclerView.setAdapter(recyclerViewAdapter);
        binding.loadingMaskView.setReloadListener(this);
        binding.recyclerView.setListener(this);
        afterBindView();
        if (!lazyLoad) {
            page = 1;
            request2();
        } else if (lazyLoad && getUserVisibleHint()) {
            onLazyLoad();
        }
    }

    protected void beforeBindView() {
    }


    protected void afterBindView() {
    }

    public void request2() {
        // The header path is taken only when both the header request and its response class are
        // non-null.
        if (this.getHeaderRequestObj() != null && this.getHeaderResponseClz() != null) {
            this.requestHeader();
        } else {
            this.requestList();
        }
    }

    protected void requestHeader() {
        this.headerRequest = this.getHeaderRequestObj();
        this.request(this.headerRequest, this.getHeaderResponseClz());
    }

    /**
     * A new list request object every time, so a late response to an earlier list request no
     * longer matches the identity checks in onResponse and is dropped.
     */
    public void requestList() {
        this.listRequest = this.getRequestObj();
        this.listRequest.setPageNumber(page + "");
        this.request(this.listRequest, this.getResponseClz());
    }

    public int limit() {
        return 10;
    }

    public void refresh() {
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getListView().getLayoutManager();
        // Only LinearLayoutManager and its subclasses are scrolled back to the top.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
        }
        this.recyclerView.autoRefresh();
        this.page = 1;
        this.request2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    @Override
    protected void onFailure(Request request, String errorCode, String errorMessage) {
        // Failures of superseded or unrelated requests match neither field and are ignored.
        if (request == this.headerRequest) {
            this.handleForHeaderFailure(errorCode, errorMessage);
        } else if (request == this.listRequest) {
            this.handleForListFailure();
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        if (request == this.headerRequest) {
            this.handleForHeaderResponse(response);
        } else if (request == this.listRequest) {
            this.handleForListResponse(response);
        }
    }


    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        request2();
    }

    @Override
    public void onReloadClick() {
        page = 1;//初始化
        request2();
    }

    public void handleForNewTopicResponse(Response response) {
        if (this.firstInit) {
            binding.loadingMaskView.hide();
            this.firstInit = false;
        }

        List responseList = this.getResponseList(response);
        if (this.page == 1) {
            // On page 1 the list is shown if it has items or a header exists, unless isShowEmpty
            // forces the empty page.
            if ((responseList != null && responseList.size() != 0 || this.headerRequest != null || this.hasHeader) && !this.isShowEmpty) {
                binding.loadingMaskView.hide();
                recyclerViewAdapter.replaceAll(responseList);
            } else {
                binding.loadingMaskView.showEmpty();
            }
        } else {
            recyclerViewAdapter.appendItems(responseList);
        }

        this.recyclerView.updateFootState(true);
        // End of data: a null or empty list, fewer items than limit() (for example 4 of 10), or
        // load-more disabled.
        if (responseList == null || responseList.size() == 0 || responseList.size() < this.limit() || !this.needLoadingMore) {
            this.recyclerView.setNoMoreData();
        }

    }

    private void handleForListFailure() {
        if (this.firstInit) {
            binding.loadingMaskView.showErrorDefault();
        } else {
            // Returns the page to the one last loaded so a retry asks for it again; page 1 is left
            // as is.
            if (this.page != 1) {
                --this.page;
            }

            this.recyclerView.updateFootState(false);
        }

    }

    private void handleForListResponse(Response response) {
        if (this.firstInit) {
            binding.loadingMaskView.hide();
            this.firstInit = false;
        }

        List responseList = this.getResponseList(response);
        if (this.page == 1) {
            if ((responseList != null && responseList.size() != 0 || this.headerRequest != null || this.hasHeader) && !this.isShowEmpty) {
                binding.loadingMaskView.hide();
                recyclerViewAdapter.replaceAll(responseList);
            } else {
                binding.loadingMaskView.showEmpty();
            }
        } else {
            // Unlike page 1, later pages always hide the mask before appending.
            binding.loadingMaskView.hide();
            recyclerViewAdapter.appendItems(responseList);
        }

        this.recyclerView.updateFootState(true);
        if (responseList == null || responseList.size() == 0 || responseList.size() < this.limit() || !this.needLoadingMore) {
            this.recyclerView.setNoMoreData();
        }

    }

    private void handleForHeaderResponse(Response response) {
        // The list is requested only after the header response has been handed to
        // onHeaderResponse.
        this.onHeaderResponse(response);
        this.requestList();
    }

    private void handleForHeaderFailure(String errorCode, String errorMessage) {
        // Code "-99" shows the server's message; any other code shows the default error.
        if ("-99".equals(errorCode)) {
            binding.loadingMaskView.showError(errorMessage);
        } else {
            binding.loadingMaskView.showErrorDefault();
        }

    }
}
