/*
 * Shows one day's resource list and refreshes it when a TextValue event carries the same day.
 * Either factory stores the day under "PRAM_DAY", and beforeBindView reads all four arguments back
 * into fields. getRequestObj sends the passed request if there is one, and otherwise builds one
 * from day and type. Before the list is handed on, getResponseList greys out orders that have
 * already ended today and gives each resource a scroll position. Taps on a resource or one of its
 * orders open ResDetailActivity for the same day.
 */
package cn.telvobex.feparks.function.resource;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feparks.function.resource.adapter.ResAdapter;
import cn.telvobex.feparks.function.resource.availability.ResScrollHelper;
import cn.telvobex.feparks.model.event.TextValue;
import cn.telvobex.feparks.model.protocol.resource.ParksResourcesListRequest;
import cn.telvobex.feparks.model.protocol.resource.ParksResourcesListResponse;
import cn.telvobex.feparks.model.vo.ResOrderVO;
import cn.telvobex.feparks.model.vo.ResVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ResourceListFragment extends BaseRecyclerFragment implements ResAdapter.OnResClickListener {

    private String type;
    private String day;
    private ParksResourcesListRequest request;
    private String fromTime;

    public ResourceListFragment() {}

    /**
     * Used when a full request and a start time are known; no "PARAM_TYPE" is stored, so type
     * stays null and getRequestObj returns this request unchanged.
     */
    public static ResourceListFragment newInstance(ParksResourcesListRequest request, String beginTime) {
        ResourceListFragment fragment = new ResourceListFragment();
        Bundle args = new Bundle();
        args.putParcelable("PARAM_REQUEST", request);
        args.putString("PARAM_FROM_TIME", beginTime);
        args.putString("PRAM_DAY", request.getDay());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used when only day and type are known; no request is stored, so getRequestObj builds a new
     * request from these two values.
     */
    public static ResourceListFragment newInstance(String day, String type) {
        ResourceListFragment fragment = new ResourceListFragment();
        Bundle args = new Bundle();
        args.putString("PRAM_DAY", day);
        args.putString("PARAM_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected void beforeBindView() {
        super.beforeBindView();
        type = getArguments().getString("PARAM_TYPE");
        day = getArguments().getString("PRAM_DAY");
        request = getArguments().getParcelable("PARAM_REQUEST");
        fromTime = getArguments().getString("PARAM_FROM_TIME");

        // Registering here lets onEventMainThread receive TextValue events posted on the default
        // EventBus, delivered on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override public LoadMoreAdapter getRecyclerAdapter() {
        ResAdapter adapter = new ResAdapter(getActivity());
        adapter.setListener(this);

        return adapter;
    }

    @Override public Request getRequestObj() {
        if (request != null) {
            return request;
        }

        ParksResourcesListRequest req = new ParksResourcesListRequest();
        req.setDay(day);
        req.setType(type);

        return req;
    }

    @Override public Class<? extends Response> getResponseClz() {
        return ParksResourcesListResponse.class;
    }

    /**
     * Order matters: expired orders are marked first, then scroll positions are set. With a
     * request and a non-empty fromTime, each resource scrolls to the start index for that time.
     * Failing that, when the day is today, it scrolls to the end index for the current time.
     * Otherwise scrollPosition is left as delivered.
     */
    @Override public List getResponseList(Response response) {
        List vo = ((ParksResourcesListResponse) response).getParksReourcesList();

        markExpiredOrders(vo);

        if (request != null && StringUtils.isNotEmpty(fromTime)) {
            for (ResVO res : (List<ResVO>) vo) {
                res.setScrollPosition(ResScrollHelper.findStartIndex(res, fromTime));
            }
        } else if (DateUtils.getToday().equals(day)) {
            for (ResVO res : (List<ResVO>) vo) {
                res.setScrollPosition(ResScrollHelper.findEndIndex(res, DateUtils.getNowTime()));
            }
        }

        return vo;
    }

    /**
     * Any posted TextValue whose value equals this fragment's day reloads the list; events for
     * other days are ignored.
     */
    public void onEventMainThread(TextValue event) {
        if (event.getValue().equals(day)) {
            refresh();
        }
    }

    /**
     * Only has an effect when day is today; resources with no officetime list are skipped. Each
     * order's end time is joined to the day and compared with now in "yyyy-MM-dd HH:mm" form. For
     * example, an order ending at 09:30, checked at 10:15, gets status 3.
     */
    private void markExpiredOrders(List<ResVO> vo) {
        if (DateUtils.getToday().equals(day)) {
            for (ResVO res : vo) {
                if (res.getOfficetime() == null) {
                    continue;
                }

                List<ResOrderVO> orders = res.getOfficetime();

                String nowTime = DateUtils.getNowDateTime();

                for (ResOrderVO order : orders) {
                    if (DateUtils.isBefore(day + " " + order.getEndtime(), nowTime, "yyyy-MM-dd HH:mm")) {
                        order.setStatus(3);
                    }
                }
            }
        }
    }

    @Override public void onResClick(ResVO res) {
        Activity activity = getActivity();
        // Passes -1 as the position because the whole card was tapped rather than a single order.
        Intent intent = ResDetailActivity.newIntent(activity, res, day, -1);
        startActivity(intent);
    }

    @Override public void onResClickAt(ResVO res, int position) {
        Activity activity = getActivity();
        Intent intent = ResDetailActivity.newIntent(activity, res, day, position);
        startActivity(intent);
    }
}
