/*
 * Shows a list of energy expense entries for one year and one type, both passed to newInstance and
 * stored as fragment arguments. The recycler base class builds the request from getRequestObj and
 * decodes the reply as EnergyExpendListResponse. It then fills an EnergyAdapter with the list from
 * getResponseList. The onCreate and onCreateView overrides only log and then defer to the base
 * class.
 */
package cn.telvobex.feparks.function.service;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.adapter.EnergyAdapter;
import cn.telvobex.feparks.model.protocol.service.EnergyExpendListRequest;
import cn.telvobex.feparks.model.protocol.service.EnergyExpendListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class EnergyExpendFragment extends BaseRecyclerFragment {

    @Override
    protected void afterBindView() {
        super.afterBindView();

        setBackgroundColor(R.color.activity_background);
    }

    /**
     * The year comes first in the parameter list but is stored under "PARAM_YEAR", while type goes
     * under "PARAM"; callers must keep this order.
     */
    public static EnergyExpendFragment newInstance(String year, String type) {
        EnergyExpendFragment fragment = new EnergyExpendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM", type);
        bundle.putString("PARAM_YEAR", year);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Request getRequestObj() {
        // Each call builds a new request from the stored arguments, so every load repeats the same
        // year and type.
        EnergyExpendListRequest request = new EnergyExpendListRequest();
        request.setType(getArguments().getString("PARAM"));
        request.setYear(getArguments().getString("PARAM_YEAR"));
        Log.e("Test1","getArguments().getString(PARAM_YEAR)="+getArguments().getString("PARAM_YEAR"));
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return EnergyExpendListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        EnergyExpendListResponse listResponse = (EnergyExpendListResponse) response;
        return listResponse.getEnergyExpendList();
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        // A new adapter is created each time the base asks, and this fragment keeps no reference
        // to it.
        return new EnergyAdapter(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("Test1", "onCreate...............");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("Test1", "onCreateView...............");
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
