/*
 * Shows a paged list of bus tickets of one type and lets the user act on a single ticket. The base
 * recycler fragment loads the list through getRequestObj, getResponseClz and getResponseList.
 * Tapping a ticket opens its live map URL or a flight dialog, and the action button on a ticket
 * with status "0" opens a menu that leads to refund, change or transfer. Refund and transfer go
 * out through the inherited request() call; onResponse and onFailure hide the loading dialog, and
 * on success a DelayedEvent with code 6 is posted on EventBus. onEventMainThread receives that
 * event after afterBindView has registered the fragment, and it refreshes lists of type "0" or
 * "1".
 */
package cn.telvobex.feparks.function.bus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.telvobex.feparks.function.bus.adapter.BusTicketAdapter;
import cn.telvobex.feparks.function.bus.dialog.BusFlightDialog;
import cn.telvobex.feparks.function.bus.dialog.RefundDialog;
import cn.telvobex.feparks.function.bus.dialog.TransferDialog;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.model.event.DelayedEvent;
import cn.telvobex.feparks.model.protocol.bus.BusNewTicketListRequest;
import cn.telvobex.feparks.model.protocol.bus.BusNewTicketListResponse;
import cn.telvobex.feparks.model.protocol.bus.RefundTicketRequest;
import cn.telvobex.feparks.model.protocol.bus.TransferTicketRequest;
import cn.telvobex.feparks.model.vo.bus.BusFlightVO;
import cn.telvobex.feparks.model.vo.bus.BusTicketVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.listener.OnTicketActionListener;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.dialog.ListDialog;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TicketListFragment extends BaseRecyclerFragment {
    /**
     * Entries for the refund reason dialog. Order matters: showRefundReasonDialog treats the last
     * entry as "other reason" and opens the free-text refund dialog for it instead of sending this
     * label.
     */
    private static List<String> refundReasons = new ArrayList<>();

    static {
        refundReasons.add("手滑了~点错了");
        refundReasons.add("临时有事，无法乘坐");
        refundReasons.add("其他原因");
    }

    /**
     * Ticket list type, read from the "PARAM_1" argument in beforeBindView. It is sent with every
     * list request and checked against "0" and "1" when a refresh event arrives.
     */
    private String type;

    private BusTicketAdapter ticketAdapter;
    /**
     * Reason typed in the free-text refund dialog. It is reset to null when a preset reason is
     * picked, so onFailure reopens the typed-reason dialog only for typed reasons.
     */
    private String refundReason;
    /**
     * Last username typed in the transfer dialog. It is handed to the next TransferDialog,
     * including the one reopened after a failed transfer.
     */
    private String transferUser;

    /**
     * Stores the type under "PARAM_1", which beforeBindView reads back with getArguments(), so
     * instances must be created here for that read to find a bundle.
     */
    public static TicketListFragment newInstance(String type) {
        TicketListFragment fragment = new TicketListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_1", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showMoreMenu(final BusTicketVO vo) {
        List<String> menuList = new ArrayList<>();
        // Picks the first entry from is_free: only "1" offers refund, and any other value, null
        // included, offers change. The labels must match the strings compared in onChoose below.
        menuList.add("1".equals(vo.getIs_free()) ? "退票" : "改签");
        menuList.add("转让");
        final ListDialog dialog = new ListDialog(getActivity());
        dialog.show2("更多操作", menuList);
        dialog.setListener(new ListDialog.OnChooseListener() {
            @Override
            public void onChoose(int position, String value) {
                if ("退票".equals(value)) {
                    showRefundReasonDialog(vo.getId());
                } else if ("改签".equals(value)) {
                    changeTicket(vo);
                } else if ("转让".equals(value)) {
                    showTransferDialog(vo.getId());
                }
            }
        });
    }

    /**
     * The reply comes back in onResponse or onFailure, which tell it apart by the request's class.
     * Both of those callbacks hide the loading dialog shown here.
     */
    private void refundTicket(String reason, String ticketId) {
        RefundTicketRequest request = new RefundTicketRequest();
        request.setRefund_reason(reason);
        request.setTicket_id(ticketId);
        request(request, Response.class);
        showLoadingDialog();
    }

    private void changeTicket(BusTicketVO vo) {
        // An is_change of "1" blocks a second change. Otherwise the change order screen opens with
        // request code 0, and onActivityResult refreshes the list when it returns RESULT_OK.
        if ("1".equals(vo.getIs_change())) {
            ToastUtils.showToast("一张车票只能改签一次");
        } else {
            startActivityForResultBySuper(BusOrderMainActivity.createChangeIntent(getActivity(), vo), 0);
        }
    }

    private void transferTicket(String username, String ticketId) {
        TransferTicketRequest request = new TransferTicketRequest();
        request.setUsername(username);
        request.setTicket_id(ticketId);
        request(request, Response.class);
        showLoadingDialog();
    }

    private void showRefundReasonDialog(final String ticketId) {
        final ListDialog dialog = new ListDialog(getActivity());
        dialog.show2("过多的退票记录会影响您的乘车信用，是否退票？", refundReasons);
        dialog.setListener(new ListDialog.OnChooseListener() {
            @Override
            public void onChoose(int position, String value) {
                // With three reasons, only position 2 opens the typed-reason dialog. A preset
                // reason is sent as its label text, and refundReason is cleared so a later failure
                // does not reopen the typed dialog.
                if (position == refundReasons.size() - 1) {
                    showRefundDialog(ticketId);
                } else {
                    refundReason = null;
                    refundTicket(value, ticketId);
                }
            }
        });
    }

    public void showFlightDialog(BusFlightVO flight) {
        BusFlightDialog.newInstance(flight, false, true)
                .show(getActivity().getSupportFragmentManager(), "dialog");
    }

    @Override
    protected void afterBindView() {
        super.afterBindView();
        // greenrobot EventBus delivers DelayedEvent to onEventMainThread by method name once this
        // registration has run.
        EventBus.getDefault().register(this);
    }

    public void showRefundDialog(final String ticketId) {
        final RefundDialog dialog = RefundDialog.newInstance(refundReason);
        dialog.setOnRefundClickListener(new RefundDialog.OnRefundClickListener() {
            @Override
            public void onRefundClick(String reason) {
                // Kept before sending so that onFailure can reopen the dialog with the same text.
                refundReason = reason;
                refundTicket(refundReason, ticketId);
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "dialogRefund");
    }

    @Override
    protected void beforeBindView() {
        super.beforeBindView();
        type = getArguments().getString("PARAM_1");

        setLazyLoad(true);
        Log.e("LazyLoad", "LazyLoad=====================");
    }

    public void showTransferDialog(final String ticketId) {
        final TransferDialog dialog = TransferDialog.newInstance(transferUser);
        dialog.setOnTransferClickListener(new TransferDialog.OnTransferClickListener() {
            @Override
            public void onTransferClick(String username) {
                // Kept so a failed transfer reopens the dialog with this username passed back in.
                transferUser = username;
                transferTicket(transferUser, ticketId);
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "dialogTransfer");
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        ticketAdapter = new BusTicketAdapter(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter puts the BusTicketVO in the clicked view's tag. A non-empty map
                // location URL opens a titled web widget; otherwise a BusFlightVO holding only the
                // line id and bc_id feeds the flight dialog.
                BusTicketVO vo = (BusTicketVO) v.getTag();
                if (StringUtils.isNotEmpty(vo.getMap_location_url())) {
                    new WidgetEventMapper.WidgetEventBuilder(getActivity()).setItemCodeFromInt(Integer.valueOf(-789))
                            .setUrl(vo.getMap_location_url())
                            .setTitle("实时地图")
                            .launch();
                } else {
                    BusFlightVO busFlightVO = new BusFlightVO();
                    busFlightVO.setLine_id(vo.getLine_id());
                    busFlightVO.setId(vo.getBc_id());
                    showFlightDialog(busFlightVO);
                }
            }
        }, new OnTicketActionListener<BusTicketVO>() {
            @Override
            public void onAction(BusTicketVO vo) {
                // Only tickets with status "0" get the more-actions menu; taps on any other ticket
                // are ignored.
                if (!"0".equals(vo.getStatus())) {
                    //do not show
                    return;
                }
                showMoreMenu(vo);
            }
        });
        return ticketAdapter;
    }

    @Override
    public Request getRequestObj() {
        BusNewTicketListRequest request = new BusNewTicketListRequest();
        request.setType(type);
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return BusNewTicketListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        // The cast relies on getResponseClz declaring BusNewTicketListResponse.
        return ((BusNewTicketListResponse) response).getTicketList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("Test", "onActivityResult>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        // Any request code refreshes the list, provided the result is RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    //消息处理
    public void onEventMainThread(DelayedEvent event) {
        // Code 6 is what onResponse posts after a refund or transfer succeeds. For example, a
        // refund in a type "0" list makes every registered instance of type "0" or "1" reload,
        // while other types keep their data.
        if (event.getCode() == 6 && ("0".equals(type) || "1".equals(type))) {
            refresh();
        }
    }

    @Override
    protected void onFailure(Request request, String code, String msg) {
        super.onFailure(request, code, msg);
        // On a transfer failure, the server message is shown and the transfer dialog reopens for
        // the ticket id taken from the failed request.
        if (request instanceof TransferTicketRequest) {
            ToastUtils.showToast(msg);
            hiddenLoadingDialog();
            showTransferDialog(((TransferTicketRequest) request).getTicket_id());
        } else if (request instanceof RefundTicketRequest) {
            ToastUtils.showToast(msg);
            hiddenLoadingDialog();
            // The dialog reopens only after a failure of a typed reason; a preset reason just
            // shows the toast.
            if (StringUtils.isNotEmpty(refundReason)) {
                showRefundDialog(((RefundTicketRequest) request).getTicket_id());
            }
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // List requests also pass through here, so only refund and transfer replies show the
        // server message and post the refresh event.
        if (request instanceof TransferTicketRequest || request instanceof RefundTicketRequest) {
            hiddenLoadingDialog();
            ToastUtils.showToast(response.getErrorMessage());
            EventBus.getDefault().post(new DelayedEvent(6));
        }
    }
}
