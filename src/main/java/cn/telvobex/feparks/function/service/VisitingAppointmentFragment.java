/*
 * Lists visiting appointments with a VisitingAppointmentAdapter, creating a new
 * VisitingAppointmentListRequest for each load and taking getVisitingAppointmentList from the
 * reply. Once the views are bound it sets the background and registers on the EventBus, and it
 * refreshes when a DelayedEvent with code 4 arrives.
 */
package cn.telvobex.feparks.function.service;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.adapter.VisitingAppointmentAdapter;
import cn.telvobex.feparks.model.event.DelayedEvent;
import cn.telvobex.feparks.model.protocol.service.VisitingAppointmentListRequest;
import cn.telvobex.feparks.model.protocol.service.VisitingAppointmentListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 来访预约
 */

public class VisitingAppointmentFragment extends BaseRecyclerFragment {
    static public VisitingAppointmentFragment newInstance() {
        return new VisitingAppointmentFragment();
    }

    @Override
    protected void afterBindView() {
        super.afterBindView();
        setBackgroundColor(R.color.activity_background);
        // Registering after binding means events posted earlier are not seen.
        EventBus.getDefault().register(this);
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        return new VisitingAppointmentAdapter(getActivity());
    }

    @Override
    public Request getRequestObj() {
        return new VisitingAppointmentListRequest();
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return VisitingAppointmentListResponse.class;
    }

    @Override
    public List getResponseList(Response responseContent) {
        return ((VisitingAppointmentListResponse) responseContent).getVisitingAppointmentList();
    }

    @Override
    public void initFragment() {
        super.initFragment();
        // Set after super.initFragment, so this value is the one left in place.
        isAddStatus = false;
    }

    public void onEventMainThread(DelayedEvent event) {
        // Acts on code 4 only; the publicity and goods lists use 2 and 3.
        if (event.getCode() == 4) {
            refresh();
        }
    }
}
