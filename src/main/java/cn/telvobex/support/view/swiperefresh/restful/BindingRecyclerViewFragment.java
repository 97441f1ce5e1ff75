/*
 * Runs the same pull-to-refresh, load-more flow as the activity version, but in a fragment whose
 * binding type and layout the subclass chooses. getLayout passes the subclass's layout id to
 * BaseFragment. initFragment gets the list from createRecyclerView, the adapter from createAdapter
 * and the mask from getLoadingMaskView, then registers this fragment as listener on the list and
 * the mask. Presenter callbacks then update the mask, adapter and footer through onPageLoaded and
 * the failure methods.
 */
package cn.telvobex.support.view.swiperefresh.restful;

import android.databinding.ViewDataBinding;

import cn.telvobex.support.callback.BaseResponse;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import java.util.List;

/**
 * 【R】estful 下拉刷新 + 上拉加载
 */
@SuppressWarnings("unused")
public abstract class BindingRecyclerViewFragment<VDB extends ViewDataBinding>
        extends BaseFragment<VDB>
        implements LoadingMaskView.OnReloadListener,
        SwipeRefreshRecyclerView.RefreshListener,
        RestfulContract.ViewContract {

    protected LoadMoreAdapter adapter;
    private SwipeRefreshRecyclerView recyclerView;
    private RestfulContract.PresenterContract presenter;
    private boolean isFirstLoad = true;
    private boolean hasMore = true;
    private boolean isLoading = false;
    private boolean isEmptyViewShown = false;

    @Override
    public int getLayout() {
        return getLayoutId();
    }

    @Override
    public void initFragment() {
        // The hooks bracket the wiring: onPreCreate runs before the list and adapter exist, and
        // onInitialized runs once both listeners are registered.
        onPreCreate();
        recyclerView = createRecyclerView(binding);
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);

        getLoadingMaskView(binding).setReloadListener(this);
        recyclerView.setListener(this);

        onInitialized();
    }

    @Override
    public void setPresenter(RestfulContract.PresenterContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {
        onDataReceived(response);
        presenter.loadData(true);
    }

    @Override
    public boolean isEmptyViewShown() {
        return isEmptyViewShown;
    }

    /**
     * When set to true, onDone runs the presenter's refresh() request instead of reloading page 1,
     * and an empty first page skips the empty mask.
     */
    public void setEmptyViewShown(boolean emptyViewShown) {
        this.isEmptyViewShown = emptyViewShown;
    }

    @Override
    public void onLoading() {
        presenter.loadData(false);
    }

    @Override
    public void onReloadClick() {
        presenter.onDone();
    }

    @Override
    public void onRefresh() {
        presenter.onDone();
    }

    @Override
    public void onLoadFailed() {
        // Here every refresh failure shows the full-screen error mask, even after content has
        // loaded.
        getLoadingMaskView(binding).showErrorDefault();
    }

    @Override
    public void onLoadMoreFailed() {
        if (isFirstLoad) {
            getLoadingMaskView(binding).showErrorDefault();
        } else {
            recyclerView.updateFootState(false);
        }
    }

    @Override
    public void onPageLoaded(int page, BaseResponse response) {
        if (isFirstLoad) {
            // The mask is fetched again through getLoadingMaskView on each use rather than kept in
            // a field.
            getLoadingMaskView(binding).hide();
            isFirstLoad = false;
        }

        List list = presenter.getPageList(page, response);
        if (page == 1) {
            // With the empty-view mode on, an empty first page hides the mask and replaces the
            // adapter contents with the empty or null list.
            if ((list == null || list.size() == 0) && !isEmptyViewShown) {
                getLoadingMaskView(binding).showEmpty();
            } else {
                getLoadingMaskView(binding).hide();
                adapter.replaceAll(list);
            }
        } else {
            adapter.appendItems(list);
        }

        recyclerView.updateFootState(true);

        // Fewer than 10 rows marks the end. With 4 rows on page 2, stopRefresh stops further
        // load-more requests.
        if (list == null || list.size() == 0 || list.size() < 10 || !hasMore) {
            stopRefresh();
        }
    }

    protected void onPreCreate() {
    }

    protected void onInitialized() {
    }

    protected void onDataReceived(BaseResponse response) {
    }

    public void stopRefresh() {
        // Marks the list as having no more data to load.
        recyclerView.setNoMoreData();
    }

    public SwipeRefreshRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public abstract int getLayoutId();

    /**
     * initFragment takes the list from here. By default this delegates to
     * getRecyclerView(binding), so a subclass overrides one of the two to return a non-null list
     * from its binding before setAdapter is called.
     */
    public SwipeRefreshRecyclerView createRecyclerView(VDB binding) {
        return getRecyclerView(binding);
    }

    // getRecyclerView is the name some subclasses give createRecyclerView.
    public SwipeRefreshRecyclerView getRecyclerView(VDB binding) {
        return null;
    }

    public abstract LoadMoreAdapter createAdapter();

    /**
     * Called every time the mask is wired, shown or hidden. The binding passed in is always this
     * fragment's own.
     */
    public abstract LoadingMaskView getLoadingMaskView(VDB binding);
}
