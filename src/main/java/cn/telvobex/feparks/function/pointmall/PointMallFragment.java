/*
 * Hosts the points-mall home list on BindingRecyclerViewFragment, with PointMallHomeAdapter
 * serving as both the list adapter and the source of header callbacks. HomePagePresenter, created
 * in onInitialized, does the loading. It reports results through the HomePageContract.View
 * methods, which pass them on to the base class's refresh, failure and empty-view handling.
 * Sign-in goes from the adapter to presenter.checkIn, and a sign-in result triggers a full refresh
 * so the header shows the new points.
 */
package cn.telvobex.feparks.function.pointmall;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AddressListFragmentBinding;
import cn.telvobex.feparks.function.pointmall.adapter.PointMallHomeAdapter;
import cn.telvobex.feparks.function.pointmall.contract.HomePageContract;
import cn.telvobex.feparks.function.pointmall.presenter.HomePagePresenter;
import cn.telvobex.feparks.model.vo.pointmall.CheckInBean;
import cn.telvobex.feparks.model.vo.pointmall.HomePageBean;
import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;
import cn.telvobex.support.callback.BaseResponse;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;
import cn.telvobex.support.view.swiperefresh.restful.BindingRecyclerViewFragment;

/**
 * The points mall home (WidgetRouter code 19): a header with the user's points and the daily
 * sign-in, then the pages of goods; a goods opens GoodsDetailActivity.
 */
public class PointMallFragment extends BindingRecyclerViewFragment<AddressListFragmentBinding>
        implements HomePageContract.View, PointMallHomeAdapter.HomeListener {

    private HomePageContract.Presenter presenter;
    private PointMallHomeAdapter homeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.base_recycler_view_fragment;
    }

    @Override
    public SwipeRefreshRecyclerView createRecyclerView(AddressListFragmentBinding binding) {
        return binding.recyclerView;
    }

    @Override
    public LoadingMaskView getLoadingMaskView(AddressListFragmentBinding binding) {
        return binding.loadingMaskView;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        // The adapter is kept in a field because header data and the sign-in progress state are
        // pushed to it later.
        homeAdapter = new PointMallHomeAdapter(getActivity());
        homeAdapter.setListener(this);
        return homeAdapter;
    }

    @Override
    protected void onInitialized() {
        // onResume dereferences this field, so it has to be set before the fragment first resumes.
        presenter = new HomePagePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loaded each time the user comes back: an exchange on the screens this one opens takes points.
        presenter.refresh();
    }

    @Override
    protected void onDataReceived(BaseResponse response) {
        // The cast expects every response delivered here to be a HomePageBean; any other type
        // throws ClassCastException.
        homeAdapter.bindHeader((HomePageBean) response);
    }

    @Override
    public void showHomePage(BaseResponse data) {
        onRefreshSuccess(data);
    }

    @Override
    public void showHomePageError() {
        onLoadFailed();
    }

    @Override
    public void showEmpty(boolean empty) {
        setEmptyViewShown(empty);
    }

    @Override
    public void showCheckInLoading() {
        homeAdapter.setProgressVisible(true);
    }

    @Override
    public void hideCheckInLoading() {
        homeAdapter.setProgressVisible(false);
    }

    @Override
    public void showCheckInResult(CheckInBean data) {
        // The check-in result itself is not shown; reloading the page is what updates the points
        // in the header.
        presenter.refresh();
    }

    @Override
    public void onSignInRequested() {
        presenter.checkIn();
    }

    @Override
    public void onGoodsClicked(PointGoodsVO goods) {
        startActivity(GoodsDetailActivity.createIntent(getActivity(), goods.getId()));
    }
}
