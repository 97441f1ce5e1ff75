/*
 * Lists park publicity entries in a recycler with a PublicityAdapter, building a fresh
 * ParkPropagandaListRequest for each load and taking getParkPropagandaList from the reply. It
 * listens on the EventBus and refreshes when a DelayedEvent with code 2 arrives, which is the code
 * PublicityAddFragment posts after a save.
 */
package cn.telvobex.feparks.function.service;

import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AddressListFragmentBinding;
import cn.telvobex.feparks.function.service.adapter.PublicityAdapter;
import cn.telvobex.feparks.model.event.DelayedEvent;
import cn.telvobex.feparks.model.protocol.service.ParkPropagandaListRequest;
import cn.telvobex.feparks.model.protocol.service.ParkPropagandaListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 园区宣传
 */

public class PublicityListFragment extends BaseRecyclerFragment {
    static public PublicityListFragment newInstance() {
        return new PublicityListFragment();
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        return new PublicityAdapter(getActivity());
    }

    @Override
    public Request getRequestObj() {
        return new ParkPropagandaListRequest();
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return ParkPropagandaListResponse.class;
    }

    @Override
    public List getResponseList(Response responseContent) {
        return ((ParkPropagandaListResponse) responseContent).getParkPropagandaList();
    }

    @Override
    public void initFragment() {
        // super.initFragment runs first so the binding exists. The cast takes the base binding to
        // be an AddressListFragmentBinding, whose add button is hidden here.
        super.initFragment();
        ((AddressListFragmentBinding) binding).addButton.setVisibility(View.GONE);
        isAddStatus = false;
        setBackgroundColor(R.color.service_bg);
        // Registration happens here, after the view setup, so events posted before this point are
        // not received.
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(DelayedEvent event) {
        // Acts on code 2 only; other codes are ignored here, for example 3, which
        // ReleaseGoodsListFragment handles.
        if (event.getCode() == 2) {
            refresh();
        }
    }
}
