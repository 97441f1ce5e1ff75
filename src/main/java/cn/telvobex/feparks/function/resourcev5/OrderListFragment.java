/*
 * Lists resource orders of one type and handles the order actions: confirming and cancelling a
 * booking, creating an order and paying for it, and showing an order item's QR code. newInstance
 * stores the title and type as arguments, and getRequestObj reads the type to build the list
 * request. The OrderAdapter2 adapter sends action clicks to onOrderAction and direct cancels to
 * cancelBooking. onResponse and onFailure branch on the request class: a create-order response
 * opens the payment dialog, and cancel results show a toast only while showCancelResult is set.
 * Registration with the default EventBus in onCreate lets IntHolder and Stub events refresh the
 * list.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import cn.telvobex.feparks.function.pay.dialog.CommonPayDialog;
import cn.telvobex.feparks.function.resourcev5.adapter.OrderAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.OrderAdapter2;
import cn.telvobex.feparks.model.event.IntHolder;
import cn.telvobex.feparks.model.event.Stub;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5BookResponse;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5CancelBookingRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5CreateOrderRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourcrV5OrderListRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourcrV5OrderListResponse;
import cn.telvobex.feparks.model.vo.CommonPayVO;
import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;
import cn.telvobex.feparks.model.vo.resourcev5.OrderVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.dialog.ConfirmDialogFragment;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class OrderListFragment extends BaseRecyclerFragment implements OrderAdapter.DetailListener{

    private ConfirmDialogFragment confirmDialog;
    private CommonPayDialog payDialog;

    QrCodeDialogFragment detailDialog;
    /**
     * Controls whether a cancel result is reported. cancelBooking clears it before sending, and
     * onCancelConfirmed sets it again right after sending, so the outcome of a confirmed cancel is
     * shown. A cancel that comes straight from the adapter leaves the flag false, and its result
     * stays silent until a confirmed cancel sets it again.
     */
    private boolean showCancelResult = true;

    public static OrderListFragment newInstance(String title, String type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onOrderAction(int resId, OrderVO orderVO) {
        // Action code 10 asks for confirmation before cancelling and 11 creates an order for
        // payment; any other code does nothing.
        if (resId == 10) {
            confirmDialog = new ConfirmDialogFragment();
            confirmDialog.setTitle("")
                    .setCancelOnTouchOutside(true)
                    .setCancelButtonVisibleWithText(true, "")
                    .setConfirmButton("", () -> onCancelConfirmed(orderVO))
                    .show(getActivity().getSupportFragmentManager(), "cancel");
        } else if (resId == 11) {
            // The result arrives in onResponse, which hides the loading dialog and opens the
            // payment dialog.
            request(new ResourceV5CreateOrderRequest(orderVO.getId(), orderVO.getType()), ResourceV5BookResponse.class);
            showLoadingDialog();
        }
    }

    private void showPayment(ResourceV5BookResponse response) {
        CommonPayVO vo = new CommonPayVO();
        // The actual fee arrives as text and is parsed to an int total for the pay dialog.
        vo.setTotal_fee(StringUtils.parseInt(response.getData().getActual_fee()));
        vo.setOrder_no(response.getData().getOrder_id());
        vo.setBusiness_name("ZI_YUAN_YU_DING");
        vo.setBody(response.getData().getDetail());
        vo.setBiz_info(response.getBizInfo());
        payDialog = new CommonPayDialog();
        payDialog.setPayVO(vo);
        payDialog.show(getChildFragmentManager(), "commonPay");
    }

    private void onCancelConfirmed(OrderVO orderVO) {
        // The dialog closes before the cancel request goes out; showCancelResult is restored only
        // after cancelBooking has cleared it.
        confirmDialog.dismiss();
        cancelBooking(orderVO.getId(), orderVO.getType());
        showCancelResult = true;
    }

    private void cancelBooking(String orderId, String orderType) {
        showCancelResult = false;
        request(new ResourceV5CancelBookingRequest(orderId, orderType), Response.class);
    }

    @Override
    public void onDetailClick(OrderItemVO itemVO) {
        detailDialog = QrCodeDialogFragment.newInstance(itemVO);
        detailDialog.show(getActivity().getSupportFragmentManager(), "dialog");
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        OrderAdapter2 adapter = new OrderAdapter2(getActivity(), this, recyclerView.getListView());
        ((OrderAdapter2) adapter).setListener(new OrderAdapter2.OrderActionListener() {

            @Override
            public void onActionClick(int resId, OrderVO orderVO) {
                onOrderAction(resId, orderVO);
            }

            @Override
            public void onCancelOrder(String id, String type) {
                cancelBooking(id, type);
            }
        });
        return adapter;
    }

    @Override
    public Request getRequestObj() {
        // The order type comes from the arguments written by newInstance.
        String type = getArguments().getString("type");
        return new ResourcrV5OrderListRequest(type);
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return ResourcrV5OrderListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        return ((ResourcrV5OrderListResponse) response).getOrders();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setBackgroundColor(Color.parseColor(""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the references are dropped here; the dialogs themselves are dismissed in onPause.
        confirmDialog = null;
        payDialog = null;
        // Only an OrderAdapter2 is told to dispose its resources.
        if (recyclerViewAdapter instanceof OrderAdapter2) {
            ((OrderAdapter2)recyclerViewAdapter).disposeAll();
        }
    }

    /**
     * Both event types trigger a full reload of the list.
     */
    public void onEventMainThread(IntHolder holder) {
        refresh();
    }

    public void onEventMainThread(Stub stub) {
        refresh();
    }

    @Override
    protected void onFailure(Request request, String errorCode, String message) {
        super.onFailure(request, errorCode, message);
        // The loading dialog is hidden on any failure, including list requests. A failure toast
        // appears only for a cancel while showCancelResult is set.
        hiddenLoadingDialog();
        if (request instanceof ResourceV5CancelBookingRequest && showCancelResult) {
            ToastUtils.showToast("");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Open dialogs are dismissed whenever the fragment pauses, and resuming does not reopen
        // them.
        if (payDialog != null) {
            payDialog.dismiss();
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        hiddenLoadingDialog();
        if (request instanceof ResourceV5CreateOrderRequest) {
            showPayment((ResourceV5BookResponse) response);
        } else if (request instanceof ResourceV5CancelBookingRequest) {
            // Only error code "0" counts as a successful cancel. The list is then reloaded, but
            // only when the result is meant to be shown.
            if (TextUtils.equals("0", response.getErrorCode()) && showCancelResult) {
                ToastUtils.showToast("");
                refresh();
            }
        }
    }

}
