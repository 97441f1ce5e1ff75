/*
 * Drives the prepaid-card recharge screen: it loads card data, amount-button styling, a banner and
 * a one-shot location, then lets the user pick a preset amount or type one. Submitting checks the
 * located park against the account's park, the phone binding and an optional points rule before a
 * pay-method dialog hands off to dispatchPay. Alipay runs either through the SDK on a background
 * thread that reports back through payHandler, or through an external pay link that is polled
 * later. WeChat runs through a prepay id or a mini program. Every network call goes through the
 * inherited request, and its result comes back to onResponse or onFailure, which branch on the
 * request or response type and share state such as outTradeNo, fePayOutTradeNo and the channel
 * flags.
 */
package cn.telvobex.feparks.function.pay;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.MyTinkerApplicationLike;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.RechargeBinding;
import cn.telvobex.feparks.function.bill.PayMethodDialog;
import cn.telvobex.feparks.function.main.ParticularIntentActivity;
import cn.telvobex.feparks.function.main.utils.SelectorBackgroundHelper;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper.WidgetEventBuilder;
import cn.telvobex.feparks.function.pay.bean.RechargeDemoRequest;
import cn.telvobex.feparks.function.pay.bean.RechargeDemoResponse;
import cn.telvobex.feparks.function.pay.dialog.MoreDialog;
import cn.telvobex.feparks.function.pay.dialog.PayMoreActionListener;
import cn.telvobex.feparks.function.register.ParkListActivity;
import cn.telvobex.feparks.model.event.Filler;
import cn.telvobex.feparks.model.event.MemberCardEvent;
import cn.telvobex.feparks.model.event.PayCallbackResult;
import cn.telvobex.feparks.model.event.PayFailEvent;
import cn.telvobex.feparks.model.protocol.CancelPayRequest;
import cn.telvobex.feparks.model.protocol.CheckIntegralEnoughRequest;
import cn.telvobex.feparks.model.protocol.CheckIntegralEnoughResponse;
import cn.telvobex.feparks.model.protocol.GenerateOrderRequest;
import cn.telvobex.feparks.model.protocol.GenerateOrderRequest2;
import cn.telvobex.feparks.model.protocol.GenerateOrderResponse;
import cn.telvobex.feparks.model.protocol.GenerateOrderResponse2;
import cn.telvobex.feparks.model.protocol.GetPrepayIdRequest;
import cn.telvobex.feparks.model.protocol.GetPrepayIdResponse;
import cn.telvobex.feparks.model.protocol.MemberCardInfoRequest;
import cn.telvobex.feparks.model.protocol.MemberCardInfoResponse;
import cn.telvobex.feparks.model.protocol.ParksListRequest;
import cn.telvobex.feparks.model.protocol.ParksListResponse;
import cn.telvobex.feparks.model.protocol.TransToFePayServerAliRequest;
import cn.telvobex.feparks.model.protocol.TransToFePayServerAliResponse;
import cn.telvobex.feparks.model.protocol.TransToFePayServerResultRequest;
import cn.telvobex.feparks.model.protocol.TransToFePayServerResultesponse;
import cn.telvobex.feparks.model.protocol.pay.RechargeGailouRequest;
import cn.telvobex.feparks.model.protocol.pay.RechargeGailouResponse;
import cn.telvobex.feparks.model.protocol.pay.RechargePrepareRequest;
import cn.telvobex.feparks.model.protocol.pay.RechargePrepareResponse;
import cn.telvobex.feparks.model.protocol.pay.RechargeSettingRequest;
import cn.telvobex.feparks.model.vo.ParkVO;
import cn.telvobex.feparks.model.vo.RecharegItemVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.model.vo.WechatPayVO;
import cn.telvobex.feparks.user.LoginUserManager;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.feparks.wxapi.WXPayEntryActivity;
import cn.telvobex.support.annotation.ActivityConfig;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.pay.ali.AliPayResult;
import cn.telvobex.support.pay.wechat.PayConfig;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.utils.AlipayInstallUtils;
import cn.telvobex.support.utils.BannerUtils;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StatusBarUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;
import cn.telvobex.support.utils.UrlOpener;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.RechargeRadioButton;
import cn.telvobex.support.view.dialog.PayRechargeDialog;
import cn.telvobex.support.view.ConfirmCallback;

import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Fragment screen built on BaseFragment, whose request, onResponse and onFailure carry every
 * server call below; CustomAdapt lets the AutoSize library scale this page with the values
 * returned by isBaseOnWidth and getSizeInDp.
 */
@ActivityConfig(fullScreen = true, immersive = true)
public class RechargeActivity extends BaseFragment<RechargeBinding> implements CustomAdapt{

    //调试时按一分钱支付
    private boolean debugOneFen = PreferenceHelper.getInstance().get("debug_one_fen", false);
    //单次充值最多金额
    private static final int MAX_AMOUNT = 9999;
    /**
     * Thread that runs the blocking Alipay SDK call; it is replaced on each new payment and
     * interrupted in onDestroy.
     */
    private Thread payThread;
    /**
     * Pay link from the fePay Alipay prepare response, opened outside the app by UrlOpener.
     */
    private String payInfo;
    /**
     * Order number of the current WeChat or direct Alipay order; the result screen receives it and
     * cancelPay sends it back to the server.
     */
    private String outTradeNo;
    /**
     * Default badge drawable, loaded only when the server gives no badge image or that image fails
     * to load.
     */
    private BitmapDrawable amountDrawable;
    /**
     * Badge bitmap drawn on the currently selected preset amount button; selectAmount skips
     * drawing it while it is still null.
     */
    private Bitmap amountBitmap;
    /**
     * Dialog shown with the park name when one of the three pay icons is tapped; its confirm and
     * cancel callbacks do nothing.
     */
    private PayRechargeDialog loadingDialog;
    private UserVO userInfo;
    /**
     * View id of the preset button that currently carries the badge; 0 means no preset is
     * selected, and the touch and select handlers reset it.
     */
    private int selectedButtonId;
    private IWXAPI wxApi;
    /**
     * Order number of the latest WeChat prepay, kept static so it remains readable after this
     * fragment is gone.
     */
    public static String lastOutTradeNo = "";

    /**
     * Channel switches, where only the string "1" counts as open; they are seeded from PayUtils in
     * initFragment and overwritten by each card-info response.
     */
    private String alipayOpen;
    private String weixinOpen;
    private String unionPayOpen;
    private String tsyOpen;
    private String tsyAlipayOpen;
    private String tsyWxOpen;
    private String chargeRulerOpen;

    /**
     * Set from the card-info response; when the tsy channel is open and this is false,
     * submitRecharge opens the phone binding screen instead of paying.
     */
    private boolean accountBinded;

    /**
     * Read from the launch event bundle (0 when absent); the value 99 changes which result-screen
     * variant Alipay opens and which type marker WeChat sets.
     */
    private int balanceNotEnough;
    /**
     * True only while a result query that showed the loading dialog is in flight; queryPayResult
     * refuses to start another while it is set.
     */
    private boolean resultQueryPending;
    /**
     * Order number of a fePay payment whose result is still to be checked; it is cleared once a
     * result screen is opened or the query fails.
     */
    private String fePayOutTradeNo;
    /**
     * One-shot location client; it is stopped in the first callback and destroyed and nulled in
     * onDestroy.
     */
    private AMapLocationClient locationClient = null;

    /**
     * Preset buttons matched to the server's recharge items, in item order, so index i pairs with
     * the i-th matched item when images and texts are applied.
     */
    List<RechargeRadioButton> rechargeButtons = new ArrayList<>();
    //上滑的阈值 超过后 头部变成白色 字体颜色黑色
    int scrollThreshold = 92;
    /**
     * Held so the dialog's own cancel callback can dismiss it.
     */
    private MoreDialog moreDialog;

    /**
     * Layout that the BaseFragment inflates into the RechargeBinding used throughout.
     */
    @Override
    public int getLayout() {
        return R.layout.pay_recharge;
    }

    /**
     * Sets up the screen in a fixed order: event bus and channel flags, then the toolbar and
     * views, then the listeners, then the server requests. Visibility is updated from the cached
     * flags before any response arrives, and the location lookup starts last.
     */
    @Override
    public void initFragment() {
        // Subscribes the onEventMainThread methods below to card, pay-fail, Filler and
        // pay-callback events.
        de.greenrobot.event.EventBus.getDefault().register(this);

        //初始化渠道开关状态
        alipayOpen = PayUtils.getAliStatus();
        weixinOpen = PayUtils.getWeixinStatus();
        unionPayOpen = PayUtils.getYwtStatus();
        tsyOpen = PayUtils.getTsyStatus();
        tsyAlipayOpen = PayUtils.getTsyAliStatus();
        tsyWxOpen = PayUtils.getTsyWxStatus();

        ((RechargeBinding) binding).viewModel.toolbarBack.setVisibility(View.VISIBLE);
        ((RechargeBinding) binding).viewModel.toolbarTitle.setText(getString(R.string.recharge));
        ((RechargeBinding) binding).backIcon.setVisibility(View.INVISIBLE);

        setupStatusBar();

        // WeChat API handle with no app id; it is used for the prepay path and for the install
        // check in payByWechat.
        wxApi = WXAPIFactory.createWXAPI(getContext(), null);
        binding.setAmount(PayUtils.getCardNo());
        binding.setCardNo(UserManager.getInstance().getUser().getParkName());

        loadingDialog = new PayRechargeDialog(getActivity());
        userInfo = UserManager.getInstance().getUser();
        bindListeners();

        ((RechargeBinding) binding).loadingMaskView.showLoading();
        // Hides the pay icons of closed channels using the cached flags, before the card-info
        // response refreshes them.
        updatePayMethodVisibility();
        // The launch event can be null, in which case balanceNotEnough keeps its default of 0.
        if (event != null) {
            balanceNotEnough = event.getBundleInt("balance_not_enough", 0);
        }
        // Both results come back through onResponse, matched by request type: the prepare response
        // styles the amount buttons and loads the badge, and the banner response fills layoutOne.
        request(new RechargePrepareRequest(), RechargePrepareResponse.class);
        request(new RechargeGailouRequest(), RechargeGailouResponse.class);
        // The back arrow is shown earlier and then hidden again here unless the host is the
        // particular-intent activity.
        if (!StyleUtils.isParticularIntent(getActivity())){
            ((RechargeBinding) binding).viewModel.toolbarBack.setVisibility(View.GONE);
        }
        ((RechargeBinding) binding).viewModel.toolbarContainer.setPadding(DisplayUtil.dp2px(12),DisplayUtil.dp2px(25),DisplayUtil.dp2px(12),0);
        // Together with the 25dp top padding, zeroing the top margin lets the toolbar sit under
        // the transparent status bar that setupStatusBar enables.
        ViewGroup.LayoutParams parentParams = ((RechargeBinding) binding).viewModel.toolbarContainer.getLayoutParams();
        if (parentParams instanceof  RelativeLayout.LayoutParams){
            ((RelativeLayout.LayoutParams) parentParams).topMargin = 0;
        }
        ((RechargeBinding) binding).viewModel.toolbarBack.setOnClickListener(this::onCloseClick);
        ((RechargeBinding) binding).iconThree.setOnClickListener(this::onAlipayClick);
        ((RechargeBinding) binding).iconOne.setOnClickListener(this::onWeixinClick);
        ((RechargeBinding) binding).iconTwo.setOnClickListener(this::onUnionClick);
        ((RechargeBinding) binding).viewModel.toolbarMore.setOnClickListener(this::showMoreDialog);
        ((RechargeBinding) binding).viewModel.toolbarClose.setOnClickListener(this::onBackClick);
        ((RechargeBinding) binding).layoutThree.setOnClickListener(this::openRechargeService);

        request(new RechargeDemoRequest(), RechargeDemoResponse.class);

        // Starts the location lookup whose nearest park feeds the park-mismatch check in
        // checkParkAndRecharge.
        initLocation();
    }

    /**
     * Returning false makes AutoSize scale this page by screen height instead of width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * Design height in dp that AutoSize maps to the screen height.
     */
    @Override
    public float getSizeInDp() {
        return 812;
    }

    /**
     * Uses the application context, so the client does not hold this fragment's activity;
     * onDestroy stops and destroys it.
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(MyTinkerApplicationLike.getContext());
        //设置定位监听
        locationClient.setLocationListener(locationListener);
        // 设置定位参数
        locationClient.setLocationOption(getDefaultOption());
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Options for a single high-accuracy fix that includes address data and refuses mock
        // locations, so the listener is called once per start.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // 高精度定位模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 返回逆地理地址信息
        mOption.setNeedAddress(true);
        // 单次定位
        mOption.setOnceLocation(true);
        // 不允许模拟位置
        mOption.setMockEnable(false);
        return mOption;
    }

    /**
     * Handles the single location fix: it stops and detaches the client first, then asks the
     * server for nearby parks at the returned coordinates.
     */
    private final AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // The client may already be nulled by onDestroy when a late callback arrives.
            if (locationClient != null) {

                locationClient.stopLocation();
                locationClient.unRegisterLocationListener(locationListener);
            }
            // A null location sends no park request, so nearbyParkCode stays null and the mismatch
            // check is skipped.
            if (amapLocation != null) {
                ParksListRequest request = new ParksListRequest();
                request.setLng(amapLocation.getLongitude());//高德地图经度
                request.setLat(amapLocation.getLatitude());//高德地图纬度
                request.setRequestType("1");
                request(request, ParksListResponse.class);
            }
        }
    };

    /**
     * Labels the submit button with the amount, e.g. 50 gives "¥50 " followed by the recharge
     * text, and 0 gives the plain text; setRechargeButtonText may still replace the label when
     * recharge is disabled.
     */
    private void updateRechargeButton(int amount) {
        setRechargeButtonText((amount == 0) ? getString(R.string.recharge_immediately) : "¥" + amount + " " + getString(R.string.recharge_immediately));
    }

    /**
     * Loads an item's icon with Glide as a bitmap and puts it on rechargeButtons[position];
     * position is the index shared with the matched items.
     */
    private void loadButtonImage(int position, String imgUrl) {
        Glide.with(getActivity())
                .load(new ImageLoader.CacheKeyUrl(imgUrl))
                .asBitmap()
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                        setButtonBitmap(position, resource);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // On failure the button keeps whatever image it already had.
                        super.onLoadFailed(e, errorDrawable);
                    }
                });
    }

    /**
     * Runs on the submit tap: the dialog appears only when both the account's park code and the
     * located park code are known and they differ; in every other case the recharge goes ahead
     * directly.
     */
    private void checkParkAndRecharge(View unusedView) {
        //验证账号所在园区与定位园区是否一致
        LoginUserManager manager = new LoginUserManager();

        UserVO currentUser = manager.getCurrentUser();
        // Stored for the mismatch dialog text, which highlights it next to the located park name.
        accountParkName = currentUser.getParkName();

        if (currentUser.getParkCode() != null && nearbyParkCode != null && !nearbyParkCode.equals(currentUser.getParkCode())) {
            showParkMismatchDialog();
        } else {
            submitRecharge();
        }
    }

    /**
     * Handles a change of preset: it clears and unfocuses the typed amount so only one source of
     * amount is active, then maps the checked id to its value. An unknown id, including the -1
     * that clearCheck reports, returns before any selection is made.
     */
    private void onAmountChecked(RadioGroup group, int checkedId) {
        SystemUtils.hideKeyboard(getActivity(), ((RechargeBinding) binding).optionGroup);
        ((RechargeBinding) binding).amountInput.setText("");
        ((RechargeBinding) binding).amountInput.setFocusable(false);
        int amount;
        switch (checkedId) {
            case R.id.ten:
                amount = 10;
                break;
            case R.id.twenty:
                amount = 20;
                break;
            case R.id.fifty:
                amount = 50;
                break;
            case R.id.one_hundred:
                amount = 100;
                break;
            case R.id.two_hundred:
                amount = 200;
                break;
            case R.id.five_hundred:
                amount = 500;
                break;
            default:
                return;
        }
        // Updates the button label, the projected balance and the badge for the new preset.
        selectAmount(amount, checkedId);
    }

    /**
     * Runs the blocking Alipay SDK call off the calling thread; its result comes back through
     * payHandler.
     */
    private void payWithOrder(GenerateOrderResponse response) {
        Runnable payRunnable = () -> payByOrderInfo(response);
        payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Calls PayTask.pay with the server's order string and waits for the result, then posts it as
     * message 1. arg1 carries 99 only when the screen was opened with balanceNotEnough 99;
     * otherwise it stays 0.
     */
    private void payByOrderInfo(GenerateOrderResponse response) {
        PayTask alipay = new PayTask(getActivity());
        String result = alipay.pay(response.getOrderInfo(), true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        if (balanceNotEnough == 99) {
            msg.arg1 = balanceNotEnough;
        }
        payHandler.sendMessage(msg);
    }

    /**
     * Copies the server's prepay fields one for one into a WeChat PayReq and sends it to the
     * WeChat app.
     */
    private void launchWechatPay(GetPrepayIdResponse response) {
        PayReq payRequest = new PayReq();
        payRequest.appId = response.getAppid();
        payRequest.partnerId = response.getMch_id();
        payRequest.prepayId = response.getPrepay_id();
        payRequest.nonceStr = response.getNonce_str();
        payRequest.timeStamp = response.getTimestamp();
        payRequest.packageValue = response.getPackageValue();
        payRequest.sign = response.getSign();
        wxApi.sendReq(payRequest);
        // The type marker is set after the request is sent; it becomes "99" instead of the
        // recharge type when balanceNotEnough is 99.
        WXPayEntryActivity.CURRENT_TYPE = WXPayEntryActivity.YFT_RECHARGE;
        if (balanceNotEnough == 99) {
            WXPayEntryActivity.CURRENT_TYPE = "99";
        }
    }


    /**
     * Gives every child of layoutFour and layoutSeven the same checked and unchecked background
     * and stroke colours and widths from the prepare data; the caller makes sure getData() is not
     * null.
     */
    private void applyRechargeStyle(RechargePrepareResponse response) {
        for (int i = 0; i < ((RechargeBinding) binding).layoutFour.getChildCount(); i++) {
            SelectorBackgroundHelper.applySelectorBackground(((RechargeBinding) binding).layoutFour.getChildAt(i),
                    response.getData().getBgColor(), response.getData().getStrokeColor(),
                    response.getData().getStrokeWidth(), response.getData().getUnBgColor(),
                    response.getData().getUnStrokeColor(), response.getData().getUnStrokeWidth()
            );
        }
        for (int i = 0; i < ((RechargeBinding) binding).layoutSeven.getChildCount(); i++) {
            SelectorBackgroundHelper.applySelectorBackground(((RechargeBinding) binding).layoutSeven.getChildAt(i),
                    response.getData().getBgColor(), response.getData().getStrokeColor(),
                    response.getData().getStrokeWidth(), response.getData().getUnBgColor(),
                    response.getData().getUnStrokeColor(), response.getData().getUnStrokeWidth()
            );
        }

    }

    /**
     * Sets the submit button text; when PayUtils reports recharge disabled, the button is dimmed
     * to half alpha, disabled, and its text replaced whatever was passed in.
     */
    private void setRechargeButtonText(String cancel) {
        //充值功能关闭时禁用按钮
        boolean value = PayUtils.isRechargeDisabled();
        ((RechargeBinding) binding).hintText.setAlpha(value ? 0.5f : 1.0f);
        ((RechargeBinding) binding).hintText.setEnabled(!value);
        cancel = value ? "充值功能暂未开放" : cancel;
        ((RechargeBinding) binding).hintText.setText(cancel);
    }

    /**
     * Asks the server for the fePay order's result; it does nothing without a pending
     * fePayOutTradeNo or while a loading query is in flight.
     */
    private void queryPayResult(boolean showLoading) {
        if (StringUtils.isEmpty(fePayOutTradeNo)) {
            return;
        }
        if (resultQueryPending) {
            return;
        }
        // Only a loading query marks itself pending, so the silent query from onResume never
        // blocks a later query started by a pay callback.
        resultQueryPending = showLoading;

        TransToFePayServerResultRequest request = new TransToFePayServerResultRequest();
        // The result comes back as TransToFePayServerResultesponse in onResponse or as a failure
        // in onFailure, and both reset resultQueryPending.
        request.setAction("/pay/feparks/recharge/check/fePay");
        request.setOutTradeNo(fePayOutTradeNo);
        request(request, TransToFePayServerResultesponse.class);
        if (showLoading) {
            showLoadingDialog();
        }
    }

    /**
     * Switches to typed-amount mode on touch: it drops the preset check, resets the button label
     * and badge, and shows the plain balance.
     */
    private boolean onAmountEditTouch(View view, MotionEvent motionEvent) {
        ((RechargeBinding) binding).optionGroup.clearCheck();
        // clearCheck has just fired the group listener with -1, which emptied and unfocused the
        // field; that is why focus is restored below when the field is empty.
        updateRechargeButton(0);
        // Removes the badge from the preset that had it, and resets the projected balance to the
        // current one.
        if (selectedButtonId != 0) {
            RechargeRadioButton radioButton = (RechargeRadioButton) binding.getRoot()
                    .findViewById(selectedButtonId);
            radioButton.setChecked(false);
            radioButton.setmSelectedBitmap(null);
            binding.setRemark(PayUtils.getBalance());
            selectedButtonId = 0;
        }

        // Makes the empty field focusable again so the touch can place the cursor.
        if (TextUtils.isEmpty(((RechargeBinding) binding).amountInput.getText())) {
            ((RechargeBinding) binding).amountInput.setFocusable(true);
            ((RechargeBinding) binding).amountInput.setFocusableInTouchMode(true);
            ((RechargeBinding) binding).amountInput.requestFocus();
        }
        // Returning false lets the EditText handle the touch normally after this setup.
        return false;
    }

    /**
     * Pulls out_trade_no from a decoded Alipay order string. For
     * "app_id=1&biz_content={...}&sign=x", the part after "biz_content=" is parsed as JSON into
     * BizContent. It returns "" for null or empty input, when no part matches, or when parsing
     * fails.
     */
    private String parseOutTradeNo(String orderInfo) {
        if (orderInfo == null || orderInfo.isEmpty()) {
            return "";
        }

        // Only the first part that contains biz_content= is tried; a parse failure stops the
        // search.
        String[] split = orderInfo.split("&");
        for (String s : split) {
            if (s.contains("biz_content=")) {
                try {
                    s = s.substring("biz_content=".length());
                    Gson gson = new Gson();
                    GenerateOrderResponse2.BizContent bizContent = gson.fromJson(s, GenerateOrderResponse2.BizContent.class);
                    return bizContent.getOut_trade_no();
                } catch (Exception e) {
                    break;
                }
            }
        }
        return "";
    }

    /**
     * Only hides icons of channels that are not "1"; no path here makes an icon visible again.
     */
    private void updatePayMethodVisibility() {
        if (!"1".equals(alipayOpen)) {
            ((RechargeBinding) binding).iconThree.setVisibility(View.GONE);
        }
        if (!"1".equals(weixinOpen)) {
            ((RechargeBinding) binding).iconOne.setVisibility(View.GONE);
        }
        if (!"1".equals(unionPayOpen)) {
            ((RechargeBinding) binding).iconTwo.setVisibility(View.GONE);
        }
        ((RechargeBinding) binding).layoutThree.getBackground().setAlpha(60);
    }

    /**
     * Starts the payment chosen in the pay-method dialog: type 4 opens a web pay page, type 2
     * WeChat and type 1 Alipay; any other type does nothing beyond the analytics event.
     */
    private void dispatchPay(int payMethodType) {
        StatService.onEvent(getActivity(), "点击确认充值", "确认充值按钮点击事件", 1);
        if (payMethodType == 4) {
            // Builds the form body posted to the prepay page, e.g. "openKey=<encoded
            // key>&amount=100", using the amount in yuan.
            StringBuffer params = new StringBuffer();
            params.append("openKey=").append(OpenKeyUtils.getEncodedOpenKey()).append("&")
                    .append("amount=").append(getRechargeAmount());
            new WidgetEventBuilder(getActivity()).setItemCodeFromInt(0).setUrl(HttpApiManager.getPrePayUrl()).setPostParams2(params.toString()).setTitle("一网通支付").launch();
        } else if (payMethodType == 2) {
            payByWechat();
        } else if (payMethodType == 1) {
            payByAlipay();
        }
    }

    /**
     * Applies a preset: it sets the label and the amount text, moves the badge bitmap from the old
     * button to the new one, records the id, and shows the balance after recharge.
     */
    private void selectAmount(int amount, int checkedId) {
        updateRechargeButton(amount);

        binding.setName(amount + "元");
        binding.setRemark(PayUtils.getBalance());
        RechargeRadioButton button = (RechargeRadioButton) binding.getRoot().findViewById(checkedId);
        // Before the badge bitmap has loaded, the preset is selected without a badge.
        if (amountBitmap != null) {
            button.setmSelectedBitmap(amountBitmap);
        }
        // Clears the badge from the previous preset only when it is a different button.
        if (selectedButtonId != 0 && selectedButtonId != checkedId) {
            RechargeRadioButton radioButton = (RechargeRadioButton) binding.getRoot().findViewById(selectedButtonId);
            radioButton.setmSelectedBitmap(null);
        }
        selectedButtonId = checkedId;

        try {
            // The balance is read in yuan with commas removed and converted to cents before the
            // amount is added. For "1,234.50" and 100, 123450 + 10000 = 133450 cents, which is
            // passed to formatCentsToMoney.
            BigDecimal balance = new BigDecimal(PayUtils.getBalance().replaceAll(",", ""));
            int remarkAmount = balance.multiply(new BigDecimal(100)).intValue() + amount * 100;
            binding.setRemark(StringUtils.formatCentsToMoney(remarkAmount));
        } catch (Exception e) {
            e.printStackTrace();
            binding.setRemark(PayUtils.getBalance());
        }
    }

    /**
     * Same Glide load as loadButtonImage, but it sets the top-left corner image of
     * rechargeButtons[position].
     */
    private void loadTopLeftImage(int position, String imgUrl) {
        Glide.with(getActivity())
                .load(new ImageLoader.CacheKeyUrl(imgUrl))
                .asBitmap()
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                        setTopLeftBitmap(position, resource);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                    }
                });
    }

    /**
     * The back icon acts as the clear button of the typed amount; clearing resets the label to no
     * amount.
     */
    private void clearAmountInput(View unusedView) {
        ((RechargeBinding) binding).amountInput.setText("");
        ((RechargeBinding) binding).amountInput.setFocusable(false);
        updateRechargeButton(0);
    }

    /**
     * On API 21 and above, lays the content under a transparent status bar; the toolbar padding
     * set in initFragment leaves room for it.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // 设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Item code 606 is the same target that the More dialog's pay-manage entry launches.
     */
    private void openRechargeService(View unusedView) {
        new WidgetEventBuilder(getActivity()).setItemCodeFromInt(606).launch();
    }

    /**
     * Loads the server badge image; on success it becomes the badge and the default preset of 100
     * is selected, and on failure the bundled badge is used, which also selects the default.
     */
    private void loadBadgeImage(String bageImgUrl) {
        Glide.with(getActivity())
                .load(new ImageLoader.CacheKeyUrl(bageImgUrl))
                .asBitmap()
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                        amountBitmap = resource;
                        selectDefaultAmount();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        e.printStackTrace();
                        useDefaultRechargeImage();
                    }
                });
    }

    /**
     * Wires the amount group, the loading dialog, the clear and submit taps, the toolbar scroll
     * colours, and the typed-amount focus, touch and text handlers.
     */
    private void bindListeners() {
        ((RechargeBinding) binding).optionGroup.setOnCheckedChangeListener(
                (group, checkedId) -> onAmountChecked(group, checkedId));
        // Both callbacks are empty, so the dialog only shows and dismisses itself.
        loadingDialog.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm2() {
            }

            @Override
            public void onCancel() {

            }
        });
        ((RechargeBinding) binding).backIcon.setOnClickListener(this::clearAmountInput);
        ((RechargeBinding) binding).hintText.setOnClickListener(this::checkParkAndRecharge);
        ((RechargeBinding) binding).scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY is in pixels, so the white toolbar and dark status bar icons switch on
                // once the page scrolls more than 92px, and switch back at or under it.
                if (scrollY > scrollThreshold){
                    ((RechargeBinding) binding).viewModel.toolbarBack.setBackgroundColor(Color.WHITE);
                    ((RechargeBinding) binding).viewModel.toolbarTitle.setTextColor(Color.parseColor("#000000"));
                    ((RechargeBinding) binding).viewModel.toolbarBack.setImageResource(R.drawable.toolbar_new_black_back);
                    StatusBarUtils.setLightMode(getActivity());
                }else {
                    ((RechargeBinding) binding).viewModel.toolbarBack.setBackgroundColor(Color.TRANSPARENT);
                    ((RechargeBinding) binding).viewModel.toolbarTitle.setTextColor(Color.parseColor("#FFFFFF"));
                    ((RechargeBinding) binding).viewModel.toolbarBack.setImageResource(R.drawable.toolbar_new_white_back);
                    StatusBarUtils.setDarkMode(getActivity());
                }

            }
        });
        ((RechargeBinding) binding).amountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Highlights the amount box background while the field has focus.
                if (hasFocus){
                    ((RechargeBinding) binding).layoutFive.setBackgroundResource(R.drawable.recharge_amount_selected_bg);
                }else {
                    ((RechargeBinding) binding).layoutFive.setBackgroundResource(R.drawable.recharge_amount_bg);
                }
            }
        });
        ((RechargeBinding) binding).amountInput.setOnTouchListener(this::onAmountEditTouch);
        ((RechargeBinding) binding).amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-validates on every edit: it caps the value, updates the label and shows the
                // balance after recharge; an empty field shows the plain balance and hides the
                // clear icon.
                if (!TextUtils.isEmpty(s)) {
                    ((RechargeBinding) binding).backIcon.setVisibility(View.VISIBLE);
                    try {
                        // StringUtils.parseInt handles the text; an exception falls to the catch
                        // below.
                        int amount = StringUtils.parseInt(s.toString());
                        // Values above 9999 are cut to their first four characters, e.g. "12345"
                        // becomes "1234". The setText call re-enters this method with the cut
                        // value, which then updates the label.
                        if (amount > MAX_AMOUNT) {
                            ((RechargeBinding) binding).amountInput.setText(((RechargeBinding) binding).amountInput.getText().toString().trim().substring(0, 4));
                            ((RechargeBinding) binding).amountInput.setSelection(((RechargeBinding) binding).amountInput.getText().toString().trim().length());
                            ToastUtils.show("单次充值不能超过" + MAX_AMOUNT);
                            // Returns because the re-entrant call for the cut value has already
                            // updated the label and balance.
                            return;
                        }
                        updateRechargeButton(amount);
                        // Same cents arithmetic as selectAmount: the balance in cents plus amount
                        // × 100.
                        BigDecimal balance = new BigDecimal(PayUtils.getBalance().replaceAll(",", ""));
                        int remarkAmount = balance.multiply(new BigDecimal(100)).intValue() + amount * 100;
                        binding.setRemark(StringUtils.formatCentsToMoney(remarkAmount));
                    } catch (Exception e) {
                        e.printStackTrace();
                        setRechargeButtonText(getString(R.string.recharge_immediately));
                        binding.setRemark(PayUtils.getBalance());
                    }

                } else {
                    // Emptying the field shows the current balance with nothing added.
                    binding.setRemark(PayUtils.getBalance());
                    ((RechargeBinding) binding).backIcon.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Closes the host activity on the toolbar close tap.
     */
    private void onBackClick(View unusedView) {
        getActivity().finish();
    }

    /**
     * Background runner for the newer order format, whose whole URL-encoded data string is handed
     * to PayTask.
     */
    private void payInBackground(String info) {
        Runnable payRunnable = () -> payByOrderString(info);
        payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Code and name of the first nearby park from the location lookup; the code stays null until
     * that response arrives, and the mismatch check is skipped while it is null.
     */
    private String nearbyParkCode;
    private String nearbyParkName = "";
    private String accountParkName = "";

    /**
     * Asks whether to keep recharging for the account's park or to switch parks; "continue"
     * submits as normal, and "change" opens the park list.
     */
    private void showParkMismatchDialog() {
        final View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_recharge_tips, null);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(inflate)
                .show();
        // Both park names appear in quotes, and the located name appears a second time at the end.
        String tipsContent = "您当前地理定位在\"" + nearbyParkName + "\"，与账号所在\"" + accountParkName + "\"不符，请确认是否切换到" + nearbyParkName + "充值。";

        // The first span starts one character before the end of the opening text, so it covers the
        // quote too. With a prefix of 9 chars and a 2-char name, it colours chars 8 to 11: quote,
        // name, quote.
        SpannableString spannableString = new SpannableString(tipsContent);
        // 设置文本颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), "您当前地理定位在\"".length() - 1, "您当前地理定位在\"".length() + nearbyParkName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span uses the same arithmetic, shifted past the first name and the middle
        // text, so the account park name is coloured together with its surrounding quotes.
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), "您当前地理定位在\"".length() + nearbyParkName.length() + "\"，与账号所在\"".length() - 1, "您当前地理定位在\"".length() + nearbyParkName.length() + "\"，与账号所在\"".length() + accountParkName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tvTipsContent = (TextView) inflate.findViewById(R.id.tv_tips_content);

        tvTipsContent.setText(spannableString);

        View tv_goon_recharge = inflate.findViewById(R.id.tv_goon_recharge); // 继续充值
        tv_goon_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Continuing ignores the mismatch and runs the normal submit checks.
                submitRecharge();
            }
        });
        View tv_change_park = inflate.findViewById(R.id.tv_change_park); // 更换园区
        tv_change_park.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Passes false to the park list screen; this screen stays open underneath it.
                getActivity().startActivity(ParkListActivity.newIntent(getActivity(), false));
            }
        });
    }

    /**
     * A new More dialog each time, whose entries open pay management (606), pay settings (605) or
     * the service agreement page, or dismiss it.
     */
    private void showMoreDialog(View unusedView) {
        moreDialog = new MoreDialog();
        moreDialog.setMoreDialogListener(new PayMoreActionListener() {
            @Override
            public void onPayManageClick() {
                // Same target as the pay-service tap on layoutThree.
                new WidgetEventBuilder(getActivity()).setItemCodeFromInt(606).launch();
            }

            @Override
            public void onPaySettingClick() {
                new WidgetEventBuilder(getActivity()).setItemCodeFromInt(605).launch();
            }

            @Override
            public void onAgreementClick() {
                new WidgetEventBuilder(getActivity())
                        .setItemCodeFromInt(0)
                        .setUrl(HttpApiManager.getBaseUrl() + "/admin/platformTabAttr/previewServiceContent?type=2&platformCode=zhyq")
                        .setTitle(getString(R.string.yft_yftfwjxkxy))
                        .setShare2(false)
                        .putExtra("isFixedTitle", true)
                        .launch();
            }

            @Override
            public void onCancelClick() {
                moreDialog.dismiss();
            }
        });
        moreDialog.show(getChildFragmentManager(), "moreDialog");

    }

    /**
     * Same as payByOrderInfo but takes a raw order string; its result also arrives as message 1
     * with arg1 carrying 99 when set.
     */
    private void payByOrderString(String orderString) {
        PayTask alipay = new PayTask(getActivity());
        String result = alipay.pay(orderString, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        if (balanceNotEnough == 99) {
            msg.arg1 = balanceNotEnough;
        }
        payHandler.sendMessage(msg);
    }

    /**
     * Receives Alipay SDK results from the pay threads so that screen changes run on the handler's
     * looper; it does nothing once the fragment has no activity.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null) {
                return;
            }
            if (msg.what == 1) {
                // Reads the SDK result status out of the raw result string.
                String result = new AliPayResult((String) msg.obj).getResultStatus();
                // Status 9000 opens the result screen for outTradeNo with type "1", and 8000 does
                // nothing. 6001 cancels the order; any other status opens the failure result if
                // Alipay is installed and otherwise asks the user to install it.
                if (TextUtils.equals(result, "9000")) {
                    // With balanceNotEnough 99, the result screen is opened through its variant
                    // with an extra false argument.
                    if (msg.arg1 == 99) {
                        getActivity().startActivity(RechargeResultActivity.newIntent(getActivity(), outTradeNo, "1", false));
                    } else {
                        getActivity().startActivity(RechargeResultActivity.newIntent(getActivity(), outTradeNo, "1"));
                    }
                } else if (TextUtils.equals(result, "8000")) {
                } else if (TextUtils.equals(result, "6001")) {
                    // Tells the server to drop outTradeNo before showing the cancelled message.
                    cancelPay();
                    ToastUtils.show(R.string.pay_cancel);
                } else {
                    if (AlipayInstallUtils.isAlipayInstalled(getContext())) {
                        getContext().startActivity(RechargeResultActivity.newIntent(getContext(), false));
                    } else {
                        ToastUtils.show("请安装支付宝客户端!");
                    }
                }
            }
        }
    };

    /**
     * Submit path after the park check: a typed "0" is rejected first. An unbound account with tsy
     * open goes to phone binding; an open charge rule first asks the server about points;
     * otherwise the pay-method dialog opens with 0 points.
     */
    private void submitRecharge() {
        StatService.onEvent(getActivity(), "点击充值按钮", "充值页_充值按钮点击事件", 1);
        // Only a typed "0" is caught here; a preset amount never reaches this check because the
        // field is empty then.
        if (StringUtils.isEqualNonEmpty("0", ((RechargeBinding) binding).amountInput.getText().toString().trim())) {
            ToastUtils.show("充值金额不能为0");
            return;
        }
        if (StringUtils.isEqualNonEmpty(tsyOpen, "1") && !accountBinded) {
            startActivity(new Intent(getActivity(), RechargeBindingPhoneActivity.class));
        } else if (StringUtils.isEqualNonEmpty("1", chargeRulerOpen)) {
            // The amount is sent in yuan as text; the response or a failure both lead on to
            // showPayMethodDialog.
            CheckIntegralEnoughRequest request = new CheckIntegralEnoughRequest();
            request.setPrice(getRechargeAmount() + "");
            request(request, CheckIntegralEnoughResponse.class);
            showLoadingDialog();
        } else {
            showPayMethodDialog(getRechargeAmount(), 0);
        }
    }

    /**
     * All three pay icons only show the info dialog with the park name; payment itself starts from
     * the submit button.
     */
    private void onUnionClick(View unusedView) {
        loadingDialog.show(userInfo.getParkName());
    }

    /**
     * Chooses between two WeChat flows: with tsy and tsy-WeChat both "1", it opens a mini program
     * carrying the order data; otherwise it asks the server for a prepay id and pays in the WeChat
     * app.
     */
    private void payByWechat() {
        if (StringUtils.isEqualNonEmpty(tsyOpen, "1") && StringUtils.isEqualNonEmpty(tsyWxOpen, "1")) {
            IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");

            WechatPayVO vo = new WechatPayVO();
            vo.setOpenKey(OpenKeyUtils.getEncodedOpenKey());
            // The mini program fee is in cents: for example 100 yuan gives 10000, while debug mode
            // sends 10.
            vo.setTotal_fee(debugOneFen ? 10 : getRechargeAmount() * 100);
            String encode = "";
            String intent = "";
            try {
                // The JSON order and the return URI are URL-encoded so they fit in the path's
                // query; if encoding fails, the data is sent empty.
                encode = URLEncoder.encode(JsonUtils.toJson(vo), "UTF-8");
                intent = URLEncoder.encode("exampleapp://wechatpay", "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                encode = "";
            }

            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";
            // The path passes source, channel, encoded data and return intent as query parameters
            // to the mini program's confirm page.
            req.path = "/pages/pay/confirm?sourceType=android&isOpenTsy=true&payType=wxpay&data=" + encode + "&intent=" + intent;
            req.miniprogramType = 0;
            api.sendReq(req);

        } else {
            // The prepay path needs the WeChat app; the fee is sent in cents as text, or "1" in
            // debug mode.
            if (wxApi.isWXAppInstalled()) {
                GetPrepayIdRequest request = new GetPrepayIdRequest();
                if (debugOneFen) {
                    request.setTotal_fee("1");
                } else {
                    request.setTotal_fee(getRechargeAmount() * 100 + "");
                }
                request(request, GetPrepayIdResponse.class);
                showLoadingDialog();
            } else {
                ToastUtils.show("请安装微信客户端!");
            }
        }
    }

    private void onWeixinClick(View unusedView) {
        loadingDialog.show(userInfo.getParkName());
    }

    /**
     * Builds one of three Alipay order requests and sends it; the matching response in onResponse
     * starts the payment. The fePay request sends the amount in cents, while the order requests
     * send yuan, or "0.01" in debug mode.
     */
    private void payByAlipay() {
        Request request;
        Class clz;
        if (StringUtils.isEqualNonEmpty(tsyOpen, "1") && StringUtils.isEqualNonEmpty(tsyAlipayOpen, "1")) {
            request = new TransToFePayServerAliRequest();
            ((TransToFePayServerAliRequest) request).setAction("/pay/feparks/recharge/prepare");
            ((TransToFePayServerAliRequest) request).setTotal_fee(debugOneFen ? 10 : getRechargeAmount() * 100);
            ((TransToFePayServerAliRequest) request).setPay_type("6");
            ((TransToFePayServerAliRequest) request).setPay_method("yq_alipay_scan");
            clz = TransToFePayServerAliResponse.class;
        } else {
            // From app version code 6040, the newer order request is tried first; its failure is
            // retried with the older request in onFailure.
            if (MyTinkerApplicationLike.VERSION_CODE >= 6040) {
                request = new GenerateOrderRequest2();
                if (debugOneFen) {
                    ((GenerateOrderRequest2) request).setTotal_fee("0.01");
                } else {
                    ((GenerateOrderRequest2) request).setTotal_fee(getRechargeAmount() + "");
                }
                clz = GenerateOrderResponse2.class;
            } else {
                request = new GenerateOrderRequest();
                if (debugOneFen) {
                    ((GenerateOrderRequest) request).setTotal_fee("0.01");
                } else {
                    ((GenerateOrderRequest) request).setTotal_fee(getRechargeAmount() + "");
                }
                clz = GenerateOrderResponse.class;
            }
        }
        request(request, clz);
        showLoadingDialog();
    }

    private void onAlipayClick(View unusedView) {
        loadingDialog.show(userInfo.getParkName());
    }

    /**
     * Falls back to the bundled badge drawable and selects the default 100 preset.
     */
    private void useDefaultRechargeImage() {
        amountDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.amount_selected);
        amountBitmap = amountDrawable.getBitmap();
        selectDefaultAmount();
    }

    private void onCloseClick(View unusedView) {
        getActivity().finish();
    }

    /**
     * Selects 100 as the default preset and checks optionOther, the button that the prepare
     * mapping assigns to "100".
     */
    private void selectDefaultAmount() {
        selectAmount(100, R.id.one_hundred);
        ((RechargeBinding) binding).optionOther.setChecked(true);
    }

    /**
     * Tells the server to cancel the order in outTradeNo; the reply is read only as a plain
     * Response.
     */
    private void cancelPay() {
        CancelPayRequest request = new CancelPayRequest();
        request.setOut_trade_no(outTradeNo);
        request(request, Response.class);
    }

    /**
     * Amount in yuan: the typed text wins when present; otherwise the checked preset gives its
     * value, and with no preset checked the result is 30.
     */
    private int getRechargeAmount() {
        int amount;
        if (!TextUtils.isEmpty(((RechargeBinding) binding).amountInput.getText())) {
            amount = StringUtils.parseInt(((RechargeBinding) binding).amountInput.getText().toString().trim());
        } else {
            switch (((RechargeBinding) binding).optionGroup.getCheckedRadioButtonId()) {
                case R.id.ten:
                    amount = 10;
                    break;
                case R.id.twenty:
                    amount = 20;
                    break;
                case R.id.fifty:
                    amount = 50;
                    break;
                case R.id.one_hundred:
                    amount = 100;
                    break;
                case R.id.two_hundred:
                    amount = 200;
                    break;
                case R.id.five_hundred:
                    amount = 500;
                    break;
                default:
                    amount = 30;
                    break;
            }
        }
        return amount;
    }

    /**
     * Shows the pay-method dialog only when at least one of the five channel flags is "1". WeChat
     * is offered when either WeChat flag is open, Alipay likewise, and union pay only through its
     * own flag. The chosen type goes to dispatchPay.
     */
    public void showPayMethodDialog(int rechargeAmount, int integral) {
        if (!TextUtils.equals("1", weixinOpen) && !TextUtils.equals("1", alipayOpen)
                && !TextUtils.equals("1", unionPayOpen) && !TextUtils.equals("1", tsyWxOpen)
                && !TextUtils.equals("1", tsyAlipayOpen)) {
            ToastUtils.show("没有可用的支付方式");
            return;
        }

        boolean enableWechat = TextUtils.equals("1", weixinOpen) || TextUtils.equals("1", tsyWxOpen);
        boolean enableAlipay = TextUtils.equals("1", alipayOpen) || TextUtils.equals("1", tsyAlipayOpen);
        // The amount shows as rechargeAmount + ".00", e.g. 100 gives "100.00", and the description
        // carries the card number and the amount.
        PayMethodDialog dialog = PayMethodDialog.newInstance("",
                rechargeAmount + ".00",
                "园付通卡号" + PayUtils.getCardNo()
                        + "充值"
                        + StringUtils.intToTwoDecimals(rechargeAmount)
                        + "元",
                enableWechat,
                enableAlipay,
                false,
                TextUtils.equals("1", unionPayOpen),
                integral);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Added into the activity's content view on the back stack, so back removes the dialog;
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        transaction.add(android.R.id.content, dialog);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();

        // The commit is not immediate, so setting the listener after it still takes effect before
        // any choice is made.
        dialog.setListener(payMethodType -> {
            dispatchPay(payMethodType);
        });
    }

    /**
     * Releases the location client, interrupts any Alipay thread, drops queued result messages so
     * none reach the handler after this, and drops the badge reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        if (payThread != null) {
            payThread.interrupt();
        }
        if (payHandler != null) {
            payHandler.removeMessages(1);
            payHandler.removeMessages(2);
        }

        if (amountBitmap != null && !amountBitmap.isRecycled()) {
            amountBitmap = null;
        }
    }

    /**
     * A card event reloads the card info and shows the loading dialog until the response arrives.
     */
    public void onEventMainThread(MemberCardEvent event) {
        request(new MemberCardInfoRequest(), MemberCardInfoResponse.class);
        showLoadingDialog();
    }

    /**
     * A pay-fail event cancels the order in outTradeNo on the server.
     */
    public void onEventMainThread(PayFailEvent event) {
        cancelPay();
    }

    /**
     * A Filler event closes the screen only when it is hosted by the particular-intent activity.
     */
    public void onEventMainThread(Filler event) {
        if (StyleUtils.isParticularIntent(getActivity())){
            getActivity().finish();
        }
    }

    /**
     * Handles a payment callback: it ignores callbacks for a different open key; on success it
     * stores the order number and runs a loading result query, and otherwise it shows the message
     * if there is one.
     */
    public void onEventMainThread(PayCallbackResult event) {
        if (!StringUtils.isEqualNonEmpty(OpenKeyUtils.getEncodedOpenKey(), event.getOpenKey())) {
            return;
        }
        if (StringUtils.isEqualNonEmpty(event.getSuccess(), "true")) {
            fePayOutTradeNo = event.getOutTradeNo();
            queryPayResult(true);
        } else {
            if (StringUtils.isNotEmpty(event.getMessage())) {
                ToastUtils.show(event.getMessage());
            }
        }
    }

    /**
     * Handles failed requests: the newer Alipay order retries with the older one, network errors
     * close a particular-intent host, and pay or result failures show a message or the failure
     * screen. A failed prepare falls back to the default badge, and a failed points check still
     * opens the pay dialog.
     */
    @Override
    protected void onFailure(Request request, String errorCode, String errorMessage) {
        // Checked first so a failure of the newer order is retried, in the same amount, through
        // the older GenerateOrderRequest.
        if (request instanceof GenerateOrderRequest2) {
            GenerateOrderRequest orderRequest = new GenerateOrderRequest();
            if (debugOneFen) {
                orderRequest.setTotal_fee("0.01");
            } else {
                orderRequest.setTotal_fee(getRechargeAmount() + "");
            }
            request(orderRequest, GenerateOrderResponse.class);
            showLoadingDialog();
        } else if (TextUtils.equals("100", errorCode) && request instanceof MemberCardInfoRequest) {
            ((RechargeBinding) binding).loadingMaskView.hide();
            ToastUtils.show("网络异常，请检查网络后重试！");
            if (getActivity() instanceof ParticularIntentActivity) {
                getActivity().finish();
            }
        } else if (isFailureMessage(errorMessage, "Network is unreachable") || isFailureMessage(errorMessage, "Unable to resolve host")) {
            ToastUtils.show("网络异常，请检查网络后重试！");
            if (getActivity() instanceof ParticularIntentActivity) {
                getActivity().finish();
            }
        } else if (request instanceof TransToFePayServerResultRequest) {
            // Clears the pending flag and the order number, so a failed result query is not
            // retried on the next resume.
            hiddenLoadingDialog();
            resultQueryPending = false;
            if (StringUtils.isEmpty(errorMessage)) {
                startActivity(RechargeResultActivity.newIntent(getContext(), false));
            } else {
                ToastUtils.show(errorMessage);
            }
            fePayOutTradeNo = null;
        } else if (request instanceof GetPrepayIdRequest || request instanceof GenerateOrderRequest || request instanceof TransToFePayServerAliRequest) {
            // Pay-start failures with no message open the failure result screen.
            hiddenLoadingDialog();
            if (StringUtils.isEmpty(errorMessage)) {
                startActivity(RechargeResultActivity.newIntent(getContext(), false));
            } else {
                ToastUtils.show(errorMessage);
            }
        } else if ((request instanceof RechargeSettingRequest) || (request instanceof RechargeGailouRequest)) {

        } else if (request instanceof RechargePrepareRequest) {
            // Without prepare data, the default badge is used and the default preset is selected.
            useDefaultRechargeImage();
        } else if (request instanceof CheckIntegralEnoughRequest) {
            hiddenLoadingDialog();
            // A points message is shown only for error code "-1"; the pay dialog opens with 0
            // points in every case.
            if (StringUtils.isEqualNonEmpty("-1", errorCode)) {
                ToastUtils.show(errorMessage);
            }
            showPayMethodDialog(getRechargeAmount(), 0);
        }
    }

    /**
     * Routes a successful response by its type: the response class for card, points, pay and
     * result replies, and the request class for banner, prepare and park-list replies. The loading
     * dialog is hidden first for all of them.
     */
    @Override
    protected void onResponse(Request request, Response response) {
        hiddenLoadingDialog();

        // Caches the card data in PayUtils, refreshes the channel flags and binding state, shows
        // the balance, reselects the 100 preset and removes the loading mask; this runs on every
        // onResume as well.
        if (response instanceof MemberCardInfoResponse) {
            MemberCardInfoResponse cardInfoResponse = (MemberCardInfoResponse) response;
            PayUtils.saveCardNo(cardInfoResponse.getCardNo());
            PayUtils.saveVerifyCode(cardInfoResponse.getMaxPay());
            PayUtils.saveThirdPartyPayStatus(cardInfoResponse.getIsOpenWeixin(), cardInfoResponse.getIsOpenAlipay(), "");
            PayUtils.saveTsyPayStatus(cardInfoResponse.getIsOpenTsy(), cardInfoResponse.getIsOpenTsyAli(), cardInfoResponse.getIsOpenTsyWx());
            PayUtils.saveBalance(cardInfoResponse.getBalance());
            alipayOpen = cardInfoResponse.getIsOpenAlipay();
            weixinOpen = cardInfoResponse.getIsOpenWeixin();
            // Union pay is switched off after a refresh; updatePayMethodVisibility is not called
            // here, so icon visibility stays as initFragment set it.
            unionPayOpen = "";
            tsyOpen = cardInfoResponse.getIsOpenTsy();
            tsyAlipayOpen = cardInfoResponse.getIsOpenTsyAli();
            // tsy-WeChat is read back from PayUtils after saveTsyPayStatus has stored it.
            tsyWxOpen = PayUtils.getTsyWxStatus();
            accountBinded = cardInfoResponse.isAccountBinded();
            chargeRulerOpen = cardInfoResponse.getIsOpenChargeRuler();
            binding.setPhone(cardInfoResponse.getBalance());
            // Selecting 100 here also replaces any preset the user chose before leaving the
            // screen.
            selectAmount(100, R.id.one_hundred);
            ((RechargeBinding) binding).loadingMaskView.hide();
        } else if (response instanceof CheckIntegralEnoughResponse) {
            hiddenLoadingDialog();
            CheckIntegralEnoughResponse checkIntegralEnoughResponse = (CheckIntegralEnoughResponse) response;
            showPayMethodDialog(getRechargeAmount(), checkIntegralEnoughResponse.getIntegral());
        } else if (response instanceof GetPrepayIdResponse) {
            // Keeps the order number locally and in the static field, stores the app id in
            // PayConfig, then opens WeChat pay.
            GetPrepayIdResponse getPrepayIdResponse = (GetPrepayIdResponse) response;
            outTradeNo = getPrepayIdResponse.getOut_trade_no();
            PayConfig.appId = getPrepayIdResponse.getAppid();
            lastOutTradeNo = getPrepayIdResponse.getOut_trade_no();
            launchWechatPay(getPrepayIdResponse);
        } else if (response instanceof GenerateOrderResponse) {
            // The older order response carries its own order number; the SDK call then runs on
            // payThread.
            GenerateOrderResponse resp = (GenerateOrderResponse) response;
            outTradeNo = resp.getOut_trade_no();
            payWithOrder(resp);
        } else if (response instanceof GenerateOrderResponse2) {
            GenerateOrderResponse2 resp = (GenerateOrderResponse2) response;
            try {
                // The data is URL-decoded only to read out_trade_no; the SDK still receives the
                // original encoded string. A decode error skips the payment.
                String decode = URLDecoder.decode(resp.getData(), "UTF-8");
                outTradeNo = parseOutTradeNo(decode);
                payInBackground(resp.getData());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else if (response instanceof TransToFePayServerAliResponse) {
            // The fePay Alipay path opens an external pay link and keeps the order number, so the
            // result can be queried on return or after a callback.
            TransToFePayServerAliResponse resp = (TransToFePayServerAliResponse) response;
            payInfo = resp.getData().getPayInfo();
            fePayOutTradeNo = resp.getData().getOutTradeNo();
            UrlOpener.open(getActivity(), payInfo);
        } else if (response instanceof TransToFePayServerResultesponse) {
            // The pending flag is cleared whatever the result, so later queries can run again.
            resultQueryPending = false;
            TransToFePayServerResultesponse resp = (TransToFePayServerResultesponse) response;
            // Opens the result screen only when the error code is "0" and an order is still
            // pending; the number is cleared first so it is not shown twice.
            if (StringUtils.isEqualNonEmpty(resp.getErrorCode(), "0") && StringUtils.isNotEmpty(fePayOutTradeNo)) {
                String tradeNo = fePayOutTradeNo;
                fePayOutTradeNo = null;
                getActivity().startActivity(RechargeResultActivity.newIntent(getActivity(), tradeNo, "6" /*订单类型，在RechargeResultActivity对照*/));
            }
        } else if (request instanceof RechargeGailouRequest) {
            //盖楼
            RechargeGailouResponse gailouResponse = (RechargeGailouResponse) response;
            // Shows the returned banner data inside layoutOne.
            BannerUtils.showBanner(getContext(), gailouResponse.getData(), ((RechargeBinding) binding).layoutOne, true, true);
        } else if (request instanceof RechargePrepareRequest) {
            // Styles the buttons, loads the badge, then pairs each server item with its preset
            // button so that images and activity text can be set by index.
            RechargePrepareResponse prepareResponse = (RechargePrepareResponse) response;
            // Cleared before rebuilding, so repeated prepare responses do not add duplicate
            // buttons.
            rechargeButtons.clear();
            if (prepareResponse.getData() == null) {
                useDefaultRechargeImage();
                return;
            }
            applyRechargeStyle(prepareResponse);//修改充值的按钮样式
            // Without a badge URL, the bundled badge is used; both paths select the default 100
            // preset.
            if (StringUtils.isNotEmpty(prepareResponse.getData().getBageImg())) {
                //选中角标图片
                loadBadgeImage(prepareResponse.getData().getBageImg());
            } else {
                useDefaultRechargeImage();
            }

            if (prepareResponse.getData()==null||prepareResponse.getData().getItems()==null||prepareResponse.getData().getItems().size()==0){
                return;
            }
            //收集对应金额的充值按钮
            List<RecharegItemVO> matchedItems = new ArrayList<>();
            // Values outside 10, 20, 50, 100, 200 and 500 add no button. An item is kept only when
            // its value added a button, so the two lists grow together. For values [10, 30, 50]
            // the buttons are [10, 50] and the items are [10, 50].
            for (RecharegItemVO item : prepareResponse.getData().getItems()) {
                String itemValue = item.getValue() + "";
                switch (itemValue) {
                    case "10":
                        rechargeButtons.add(((RechargeBinding) binding).option4);
                        break;
                    case "20":
                        rechargeButtons.add(((RechargeBinding) binding).payOption);
                        break;
                    case "50":
                        rechargeButtons.add(((RechargeBinding) binding).option1);
                        break;
                    case "100":
                        rechargeButtons.add(((RechargeBinding) binding).optionOther);
                        break;
                    case "200":
                        rechargeButtons.add(((RechargeBinding) binding).payOption2);
                        break;
                    case "500":
                        rechargeButtons.add(((RechargeBinding) binding).option2);
                        break;
                }
                if (rechargeButtons.size() > matchedItems.size()) {
                    matchedItems.add(item);
                }
            }
            // Index i is used for both rechargeButtons and the matched items.
            if (rechargeButtons != null && rechargeButtons.size() > 0) {
                // Image loads run asynchronously and write back through setButtonBitmap and
                // setTopLeftBitmap with this index.
                for (int i = 0; i < rechargeButtons.size(); i++) {
                    if (StringUtils.isNotEmpty(matchedItems.get(i).getImgurl())) {//按钮图标图片
                        loadButtonImage(i, matchedItems.get(i).getImgurl());
                    }

                    //左上角图片
                    if (StringUtils.isNotEmpty(matchedItems.get(i).getLeftTopCornerIcon())) {
                        loadTopLeftImage(i, matchedItems.get(i).getLeftTopCornerIcon());
                    }
                    if (StringUtils.isNotEmpty(matchedItems.get(i).getActivtyContent())) {
                        // Shows the item's activity text in its colour as the button's second
                        // line.
                        rechargeButtons.get(i).setSecondTextAndColor(matchedItems.get(i).getActivtyContent(), matchedItems.get(i).getActivtyColor());
                    }
                }
            }
        } else if (request instanceof ParksListRequest) {
            // Keeps the first nearby park only; an empty list leaves the earlier values in place.
            ParksListResponse parksListResponse = (ParksListResponse) response;
            List<ParkVO> parksList = parksListResponse.getNearbyParksList();
            if (parksList.size() > 0) {
                nearbyParkCode = parksList.get(0).getParkscode();
                nearbyParkName = parksList.get(0).getParksname();
            }
        }
    }

    /**
     * Each return to the screen refreshes the card data and silently checks any pending fePay
     * order, for example after coming back from the external Alipay link.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 返回页面时刷新卡信息并查询支付结果
        request(new MemberCardInfoRequest(), MemberCardInfoResponse.class);
        queryPayResult(false);
    }

    /**
     * Sets the icon on the button at position; only an empty list is guarded, so position must
     * come from the same pairing pass.
     */
    public void setButtonBitmap(int position, Bitmap resource) {
        if (rechargeButtons != null && rechargeButtons.size() > 0) {
            rechargeButtons.get(position).setmBitmap(resource);
        }
    }

    /**
     * Sets the top-left corner image on the button at position, with the same guard as
     * setButtonBitmap.
     */
    public void setTopLeftBitmap(int position, Bitmap resource) {
        if (rechargeButtons != null && rechargeButtons.size() > 0) {
            rechargeButtons.get(position).setTopleftmBitmap(resource);
        }
    }

    /**
     * Public close handler that finishes the host activity.
     */
    public void close(View v) {
        getActivity().finish();
    }
}
