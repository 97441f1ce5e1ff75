/*
 * Paged list screen that subclasses fill in with a request, an adapter, a response class and a
 * parser. onCreate inflates base_list_activity, builds the adapter and a single Request object,
 * then loads page 1; refresh and load-more reuse that object with a new page number, and only
 * responses for that object are handled. pageNumber is shared state: load-more raises it before
 * sending and a failed later page lowers it again.
 */
package cn.telvobex.support.component;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.ListView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BaseListBinding;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshListView;

import java.util.List;

public abstract class BaseListActivity extends BaseActivity implements LoadingMaskView.OnReloadListener {

    private BaseListBinding binding;
    private SwipeRefreshListView refreshListView;

    private Request request;
    /**
     * True until the first successful response; while true, the loading mask covers the list and
     * failures show its error state.
     */
    private boolean initialLoad = true;
    private int pageNumber = 1;
    private boolean hasMoreData = true;

    protected BaseListAdapter adapter;

    /**
     * Called right after super.onCreate, before the layout is set.
     */
    protected void onTopicLoaded() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onTopicLoaded();

        binding = DataBindingUtil.setContentView(this, R.layout.base_list_activity);
        binding.setActivity(this);
        refreshListView = binding.swipeRefreshListView;

        adapter = createAdapter();
        refreshListView.setAdapter(adapter);

        request = createRequest();

        binding.loadingMaskView.setReloadListener(this);
        bindToolbar(binding, true);

        // Hook for subclasses, run after the toolbar is bound and before the first page request.
        onListReady();
        loadPage();
    }

    protected void onListReady() {

    }

    public abstract Request createRequest();

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        // Other requests this activity sends also land here; anything but this.request is ignored.
        if (request != this.request) {
            return;
        }
        if (initialLoad) {
            binding.loadingMaskView.hide();
            initialLoad = false;
        }

        List items = parseList(response);
        // Page 1 replaces the adapter's items or shows the empty view; later pages append.
        if (pageNumber == 1) {
            if (items == null || items.size() == 0) {
                binding.loadingMaskView.showEmpty();
            } else {
                binding.loadingMaskView.hide();
                adapter.resetItems(items);
            }
        } else {
            adapter.addItems(items);
        }

        refreshListView.finishLoading(true);
        // Fewer than 10 items ends paging; e.g. a page of 7 is appended and load-more stops, while
        // a full page of 10 keeps it on unless setHasMoreData(false) was called.
        if (items == null || items.size() == 0 || items.size() < 10 || !hasMoreData) {
            refreshListView.setNoMoreData();
        }
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    @Override
    protected void onRequestFailed(Request request, String errorCode, String errorMessage) {
        // Failures of other requests return here, so they get none of BaseActivity's toast or
        // session-expired handling.
        if (request != this.request) {
            return;
        }
        if (initialLoad) {
            binding.loadingMaskView.showErrorDefault();
        } else {
            // Undoes the increment from onLoadMore so the next attempt asks for the same page,
            // e.g. loading page 3 fails and pageNumber goes back to 2.
            if (pageNumber != 1)
                pageNumber--;
            refreshListView.finishLoading(false);
        }
        if (StringUtils.isNotEmpty(errorMessage)) {
            ToastUtils.show(errorMessage);
        }
    }

    @Override
    public void onReloadClick() {
        loadPage();
    }

    public abstract BaseListAdapter createAdapter();

    public abstract List parseList(Response response);

    public abstract Class<? extends Response> getResponseClass();

    public void loadPage() {
        // The page number is sent as a string, e.g. "2"; reusing the same request object keeps the
        // identity checks above matching every page.
        request.setPageNumber(pageNumber + "");
        sendRequest(request, getResponseClass());
    }

    public ListView getListView() {
        return refreshListView.getListView();
    }

    public SwipeRefreshListView.OnRefreshListener refreshListener = new SwipeRefreshListView.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageNumber = 1;
            loadPage();
        }

        @Override
        public void onLoadMore() {
            pageNumber++;
            loadPage();
        }
    };
}
