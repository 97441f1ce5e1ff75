/*
 * Paged month bill list built on BaseRecyclerFragment's hooks. getRequestObj creates a
 * CheckBillDetailRequest from the "date" argument. updateDate later changes that same request
 * object and calls refresh, so it works only after getRequestObj has run. getResponseList takes
 * the rows out of each response. onResponse then pushes the total to the host activity and the
 * bill URL to the listener. The host must be a BillDetailListActivity, because onResponse casts
 * getActivity() to it.
 */
package cn.telvobex.feparks.function.bill;

import android.os.Bundle;

import cn.telvobex.feparks.function.bill.detail.BillDetailListAdapter;
import cn.telvobex.feparks.model.protocol.CheckBillDetailRequest;
import cn.telvobex.feparks.model.protocol.CheckBillDetailResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class BillDetailListFragment extends BaseRecyclerFragment {

    private BillUrlListener listener;

    CheckBillDetailRequest detailRequest;
    private CheckBillDetailResponse detailResponse;


    public static BillDetailListFragment newInstance(String selectedMonth) {
        BillDetailListFragment fragment = new BillDetailListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date", selectedMonth);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reuses the request created in getRequestObj; calling this before that request exists throws
     * a NullPointerException.
     */
    public void updateDate(String selectedMonth) {
        detailRequest.setDate(selectedMonth);
        refresh();
    }

    interface BillUrlListener {
        void onBillUrlReceived(String url);
    }

    public void setListener(BillUrlListener listener) {
        this.listener = listener;
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        return new BillDetailListAdapter(getActivity());
    }

    @Override
    public Request getRequestObj() {
        detailRequest = new CheckBillDetailRequest();
        // The "date" argument must be present, because a missing key makes toString throw.
        detailRequest.setDate(getArguments().get("date").toString());
        return detailRequest;
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return CheckBillDetailResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        // Keeps the whole response; a missing bill info yields an empty list rather than null, so
        // the base class always gets a list.
        detailResponse = (CheckBillDetailResponse) response;
        if(detailResponse.getBillDetailInfo() != null) {
            return detailResponse.getBillDetailInfo().getList();
        }else{
            return new ArrayList<>();
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        // Calls the base class first so it handles the list. The total and the URL are then taken
        // from the same response.
        super.onResponse(request, response);

        CheckBillDetailResponse billDetailResponse = (CheckBillDetailResponse) response;
        ((BillDetailListActivity) getActivity()).showAmount(billDetailResponse.getBillDetailInfo() != null &&
                billDetailResponse.getBillDetailInfo().getCount() != null ?
                billDetailResponse.getBillDetailInfo().getCount().getCount() : "");

        // The URL is passed on even when it is null. The activity checks it for emptiness when the
        // menu item is tapped.
        if(listener != null){
            listener.onBillUrlReceived(billDetailResponse.getBillUrl());
        }
    }

}
