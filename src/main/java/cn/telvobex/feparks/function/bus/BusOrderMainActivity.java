/*
 * Runs the bus ticket screen in one of two modes, chosen by a boolean extra: booking seats on a
 * flight, or changing the date of an existing ticket. On creation it requests the sellable dates,
 * then builds a month-paged calendar whose selections fill selectedDays, while plus and minus
 * buttons set passengerCount. The submit button goes through onTopicLoaded, which picks one of
 * three routes: a price-difference request for changes, a confirm dialog for free or VIP tickets,
 * or a pay-type dialog for paid tickets. Every server reply comes back through onRequestSucceeded,
 * which dispatches on the response or request type to the next step or to payHelper.
 */
package cn.telvobex.feparks.function.bus;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BusOrderMainBinding;
import cn.telvobex.feparks.function.bus.adapter.MonthPagerAdapter;
import cn.telvobex.feparks.function.bus.dialog.BusFlightDialog;
import cn.telvobex.feparks.function.bus.dialog.PayTypeDialog;
import cn.telvobex.feparks.function.bus.ticket.TicketCalculator;
import cn.telvobex.feparks.model.event.IntHolder;
import cn.telvobex.feparks.model.protocol.GenerateOrderResponse;
import cn.telvobex.feparks.model.protocol.GetPrepayIdResponse;
import cn.telvobex.feparks.model.protocol.bus.BusPayRequest;
import cn.telvobex.feparks.model.protocol.bus.BusRegisterRequest;
import cn.telvobex.feparks.model.protocol.bus.BusRegisterResponse;
import cn.telvobex.feparks.model.protocol.bus.BusVipPayRequest;
import cn.telvobex.feparks.model.protocol.bus.GetChangeTicketInfoRequest;
import cn.telvobex.feparks.model.protocol.bus.GetChangeTicketInfoResponse;
import cn.telvobex.feparks.model.protocol.bus.GetTicketDateRequest;
import cn.telvobex.feparks.model.protocol.bus.GetTicketDateResponse;
import cn.telvobex.feparks.model.protocol.bus.TicketChangesPayRequest;
import cn.telvobex.feparks.model.protocol.bus.TicketChangesPayResponse;
import cn.telvobex.feparks.model.protocol.pay.YftOrderResponse;
import cn.telvobex.feparks.model.vo.bus.BusFlightVO;
import cn.telvobex.feparks.model.vo.bus.BusLineSiteVO;
import cn.telvobex.feparks.model.vo.bus.BusLineVO;
import cn.telvobex.feparks.model.vo.bus.BusTicketVO;
import cn.telvobex.feparks.model.vo.bus.TicketSellInfo;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.feparks.wxapi.WXPayEntryActivity;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.pay.YftPayHelper;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.VerifiCodeSigner;
import cn.telvobex.support.view.LoadingMaskView;

import com.tubb.calendarselector.library.Day;
import com.tubb.calendarselector.library.DateHelper;
import com.tubb.calendarselector.library.Month;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BusOrderMainActivity extends BaseActivity {

    /**
     * ACTION_DROP_TICKETS has no initializer, so it holds 0, making the codes 0, 1 and 2; each is
     * passed to a confirm dialog together with a value, and both come back to onConfirm.
     */
    private static int ACTION_DROP_TICKETS, ACTION_CONFIRM_ORDER=1, ACTION_CONFIRM_CHANGE=2;

    //view
    private BusOrderMainBinding binding;
    /**
     * Stays null until setupCalendar runs on the first non-empty ticket-date reply.
     */
    private com.tubb.calendarselector.library.CalendarSelector calendarSelector;
    private List<Month> months;
    /**
     * Holds one item per month; removeSelectedDays walks all of them to clear a day in every page
     * adapter.
     */
    private List<MonthPagerAdapter.MonthItem> monthFragments;
    /**
     * Tracks the page shown, set to the first month at setup and updated by the page-change
     * listener; the previous and next buttons step from it.
     */
    private Month currMonth;
    /**
     * Created only when businessType is "901"; it is dismissed when the BusRegisterResponse
     * arrives.
     */
    private BusFlightDialog symptomDialog;

    //data
    private BusLineVO lineVO;
    private BusFlightVO flightVO;
    private BusLineSiteVO startSiteVO;
    private BusLineSiteVO endSiteVO;
    /**
     * Starts at 1; the minus button can lower it to 0, and submit refuses to proceed while it is
     * 0.
     */
    private int passengerCount = 1;
    /**
     * Replaced by the calendar's own list whenever days are selected; in change mode its first
     * element is the new travel date.
     */
    private List<Day> selectedDays = new ArrayList<>();
    /**
     * Stays null until the date request succeeds, so isFreeTicket and isVipTicket return false
     * before then.
     */
    private GetTicketDateResponse ticketDateResponse;
    private String ticketDescription;
    private YftPayHelper payHelper;
    private boolean isChangeTicket = false;
    /**
     * In change mode bcId comes from the ticket, otherwise from the flight; requestTicketDates
     * sends it.
     */
    private String businessType, bcId;
    private BusTicketVO ticketVO;
    private List<TicketSellInfo> ticketSellInfos;


    /**
     * Builds the booking-mode intent; PARAM_10 false selects booking in onCreate, and the business
     * type travels under the "ID" key.
     */
    public static Intent createOrderIntent(Context context, BusLineVO lineVO, BusFlightVO flightVO, BusLineSiteVO startSiteVO, BusLineSiteVO endSiteVO, String description, String businessType) {
        Intent intent = new Intent(context, BusOrderMainActivity.class);
        intent.putExtra("PARAM_1", lineVO);
        intent.putExtra("PARAM_2", flightVO);
        intent.putExtra("PARAM_3", startSiteVO);
        intent.putExtra("PARAM_4", endSiteVO);
        intent.putExtra("PARAM_5", description);
        intent.putExtra("PARAM_10", false);
        intent.putExtra("ID", businessType);
        return intent;
    }

    /**
     * Carries only the ticket and the change flag, so lineVO, flightVO and both site objects stay
     * null in change mode; this is why isBizTicket guards flightVO against null.
     */
    public static Intent createChangeIntent(Context context, BusTicketVO ticketVO) {
        Intent intent = new Intent(context, BusOrderMainActivity.class);
        intent.putExtra("PARAM_9", ticketVO);
        intent.putExtra("PARAM_10", true);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.bus_order_main);
        bindToolbarDefault(binding);

        lineVO = getIntent().getParcelableExtra("PARAM_1");
        flightVO = getIntent().getParcelableExtra("PARAM_2");
        startSiteVO = getIntent().getParcelableExtra("PARAM_3");
        endSiteVO = getIntent().getParcelableExtra("PARAM_4");
        ticketDescription = getIntent().getStringExtra("PARAM_5");

        // The mode flag has to be read before the branch below, because the two modes fill the
        // header from different objects.
        isChangeTicket = getIntent().getBooleanExtra("PARAM_10", false);
        businessType = getIntent().getStringExtra("ID");
        if (isChangeTicket){
            ticketVO = getIntent().getParcelableExtra("PARAM_9");
            setTitleText("改签");

            bcId = ticketVO.getBc_id();
            binding.q.setText(ticketVO.getStart_site());
            binding.r.setText(ticketVO.getStart_date());
            binding.f.setText(ticketVO.getEnd_site());
            binding.g.setText(ticketVO.getEnd_date());

        } else {
            setTitleText("预订");
            bcId = flightVO.getId();
            binding.q.setText(startSiteVO.getSite_name());
            binding.r.setText(startSiteVO.getExpect_time());
            binding.f.setText(endSiteVO.getSite_name());
            binding.g.setText(endSiteVO.getExpect_time());

        }

        setStatusBarColorCompat(Color.argb(0xFF, 0x7a, 0xdc, 0xdd));
        setToolbarBackground(Color.argb(0xFF, 0x7a, 0xdc, 0xdd));
        setTitleColor(Color.argb(0xFF, 255, 255, 255));
        setNavigationColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
        binding.w.findViewById(R.id.toolbar_divider).setVisibility(View.GONE);

        // The loading state shows until the first reply; if the date request fails,
        // onRequestFailed shows the error state, and its reload listener sends the same request
        // again.
        binding.h.showLoading();
        binding.h.setReloadListener(new LoadingMaskView.OnReloadListener() {
            @Override
            public void onReloadClick() {
                requestTicketDates();
            }
        });

        requestTicketDates();

        payHelper = new YftPayHelper(this);

        // Registration is what lets onEventMainThread receive IntHolder events posted elsewhere.
        EventBus.getDefault().register(this);
    }

    /**
     * Any IntHolder event closes the screen: change mode returns RESULT_OK to the caller, while
     * booking mode finishes and launches widget item 71.
     */
    public void onEventMainThread(IntHolder event) {
        if (isChangeTicket) {
            finishWithOk();
        } else {
            finish();
            new WidgetEventMapper.WidgetEventBuilder(this).setItemCodeFromInt(71).launch();
        }
    }

    // 根据返回信息, 创建日历
    private void setupCalendar(ArrayList<TicketSellInfo> dates) {
        //过滤改签的日期
        if (isChangeTicket&&ticketVO!=null){
            // Drops the ticket's current order date so it cannot be offered as a new date; if no
            // date is left, the empty state shows and no calendar is built.
            TicketCalculator.removeTicketByDate(dates,ticketVO.getOrder_date());
            if (dates.isEmpty()) {
                binding.h.showEmpty("暂无车票");
                return;
            }
        }
        // Kept so that the selection check and the plus-button check can look up remaining tickets
        // per date.
        this.ticketSellInfos = dates;
        // 计算最早和最晚的日期
        Day startDate = TicketCalculator.parseDate(dates.get(0).getDate());
        Day endDate = TicketCalculator.parseDate(dates.get(dates.size() - 1).getDate());
        // The first and last entries are taken as the range ends; the resulting months list is
        // indexed by ViewPager position in every page handler.
        months = DateHelper.monthsBetween(startDate.getYear(), startDate.getMonth(), endDate.getYear(), endDate.getMonth(), 2);
        currMonth = months.get(0);

        // Page 0 is shown first, so the previous button starts hidden; with a single month the
        // next button is hidden too.
        binding.x.setText(months.get(0).getYear()+"年"+months.get(0).getMonth()+"月");
        binding.p.setVisibility(View.INVISIBLE);
        if (months.size() == 1) {
            binding.i.setVisibility(View.INVISIBLE);
        }

        // 初始化日历控件
        calendarSelector = new com.tubb.calendarselector.library.CalendarSelector(months, 0);

        // 设置事件
        setupListeners();

        // 创建 fragment
        monthFragments = new ArrayList<>(months.size());
        // Every month item shares the one calendarSelector and the full date list, so a selection
        // on any page updates the same state.
        for (Month m : months) {
            monthFragments.add(MonthPagerAdapter.MonthItem.create(m, calendarSelector, dates));
        }

        // 设置 ViewPager
        binding.y.setAdapter(new MonthPagerAdapter(getFragmentManager(), monthFragments));


        // Submit first checks for a nonzero passenger count and at least one day. For business
        // type "901" a symptom must then be picked; that sends a BusRegisterRequest, and its reply
        // re-enters onTopicLoaded from onRequestSucceeded. Other types go straight to
        // onTopicLoaded.
        binding.c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passengerCount == 0) {
                    ToastUtils.show("请选择乘车人数");
                    return;
                }
                if (selectedDays.size() == 0){
                    ToastUtils.show("请选择乘车日期");
                    return;
                }
                if ("901".equals(businessType)){
                    symptomDialog = BusFlightDialog.newInstance();
                    symptomDialog.show(getSupportFragmentManager(), "BusPerSymptomDialogFragment");
                    symptomDialog.setOnSymptomSelectedListener(new BusFlightDialog.OnSymptomSelectedListener() {
                        @Override
                        public void onSymptomSelected(String symptom) {
                            // A null symptom means nothing was picked, so no registration request
                            // is sent.
                            if (symptom == null) {
                                ToastUtils.show("您还未选择!");
                                return;
                            }
                            BusRegisterRequest request = new BusRegisterRequest();
                            request.setSymptom(symptom);
                            sendRequest(request, BusRegisterResponse.class);
                        }
                    });

                }else {
                    onTopicLoaded();
                }


            }
        });
        // Labels the submit button by mode. Change mode and free tickets hide binding.d. For free
        // tickets, if any date has tickets the first date is preselected when it has tickets of
        // its own; otherwise the button is disabled and greyed.
        if (isChangeTicket){
            binding.d.setVisibility(View.GONE);
            binding.c.setText("请选择要改签的日期");
        }else if (isFreeTicket()) {
            binding.d.setVisibility(View.GONE);
            if (TicketCalculator.anyTicketsAvailable(ticketSellInfos)){

                if (TicketCalculator.hasTickets(startDate, ticketSellInfos)) {
                    // The selector and selectedDays are both updated, so the preselected day is
                    // drawn and also counted on submit.
                    calendarSelector.selectDay(startDate);
                    selectedDays.add(startDate);
                }
                binding.c.setText("立即抢票");

            }else {
                binding.c.setText("立即抢票");
                binding.c.setEnabled(false);
                binding.c.setBackgroundResource(R.color.divider_color);
            }
        } else if (isVipTicket()) {
            binding.c.setText("确认订票");
        }
    }

    /**
     * Routes submit by mode: change mode asks the server for the price of moving to
     * selectedDays[0]; free or VIP tickets show a confirm dialog whose ACTION_CONFIRM_ORDER leads
     * to submitVipPay; paid tickets open the pay-type dialog with the total computed in cents and
     * then formatted.
     */
    public void onTopicLoaded() {
        if (isChangeTicket) {
            GetChangeTicketInfoRequest changeTicketInfoRequest = new GetChangeTicketInfoRequest();
            changeTicketInfoRequest.setTicket_id(ticketVO.getId());
            changeTicketInfoRequest.setChange_date(TicketCalculator.formatDate(selectedDays.get(0)));
            sendRequest(changeTicketInfoRequest, GetChangeTicketInfoResponse.class);
            showLoading(false, 0);
        } else if (isFreeTicket() || isVipTicket()) {
            showConfirmDialog("确认要购买以下车票：\n" + TicketCalculator.joinDates(selectedDays), ACTION_CONFIRM_ORDER, "");
        } else {
            showPayTypeDialog(StringUtils.formatCentsToMoney(
                    TicketCalculator.calcTotalAmount(passengerCount, selectedDays, flightVO, ticketDateResponse)
            ));
        }
    }

    @Override
    public void onConfirm(int action, Object var) {
        // For dropped days, var is the list of dates that lack tickets for one more passenger. The
        // dates are removed before the increment, so the count refreshed in increasePassengers
        // uses only the remaining days.
        if (action == ACTION_DROP_TICKETS) {
            @SuppressWarnings("unchecked") List<Day> droppedDays = (List<Day>) var;
            removeSelectedDays(droppedDays);
            increasePassengers();
        } else if (action == ACTION_CONFIRM_ORDER) {
            submitVipPay();
        } else if (action == ACTION_CONFIRM_CHANGE) {
            updateChangePrice((GetChangeTicketInfoResponse) var);
        }
    }

    /**
     * Both amounts are converted with yuanToFen and summed as integers; for example 500 and 100
     * give 600, which goes to the pay dialog. A zero total skips payment selection and calls
     * payChangeTicket(0), which expects a TicketChangesPayResponse.
     */
    private void updateChangePrice(GetChangeTicketInfoResponse response) {
        int disparityPrice = StringUtils.yuanToFen(response.getDisparity_price());
        int servicePrice = StringUtils.yuanToFen(response.getService_price());

        int amount = disparityPrice + servicePrice;

        if (amount == 0) {
            payChangeTicket(0);
        } else {
            showPayTypeDialog(StringUtils.formatCentsToMoney(amount));
        }
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        dismissLoadingDialog();

        if (response instanceof GetTicketDateResponse) {
            ticketDateResponse = (GetTicketDateResponse) response;
            // A null or empty date list shows the empty state and returns before any calendar is
            // built.
            if (ticketDateResponse.getTicketDateList() == null || ticketDateResponse.getTicketDateList().size()==0) {
                binding.h.showEmpty("暂无车票");
                return;
            }
            binding.h.hide();
            setupCalendar(ticketDateResponse.getTicketDateList());
        } else if (response instanceof GenerateOrderResponse) {
            GenerateOrderResponse pendingOrderInfo = (GenerateOrderResponse) response;
            payHelper.startPay(pendingOrderInfo);
        } else if (response instanceof GetPrepayIdResponse) {
            GetPrepayIdResponse pendingOrderInfo = (GetPrepayIdResponse) response;
            payHelper.startPay(pendingOrderInfo, WXPayEntryActivity.GENERAL);
        } else if (response instanceof YftOrderResponse) {
            YftOrderResponse pendingOrderInfo = (YftOrderResponse) response;
            payHelper.startPay(pendingOrderInfo, "");
        } else if (request instanceof BusVipPayRequest) {
            finish();
            new WidgetEventMapper.WidgetEventBuilder(this).setItemCodeFromInt(71).launch();
        } else if (response instanceof GetChangeTicketInfoResponse) {
            GetChangeTicketInfoResponse changeTicketInfoResponse = (GetChangeTicketInfoResponse) response;
            // The confirm text sums the two amounts as floats for display only; the response
            // itself is passed as the dialog value, so confirming reaches updateChangePrice with
            // it.
            showConfirmDialogWithTitle("请确认改签信息?",
                    new StringBuffer().append("原    价：￥").append(changeTicketInfoResponse.getBefore_price()).append("元\n")
                            .append("差    价：￥").append(changeTicketInfoResponse.getDisparity_price()).append("元\n")
                            .append("服务费：￥").append(changeTicketInfoResponse.getService_price()).append("元\n")
                            .append("您需要支付的总额为：￥").append(StringUtils.parseFloat(changeTicketInfoResponse.getDisparity_price()) +
                                    StringUtils.parseFloat(changeTicketInfoResponse.getService_price())).append("元").toString(),
                    ACTION_CONFIRM_CHANGE, changeTicketInfoResponse);
        } else if (response instanceof TicketChangesPayResponse) {
            // This reply only follows payChangeTicket(0), the zero-amount change, so the change is
            // complete and the caller gets RESULT_OK.
            ToastUtils.show(response.getReturn_msg());
            finishWithOk();
        }else if (response instanceof BusRegisterResponse){
            // The dialog is shown only for business type "901", so the null check covers other
            // types.
            if (symptomDialog!=null){
                symptomDialog.dismiss();
            }
            onTopicLoaded();
        }
    }

    @Override
    protected void onRequestFailed(Request request, String errorCode, String errorMessage) {
        super.onRequestFailed(request, errorCode, errorMessage);

        // Only a failed date request switches to the error state with reload; other failures are
        // left to the base class.
        if (request instanceof GetTicketDateRequest) {
            binding.h.showErrorDefault();
        }
    }

    // 初始化日历控件的事件
    private void setupListeners() {
        // 注册日期选中监听器
        calendarSelector.setDaysSelectListener(new com.tubb.calendarselector.library.DaysSelectListener() {
            // Change mode skips the count refresh because the submit label there stays fixed and
            // the passenger controls are not used for pricing.
            @Override
            public void onDaysSelected(List<Day> days) {
                Log.e("BusOrderMainActivity", "interval selected days " + days.toString());
                selectedDays = days;
                if (!isChangeTicket) refreshTicketCount();
            }

            // Returning true blocks the tap. A date is allowed only if it has tickets and enough
            // for passengerCount; for example 3 passengers on a date with 2 left shows the
            // shortage toast and blocks the tap. In change mode the earlier selections are cleared
            // first, so one date stays selected.
            @Override
            public boolean onInterceptSelect(List<Day> unSelectDays, Day date) {
                if (TicketCalculator.hasTickets(date, ticketSellInfos)) {
                    if (!TicketCalculator.hasEnoughTickets(passengerCount, date, ticketSellInfos)) {
                        ToastUtils.show(TicketCalculator.formatDate(date) + "余票不足" + passengerCount + "张");
                    } else {
                        if (isChangeTicket) removeSelectedDays(unSelectDays);
                        return false;
                    }
                }
                return true;
            }
        });

        // 设置下个月按钮的响应事件
        binding.i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Test","currMonth=="+String.valueOf(currMonth));
                if (currMonth != null) goNextMonth(currMonth);
            }
        });

        // 设置上一个月按钮的响应事件
        binding.p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Test","currMonth=="+String.valueOf(currMonth));
                if (currMonth != null) goPreviousMonth(currMonth);
            }
        });


        // 设置日历控件移动月份时的相应事件
        binding.y.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ImageView ivPrev = binding.p;

                if (position == 0) {
                    ivPrev.setVisibility(View.INVISIBLE);
                    binding.i.setVisibility(View.VISIBLE);
                } else {
                    ivPrev.setVisibility(View.VISIBLE);
                    binding.i.setVisibility(View.INVISIBLE);

                }


                currMonth = months.get(position);
                binding.x.setText(currMonth.getYear()+"年"+currMonth.getMonth()+"月");
            }
        });

        // 设置增加人数按钮的事件
        binding.k.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With one passenger already chosen, VIP or business bookings refuse a second one.
                // Otherwise any selected days lacking tickets for count+1 are offered for dropping
                // through ACTION_DROP_TICKETS, and the increment waits for onConfirm.
                if (!(passengerCount == 1 && (isVipTicket() || isBizTicket()))) {
                    List<Day> ticketDropList = TicketCalculator.filterAvailableDays(passengerCount + 1, selectedDays, ticketSellInfos);
                    if (ticketDropList.size() > 0) {
                        showConfirmDialog(
                                TicketCalculator.joinDates(ticketDropList) + "票数不足,确认后放弃预订该天的车票",
                                ACTION_DROP_TICKETS, ticketDropList
                        );
                        return;
                    }

                    increasePassengers();
                }else {
                    ToastUtils.show("VIP用户每日限购一张车票");
                }
            }
        });

        // 设置减少按钮的事件
        binding.n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count stops at 0, and submit rejects 0.
                if (passengerCount > 0) {
                    passengerCount--;
                    refreshTicketCount();
                    binding.l.setText(passengerCount + "人");
                }
            }
        });
    }

    // 刷新车票数量
    private void refreshTicketCount() {
        // Tickets equal days times passengers; for example 3 days and 2 passengers show 6. Only
        // paid tickets, neither free nor VIP, put a price on the submit button.
        int ticketCount = (selectedDays.size() * passengerCount);

        binding.t.setText(ticketCount + "张");

        if (!isFreeTicket()) {
            if (!isVipTicket()) {
                binding.c.setText(
                        TicketCalculator.buildPriceText(passengerCount, selectedDays, flightVO, ticketDateResponse)
                );
            }
        }
    }

    // 增加乘车人数
    private void increasePassengers() {
        passengerCount++;
        refreshTicketCount();
        binding.l.setText(passengerCount + "人");
    }

    // 删除已经选中的车票
    private void removeSelectedDays(List<Day> unSelectDays) {
        // Before the calendar exists, monthFragments is null and there is nothing to clear.
        if (monthFragments == null) return;
        if (selectedDays == null) return;
        if (unSelectDays==null) return;
        // Each day is unselected in every month's adapter rather than by finding its page, then
        // removed from selectedDays.
        for (Day day : unSelectDays) {
            for (MonthPagerAdapter.MonthItem monthItem : monthFragments) {
                monthItem.getAdapter().unselectDay(day);
            }
            selectedDays.remove(day);
        }
    }

    // 执行确认购票
    private void payTicketOrder(int payType) {
        // Business bookings switch to the business URL. The pay type picks the expected reply
        // class: 1 GenerateOrderResponse, 2 GetPrepayIdResponse, 3 YftOrderResponse.
        BusPayRequest payRequest = new BusPayRequest();
        if (isBizTicket()) {
            payRequest.setUrl(BusPayRequest.URL_4_BIZ);
        }

        payRequest.setPay_type("" + payType);
        payRequest.setBc_id(flightVO.getId());
        payRequest.setLine_id(flightVO.getLine_id());
        payRequest.setLine_start_site_id(startSiteVO.getId());
        payRequest.setLine_end_site_id(endSiteVO.getId());
        payRequest.setNum("" + passengerCount);
        // All selected days go in one request as a joined date string, with num as the passengers
        // per day.
        payRequest.setOrder_date(TicketCalculator.joinDates(selectedDays));

        if (payType == 1) {
            sendRequest(payRequest, GenerateOrderResponse.class);
        } else if (payType == 2) {
            sendRequest(payRequest, GetPrepayIdResponse.class);
        } else if (payType == 3) {
            sendRequest(payRequest, YftOrderResponse.class);
        }

        showLoading(false, 0);
    }

    /**
     * Forwards the chosen pay type to the change or booking payment, depending on the mode.
     */
    private void canCheck(int payType) {
        if (isChangeTicket){
            payChangeTicket(payType);
        }else {
            payTicketOrder(payType);
        }
    }

    /**
     * Uses selectedDays[0] as the new date. Pay type 0 comes only from updateChangePrice on a zero
     * total and expects TicketChangesPayResponse.
     */
    private void payChangeTicket(int payType) {
        TicketChangesPayRequest payRequest = new TicketChangesPayRequest();
        payRequest.setTicket_id(ticketVO.getId());
        payRequest.setChange_date(TicketCalculator.formatDate(selectedDays.get(0)));
        payRequest.setBc_id(ticketVO.getBc_id());
        payRequest.setPay_type(payType + "");

        if (payType == 1) {
            sendRequest(payRequest, GenerateOrderResponse.class);
        } else if (payType == 2) {
            sendRequest(payRequest, GetPrepayIdResponse.class);
        } else if (payType == 3) {
            sendRequest(payRequest, YftOrderResponse.class);
        } else if (payType == 0) {
            sendRequest(payRequest, TicketChangesPayResponse.class);
        }

        showLoading(false, 0);
    }

    // 请求订票信息
    private void requestTicketDates() {
        // Business flights use their own URL; bcId comes from the ticket or flight as set in
        // onCreate.
        GetTicketDateRequest request = new GetTicketDateRequest();
        if (isBizTicket()) {
            request.setUrl(GetTicketDateRequest.URL_4_BIZ);
        }
        request.setBc_id(bcId);
        sendRequest(request, GetTicketDateResponse.class);
    }

    // 执行 VIP 提交
    private void submitVipPay() {
        // is_vip is "0" for free tickets and "1" otherwise. The nonce and every field are set
        // before signing, so the signature, computed last, covers them all.
        BusVipPayRequest busVipPayRequest = new BusVipPayRequest();
        busVipPayRequest.setBc_id(flightVO.getId());
        busVipPayRequest.setLine_id(flightVO.getLine_id());
        busVipPayRequest.setLine_start_site_id(startSiteVO.getId());
        busVipPayRequest.setLine_end_site_id(endSiteVO.getId());
        busVipPayRequest.setIs_vip(isFreeTicket() ? "0" : "1");
        busVipPayRequest.setNum("" + passengerCount);
        busVipPayRequest.setOrder_date(TicketCalculator.joinDates(selectedDays));
        busVipPayRequest.setNonce_str(PayUtils.generateRandomCode());
        busVipPayRequest.setSign(PayUtils.signObject(busVipPayRequest, VerifiCodeSigner.readSignatureText(this)));

        // Expects the base Response class; success is recognised in onRequestSucceeded by the
        // request type.
        sendRequest(busVipPayRequest, Response.class);
        showLoading(false, 0);
    }

    private boolean isFreeTicket() {
        return (ticketDateResponse != null) && "1".equals(ticketDateResponse.getIs_free());
    }

    private boolean isVipTicket() {
        return (ticketDateResponse != null) && "1".equals(ticketDateResponse.getIsvip());
    }

    private boolean isBizTicket() {
        // Returns false in change mode, where flightVO is null.
        return (flightVO != null) && "1".equals(flightVO.getBuying_type());
    }

    // 显示支付方式选择
    public void showPayTypeDialog(String msg) {
        // The dialog is added as a fragment over the content view with a back-stack entry;
        // commitAllowingStateLoss lets it commit even after the activity state has been saved. The
        // chosen type goes to canCheck.
        PayTypeDialog dialog = PayTypeDialog.newInstance(msg);
        dialog.setOnPayTypeSelectedListener(new PayTypeDialog.OnPayTypeSelectedListener() {
            @Override
            public void onPayTypeSelected(int payType) {
                canCheck(payType);
            }
        });

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(android.R.id.content, dialog);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    public void goNextMonth(Month month) {
        // Steps by list index; for example, with 2 months and index 1 shown, newIndex 2 is not
        // below 2, so only the toast appears.
        int currIndex = months.indexOf(month);
        int newIndex = currIndex + 1;
        if (newIndex < months.size()) {
            binding.y.setCurrentItem(newIndex, true);
        } else {
           ToastUtils.show("the end month");

        }
    }

    public void goPreviousMonth(Month month) {
        // At index 0, newIndex is -1 and only the toast appears.
        int currIndex = months.indexOf(month);
        int newIndex = currIndex - 1;
        if (newIndex >= 0) {
            binding.y.setCurrentItem(newIndex, true);
        } else {
            ToastUtils.show("the start month");
        }
    }

    private void finishWithOk() {
        // The result lets the caller of the change intent see that the change finished.
        setResult(RESULT_OK);
        finish();
    }
}
