/*
 * Lists the activities for the user's park code and opens an activity's detail when a row is
 * tapped. The menu holds a custom "mark" view, which asks for confirmation and then sends an
 * IsReadAllRequest of type "4". That request is handled here instead of by the base class: on
 * success any message is toasted and the list reloads, and on failure a non-empty error message is
 * toasted. When the fragment is destroyed, an AppMarketEntry is posted on EventBus if the
 * inherited event carries a data VO with a type.
 */
package cn.telvobex.feparks.function.find.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.find.adapter.ActivityStatusAdapter;
import cn.telvobex.feparks.function.find.base.ActivityListRequest;
import cn.telvobex.feparks.function.find.base.ActivityListResponse;
import cn.telvobex.feparks.function.find.base.ActivityVO;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.model.event.AppMarketEntry;
import cn.telvobex.feparks.model.protocol.IsReadAllRequest;
import cn.telvobex.feparks.model.protocol.IsReadAllResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseListFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.dialog.ConfirmDialog;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ActivityListFragment extends BaseListFragment implements AdapterView.OnItemClickListener {
    public static String PARAM_TYPE_KEY = "PRAM_TYPE";
    public static String PARAM_TYPE_VO_KEY = "PRAM_TYPE_VO";
    /**
     * Created in createAdapter, and onItemClick looks up the tapped row in its data set.
     */
    private ActivityStatusAdapter activityAdapter;
    /**
     * Holds the list from the most recent parse, replaced on every response.
     */
    private ArrayList<ActivityVO> activities;

    private void showMarkReadDialog(View view) {
        new ConfirmDialog.Builder(getActivity())
                .setTitle(getString(R.string.had_read_mark))
                .setContent(getString(R.string.sure_mark_read))
                .setTitleSize(15f)
                .setContentSize(14f)
                .setContentColor(Color.parseColor("#8B8B8C"))
                .setNegativeButton(getContext().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton(getContext().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Its result comes back through onResponse below, or through onFailure if
                        // the request fails.
                        IsReadAllRequest allRequest = new IsReadAllRequest();
                        allRequest.setType("4");
                        request(allRequest, IsReadAllResponse.class);
                    }
                })
                .create().show();
    }

    @Override
    public List parseList(Response response) {
        // Assumes every list response is an ActivityListResponse, because the mark-read response
        // is routed away in onResponse first.
        activities = ((ActivityListResponse) response).getActivityList();
        return activities;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
    }

    @Override
    public Request createRequest() {
        ActivityListRequest request = new ActivityListRequest();
        // The history flag is "0" and the park code comes from the current user.
        request.setHistory("0");
        request.setParkscode(UserManager.getInstance().getParkCode2());
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return ActivityListResponse.class;
    }

    @Override
    public BaseListAdapter createAdapter() {
        activityAdapter = new ActivityStatusAdapter(getActivity());
        return activityAdapter;
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        getListView().setOnItemClickListener(this);
        // onActivityCreated later sets the divider to null with height 0, so the divider you see
        // depends on which of the two runs last.
        getListView().setDivider(getActivity().getResources().getDrawable(R.color.divider_color));
        getListView().setDividerHeight(1);
        getListView().setFooterDividersEnabled(false);
    }

    @Override
    public void initFragment() {
        super.initFragment();
        this.setTitle(getString(R.string.hd_yqhd));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getListView().setDividerHeight(0);
        getListView().setDivider(null);
        getListView().setBackgroundColor(getActivity().getResources().getColor(R.color.pay_recharge_bg));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_mark, menu);
        // Takes the first item of menu_mark, so that menu must define at least one item.
        MenuItem source = menu.getItem(0);
        TextView mark_read = new TextView(getContext());
        mark_read.setText(getResources().getString(R.string.mark));
        mark_read.setTextColor(getResources().getColor(R.color.primary_dark));
        source.setActionView(mark_read);
        // The padding is in pixels (34 on the right only).
        mark_read.setPadding(0, 0, 34, 0);
        // Taps on this action view open the confirmation dialog through this listener.
        mark_read.setOnClickListener(view -> showMarkReadDialog(view));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        // event comes from the base class, and the entry is posted only when event, its data VO
        // and a non-empty type are all present.
        if (event != null && event.getDataVo() != null && StringUtils.isNotEmpty(event.getDataVo().getType())) {
            EventBus.getDefault().post(new AppMarketEntry(event.getDataVo().getType(), event.getDataVo().getPageName(), event.getDataVo().getPosition()));
        }
        super.onDestroy();
    }

    @Override
    protected void onFailure(Request request, String errorCode, String errorMessage) {
        // For mark-read failures, the base failure handling is skipped and only a non-empty
        // message is shown.
        if (request instanceof IsReadAllRequest) {
            if (StringUtils.isNotEmpty(errorMessage))
                ToastUtils.show(errorMessage);
            return;
        }
        super.onFailure(request, errorCode, errorMessage);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The position indexes the adapter's data set, and the tapped activity's id goes out as
        // the business id with item code 3001.
        new WidgetEventMapper.WidgetEventBuilder(getActivity())
                .setItemCodeFromInt(3001)
                .setBizId2(((ActivityVO) activityAdapter.getDataSet().get(position)).getId())
                .launch();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        if (response instanceof IsReadAllResponse) {
            IsReadAllResponse resp = (IsReadAllResponse) response;
            if (StringUtils.isNotEmpty(resp.getErrorMessage())) {
                ToastUtils.show(resp.getErrorMessage());
            }
            // Reloads the list after the mark-read response, even when the response carries an
            // error message.
            refresh();
        } else {
            super.onResponse(request, response);
        }
    }
}
