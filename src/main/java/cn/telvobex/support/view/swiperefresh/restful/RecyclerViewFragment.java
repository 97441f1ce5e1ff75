/*
 * Fragment version of the pull-to-refresh, load-more list. onCreateView inflates the shared
 * fragment layout with data binding, takes the list and mask from that binding, asks the subclass
 * for the adapter, and registers this fragment as listener on both before returning the root view.
 * As in the other hosts, gestures are forwarded to the presenter and its results come back through
 * onPageLoaded, onRefreshSuccess and the failure callbacks. startRefresh lets callers start the
 * list's own automatic refresh.
 */
package cn.telvobex.support.view.swiperefresh.restful;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AddressListFragmentBinding;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.callback.BaseResponse;
import cn.telvobex.support.component.BaseRequestFragment;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import java.util.List;

/**
 * 【R】estful 下拉刷新 + 上拉加载
 */
@SuppressWarnings("unused")
public abstract class RecyclerViewFragment extends BaseRequestFragment implements LoadingMaskView.OnReloadListener, SwipeRefreshRecyclerView.RefreshListener, RestfulContract.ViewContract {

    protected LoadMoreAdapter adapter;
    public AddressListFragmentBinding binding;
    private SwipeRefreshRecyclerView recyclerView;
    private RestfulContract.PresenterContract presenter;
    /**
     * True until the first page arrives. While it is true, failures replace the whole screen with
     * the error mask.
     */
    private boolean isFirstLoad = true;
    private boolean hasMore = true;
    private boolean isRefreshing = false;
    private boolean isEmptyViewShown = false;

    protected void onPreCreate() {
    }

    protected void onInitialized() {
    }

    @Override
    public void onPageLoaded(int page, BaseResponse response) {
        if (isFirstLoad) {
            binding.loadingMaskView.hide();
            isFirstLoad = false;
        }

        // Page 1 replaces the adapter contents, while later pages are appended below the existing
        // rows.
        List list = presenter.getPageList(page, response);
        if (page == 1) {
            // An empty first page shows the empty mask. The empty-view flag turns this off and
            // replaces the adapter contents instead.
            if ((list == null || list.size() == 0) && !isEmptyViewShown) {
                binding.loadingMaskView.showEmpty();
            } else {
                binding.loadingMaskView.hide();
                adapter.replaceAll(list);
            }
        } else {
            adapter.appendItems(list);
        }

        recyclerView.updateFootState(true);

        // A short page ends paging: page 2 with 9 rows calls stopRefresh, while 10 rows keeps
        // load-more active.
        if (list == null || list.size() == 0 || list.size() < 10 || !hasMore) {
            stopRefresh();
        }
    }

    protected void onDataReceived(BaseResponse response) {
    }

    @Override
    public void setPresenter(RestfulContract.PresenterContract presenter) {
        this.presenter = presenter;
    }

    public abstract LoadMoreAdapter createAdapter();

    @Override
    public void onRefreshSuccess(BaseResponse response) {
        // The subclass handles the refresh response before page 1 is requested, so any state it
        // takes from the response is ready when the rows arrive.
        onDataReceived(response);
        presenter.loadData(true);
    }

    @Override
    public boolean isEmptyViewShown() {
        return isEmptyViewShown;
    }

    @Override
    public void onLoading() {
        // Scrolling to the end asks for the next page without resetting the presenter's page
        // counter.
        presenter.loadData(false);
    }

    @Override
    public void onReloadClick() {
        presenter.onDone();
    }

    @Override
    public void onRefresh() {
        // Pull-down goes through onDone, which picks refresh() or a page-1 reload depending on
        // isEmptyViewShown.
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
            // Once content exists, a failed page only switches the footer to its failed state and
            // keeps the loaded rows.
            recyclerView.updateFootState(false);
        }
    }

    public void stopRefresh() {
        recyclerView.setNoMoreData();
    }

    public void startRefresh() {
        // Starts the list's automatic refresh, which comes back through onRefresh like a manual
        // pull.
        recyclerView.autoRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onPreCreate runs before the binding is inflated. onInitialized runs after the adapter
        // and both listeners are set, just before the root is returned.
        onPreCreate();
        binding = DataBindingUtil.inflate(inflater, R.layout.base_recycler_view_fragment, container, false);
        recyclerView = binding.recyclerView;
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);

        binding.loadingMaskView.setReloadListener(this);
        binding.recyclerView.setListener(this);

        onInitialized();

        return binding.getRoot();
    }
}
