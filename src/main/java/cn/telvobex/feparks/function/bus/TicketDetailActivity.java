/*
 * Lists the tickets of one order, selected by the PARAM extra, and lets the user transfer, refund
 * or rebook the selected tickets. Refunds use a preset reason list, and the last entry opens a
 * free-text RefundDialog. Transfers use a TransferDialog that is prefilled with the last username
 * entered. A successful transfer or refund shows the server message, posts DelayedEvent(6) and
 * finishes. A failed transfer reopens the transfer dialog, and a failed refund reopens the reason
 * dialog only when a typed reason exists. Each list load also enables or disables actions based on
 * the response's is_free flag.
 */
package cn.telvobex.feparks.function.bus;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BusTicketDetailBinding;
import cn.telvobex.feparks.function.bus.adapter.TicketSelectAdapter;
import cn.telvobex.feparks.function.bus.dialog.RefundDialog;
import cn.telvobex.feparks.function.bus.dialog.TransferDialog;
import cn.telvobex.feparks.model.event.DelayedEvent;
import cn.telvobex.feparks.model.protocol.bus.BusTicketListRequest;
import cn.telvobex.feparks.model.protocol.bus.BusTicketListResponse;
import cn.telvobex.feparks.model.protocol.bus.RefundTicketRequest;
import cn.telvobex.feparks.model.protocol.bus.TransferTicketRequest;
import cn.telvobex.feparks.model.vo.bus.TicketVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.CustomRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.dialog.ListDialog;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TicketDetailActivity extends CustomRecyclerViewActivity {

    /**
     * onReasonSelected treats the last entry as the free-text option, so it must stay last.
     */
    private static List<String> cancelReasons = new ArrayList<String>();

    static {
        cancelReasons.add("手滑了~点错了");
        cancelReasons.add("临时有事，无法乘坐");
        cancelReasons.add("其他原因");
    }

    private String param;

    /**
     * Set only by a reason typed in RefundDialog; preset reasons never store here.
     */
    private String refundReason;

    /**
     * Remembered so a reopened transfer dialog shows the last username entered.
     */
    private String transferUser;

    private TicketSelectAdapter ticketSelectAdapter;

    @Override
    protected void onTopicLoaded() {
        super.onTopicLoaded();
        // createListRequest builds its request from this value; it is null until this runs.
        this.param = getIntent().getStringExtra("PARAM");
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        if (request instanceof TransferTicketRequest || request instanceof RefundTicketRequest) {
            dismissLoadingDialog();
            ToastUtils.show(response.getErrorMessage());
            // Refund and transfer successes both post DelayedEvent(6) before closing this screen.
            EventBus.getDefault().post(new DelayedEvent(6));
            finish();
        }
    }

    @Override
    protected void onRequestFailed(Request request, String errorCode, String errorMessage) {
        super.onRequestFailed(request, errorCode, errorMessage);
        if (request instanceof TransferTicketRequest) {
            dismissLoadingDialog();
            // Reopens the dialog with the previous username so the user can retry.
            showTransferDialog();
        } else if (request instanceof RefundTicketRequest) {
            dismissLoadingDialog();
            // Only a reason typed earlier reopens the dialog; after a preset reason fails, nothing
            // reopens.
            if (StringUtils.isNotEmpty(refundReason)) {
                handleListError();
            }
        }
    }

    public void handleListError() {
        // Prefills the dialog with the last typed reason, which is null on first use.
        RefundDialog dialog = RefundDialog.newInstance(refundReason);
        dialog.setOnRefundClickListener(this::onRefundReasonSelected);
        dialog.show(getSupportFragmentManager(), "dialogRefund");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.bus_ticket_detail;
    }

    @Override
    public Request createListRequest() {
        return new BusTicketListRequest(param);
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return BusTicketListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        ticketSelectAdapter = new TicketSelectAdapter(this, true);
        return ticketSelectAdapter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK clears the selection and reloads, so selections that no longer match the
        // list are dropped.
        if (resultCode == RESULT_OK) {
            ticketSelectAdapter.getSelectedItems().clear();
            scrollToTopAndReload();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("车票清单");
        setStatusBarColorCompat(Color.argb(0xff, 0x7a, 0xdc, 0xdd));
        setToolbarBackground(Color.argb(0xff, 0x7a, 0xdc, 0xdd));
        setTitleColor(Color.argb(0xff, 0xff, 0xff, 0xff));
        setNavigationColor(Color.argb(0xff, 0xff, 0xff, 0xff));
        ((BusTicketDetailBinding) binding).i.findViewById(R.id.toolbar_divider).setVisibility(View.GONE);

        boolean needOrder = getIntent().getBooleanExtra("PARAM_1", true);
        // A false PARAM_1 (default true) disables and greys the three views that get the click
        // handlers below; disabled views deliver no clicks.
        if (!needOrder) {
            ((BusTicketDetailBinding) binding).j.setEnabled(false);
            ((BusTicketDetailBinding) binding).j.setBackgroundColor(Color.argb(0xff, 0xc2, 0xc0, 0xbf));
            ((BusTicketDetailBinding) binding).d.setEnabled(false);
            ((BusTicketDetailBinding) binding).d.setBackgroundColor(Color.argb(0xff, 0xc2, 0xc0, 0xbf));
            ((BusTicketDetailBinding) binding).e.setEnabled(false);
            ((BusTicketDetailBinding) binding).e.setBackgroundColor(Color.argb(0xff, 0xc2, 0xc0, 0xbf));
        }

        ((BusTicketDetailBinding) binding).j.setOnClickListener(this::onTransferClick);

        ((BusTicketDetailBinding) this.binding).e.setOnClickListener(this::onChangeClick);

        ((BusTicketDetailBinding) binding).d.setOnClickListener(this::onRefundClick);

    }

    private void onRefundClick(View view) {
        // The reason list opens only when at least one ticket is selected.
        if (ticketSelectAdapter.getSelectedItems().size() > 0) {
            ListDialog dialog = new ListDialog(this);
            dialog.show2("过多的退票记录会影响您的乘车信用，是否退票？", cancelReasons);
            dialog.setListener(this::onReasonSelected);
        } else {
            ToastUtils.show("请选择车票");
        }
    }

    // 最后一项（其他原因）改由退票对话框给出原因
    private void onReasonSelected(int pos, String reason) {
        // Index 2 of the three reasons is the free-text option.
        if (pos == cancelReasons.size() - 1) {
            handleListError();
            return;
        }
        refundTicket(reason);
    }

    private void onTransferClick(View view) {
        if (ticketSelectAdapter.getSelectedItems().size() > 0) {
            showTransferDialog();
        } else {
            ToastUtils.show("请选择要转让的车票");
        }
    }

    private void onChangeClick(View view) {
        // Exactly one ticket must be selected, and a ticket whose is_change is "1" is rejected.
        if (ticketSelectAdapter.getSelectedItems().size() == 0) {
            ToastUtils.show("请选择要改签的车票");
        } else if (ticketSelectAdapter.getSelectedItems().size() > 1) {
            ToastUtils.show("一次只能改签一张车票");
        } else {
            try {
                // A failed cast or lookup is caught and reported with a generic toast.
                TicketVO ticket = (TicketVO) ticketSelectAdapter.getSelectedTickets().get(0);
                if ("1".equals(ticket.getIs_change())) {
                    ToastUtils.show("一张车票只能改签一次");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("改签出错了");
            }
        }
    }

    private void refundTicket(String reason) {
        RefundTicketRequest refundTicketRequest = new RefundTicketRequest();
        refundTicketRequest.setRefund_reason(reason);
        // The adapter supplies the id of the current selection.
        refundTicketRequest.setTicket_id(ticketSelectAdapter.getTicketId());
        sendRequest(refundTicketRequest, Response.class);
        showDefaultLoading();
    }

    private void onRefundReasonSelected(String refundReason) {
        // Stored first so a failure can reopen the dialog with this text.
        this.refundReason = refundReason;
        refundTicket(this.refundReason);
    }

    private void transferTicket(String userName) {
        TransferTicketRequest transferTicketRequest = new TransferTicketRequest();
        transferTicketRequest.setUsername(userName);
        transferTicketRequest.setTicket_id(ticketSelectAdapter.getTicketId());
        sendRequest(transferTicketRequest, Response.class);
        showDefaultLoading();
    }

    private void onTransferUserSelected(String userName) {
        this.transferUser = userName;
        transferTicket(this.transferUser);
    }

    public void showTransferDialog() {
        TransferDialog dialog = TransferDialog.newInstance(this.transferUser);
        dialog.setOnTransferClickListener(this::onTransferUserSelected);
        dialog.show(getSupportFragmentManager(), "dialogTransfer");
    }

    @Override
    public LoadingMaskView getLoadingMaskView(ViewDataBinding binding) {
        return getLoadingMaskView((BusTicketDetailBinding) binding);
    }

    public LoadingMaskView getLoadingMaskView(BusTicketDetailBinding binding) {
        return binding.g;
    }

    @Override
    public SwipeRefreshRecyclerView getRecyclerView(ViewDataBinding binding) {
        return getRecyclerView((BusTicketDetailBinding) binding);
    }

    public SwipeRefreshRecyclerView getRecyclerView(BusTicketDetailBinding binding) {
        return binding.f;
    }

    @Override
    public List parseList(Response response) {
        BusTicketListResponse ticketListResponse = (BusTicketListResponse) response;
        // Runs on every page parse, before the tickets reach the adapter.
        updateButtons(ticketListResponse);
        return ticketListResponse.getTicketList();
    }

    private void updateButtons(BusTicketListResponse response) {
        // Exactly one of the two views is greyed: with is_free "1" the one wired to onChangeClick,
        // otherwise the one wired to onRefundClick. Neither is re-enabled here.
        if (!"1".equals(response.getIs_free())) {
            ((BusTicketDetailBinding) this.binding).d.setEnabled(false);
            ((BusTicketDetailBinding) this.binding).d.setBackgroundColor(Color.argb(0xff, 0xc2, 0xc0, 0xbf));
        }
        if ("1".equals(response.getIs_free())) {
            ((BusTicketDetailBinding) this.binding).e.setEnabled(false);
            ((BusTicketDetailBinding) this.binding).e.setBackgroundColor(Color.argb(0xff, 0xc2, 0xc0, 0xbf));
        }
    }

}
