/*
 * Loads one resource-booking order from the server using the type and id in the launching intent,
 * renders it, and sets up the bottom bar according to the order's status code. onRequestSucceeded
 * dispatches by response type: a detail response goes to renderOrder, and a booking response opens
 * the payment fragment. A cancel request, whether it succeeds or fails, reloads the detail so the
 * screen shows the server's new status. For status "0" with pay type "1", a one-second countdown
 * to timeout_end_time runs and sends a cancel itself once the deadline passes. orderDetailResponse
 * holds the last rendered detail, which the button handlers and the phone call read.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OrderDetailBindingBase;
import cn.telvobex.feparks.function.pay.CommonPayFragment;
import cn.telvobex.feparks.function.resourcev5.adapter.OrderItemAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.ServiceAdapter;
import cn.telvobex.feparks.model.event.IntHolder;
import cn.telvobex.feparks.model.event.Stub;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5BookResponse;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5CancelBookingRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5CreateOrderRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5OrderDetailRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5OrderDetailResponse;
import cn.telvobex.feparks.model.vo.CommonPayVO;
import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;
import cn.telvobex.feparks.model.vo.resourcev5.OrderVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.ServerTime;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.TimerManager;
import cn.telvobex.support.view.dialog.ConfirmDialogFragment;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xys.libzxing.zxing.encoding.EncodingUtils;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class OrderDetailActivityV5 extends BaseActivity {

    private OrderDetailBindingBase binding;
    private ConfirmDialogFragment cancelDialog;
    /**
     * Countdown subscription. It is disposed before each render, when the automatic cancel fires,
     * when a tick sees a status other than "0", and in onDestroy.
     */
    private Disposable timeoutSubscription;
    /**
     * Set once the first automatic timeout cancel is sent, so later ticks or renders send no
     * second one. The user's confirmed cancel neither checks nor sets it.
     */
    private boolean cancelRequested = false;
    /**
     * Null until the first detail response arrives. callPhone and the button handlers read it, so
     * they rely on renderOrder having run.
     */
    ResourceV5OrderDetailResponse orderDetailResponse;

    /**
     * type and id build every detail request. consume_status is shown only for status codes
     * outside the explicitly handled set, and venues_id is passed on to the comments list.
     */
    public static Intent newIntent(Context context, OrderVO order) {
        Intent intent = new Intent(context, OrderDetailActivityV5.class);
        intent.putExtra("type", order.getType());
        intent.putExtra("id", order.getId());
        intent.putExtra("consume_status", order.getConsume_status());
        intent.putExtra("venues_id", order.getVenues_id());

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the IntHolder and Stub events below, either of which closes this screen.
        EventBus.getDefault().register(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        bindToolbar(binding, true);
        setTitleText("订单详情");
        scrollView = (ScrollView) findViewById(R.id.srcoll_warp);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.requestFocus();
        venuesId = getIntent().getStringExtra("venues_id");

        // Initial detail load. The same request is rebuilt from the intent after every cancel
        // attempt.
        sendRequest(new ResourceV5OrderDetailRequest(getIntent().getStringExtra("type"), getIntent().getStringExtra("id")), ResourceV5OrderDetailResponse.class);

        String text = "此订单<font color='#ff681d'>不可取消</font>，如逾期未消费，店家将扣除全额费用，场地/房间/会议室将在预订期为您保留，请及时消费。<br/><font color='#ff681d'>请勿将验证码透露给他人。</font>";
        binding.noticeText.setText(Html.fromHtml(text));

        TimerManager.getInstance().startTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TimerManager.getInstance().stopTimer();
        // Stops a countdown that is still running, so ticks no longer reach the binding after the
        // screen is gone.
        if (timeoutSubscription != null) {
            timeoutSubscription.dispose();
        }
    }

    /**
     * Only the event type matters here. Its contents are never read.
     */
    public void onEventMainThread(IntHolder event) {
        finish();
    }

    public void onEventMainThread(Stub event) {
        finish();
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        // The response type is tested before the request type. A cancel request is sent expecting
        // the base Response class, so its reply falls through to the third branch, which reloads
        // and re-renders the order.
        if (response instanceof ResourceV5OrderDetailResponse) {
            ResourceV5OrderDetailResponse orderDetail = (ResourceV5OrderDetailResponse) response;
            renderOrder(orderDetail);
        } else if (response instanceof ResourceV5BookResponse) {
            // Closes the loading dialog that createOrder opened with showDefaultLoading.
            dismissLoadingDialog();
            ResourceV5BookResponse orderDetail = (ResourceV5BookResponse) response;
            showPayment(orderDetail);
        } else if (request instanceof ResourceV5CancelBookingRequest) {
            ResourceV5OrderDetailRequest detailRequest = new ResourceV5OrderDetailRequest(getIntent().getStringExtra("type"), getIntent().getStringExtra("id"));
            sendRequest(detailRequest, ResourceV5OrderDetailResponse.class);
        }

    }

    @Override
    protected void onRequestFailed(Request request, String errorCode, String message) {
        // A failed cancel also reloads, so the status and buttons match whatever the server now
        // holds. Failures of other requests get no handling in this method.
        if (request instanceof ResourceV5CancelBookingRequest) {
            ResourceV5OrderDetailRequest detailRequest = new ResourceV5OrderDetailRequest(getIntent().getStringExtra("type"), getIntent().getStringExtra("id"));
            sendRequest(detailRequest, ResourceV5OrderDetailResponse.class);
        }
    }

    public void callPhone(View v) {
        if (StringUtils.isEmpty(orderDetailResponse.getPhone())) {
            ToastUtils.showToast("电话号码为空");
            return;
        }

        RxPermissions rxPermissions = new RxPermissions(this);
        // Permission is asked at runtime on each tap, and the result goes to handleCallPermission.
        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> handleCallPermission(granted));

    }

    private void createOrder(View v) {
        // Turns the booking into a payable order. The ResourceV5BookResponse reply comes back
        // through onRequestSucceeded into showPayment.
        ResourceV5CreateOrderRequest request = new ResourceV5CreateOrderRequest(orderDetailResponse.getId(), orderDetailResponse.getResType());
        sendRequest(request, ResourceV5BookResponse.class);
        showDefaultLoading();
    }

    private void showPayment(ResourceV5BookResponse bookResponse) {
        // actual_fee is parsed to an int total, order_id becomes the order number, and the
        // business name is a fixed code string.
        CommonPayVO string = new CommonPayVO();
        string.setTotal_fee(StringUtils.parseInt(bookResponse.getData().getActual_fee()));
        string.setOrder_no(bookResponse.getData().getOrder_id());
        string.setBusiness_name("ZI_YUAN_YU_DING");
        string.setBody(bookResponse.getData().getDetail());
        string.setBiz_info(bookResponse.getBizInfo());
        CommonPayFragment payFragment = CommonPayFragment.newInstance(string);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Added over the whole content area and put on the back stack, so Back removes the pay
        // fragment and returns to this order. commitAllowingStateLoss lets the commit run even
        // after the activity state has been saved.
        ft.add(android.R.id.content, payFragment);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    private void renderOrder(ResourceV5OrderDetailResponse orderDetail) {
        // Runs for every detail response, both the first load and each reload after a cancel.
        // Later steps therefore reset what an earlier render set, such as the countdown.
        this.orderDetailResponse = orderDetail;
        ListView listView = binding.orderItemList;
        listView.setDividerHeight(30);
        listView.setAdapter(new OrderItemAdapter(this, orderDetailResponse.getDetails()));
        // The list sits inside a scroll view, so its height is fixed to the total of its rows once
        // the adapter is set.
        setListViewHeight(listView);
        listView.setFocusable(false);
        // Returns the page to the top after each render, including reloads.
        scrollView.smoothScrollTo(0, 0);

        binding.setResponse(orderDetailResponse);


        // The QR image and its text come from the first detail item only. With no items, both are
        // left unchanged.
        if (orderDetailResponse.getDetails() != null && orderDetailResponse.getDetails().size() > 0) {
            Bitmap bitmap = EncodingUtils.createQRCode(orderDetailResponse.getDetails().get(0).getQrcode(), DisplayUtil.dp2px(300), DisplayUtil.dp2px(300), null);
            binding.qrCodeImage.setImageBitmap(bitmap);
            binding.qrCodeText.setText(orderDetailResponse.getDetails().get(0).getQrcode());
        }

        // Header block. "0" only hides the consume section. "-1", "4" and "5" hide it and show a
        // fixed banner, and "3" just hides it. Any other code shows the consume section, adding
        // the consume_status extra when it is non-empty.
        if (!"0".equals(orderDetailResponse.getStatus_code())) {
            if ("-1".equals(orderDetailResponse.getStatus_code())) {
                setStatusVisible(false);
                binding.statusLayout.setVisibility(View.VISIBLE);
                binding.statusTitle.setText("已取消");
                binding.statusDesc.setText("此订单已取消，如有需要请重新预订");
            } else if ("3".equals(orderDetailResponse.getStatus_code())) {
                setStatusVisible(false);
            } else if ("4".equals(orderDetailResponse.getStatus_code())) {
                setStatusVisible(false);
                binding.statusLayout.setVisibility(View.VISIBLE);
                binding.statusTitle.setText("待审核");
                binding.statusDesc.setText("此资源已为你预留，审核后可支付使用\n请等待审核或者联系园区处理");
            } else if (TextUtils.equals("5", orderDetailResponse.getStatus_code())) {
                setStatusVisible(false);
                binding.statusLayout.setVisibility(View.VISIBLE);
                binding.statusTitle.setText("审核中");
                binding.statusDesc.setText("此资源已为你预留，审核后可支付使用\n请等待审核或者联系园区处理");
            } else {
                setStatusVisible(true);
                String consume_status = getIntent().getStringExtra("consume_status");
                if (!TextUtils.isEmpty(consume_status)) {
                    binding.consumeStatusText.setVisibility(View.VISIBLE);
                    binding.consumeStatusText.setText(consume_status);
                }
            }
        } else {
            setStatusVisible(false);
        }

        // Pay type "1" shows the server's pay_way when the status is "1", "2" or "3", and a fixed
        // label otherwise. A pay type other than "0", "1" or "2" leaves the text unchanged.
        if ("0".equals(orderDetailResponse.getPaytype())) {
            binding.payTypeText.setText("线下支付");
        } else if ("1".equals(orderDetailResponse.getPaytype())) {
            if ("2".equals(orderDetailResponse.getStatus_code()) || "1".equals(orderDetailResponse.getStatus_code()) ||
                    "3".equals(orderDetailResponse.getStatus_code())) {
                binding.payTypeText.setText(orderDetailResponse.getPay_way());
            } else {
                binding.payTypeText.setText("线上支付");
            }
        } else if ("2".equals(orderDetailResponse.getPaytype())) {
            binding.payTypeText.setText("一卡通支付");
        }

        // With no service entries, the list, its label and its divider are hidden.
        if (orderDetailResponse.getServiceInfo() == null || orderDetailResponse.getServiceInfo().size() == 0) {
            binding.serviceList.setVisibility(View.GONE);
            binding.serviceLabel.setVisibility(View.GONE);
            binding.serviceDivider.setVisibility(View.GONE);
        } else {
            ServiceAdapter serviceAdapter = new ServiceAdapter(this, orderDetailResponse.getServiceInfo(), false);
            binding.serviceList.setAdapter(serviceAdapter);
        }

        // Any countdown from a previous render is disposed before deciding whether a new one
        // starts, so two intervals never tick together.
        if (timeoutSubscription != null) {
            timeoutSubscription.dispose();
        }
        binding.countdownText.setVisibility(View.GONE);
        // Bottom bar by status: "0" pay and cancel, "1" rebook, "2" add a review and rebook, "3"
        // view reviews and rebook, "-1" hidden, "4" and "5" cancel only. Any other code leaves the
        // bar as it was.
        if (TextUtils.equals("0", orderDetailResponse.getStatus_code())) {
            showPayButtons(orderDetailResponse);
        } else if (TextUtils.equals("1", orderDetailResponse.getStatus_code())) {
            showRebookButton(orderDetailResponse);
        } else if (TextUtils.equals("2", orderDetailResponse.getStatus_code())) {
            showReviewButtons(orderDetailResponse);
        } else if (TextUtils.equals("3", orderDetailResponse.getStatus_code())) {
            showReviewEntry(orderDetailResponse);
        } else if (TextUtils.equals("-1", orderDetailResponse.getStatus_code())) {
            binding.bottomBar.setVisibility(View.GONE);
        } else if (TextUtils.equals("4", orderDetailResponse.getStatus_code()) || TextUtils.equals("5", orderDetailResponse.getStatus_code())) {
            showCancelButton(orderDetailResponse);
        }

        binding.loadingView.hide();

    }

    private void setStatusVisible(boolean visible) {
        binding.consumeStatusLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Only pay type "1" gets the cancel and pay buttons and a countdown. For every other pay type
     * the bar is hidden and no automatic cancel is ever scheduled.
     */
    private void showPayButtons(ResourceV5OrderDetailResponse response) {
        binding.statusLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.equals("1", response.getPaytype())) {
            binding.bottomBar.setVisibility(View.GONE);
            return;
        }
        showUnpaidStatus(response);
        binding.bottomBar.setVisibility(View.VISIBLE);
        binding.leftButton.setText("取消订单");
        binding.rightButton.setText("立即支付");
        binding.leftButton.setOnClickListener(v -> onCancelConfirmClick(response, v));
        binding.rightButton.setOnClickListener(v -> createOrder(v));
    }

    private void onCancelConfirmClick(ResourceV5OrderDetailResponse response, View v) {
        showCancelConfirm(response);
    }

    /**
     * The description is followed by the countdown text that onCountdownTick fills in. Without
     * timeout_end_time, the countdown stays hidden and nothing is cancelled automatically.
     */
    private void showUnpaidStatus(ResourceV5OrderDetailResponse response) {
        binding.statusLayout.setVisibility(View.VISIBLE);
        binding.statusTitle.setText("待支付");
        binding.statusTitle.setTextColor(Color.parseColor("#fe7f05"));
        binding.statusDesc.setText("请尽快支付订单，否则将在 ");
        if (TextUtils.isEmpty(response.getTimeout_end_time())) {
            binding.countdownText.setVisibility(View.GONE);
            return;
        }

        startCountdown(response);

    }

    // Ticks every second until the payment deadline; an already expired order is cancelled at once.
    private void startCountdown(ResourceV5OrderDetailResponse response) {

        String timeoutEndTime = response.getTimeout_end_time();
        // Both ends come from ServerTime, the current server date and the parsed deadline, so the
        // local device clock does not affect this check.
        long timeDifference = ServerTime.millisBetween(ServerTime.getServerDate(), ServerTime.parseDate(timeoutEndTime));

        if (timeDifference < 0) {
            cancelBookingOnTimeout(response);
        } else {
            binding.countdownText.setVisibility(View.VISIBLE);
            // Observable.interval emits its first tick one second after subscribing. Ticks are
            // moved to the main thread because they update views, and errors go to ignoreError.
            timeoutSubscription = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> onCountdownTick(timeoutEndTime, response, aLong), error -> ignoreError(error));
        }
    }

    /**
     * Each tick recomputes the remaining time from server time instead of counting ticks. It
     * checks the field orderDetailResponse, not the captured response, so once a reload renders a
     * status other than "0" the ticker stops. An empty formatted time is treated as the deadline
     * reached and triggers the automatic cancel.
     */
    private void onCountdownTick(String timeoutEndTime, ResourceV5OrderDetailResponse response, Long aLong) throws Exception {
        long timeDifferenceTwo = ServerTime.millisBetween(ServerTime.getServerDate(), ServerTime.parseDate(timeoutEndTime));
        String remainTime = ServerTime.formatTimeDifference(ServerTime.getServerDate(), ServerTime.parseDate(timeoutEndTime), timeDifferenceTwo);
        if (!TextUtils.equals("0", orderDetailResponse.getStatus_code())) {
            if (timeoutSubscription != null) {
                timeoutSubscription.dispose();
            }
        } else if (TextUtils.isEmpty(remainTime)) {
            cancelBookingOnTimeout(response);
        } else {
            binding.countdownText.setText(remainTime + "订单自动取消");
        }
    }

    /**
     * Disposes the ticker first so no more ticks arrive, then sends at most one automatic cancel
     * for this activity. Its success or failure callback reloads the detail.
     */
    private void cancelBookingOnTimeout(ResourceV5OrderDetailResponse response) {
        if (timeoutSubscription != null) {
            timeoutSubscription.dispose();
        }
        if (cancelRequested) {
            return;
        }
        ResourceV5CancelBookingRequest cancelBookingRequest = new ResourceV5CancelBookingRequest(response.getId(), response.getResType());
        sendRequest(cancelBookingRequest, Response.class);
        cancelRequested = true;
    }

    /**
     * Used for statuses "4" and "5". Only the right button is shown, and it opens the same confirm
     * dialog as the cancel button on the pay bar.
     */
    private void showCancelButton(ResourceV5OrderDetailResponse response) {
        binding.bottomBar.setVisibility(View.VISIBLE);
        binding.leftButton.setVisibility(View.GONE);
        binding.rightButton.setText("取消订单");
        binding.rightButton.setOnClickListener(v -> onCancelClick(response, v));
    }

    private void onCancelClick(ResourceV5OrderDetailResponse response, View v) {
        showCancelConfirm(response);
    }

    private void showReviewEntry(ResourceV5OrderDetailResponse response) {
        binding.bottomBar.setVisibility(View.VISIBLE);
        binding.leftButton.setText("查看评价");
        binding.rightButton.setText("再次预订");
        binding.leftButton.setOnClickListener(v -> openComments(response, v));
        binding.rightButton.setOnClickListener(v -> onViewModuleClick(response, v));
    }

    private void onViewModuleClick(ResourceV5OrderDetailResponse response, View v) {
        openModule(response);
    }

    /**
     * Copies the detail items into an ArrayList for the comments screen and passes the venues_id
     * read from the launching intent.
     */
    private void openComments(ResourceV5OrderDetailResponse response, View v) {
        ArrayList<OrderItemVO> list = new ArrayList<>();
        list.addAll(response.getDetails());
        CommentsListActivity.start(this, response.getResType(), venuesId, list);
    }

    private void showReviewButtons(ResourceV5OrderDetailResponse response) {
        binding.bottomBar.setVisibility(View.VISIBLE);
        binding.leftButton.setText("  评价  ");
        binding.rightButton.setText("再次预订");
        binding.leftButton.setOnClickListener(v -> openAddComment(response, v));
        binding.rightButton.setOnClickListener(v -> onRebookModuleClick(response, v));
    }

    private void openAddComment(ResourceV5OrderDetailResponse response, View v) {
        // Opens the add-review screen with the detail items, the order id and resType.
        Intent add = CommentsAddActivity.createIntent(this, response.getDetails(), response.getId(), response.getResType());
        startActivity(add);
    }

    private void onRebookModuleClick(ResourceV5OrderDetailResponse response, View v) {
        openModule(response);
    }

    private void showRebookButton(ResourceV5OrderDetailResponse response) {
        binding.bottomBar.setVisibility(View.VISIBLE);
        binding.leftButton.setVisibility(View.GONE);
        binding.rightButton.setText("再次预订");
        binding.rightButton.setOnClickListener(v -> onCancelModuleClick(response, v));
    }

    private void onCancelModuleClick(ResourceV5OrderDetailResponse response, View v) {
        openModule(response);
    }

    /**
     * Kept in cancelDialog so confirmCancel can dismiss it. Touching outside or the secondary
     * button closes it without sending anything.
     */
    private void showCancelConfirm(ResourceV5OrderDetailResponse response) {
        cancelDialog = new ConfirmDialogFragment();
        cancelDialog.setTitle("此操作将取消订单，请确认")
                .setCancelOnTouchOutside(true)
                .setCancelButtonVisibleWithText(true, "先等等")
                .setConfirmButton("确认取消", () -> confirmCancel(response))
                .show(getSupportFragmentManager(), "cancel");
    }

    /**
     * User-confirmed cancel. It sends a request on every confirmation, and the request callbacks
     * reload the detail afterwards.
     */
    private void confirmCancel(ResourceV5OrderDetailResponse response) {
        cancelDialog.dismiss();
        ResourceV5CancelBookingRequest cancelBookingRequest = new ResourceV5CancelBookingRequest(response.getId(), response.getResType());
        sendRequest(cancelBookingRequest, Response.class);
    }

    /**
     * Maps resType to a booking screen: "1", "2" and "3" each open their own activity with the
     * detail's id. Any other value shows a toast and starts nothing.
     */
    private void openModule(ResourceV5OrderDetailResponse response) {
        Intent intent = null;
        switch (response.getResType()) {
            case "1":
                intent = MeetingRoomActivity.meetingRoomIntent(this, response.getId());
                break;
            case "2":
                intent = ApartmentActivity.newIntent(this, response.getId());
                break;
            case "3":
                intent = VenuesActivity.newIntent(this, response.getId());
                break;
            default:
                ToastUtils.showToast("暂无该模块");
                return;
        }

        startActivity(intent);
    }

    private void handleCallPermission(Boolean granted) throws Exception {
        // If granted, the call starts right away with the last rendered phone. If denied, a toast
        // is shown and this screen is closed.
        if (granted) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + orderDetailResponse.getPhone()));
            startActivity(intent);
        } else {
            ToastUtils.showToast("请进入系统->应用授予[拨打电话]权限");
            finish();
        }
    }

    private static void ignoreError(Throwable error) throws Exception {
    }

    // Sizes the list to the sum of its item heights so it can sit inside the scroll view.
    public void setListViewHeight(ListView listView) {
        if (listView.getAdapter() == null) {
            return;
        }
        // Each row is built fresh with no recycled view and measured unconstrained, then one
        // divider is added between each pair of rows. For example, rows of 100, 120 and 80 px with
        // the 30 divider set in renderOrder give 300 + 2 × 30 = 360.
        int count = listView.getAdapter().getCount();
        int totalHeight = 0;
        for (int i = 0; i < count; i++) {
            View listViewItem = listView.getAdapter().getView(i, null, listView);
            listViewItem.measure(0, 0);
            totalHeight += listViewItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listView.getAdapter().getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Read from the intent in onCreate and used only when opening the comments list.
     */
    private String venuesId;
    /**
     * Found by id in onCreate. It takes focus there, and renderOrder scrolls it to the top.
     */
    ScrollView scrollView;
}
