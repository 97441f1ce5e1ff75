/*
 * Lists the service providers of one TypeVO, which AllTypeFragment passes in once per tab. The
 * type is stored as a parcelable argument and read back before views are bound. Its type value is
 * sent with each list request. The reply is decoded as ServiceProvidersListResponse and shown
 * through a ServiceProvidersAdapter.
 */
package cn.telvobex.feparks.function.service;

import android.os.Bundle;

import cn.telvobex.feparks.function.service.adapter.ServiceProvidersAdapter;
import cn.telvobex.feparks.model.protocol.ServiceProvidersListRequest;
import cn.telvobex.feparks.model.protocol.ServiceProvidersListResponse;
import cn.telvobex.feparks.model.vo.TypeVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class ServiceProvidersFragment extends BaseRecyclerFragment {

    private ServiceProvidersAdapter adapter;
    private TypeVO type;
    /**
     * The argument key is the string "PRAM" as written, and newInstance and beforeBindView must
     * both use this same key.
     */
    public static String typeKey = "PRAM";

    @Override
    protected void beforeBindView() {
        super.beforeBindView();
        // getRequestObj reads this field with no null check, so the fragment must be created
        // through newInstance with a non-null type.
        type = getArguments().getParcelable(typeKey);
    }

    public static ServiceProvidersFragment newInstance(TypeVO typeVO) {
        ServiceProvidersFragment fragment = new ServiceProvidersFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(typeKey, typeVO);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Request getRequestObj() {
        ServiceProvidersListRequest request = new ServiceProvidersListRequest();
        request.setType(type.getType());
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return ServiceProvidersListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        ServiceProvidersListResponse listResponse = (ServiceProvidersListResponse) response;
        return listResponse.getProviderList();
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        adapter = new ServiceProvidersAdapter(getActivity());
        return adapter;
    }
}
