/*
 * Shows a list of payment receipts for the stored member card through BaseRecyclerFragment. That
 * base class calls back here for the adapter, the request, the response class and the list inside
 * a response. The request is built from the card number kept by PayUtils and a range of months,
 * and is signed with the stored pay password. The list comes from month_list in the response data.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.graphics.Color;

import cn.telvobex.feparks.databinding.AddressListFragmentBinding;
import cn.telvobex.feparks.function.pay.adapter.ReceiptsAdapter;
import cn.telvobex.feparks.function.pay.bean.GetHistoryReceiptsDataVo;
import cn.telvobex.feparks.function.pay.bean.GetHistoryReceiptsItemVo;
import cn.telvobex.feparks.function.pay.bean.GetHistoryReceiptsRequest;
import cn.telvobex.feparks.function.pay.bean.GetHistoryReceiptsResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DateTimeUtils;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.HashMap;
import java.util.List;

public final class PayReceiptHistoryFragment extends BaseRecyclerFragment {
    private HashMap cache;

    /**
     * Needs an attached context; without one it throws NullPointerException instead of building
     * the adapter.
     */
    public ReceiptsAdapter createAdapter() {
        Context context = this.getContext();
        if (context == null) {
            throw new NullPointerException();
        }

        return new ReceiptsAdapter(context);
    }

    protected void afterBindView() {
        super.afterBindView();
    }

    public void clearCache() {
        if (this.cache != null) {
            this.cache.clear();
        }

    }

    protected void beforeBindView() {
        super.beforeBindView();
    }

    public LoadMoreAdapter getRecyclerAdapter() {
        // Builds a new ReceiptsAdapter on each call rather than reusing one.
        return (LoadMoreAdapter) this.createAdapter();
    }

    public Request getRequestObj() {
        // The start month comes from DateTimeUtils.subMonth(-12) and the end month is the current
        // year-month. The sign is computed from the request after its constructor has filled in
        // the card and months. Any throwable, checked ones included, leaves through sneakyThrow.
        try {
            String cardNo = PayUtils.getCardNo();
            String startMonth = DateTimeUtils.subMonth(-12);
            String endMonth = DateTimeUtils.getNowYearMonth();
            GetHistoryReceiptsRequest request = new GetHistoryReceiptsRequest(cardNo, startMonth, endMonth);
            request.setSign(PayUtils.signObject(request, PayUtils.getPayPassword()));
            return (Request) request;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Class<? extends Response> getResponseClz() {
        return GetHistoryReceiptsResponse.class;
    }

    public List<GetHistoryReceiptsItemVo> getResponseList(Response response) {
        // Returns null, not an empty list, when the response is of another type or carries no
        // data.
        List<GetHistoryReceiptsItemVo> list = null;
        if (response instanceof GetHistoryReceiptsResponse) {
            GetHistoryReceiptsDataVo data = ((GetHistoryReceiptsResponse) response).getData();
            if (data != null) {
                list = data.getMonth_list();
            }
        }
        return list;
    }

    public void initFragment() {
        super.initFragment();
        this.setTitle("收款记录");
        ((AddressListFragmentBinding) this.binding).recyclerView.setBackgroundColor(Color.parseColor("#f7f7f7f7"));
    }

    public void onDestroyView() {
        // The cache is cleared after the base teardown has run.
        super.onDestroyView();
        this.clearCache();
    }

    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
    }

    // Rethrows any exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
