/*
 * Provides a pull-to-refresh list of resources by supplying the request, response type, parsing
 * and adapter that RefreshListFragment asks for. It sends a ResourceV5MainRequest, takes the
 * resources of the parsed ResourceV5MainResponse as rows and shows them through a ResourceAdapter.
 * The list and loading views come from the ResourceListBinding of the res_v5_list layout. The
 * casts in createRefreshView and getLoadingView therefore hold only while that layout produces
 * that binding class.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.databinding.ViewDataBinding;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ResourceListBinding;
import cn.telvobex.feparks.function.resourcev5.adapter.ResourceAdapter;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5MainRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5MainResponse;
import cn.telvobex.support.component.RefreshListFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import java.util.List;

public class ApartmentListFragment extends RefreshListFragment {

    @Override
    public Request createListRequest() {
        return new ResourceV5MainRequest();
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return ResourceV5MainResponse.class;
    }

    @Override
    public List parseList(Response result) {
        // The cast relies on the response having been parsed into the class returned by
        // getResponseClass.
        return ((ResourceV5MainResponse) result).getResources();
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        return new ResourceAdapter(getActivity());
    }

    @Override
    public int getContentLayout() {
        return R.layout.res_v5_list;
    }

    @Override
    public SwipeRefreshRecyclerView createRefreshView(ViewDataBinding binding) {
        return recyclerViewOf((ResourceListBinding) binding);
    }

    @Override
    public LoadingMaskView getLoadingView(ViewDataBinding binding) {
        return loadingViewOf((ResourceListBinding) binding);
    }

    public SwipeRefreshRecyclerView recyclerViewOf(ResourceListBinding binding) {
        return binding.recyclerView;
    }

    public LoadingMaskView loadingViewOf(ResourceListBinding binding) {
        return binding.loadingMaskView;
    }

    @Override
    public void initFragment() {
        super.initFragment();
        // The base setup runs first, and then the title is set to an empty string.
        setTitle("");
    }
}
