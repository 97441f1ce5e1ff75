/*
 * Shows the service items under one menu as a single unpaged list with an
 * OfficeHallServiceAdapter. The menu id passes through the fragment arguments and is read back in
 * beforeBindView. Each request is built from that id, and getFlowList of the reply supplies the
 * rows.
 */
package cn.telvobex.feparks.function.service;

import android.os.Bundle;

import cn.telvobex.feparks.function.service.adapter.OfficeHallServiceAdapter;
import cn.telvobex.feparks.model.protocol.OfficeHallServiceItemsListRequest;
import cn.telvobex.feparks.model.protocol.OfficeHallServiceItemsListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class ServiceItemsFragment extends BaseRecyclerFragment {
    private String menuId;

    public static ServiceItemsFragment newInstance(String menuId) {
        ServiceItemsFragment fragment = new ServiceItemsFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments Bundle, which Android restores if the fragment is recreated.
        bundle.putString("menuid", menuId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void beforeBindView() {
        super.beforeBindView();
        // getRequestObj reads this field, so it has to be set before the first load.
        menuId = getArguments().getString("menuid");
        setNeedLoadingMore(false);
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        return new OfficeHallServiceAdapter(getActivity());
    }

    @Override
    public Request getRequestObj() {
        // Builds a fresh request for each load, carrying the stored menu id.
        return new OfficeHallServiceItemsListRequest(menuId);
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return OfficeHallServiceItemsListResponse.class;
    }

    @Override
    public List getResponseList(Response responseContent) {
        return ((OfficeHallServiceItemsListResponse) responseContent).getFlowList();
    }
}
