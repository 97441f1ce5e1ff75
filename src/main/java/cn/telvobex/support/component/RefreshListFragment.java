/*
 * Base for paged list screens. A subclass supplies the layout, adapter, list request, response
 * class and parser, and optionally a header request that loads before the list. initFragment
 * builds the views and starts loading either at once or on lazy load. Responses are routed by
 * comparing the request object with the stored header and list requests. pageNumber advances on
 * each load-more and is rolled back when that page fails; refresh and reload restart from page 1.
 */
package cn.telvobex.support.component;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import java.util.List;

public abstract class RefreshListFragment<VDB extends ViewDataBinding> extends BaseFragment<VDB>
        implements LoadingMaskView.OnReloadListener, SwipeRefreshRecyclerView.RefreshListener {

    /**
     * Subclasses set these through the setters: hasMore false ends paging, and hasHeaderData true
     * keeps an empty first page from showing the empty state.
     */
    private boolean hasMore = true, hasHeaderData = false;

    private boolean loaded = false;

    private Request listRequest, headerRequest;

    private SwipeRefreshRecyclerView refreshView;

    protected int pageNumber = 1;

    protected LoadMoreAdapter adapter;

    protected void beforeInit() {
    }

    protected void onViewReady() {
    }

    public abstract int getContentLayout();

    protected Request createHeaderRequest() {
        return null;
    }

    public abstract Request createListRequest();

    public abstract LoadMoreAdapter createAdapter();

    public SwipeRefreshRecyclerView createRefreshView(VDB viewBinding) {
        return getRecyclerView(viewBinding);
    }

    // getRecyclerView is the name some subclasses give createRefreshView.
    public SwipeRefreshRecyclerView getRecyclerView(VDB viewBinding) {
        // Returns null here, so a subclass must override this or createRefreshView; otherwise
        // initFragment fails at refreshView.setAdapter.
        return null;
    }

    protected Class<? extends Response> getHeaderResponseClass() {
        return null;
    }

    public abstract Class<? extends Response> getResponseClass();

    protected void onHeaderLoaded(Response response) {
    }

    public abstract List parseList(Response response);

    public abstract LoadingMaskView getLoadingView(VDB viewBinding);

    @Override
    public int getLayout() {
        return getContentLayout();
    }

    @Override
    public void initFragment() {
        beforeInit();
        refreshView = createRefreshView(binding);
        adapter = createAdapter();
        refreshView.setAdapter(adapter);
        // The list request is created once and reused; loadList rewrites its page number before
        // every send.
        listRequest = createListRequest();
        getLoadingView(binding).setReloadListener(this);
        refreshView.setListener(this);
        onViewReady();
        if (!lazyLoad)
            loadData();
        else if (lazyLoad && getUserVisibleHint())
            onLazyLoad();
    }

    private boolean firstLoad = true;

    public void loadData() {
        // The header loads first only when both its request and its response class are given.
        // loadHeader builds a fresh request and stores it for matching, and its response then
        // triggers loadList.
        if (createHeaderRequest() != null && getHeaderResponseClass() != null)
            loadHeader();
        else
            loadList();
    }

    protected void loadHeader() {
        headerRequest = createHeaderRequest();
        request(headerRequest, getHeaderResponseClass());
    }

    public void loadList() {
        listRequest.setPageNumber("" + pageNumber);
        request(listRequest, getResponseClass());
    }

    public SwipeRefreshRecyclerView getRecyclerView() {
        return refreshView;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setHasHeaderData(boolean hasData) {
        this.hasHeaderData = hasData;
    }

    @Override
    protected void onFailure(Request request, String errorCode, String errorMessage) {
        super.onFailure(request, errorCode, errorMessage);
        // Requests are matched by identity, so only the instances stored in headerRequest and
        // listRequest get handling beyond the base class.
        if (request == headerRequest)
            showLoadError(errorCode, errorMessage);
        else if (request == listRequest)
            handleListFailure();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        if (request == headerRequest)
            handleHeaderResponse(response);
        else if (request == listRequest)
            handleListResponse(response);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        loadData();
    }

    @Override
    public void onLoading() {
        pageNumber += 1;
        loadList();
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        loadData();
    }

    @Override
    public void onReloadClick() {
        loadData();
    }

    private void showLoadError(String errorCode, String errorMessage) {
        // Error code -99 shows the server's message in the loading view; any other code shows the
        // default error.
        if ("-99".equals(errorCode))
            getLoadingView(binding).showError(errorMessage);
        else
            getLoadingView(binding).showErrorDefault();
    }

    private void handleHeaderResponse(Response response) {
        onHeaderLoaded(response);
        loadList();
    }

    private void handleListResponse(Response response) {
        // firstLoad is never set back to true, so only the first successful list load hides the
        // loading view here.
        if (firstLoad) {
            getLoadingView(binding).hide();
            firstLoad = false;
        }
        List list = parseList(response);
        if (pageNumber == 1) {
            // An empty first page shows the empty state only when no header was requested or
            // reported. Otherwise the adapter is replaced, even with an empty or null list.
            if ((list == null || list.size() == 0) && headerRequest == null && !hasHeaderData)
                getLoadingView(binding).showEmpty();
            else {
                getLoadingView(binding).hide();
                adapter.replaceAll(list);
            }
        } else
            adapter.appendItems(list);
        refreshView.updateFootState(true);
        // Fewer than 10 items counts as the last page; for example, 7 items on page 3 ends paging,
        // as does hasMore being false.
        if (list == null || list.size() == 0 || list.size() < 10 || !hasMore)
            refreshView.setNoMoreData();
    }

    private void handleListFailure() {
        // Before any success, the whole view shows the error. Later failures undo the page step,
        // so the next load-more asks again; for example, page 3 fails and pageNumber returns to 2.
        if (firstLoad)
            getLoadingView(binding).showErrorDefault();
        else {
            if (pageNumber != 1)
                pageNumber -= 1;
            refreshView.updateFootState(false);
        }
    }

    public void scrollToTopAndRefresh() {
        RecyclerView.LayoutManager layoutManager = refreshView.getListView().getLayoutManager();
        // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, are scrolled to
        // the top; the reload runs either way.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
        }
        refreshView.autoRefresh();
        pageNumber = 1;
        loadData();
    }
}
