/*
 * Confirms a resource booking: it turns the time slots passed in the launching intent into order
 * lines, shows their count and total, submits the booking and then either finishes or opens a
 * payment fragment. onCreate starts the asynchronous pay-type request and builds the order lines
 * at once. The pay-type reply sets the confirm label and must arrive before a booking is sent,
 * because the booking request copies its pay method. The booking reply is routed by pay method, a
 * status code and the reserving flag. Payment outcome events close the screen and post a
 * SelectableKey carrying the launch type.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ConfirmOrderBinding;
import cn.telvobex.feparks.function.pay.CommonPayFragment;
import cn.telvobex.feparks.function.resourcev5.adapter.OrderItemAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.ServiceAdapter;
import cn.telvobex.feparks.model.event.IntHolder;
import cn.telvobex.feparks.model.event.PayFailEvent;
import cn.telvobex.feparks.model.event.SelectableKey;
import cn.telvobex.feparks.model.event.Spacer;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5BookRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5BookResponse;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5GetServiceListRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5PayTypeRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5PayTypeResponse;
import cn.telvobex.feparks.model.vo.CommonPayVO;
import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;
import cn.telvobex.feparks.model.vo.resourcev5.SiteTimeVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.ClickGuard;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 提交订单
 */
@SuppressWarnings("ConstantConditions")
public class ConfirmOrderActivity extends BaseActivity {
    private ConfirmOrderBinding binding;
    private ListView listView;
    /**
     * Running totals filled while order lines are built. dayCount sums slot quantities; it is
     * shown as the item count and sent as nums. totalPrice sums price times quantity and is
     * displayed through formatCentsToMoney, so it is kept in cents.
     */
    private int dayCount, totalPrice = 0;
    private ResourceV5PayTypeResponse payTypeResponse;
    private ArrayList<SiteTimeVO> siteTimes;
    /**
     * Order lines shown in the list and serialised as the booking's sources; they are only
     * appended to while the lines are built in onCreate.
     */
    private ArrayList<OrderItemVO> orderItems = new ArrayList<>();
    /**
     * needCheck comes from the NEED_CHECK extra and only changes the pay button label. reserving
     * marks a booking started from the book button, so a successful reply finishes the screen
     * instead of opening payment.
     */
    private boolean needCheck, reserving = false;
    /**
     * Scratch fields; each addItemRange call overwrites them with the first and last slot of its
     * range.
     */
    private SiteTimeVO startSite, endSite;
    private ServiceAdapter serviceInfo;

    /**
     * Launch intent carrying a room id; the NEED_CHECK extra is absent, so needCheck reads as
     * false.
     */
    public static Intent createIntent(Context context, String type, String sourceId, String roomId, String date, ArrayList<SiteTimeVO> checksourcelist) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putParcelableArrayListExtra("checkdatalist", checksourcelist);
        intent.putExtra("type", type);
        intent.putExtra("id", sourceId);
        intent.putExtra("roomid", roomId);
        intent.putExtra("date", date);
        return intent;
    }

    /**
     * Variant without a room id, so getStringExtra yields null for roomid when the booking is
     * built; it adds the NEED_CHECK flag instead.
     */
    public static Intent createIntentNeedCheck(Context context, String type, String sourceId, String date, ArrayList<SiteTimeVO> checksourcelist, boolean needCheck) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putParcelableArrayListExtra("checkdatalist", checksourcelist);
        intent.putExtra("type", type);
        intent.putExtra("id", sourceId);
        intent.putExtra("date", date);
        intent.putExtra("NEED_CHECK", needCheck);
        return intent;
    }

    /**
     * Used when the type extra is "2": only the first slot becomes an order line, its num is taken
     * as the day count and the total is price times that count. For example, num "3" and price
     * "500" give dayCount 3 and totalPrice 1500. Nothing is added when the slot list is null or
     * empty, which leaves both totals at 0.
     */
    private void onTopicLoaded() {
        listView = binding.orderList;
        if (null != siteTimes && siteTimes.size() > 0) {
            SiteTimeVO vo = siteTimes.get(0);
            OrderItemVO orderItemVO = new OrderItemVO();
            orderItemVO.setTitle(vo.getName());
            orderItemVO.setPrice(vo.getPrice());
            orderItemVO.setQty(vo.getNum());
            orderItemVO.setStart_time(vo.getStartTime());
            orderItemVO.setEnd_time(vo.getEndTime());
            orderItemVO.setParentId(vo.getParentId());
            // Only the first entry of a comma-separated image list is kept.
            if (vo.getParentImage() != null) orderItemVO.setParentImage(vo.getParentImage().split(",")[0]);
            orderItems.add(orderItemVO);
            OrderItemAdapter adapter = new OrderItemAdapter(this, orderItems);
            listView.setAdapter(adapter);
            fitListViewHeight(listView);
            // num must be a decimal integer string, because Integer.parseInt throws
            // NumberFormatException otherwise.
            dayCount = Integer.parseInt(vo.getNum());
            orderItemVO.setTimes(getIntent().getStringExtra("date") + "共" + dayCount + "天");
            totalPrice = dayCount * StringUtils.parseInt(orderItemVO.getPrice());
        }
    }

    /**
     * Appends one order line covering slots startDay to endDay inclusive, so its quantity is
     * endDay - startDay + 1. That quantity is added to dayCount and price times quantity to
     * totalPrice. Price, parent and title come from the first slot and the end time from the last.
     */
    private void addItemRange(int startDay, int endDay) {
        OrderItemVO orderItemVO = new OrderItemVO();
        startSite = siteTimes.get(startDay);
        endSite = siteTimes.get(endDay);
        if (startSite.getParentImage() != null)
            orderItemVO.setParentImage(startSite.getParentImage().split(",")[0]);
        orderItemVO.setParentId(startSite.getParentId());
        orderItemVO.setTitle(startSite.getParentName());
        orderItemVO.setPrice(startSite.getPrice());
        orderItemVO.setStart_time(startSite.getStartTime());
        orderItemVO.setEnd_time(endSite.getEndTime());
        dayCount = dayCount + (endDay - startDay + 1);
        totalPrice = totalPrice + StringUtils.parseInt(startSite.getPrice()) * (endDay - startDay + 1);
        orderItemVO.setQty("" + (endDay - startDay + 1));
        orderItemVO.setTimes(startSite.getStartTime() + "-" + endSite.getEndTime());
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        try {
            long from = (format.parse(orderItemVO.getStart_time())).getTime();
            long to = (format.parse(orderItemVO.getEnd_time())).getTime();
            // Span in hours: the millisecond difference is divided by 1000 as a long, then by
            // 3600f. So 09:00 to 11:30 gives 9000 seconds and 2.5, and the label becomes the date,
            // the range and 共2.5小时.
            float time = (to - from) / 1000 / 3600f;
            orderItemVO.setTimes(getIntent().getStringExtra("date") + " " + orderItemVO.getTimes() + "共" + time + "小时");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        orderItems.add(orderItemVO);
    }

    /**
     * Sets reserving before submitting so the booking reply finishes the screen rather than
     * opening payment.
     */
    private void onBookClick(View v) {
        reserving = true;
        submitBooking();
    }

    /**
     * Shows the message, posts a SelectableKey with the launch type (not marked selected) and
     * closes.
     */
    private void finishWithMessage(String msg) {
        ToastUtils.show(msg);
        // 广播通知
        EventBus.getDefault().post(new SelectableKey(getIntent().getStringExtra("type")));
        finish();
    }

    private boolean isBookingConflict(ResourceV5BookResponse response) {
        return "4".equals(response.getStatus_code());
    }

    /**
     * Merges adjacent slots into order lines. A new line starts whenever the parent name or the
     * price differs, or the previous end time does not match the next start time, as judged by
     * StringUtils.isEqualNonEmpty. For example, slots 9-10 and 10-11 of one room at one price,
     * followed by 13-14, give two lines: ranges 0-1 and 2-2.
     */
    private void buildGroupedOrders() {
        listView = binding.orderList;
        if (null != siteTimes && siteTimes.size() > 0) {
            SiteTimeVO currentTimeVO =
                    null;
            int firstIndex = 0;
            int lastDay = siteTimes.size() - 1;

            for (int i = 0; i < siteTimes.size(); i++) {
                // A single slot is emitted immediately; otherwise the first slot only seeds the
                // comparison.
                if (i == 0) {
                    if (i == lastDay) {
                        // 只有一天的情况
                        addItemRange(firstIndex, i);
                    } else {
                        currentTimeVO = siteTimes.get(i);
                    }
                } else {
                    SiteTimeVO vo =                     siteTimes.get(i);
                    // currentTimeVO holds the previous slot, so the end-to-start check tests that
                    // the two slots are back to back.
                    if (!StringUtils.isEqualNonEmpty(currentTimeVO.getParentName(), vo.getParentName())
                            || !StringUtils.isEqualNonEmpty(currentTimeVO.getPrice(), vo.getPrice())
                            || !StringUtils.isEqualNonEmpty(currentTimeVO.getEndTime(), vo.getStartTime())) {
                        // 此添加上一个添加以前的
                        addItemRange(firstIndex, i - 1);
                        firstIndex = i;
                    } else {
                        // A match on the last slot closes the open group through the end of the
                        // list.
                        if (i == lastDay) {
                            addItemRange(firstIndex, i);
                            break;
                        }
                    }
                    // A break on the last slot leaves it alone in a group that no later iteration
                    // would emit, so it is added here.
                    if (firstIndex == lastDay) {
                        // 最后一组
                        addItemRange(firstIndex, lastDay);
                        break;
                    }
                    currentTimeVO = vo;
                }
            }
            OrderItemAdapter adapter = new OrderItemAdapter(this, orderItems);
            listView.setAdapter(adapter);
            fitListViewHeight(listView);
        }
    }

    /**
     * The booking reply's actual fee is converted from yuan to fen for the payment value object.
     * The fragment is added over the whole content view with a back stack entry, so Back removes
     * it. commitAllowingStateLoss avoids the exception that commit throws after state has been
     * saved.
     */
    private void showPayFragment(ResourceV5BookResponse response) {
        CommonPayVO vo = new CommonPayVO();
        vo.setTotal_fee(StringUtils.yuanToFen(response.getData().getActual_fee()));
        vo.setOrder_no(response.getData().getOrder_id());
        vo.setBusiness_name("ZI_YUAN_YU_DING");
        vo.setBody(response.getData().getDetail());
        vo.setBiz_info(response.getBizInfo());
        CommonPayFragment fragment = CommonPayFragment.newInstance(vo);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(android.R.id.content, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    private boolean isNoPayRequired() {
        // Pay method "0" means the booking reply alone finishes the screen; payTypeResponse must
        // already be set by the pay-type reply.
        return StringUtils.isEqualNonEmpty("0", payTypeResponse.getPayMethod());
    }

    private void submitBooking() {
        // ClickGuard drops rapid repeat taps before any request is built.
        if (ClickGuard.isFastClick()) return;

        ResourceV5BookRequest request = new ResourceV5BookRequest(getIntent().getStringExtra("type"));
        request.setNums("" + dayCount);
        request.setSourceId(getIntent().getStringExtra("id"));
        request.setRoomid(getIntent().getStringExtra("roomid"));
        request.setDate(getIntent().getStringExtra("date"));
        // All built order lines go as JSON, while nums carries the summed dayCount.
        request.setSources(JsonUtils.toJson(orderItems));
        request.setPeopleName(binding.peopleName.getText().toString());
        request.setPeopleMessage(binding.peopleMessage.getText().toString());
        request.setPeoplePhone(binding.peoplePhone.getText().toString());
        request.setPayType(payTypeResponse.getPayMethod());
        if (null != serviceInfo) {
            request.setServiceInfo(serviceInfo.buildSelectionJson());
            Log.e("Test", "adapter====" + serviceInfo.buildSelectionJson());
        }
        // The reply is handled in onRequestSucceeded, which dismisses this dialog, or in
        // onRequestFailed, which finishes the screen.
        sendRequest(request, ResourceV5BookResponse.class);
        showLoadingDialog(null, false, 0);
    }

    /**
     * Fetches the pay method for the type and id extras; called from onCreate and again by the
     * loading view's reload listener after a failure.
     */
    private void requestPayType() {
        ResourceV5PayTypeRequest request = new ResourceV5PayTypeRequest(getIntent().getStringExtra("type"), getIntent().getStringExtra("id"));
        sendRequest(request, ResourceV5PayTypeResponse.class);
    }

    /**
     * 计算此ListView使用MeasureSpec 测量ListView的宽高用来设置ListView的实际高度
     */
    public void fitListViewHeight(ListView listView) {
        // 如果没有设置数据适配器，则ListView没有子项，返回。
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) return;
        // Each row is built and measured with an unspecified spec, the heights are summed and the
        // dividers between rows are added. For example, three 120px rows with a 2px divider give
        // 364px, so the list is tall enough for every row.
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            int a = View.MeasureSpec.UNSPECIFIED;
            listItem.measure(a, a);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Pay-type reply: sets the confirm button label and hides the loading view. "0" gives 立即预订;
     * "1" or "2" give review or pay depending on needCheck; other values keep the existing label.
     * Booking reply: a no-pay method or status code "4" finishes with the server message.
     * Otherwise, a book-button booking finishes with a success toast and a confirm-button booking
     * opens payment.
     */
    @Override
    protected void onRequestSucceeded(Request what, Response response) {
        super.onRequestSucceeded(what, response);
        if (what instanceof ResourceV5PayTypeRequest) {
            payTypeResponse = (ResourceV5PayTypeResponse) response;

            if ("0".equals(payTypeResponse.getPayMethod())) {
                binding.confirmButton.setText("立即预订");
            } else if ("1".equals(payTypeResponse.getPayMethod()) || "2".equals(payTypeResponse.getPayMethod())) {
                String btnName = needCheck ? "立即审核" : "立即支付";
                binding.confirmButton.setText(btnName);
            }

            binding.loadingView.hide();
        } else if (what instanceof ResourceV5BookRequest) {
            dismissLoadingDialog();
            ResourceV5BookResponse bookResponse = (ResourceV5BookResponse) response;
            if (isNoPayRequired() || isBookingConflict(bookResponse)) {
                finishWithMessage(bookResponse.getErrorMessage());
            } else {
                if (reserving) {
                    finishWithMessage("预定成功");
                    reserving = false;
                } else {
                    showPayFragment(bookResponse);
                }
            }
        }
    }

    /**
     * Failures of the service-list or pay-type request show the reload view. Any other request,
     * such as the booking, posts a SelectableKey marked selected and closes. reserving is cleared
     * in every case.
     */
    @Override
    protected void onRequestFailed(Request what, String error, String code) {
        super.onRequestFailed(what, error, code);
        if ((what instanceof ResourceV5GetServiceListRequest) || (what instanceof ResourceV5PayTypeRequest)) {
            binding.loadingView.showErrorDefault();
        } else {
            SelectableKey key = new SelectableKey(getIntent().getStringExtra("type"));
            key.setSelected(true);
            EventBus.getDefault().post(key);
            finish();
        }
        reserving = false;
    }

    /**
     * Confirm handler; it leaves reserving unset, so a successful paid booking continues to the
     * payment fragment.
     */
    public void confirmPay(View view) {
        submitBooking();
    }

    /**
     * The pay-type request is only started here. The order lines and totals are built
     * synchronously from the checkdatalist extra, and this must happen before the totals are
     * displayed below. Type "2" takes the single-slot path; every other type takes the grouped
     * path.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_order);
        bindToolbar(binding, true);
        setTitleText("确认订单");
        EventBus.getDefault().register(this);
        needCheck = getIntent().getBooleanExtra("NEED_CHECK", false);
        // 获取支付类型
        requestPayType();
        // 获取订单列表
        siteTimes = getIntent().getParcelableArrayListExtra("checkdatalist");

        if (StringUtils.isEqualNonEmpty("2", getIntent().getStringExtra("type")))
            onTopicLoaded();
        else
            buildGroupedOrders();

        binding.countText.setText(dayCount + "件");
        binding.priceText.setText("¥" + StringUtils.formatCentsToMoney(totalPrice));
        binding.totalPriceText.setText("¥" + StringUtils.formatCentsToMoney(totalPrice));
        // Contact fields default to the signed-in user's nickname and phone and can be edited
        // before submitting.
        binding.peopleName.setText(UserManager.getInstance().getUser().getNickName());
        binding.peoplePhone.setText(UserManager.getInstance().getUser().getPhone());
        binding.noticeText.setText(Html.fromHtml("此订单<font color='#ff681d'>不可取消</font>，如逾期未消费，店家将扣除全额费用，场地/房间/会议室将在预订期为您保留，请及时消费。"));

        binding.loadingView.setReloadListener(this::requestPayType);
        binding.bookButton.setOnClickListener(this::onBookClick);
    }

    /**
     * Spacer and PayFailEvent both lead to the cancelled-payment toast, closing, and a
     * SelectableKey post with the launch type; IntHolder does the same without the toast.
     * greenrobot EventBus calls onEventMainThread methods on the main thread for the registered
     * activity.
     */
    public void onEventMainThread(Spacer event) {
        ToastUtils.show("您已取消支付！请及时支付，超时后您的订单被取消");
        finish();
        // 广播通知
        EventBus.getDefault().post(new SelectableKey(getIntent().getStringExtra("type")));
    }

    public void onEventMainThread(IntHolder holder) {
        // 广播通知
        EventBus.getDefault().post(new SelectableKey(getIntent().getStringExtra("type")));
        finish();
    }

    public void onEventMainThread(PayFailEvent event) {
        ToastUtils.show("您已取消支付！请及时支付，超时后您的订单被取消");
        finish();
        // 广播通知
        EventBus.getDefault().post(new SelectableKey(getIntent().getStringExtra("type")));
    }
}
