/*
 * Base class for a paged, pull-to-refresh list screen. Subclasses supply the list request, its
 * response class, a way to pull the item list out of a response, and the adapter. They can also
 * supply a header request, which is fetched first and, on success, triggers the list request.
 * mPage holds the current page: refresh and reload set it to 1, load-more raises it, and a failed
 * load-more lowers it again. Responses and failures are matched to mHeaderReq or mReq by object
 * identity. The first list response hides the full-screen loading mask, and list failures before
 * that show an error page instead of a footer error.
 */
package cn.telvobex.support.component;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AddressListFragmentBinding;
import cn.telvobex.feparks.function.pay.ConsumeListActivity;
import cn.telvobex.feparks.model.protocol.LogoutRequest;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import java.util.List;

public abstract class BaseRecyclerFragment extends BaseFragment<AddressListFragmentBinding> implements LoadingMaskView.OnReloadListener, SwipeRefreshRecyclerView.RefreshListener {

    protected SwipeRefreshRecyclerView recyclerView;
    /**
     * Stays true until the first list response is handled, and while true a list failure shows a
     * full-page state rather than a footer retry.
     */
    private boolean firstInit = true;
    /**
     * One-based page number. It is sent as a string on every list request and is compared with 1
     * to choose between replacing and appending items.
     */
    protected int mPage = 1;
    private Request mHeaderReq;
    /**
     * Taken once in initFragment and reused for every page with only its page number overwritten,
     * so a response to any list request sent through it passes the identity check in onResponse.
     */
    private Request mReq;
    protected LoadMoreAdapter recyclerViewAdapter;
    /**
     * When false, every list response marks the end of the data, whatever the page size.
     */
    private boolean needLoadingMore = true;
    /**
     * Like a header request, this keeps page 1 shown instead of the empty page when the list comes
     * back empty.
     */
    private boolean hasHeader = false;

    protected void onHeaderResponse(Response response) {
    }


    public abstract List getResponseList(Response response);

    public abstract Request getRequestObj();

    public abstract Class<? extends Response> getResponseClz();

    public abstract LoadMoreAdapter getRecyclerAdapter();

    public SwipeRefreshRecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected Request getHeaderRequestObj() {
        return null;
    }

    protected Class<? extends Response> getHeaderResponseClz() {
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.base_recycler_view_fragment;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 and goes through request(), so a header request is
        // re-sent too.
        mPage = 1;
        request();
    }

    @Override
    public void onLoading() {
        // The page is raised before the call, and handleForListFailure lowers it again if this
        // request fails.
        mPage++;
        requestList();
    }

    /**
     * 是否在第一页强制显示空白页
     */
    protected boolean isShowEmpty = false;

    @Override
    public void initFragment() {
        // Order matters: mReq and the adapter are ready before afterBindView. The first load runs
        // at once unless lazyLoad is set, in which case it runs here only if the fragment is
        // already visible.
        beforeBindView();
        recyclerView = binding.recyclerView;
        recyclerViewAdapter = getRecyclerAdapter();
        recyclerView.setAdapter(recyclerViewAdapter);
        mReq = getRequestObj();
        binding.loadingMaskView.setReloadListener(this);
        binding.recyclerView.setListener(this);
        afterBindView();
        if (!lazyLoad) {
            request();
        } else if (lazyLoad && getUserVisibleHint()) {
            onLazyLoad();
        }
    }

    protected void beforeBindView() {
    }


    protected void afterBindView() {
    }

    public void request() {
        // A header request is used only when both the request object and its response class are
        // non-null; otherwise the list is fetched directly.
        if (this.getHeaderRequestObj() != null && this.getHeaderResponseClz() != null) {
            this.requestHeader();
        } else {
            this.requestList();
        }
    }

    protected void requestHeader() {
        this.mHeaderReq = this.getHeaderRequestObj();
        this.request(this.mHeaderReq, this.getHeaderResponseClz());
    }

    public void requestList() {
        this.mReq.setPageNumber(mPage + "");
        this.request(this.mReq, this.getResponseClz());
    }

    /**
     * Page size used to detect the last page: a page of 7 items with limit 10 calls setNoMoreData.
     */
    public int limit() {
        return 10;
    }

    public void refresh() {
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getListView().getLayoutManager();
        // The scroll to the top is applied only to LinearLayoutManager and its subclasses; other
        // managers keep their position while refreshing.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
        }
        this.recyclerView.autoRefresh();
        this.mPage = 1;
        this.request();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    @Override
    protected void onFailure(Request request, String errorCode, String errorMessage) {
        // Identity comparison: failures of requests other than the current header and list objects
        // reach only the session check below.
        if (request == this.mHeaderReq) {
            this.handleForHeaderFailure(errorCode, errorMessage);
        } else if (request == this.mReq) {
            this.handleForListFailure();
        }
        // This runs after the normal failure handling and applies to any request, including ones
        // not matched above, but the logout request itself.
        if ("-400".equals(errorCode) && !(request instanceof LogoutRequest)) {
            showSessionTimeoutDialog(errorMessage);
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        if (request == this.mHeaderReq) {
            this.handleForHeaderResponse(response);
        } else if (request == this.mReq) {
            this.handleForListResponse(response);
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        request();
    }

    @Override
    public void onReloadClick() {
        mPage = 1;//初始化
        request();
    }


    public void handleForNewTopicResponse(Response response) {
        if (this.firstInit) {
            binding.loadingMaskView.hide();
            this.firstInit = false;
        }

        List responseList = this.getResponseList(response);
        if (this.mPage == 1) {
            // Page 1 shows the list if it has items or a header exists (a header request was made
            // or hasHeader is set), unless isShowEmpty forces the empty page. For example, an
            // empty list with a header request calls replaceAll with the empty list, so the header
            // stays visible.
            if ((responseList != null && responseList.size() != 0 || this.mHeaderReq != null || this.hasHeader) && !this.isShowEmpty) {
                binding.loadingMaskView.hide();
                recyclerViewAdapter.replaceAll(responseList);
            } else {
                binding.loadingMaskView.showEmpty();
            }
        } else {
            recyclerViewAdapter.appendItems(responseList);
        }

        this.recyclerView.updateFootState(true);
        // At the end of the data, this variant also hides the footer layout and turns the more
        // button into a link to more().
        if (responseList == null || responseList.size() == 0 || responseList.size() < this.limit() || !this.needLoadingMore) {
            binding.footerLayout.setVisibility(View.GONE);
            binding.moreButton.setText("更多话题");
            binding.moreButton.setOnClickListener(view -> more());
            this.recyclerView.setNoMoreData();
        }

    }

    private void handleForListFailure() {
        if (this.firstInit) {
            if (this instanceof ConsumeListActivity) {
                binding.loadingMaskView.showEmpty();
            } else
                binding.loadingMaskView.showErrorDefault();
        } else {
            // Undoes the increment from onLoading, so the next load-more asks for the same page
            // again; page 1 is never lowered.
            if (this.mPage != 1) {
                --this.mPage;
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
        if (this.mPage == 1) {
            if ((responseList != null && responseList.size() != 0 || this.mHeaderReq != null || this.hasHeader) && !this.isShowEmpty) {
                binding.loadingMaskView.hide();
                recyclerViewAdapter.replaceAll(responseList);
            } else {
                binding.loadingMaskView.showEmpty();
            }
        } else {
            recyclerViewAdapter.appendItems(responseList);
        }

        this.recyclerView.updateFootState(true);
        // End of data: a null or empty list, a page shorter than limit(), or load-more switched
        // off.
        if (responseList == null || responseList.size() == 0 || responseList.size() < this.limit() || !this.needLoadingMore) {
            this.recyclerView.setNoMoreData();
        }

    }

    /**
     * The list is requested only after a header succeeds; a header failure stops the chain and
     * shows an error page.
     */
    private void handleForHeaderResponse(Response response) {
        this.onHeaderResponse(response);
        this.requestList();
    }

    private void handleForHeaderFailure(String errorCode, String errorMessage) {
        // Only code "-99" shows the server's message; any other code shows the default error.
        if ("-99".equals(errorCode)) {
            binding.loadingMaskView.showError(errorMessage);
        } else {
            binding.loadingMaskView.showErrorDefault();
        }

    }

    /**
     * Gets a new list request object from the subclass and reloads page 1 without the header
     * request.
     */
    public void requestLoadList() {
        this.mReq = getRequestObj();
        mPage = 1;
        requestList();
    }

    protected void more() {

    }

    public void setBackgroundColor(int colorRes) {
        binding.recyclerView.setBackgroundColor(getResources().getColor(colorRes));
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public void setNeedLoadingMore(boolean needLoadingMore) {
        this.needLoadingMore = needLoadingMore;
    }
}
