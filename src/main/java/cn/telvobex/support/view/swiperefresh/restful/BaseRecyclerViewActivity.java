/*
 * Hosts a pull-to-refresh, load-more list screen. onCreate inflates the shared layout, takes the
 * adapter from onTopicLoaded, and registers this activity as the list's refresh listener and the
 * loading mask's reload listener. Gestures are passed to the presenter: pull-down and reload go
 * through onDone, and reaching the end goes through loadData(false). The presenter answers through
 * onPageLoaded, onRefreshSuccess or the failure callbacks, which switch the mask between error,
 * empty and hidden and set the list footer. The presenter arrives through setPresenter and must be
 * set before any gesture, because every callback uses it.
 */
package cn.telvobex.support.view.swiperefresh.restful;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BaseRecyclerViewBinding;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.callback.BaseResponse;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import java.util.List;

/**
 * 支持下拉刷新和上拉加载的 SwipeRefreshRecyclerView 的 Activity
 */
@SuppressWarnings("unused")
public abstract class BaseRecyclerViewActivity extends BaseActivity implements LoadingMaskView.OnReloadListener,
        SwipeRefreshRecyclerView.RefreshListener, RestfulContract.ViewContract {

    public BaseRecyclerViewBinding binding;
    protected LoadMoreAdapter adapter;
    private SwipeRefreshRecyclerView recyclerView;
    private RestfulContract.PresenterContract presenter;
    /**
     * Stays true until the first page arrives. While it is true, failures show the full-screen
     * error mask instead of a toast or a footer state.
     */
    private boolean isFirstLoad = true;
    private boolean hasMore = true;
    private boolean isLoading = false;
    private boolean isEmptyViewShown = false;

    @Override
    public void setPresenter(RestfulContract.PresenterContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {
        // The subclass sees the refresh response first, then the list reloads from page 1.
        onDataReceived(response);
        presenter.loadData(true);
    }

    @Override
    public boolean isEmptyViewShown() {
        return isEmptyViewShown;
    }

    @Override
    public void onLoading() {
        presenter.loadData(false);
    }

    @Override
    public void onReloadClick() {
        presenter.onDone();
    }

    protected void onPreCreate(){}

    protected void onInitialized(){}

    @Override
    public void onRefresh() {
        presenter.onDone();
    }

    @Override
    public void onLoadFailed() {
        if (isFirstLoad) {
            binding.loadingMaskView.showErrorDefault();
        } else {
            ToastUtils.showToast("");
        }
    }

    @Override
    public void onLoadMoreFailed() {
        if (isFirstLoad) {
            binding.loadingMaskView.showErrorDefault();
        } else {
            recyclerView.updateFootState(false);
        }
    }

    @Override
    public void onPageLoaded(int page, BaseResponse response) {
        if (isFirstLoad) {
            binding.loadingMaskView.hide();
            isFirstLoad = false;
        }

        // The presenter pulls the rows out of the response. Page 1 replaces the adapter contents
        // and later pages are appended.
        List list = presenter.getPageList(page, response);
        if (page == 1) {
            // An empty first page shows the empty mask unless isEmptyViewShown is true. In that
            // case the mask is hidden and the adapter is still replaced with the empty or null
            // list.
            if ((list == null || list.size() == 0) && !isEmptyViewShown) {
                binding.loadingMaskView.showEmpty();
            } else {
                binding.loadingMaskView.hide();
                adapter.replaceAll(list);
            }
        } else {
            adapter.appendItems(list);
        }

        // Any successful page puts the footer back in its normal state, including after an earlier
        // footer failure.
        recyclerView.updateFootState(true);

        // A page with fewer than 10 rows is treated as the last one. For example, page 3 returning
        // 7 rows calls finishLoading, while a full page of 10 rows leaves load-more enabled.
        if (list == null || list.size() == 0 || list.size() < 10 || !hasMore) {
            finishLoading();
        }
    }

    public abstract LoadMoreAdapter onTopicLoaded();

    protected void onDataReceived(BaseResponse response){}

    public void finishLoading() {
        recyclerView.setNoMoreData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onPreCreate runs before binding exists, so hook code there cannot touch views.
        // onInitialized runs only after the adapter and both listeners are wired.
        onPreCreate();
        binding = DataBindingUtil.setContentView(this, R.layout.base_recycler_view_activity);
        recyclerView = binding.recyclerView;
        adapter = onTopicLoaded();
        recyclerView.setAdapter(adapter);

        binding.loadingMaskView.setReloadListener(this);
        binding.recyclerView.setListener(this);

        bindToolbar(binding, true);

        onInitialized();
    }
}
