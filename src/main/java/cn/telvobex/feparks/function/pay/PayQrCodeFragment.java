/*
 * Shows a member's payment code and runs the payment that a scanned code starts. PayStatusChecker
 * picks one of three layouts through onPayReady, onPayNotOpened or onPayPasswordNotSet, and only
 * onPayReady starts the code flow: it fetches a signed token online or builds a local one offline.
 * Once the first token is shown, two Handler tasks repeat: one fetches the token again every 120
 * s, the other polls for an unconfirmed order every waitMillis. An order with status "2" sets
 * paying and asks for a fingerprint or password, then PayByPwdRightRequest settles it; status "1",
 * or a settled payment, opens BillDetailActivity.
 */
package cn.telvobex.feparks.function.pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import cn.telvobex.feep.fingerprint.FingerprintHelper;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.MenuItemBinding;
import cn.telvobex.feparks.databinding.PayFragmentBinding;
import cn.telvobex.feparks.databinding.QrCodeLayoutBinding;
import cn.telvobex.feparks.databinding.RechargeViewModel;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper.WidgetEventBuilder;
import cn.telvobex.feparks.function.pay.dialog.MoreDialog;
import cn.telvobex.feparks.function.pay.dialog.PayMoreActionListener;
import cn.telvobex.feparks.function.pay.dialog.PayPasswordDialog;
import cn.telvobex.feparks.function.pay.dialog.QrCodeDialog;
import cn.telvobex.feparks.function.pay.gate.PayStatusChecker;
import cn.telvobex.feparks.function.pay.gate.PayStatusListener;
import cn.telvobex.feparks.model.event.Divider;
import cn.telvobex.feparks.model.event.Filler;
import cn.telvobex.feparks.model.protocol.MemberCardInfoRequest;
import cn.telvobex.feparks.model.protocol.MemberCardInfoResponse;
import cn.telvobex.feparks.model.protocol.PayByPwdRightRequest;
import cn.telvobex.feparks.model.protocol.PayByPwdRightResponse;
import cn.telvobex.feparks.model.protocol.pay.GetPayTokenRequest;
import cn.telvobex.feparks.model.protocol.pay.GetPayTokenResponse;
import cn.telvobex.feparks.model.protocol.pay.QueryUnCheckOrderRequest;
import cn.telvobex.feparks.model.protocol.pay.QueryUnCheckOrderResponse;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.EncryptUtils;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.QrResultRouter;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;
import cn.telvobex.support.utils.UserVOHelper;
import cn.telvobex.support.view.PasswordKeyboardDialog;
import cn.telvobex.support.view.ShowCodeView;

import com.baidu.mobstat.StatService;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PayQrCodeFragment extends BaseFragment<PayFragmentBinding> implements FingerprintHelper.FingerprintCallback, PayStatusListener {

    /**
     * Bound to the looper of the thread that creates the fragment; it runs both repeating tasks,
     * tokenRefreshTask and orderCheckTask.
     */
    private final Handler handler = new Handler();
    /**
     * Delay between order polls, set in initPayView from the "WAIT_SECOND" preference; with the
     * default of 5 it is 5 * 1000 = 5000 ms.
     */
    private int waitMillis;
    /**
     * Token refresh period, 120 * 1000 = 120000 ms. onResume also uses it to decide whether the
     * last shown code is stale.
     */
    private final int timeoutMillis = 120 * 1000;

    private UserVO user;

    private ShowCodeView codeView;
    /**
     * False until the first token response; onTokenResponse starts both timers only while it is
     * false, and onResume only restarts polling once it is true.
     */
    private boolean tokenLoaded;
    /**
     * Set when an order with status "2" starts verification. While it is true, queryUnCheckOrder
     * sends nothing and onUnCheckOrderResponse ignores results, so one order never opens two
     * verification prompts.
     */
    private boolean paying;
    /**
     * Time of the last showPayCode call, compared with timeoutMillis in onResume.
     */
    private long lastRefreshTime;

    private QrCodeDialog qrCodeDialog, barCodeDialog;
    private PayPasswordDialog passwordDialog;
    private PayStatusChecker presenter;

    private FingerprintHelper fingerprintHelper;

    private MoreDialog moreDialog;
    /**
     * Order under verification; requestPayByPwd, showPasswordDialog and the pay response all read
     * it, so it must be set before verification starts.
     */
    private QueryUnCheckOrderResponse unCheckedOrder;
    private PasswordKeyboardDialog passwordKeyboardView;

    @Override
    public int getLayout() {
        return R.layout.pay_new_show_qr_card;
    }

    @Override
    public void initFragment() {
        // Registers the onEventMainThread handlers for Divider and Filler events.
        EventBus.getDefault().register(this);

        // The checker reports back through the PayStatusListener methods below, and each of them
        // chooses which layout is visible.
        presenter = new PayStatusChecker(this);
        if (null != presenter) {
            presenter.checkPayStatus();
        }

        // FLAG_SECURE stops the window content, and so the pay code, from showing in screenshots
        // or on non-secure displays.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // The user must be loaded before initToolbar, which reads the park name from it.
        user = UserVOHelper.getInstance().getUser();

        initToolbar();

        StatService.onEvent(getActivity(), "展示二维码", "生成付款二维码", 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 20 is the one openRechargePage passes, so only results from that launch are
        // routed here; the string under "result" goes to QrResultRouter.
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            String result = extras.getString("result");
            QrResultRouter.route(getActivity(), result);
        }
    }

    private void openRechargePage() {
        new WidgetEventBuilder(getContext())
                .setItemCodeFromInt(602)
                .setRequestCode2(20)
                .launch();
    }

    private void initToolbar() {
        setTransparentStatusBar();

        RechargeViewModel toolbar = binding.toolbar;
        // The back button stays visible only when StyleUtils.isParticularIntent holds for the host
        // activity; otherwise it is hidden.
        if (!StyleUtils.isParticularIntent(getActivity())) {
            toolbar.toolbarBack.setVisibility(View.GONE);
        }
        toolbar.toolbarBack.setOnClickListener(v -> {
            if (null != getActivity()) getActivity().finish();
        });
        toolbar.toolbarTitle.setText(user.getParkName());
        toolbar.toolbarTitle.setVisibility(View.VISIBLE);
        toolbar.toolbarClose.setOnClickListener(v -> {
            if (null != getActivity()) getActivity().finish();
        });

        toolbar.toolbarMore.setOnClickListener(v -> {
            // A new MoreDialog is built on each tap; the field keeps the latest one so
            // onCancelClick can dismiss it.
            moreDialog = new MoreDialog();
            moreDialog.setMoreDialogListener(new PayMoreActionListener() {
                @Override
                public void onPayManageClick() {
                    new WidgetEventBuilder(getActivity())
                            .setItemCodeFromInt(606)
                            .launch();
                }

                @Override
                public void onPaySettingClick() {
                    new WidgetEventBuilder(getActivity())
                            .setItemCodeFromInt(605)
                            .launch();
                }

                @Override
                public void onAgreementClick() {
                    // The service agreement page URL is built on the current API base URL and
                    // opened in a page with a fixed title and sharing turned off.
                    String url = HttpApiManager.getBaseUrl() + "/admin/platformTabAttr/previewServiceContent?type=2&platformCode=zhyq";
                    new WidgetEventBuilder(getContext())
                            .setItemCodeFromInt(0)
                            .setUrl(url)
                            .setTitle(getString(R.string.yft_yftfwjxkxy))
                            .setShare2(false)
                            .putExtra("isFixedTitle", true)
                            .launch();
                }

                @Override
                public void onCancelClick() {

                    if (null != moreDialog) {
                        moreDialog.dismiss();
                    }

                }
            });
            moreDialog.show(getChildFragmentManager(), "moreDialog");
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (null != inflater) {
            inflater.inflate(R.menu.menu_show_qr_card, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This method returns true in every case, so a selection never reaches other handlers.
        if (null == item) return true;
        if (item.getItemId() == R.id.pay_setting) {
            //跳转到设置页
            new WidgetEventBuilder(getContext())
                    .setItemCodeFromInt(605)
                    .launch();
        }
        return true;
    }

    private void initPayView() {
        // The preference holds seconds; for example, a stored 3 gives 3000 ms between order polls.
        waitMillis = PreferenceHelper.getInstance().get("WAIT_SECOND", 5) * 1000;
        // 如果是在线，首先请求刷新access_token
        if (SystemUtils.isNetworkConnected(getActivity())) {
            requestPayToken();
        } else {
            // 如果是离线，布局完成后加载本地的access_token
            binding.qrCodeLayout.codeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    binding.qrCodeLayout.codeLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    reloadLocalToken();
                }
            });
        }

        ViewAnimator animator = binding.qrCodeLayout.codeAnimator;
        animator.setInAnimation(AnimationUtils.loadAnimation(animator.getContext(), R.anim.push_up_in));
        animator.setOutAnimation(AnimationUtils.loadAnimation(animator.getContext(), R.anim.push_up_out));

        fingerprintHelper = new FingerprintHelper(getActivity(), this);
    }

    @Override
    protected void onFailure(Request request, String errorCode, String message) {
        // Connection problems are an error code of "100", or a message that isFailureMessage
        // matches to one of the two network texts. They only hide the loader, clear paying for a
        // pay request and show a toast, with no fallback.
        if (TextUtils.equals("100", errorCode) || isFailureMessage(message, "Network is unreachable") || isFailureMessage(message, "Unable to resolve host")) {
            hiddenLoadingDialog();
            if (request instanceof PayByPwdRightRequest) {
                paying = false;
            }
            ToastUtils.showToast("网络异常，请检查网络后重试！");
        } else {
            // When a token fetch fails for a reason other than the network, the code falls back to
            // a locally built token; a failed password payment goes to onPayFailed.
            if (request instanceof GetPayTokenRequest) {
                reloadLocalToken();
            } else if (request instanceof PayByPwdRightRequest) {
                onPayFailed(errorCode, message);
            }
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        if (request instanceof GetPayTokenRequest) {
            onTokenResponse((GetPayTokenResponse) response);
        } else if (request instanceof PayByPwdRightRequest) {
            // paying is cleared before success handling. The order id and advert data from the pay
            // response are copied onto the stored order, so the bill page gets the server's
            // values.
            paying = false;
            PayByPwdRightResponse payByPwdRightResponse = (PayByPwdRightResponse) response;
            unCheckedOrder.setOrder_id(payByPwdRightResponse.getOrder_id());
            unCheckedOrder.setAdvert_data(payByPwdRightResponse.getAdvert_data());
            onPaySuccess(unCheckedOrder);
        } else if (request instanceof QueryUnCheckOrderRequest) {
            onUnCheckOrderResponse((QueryUnCheckOrderResponse) response);
        } else if (request instanceof MemberCardInfoRequest) {
            MemberCardInfoResponse resp = (MemberCardInfoResponse) response;

            // An IsOpenPay of "0" means pay is not yet open for this park, so only a toast shows;
            // any other value launches item 601.
            if (TextUtils.equals("0", resp.getIsOpenPay())) {
                ToastUtils.showToast("该园区还未开通园付通");
            } else {
                new WidgetEventBuilder(getContext())
                        .setItemCodeFromInt(601)
                        .launch();
            }
        }
    }

    public void onEventMainThread(Divider event) {
        queryUnCheckOrder();
    }

    public void onEventMainThread(Filler event) {
        // Under a particular intent the host activity is closed; otherwise the pay status is
        // checked again, which can switch the visible layout.
        if (StyleUtils.isParticularIntent(getActivity())) {
            if (null != getActivity()) getActivity().finish();
        } else {
            if (presenter != null) {
                presenter.checkPayStatus();
            }
        }
    }

    private void onPayFailed(String code, String message) {
        hiddenLoadingDialog();
        // Code "-2" shows the server message and opens the password keyboard again with paying
        // still true, so the user can retry the same order. Every other code ends the attempt and
        // clears paying.
        if ("-2".equals(code)) {
            ToastUtils.showToast(message);
            showPasswordDialog();
        } else {
            paying = false;
            ToastUtils.showToastOrDefault(message, "支付失败了");
        }
    }

    private void onPaySuccess(QueryUnCheckOrderResponse orderVo) {
        StatService.onEvent(getActivity(), "扣款成功", "扣款成功页面", 1);

        // The flag argument is true here; the order is turned into a pay message for the bill
        // page. The activity is finished afterwards only under a particular intent.
        Intent intent = BillDetailActivity.newIntentWithFlag(getContext(), PayUtils.toPayMessage(orderVo), true);
        startActivity(intent);
        if (StyleUtils.isParticularIntent(getActivity())) {
            getActivity().finish();
        }
    }

    private void onTokenResponse(GetPayTokenResponse resp) {

        // On the first token only, both repeating tasks start and the loading view is hidden;
        // later tokens only replace the code. The order of these steps matters because showPayCode
        // checks tokenLoaded before it is set below.
        if (!tokenLoaded) {
            scheduleOrderCheck();
            scheduleTokenRefresh();
            binding.qrCodeLayout.loadingView.hide();
        }
        showPayCode(resp.getAccess_token());

        // An empty balance, as in a locally built token, leaves the previous amount on screen.
        if (!TextUtils.isEmpty(resp.getBalance())) {
            TextView amountView = binding.qrCodeLayout.amountTv;
            amountView.setText(resp.getBalance());
        }

        tokenLoaded = true;
    }

    private void onUnCheckOrderResponse(QueryUnCheckOrderResponse resp) {
        // A response without an order id or status means there is no pending order; this is the
        // usual result of a routine poll.
        if (StringUtils.isEmpty(resp.getOrder_id()) || StringUtils.isEmpty(resp.getStatus())) {
            return;
        }
        if (paying) return;
        unCheckedOrder = resp;
        // The vibration happens for any status once an order is stored, but only "1" and "2" lead
        // anywhere: "1" goes straight to success, and "2" needs the user to confirm.
        SystemUtils.vibrateDefault();
        if ("1".equals(resp.getStatus())) {
            onPaySuccess(resp);
        } else if ("2".equals(resp.getStatus())) {
            paying = true;
            checkPaymentVerification();
        }
    }

    private void checkPaymentVerification() {
        boolean paymentVerification = PreferenceHelper.getInstance().get("fingerprint_identifier", false);
        // A fingerprint is used only when the user enabled it in preferences and the helper
        // reports it available; otherwise the password keyboard opens.
        if (paymentVerification && fingerprintHelper.isFingerprintAvailable()) {
            fingerprintHelper.startAuthenticate();
        } else {
            showPasswordDialog();
        }
    }

    @Override
    public void onAuthenticateSuccess() {
        // A successful fingerprint signs the request with the stored pay password, while the
        // keyboard path signs with the SHA-1 of the typed password.
        String pwd = PayUtils.getPayPassword();
        requestPayByPwd(pwd);
    }

    @Override
    public void onHardwareChecked(boolean used) {
        if (!used) {
            ToastUtils.showToast("指纹识别不可用");
            // Turning the preference off sends later verifications straight to the password
            // keyboard.
            PreferenceHelper.getInstance().put("fingerprint_identifier", false);
        }
    }

    @Override
    public void onFallbackToPassword() {
        showPasswordDialog();
    }

    private void showPayCode(final String payCode) {
        // The refresh time and full screen brightness are set before the empty check, so even an
        // empty code counts as a refresh.
        lastRefreshTime = DateUtils.getCurrentTimeMillis();
        SystemUtils.setWindowBrightness(getContext(), 1.0f);
        if (StringUtils.isEmpty(payCode)) {
            Toast.makeText(getContext(), "支付码为空，退出再重来一次吧", Toast.LENGTH_SHORT).show();
            return;
        }

        // The target swaps between the two code views before the new content is written into it.
        switchCodeView();
        codeView.setCodeContent(payCode);
        TextView cardNoView = binding.qrCodeLayout.payCodeTv;
        cardNoView.setOnClickListener(v -> showBarCodeDialog(payCode));

        // 只显示前四位，其余以*遮盖，每四位用空格分隔
        StringBuilder sb = new StringBuilder();
        int count = 0;

        for (char anArrayCharacter : payCode.toCharArray()) {
            // The first four characters stay visible; after that each character becomes "*", with
            // a space before every fourth one. For example, "1234567890" becomes "1234 **** **".
            sb.append(count >= 4 ? count % 4 == 0 ? " *" : "*" : anArrayCharacter);
            count++;
        }

        // The masked number is followed by the settings string in a #333333 font span, rendered
        // through Html.fromHtml.
        cardNoView.setText(Html.fromHtml(sb + "<font color='#333333'>" + getString(R.string.yft_cksz) + "</font>"));

        cardNoView.setVisibility(View.VISIBLE);

        QrCodeLayoutBinding l = binding.qrCodeLayout;
        l.firstCodeView.setOnClickeListener(view -> onCodeViewClick(view, payCode));
        l.secondCodeView.setOnClickeListener(view -> onCodeViewClick(view, payCode));

        MenuItemBinding payItem = binding.menuPay;

        // 再次刷新时，切换显示页面
        if (tokenLoaded) {
            binding.qrCodeLayout.codeAnimator.showNext();
        }
    }

    private void onCodeViewClick(View view, String payCode) {
        if (view.getId() == R.id.code_view_qr_code) {
            showQrCodeDialog(payCode);
        } else if (view.getId() == R.id.code_view_bar_code) {
            showBarCodeDialog(payCode);
        }
    }

    private void switchCodeView() {
        // Alternates targets: starting from null it picks firstCodeView, then secondCodeView, then
        // firstCodeView again, so each refresh writes into the other of the two views.
        codeView = codeView != null && codeView != binding.qrCodeLayout.secondCodeView
                ? binding.qrCodeLayout.secondCodeView : binding.qrCodeLayout.firstCodeView;
    }

    private void showQrCodeDialog(String payCode) {
        // If a QR dialog is still showing, its code is updated in place instead of opening a
        // second one; the same applies to the bar code dialog below.
        if (qrCodeDialog != null && !qrCodeDialog.isDismissed()) {
            if (qrCodeDialog != null) qrCodeDialog.showCode(payCode);
            return;
        }
        qrCodeDialog = new QrCodeDialog().setToken(payCode).setUseQrCode(true);
        if (null != qrCodeDialog) {
            qrCodeDialog.show(getActivity().getSupportFragmentManager(), "qrCodeDialog");
        }
    }

    private void showBarCodeDialog(String payCode) {
        if (barCodeDialog != null && !barCodeDialog.isDismissed()) {
            if (barCodeDialog != null) barCodeDialog.showCode(payCode);
            return;
        }
        barCodeDialog = new QrCodeDialog().setToken(payCode).setUseQrCode(false);
        if (null != barCodeDialog) {
            barCodeDialog.show(getActivity().getSupportFragmentManager(), "barCodeDialog");
        }
    }

    private void showPasswordDialog() {
        passwordKeyboardView = new PasswordKeyboardDialog(getActivity());
        passwordKeyboardView.setListener(new PasswordKeyboardDialog.PayDialogListener() {
            @Override
            public void onTopicLoaded() {
                // The keyboard's onTopicLoaded callback clears paying, so polling can pick up the
                // order again.
                paying = false;
            }

            @Override
            public void onComplete(String password) {
                requestPayByPwd(EncryptUtils.SHA1(password));
            }
        });

        passwordKeyboardView.show();

        // The amount is set after show(), from the stored order, so unCheckedOrder must be
        // non-null when this runs.
        passwordKeyboardView.setAmount(unCheckedOrder.getActual_fee());
    }

    private void updatePaymentOptions(boolean enabled) {
        {
            // Each block shadows the binding field with one menu item's binding; the outer field
            // stays reachable as PayQrCodeFragment.this.binding.
            final MenuItemBinding binding = this.binding.menuScan;

            binding.iconImage.setBackgroundResource(R.drawable.yft_scan_icon);
            binding.titleText.setTextColor(Color.parseColor("#ff8b8b8c"));

            TextView title = binding.titleText;
            title.setText(getString(R.string.scan));

            LinearLayout contentLayout = binding.contentLayout;
            // The scan item opens the recharge flow with request code 20 only when pay is ready;
            // in the other states its click is removed.
            if (enabled) {
                contentLayout.setOnClickListener(view -> onRechargeClick());
            } else {
                contentLayout.setOnClickListener(null);
            }

            TextView rechargeView = PayQrCodeFragment.this.binding.qrCodeLayout.rechargeTv;
            // The recharge text gets its listener whatever the enabled state; it logs a stat event
            // and launches item 603.
            rechargeView.setOnClickListener(v -> {
                StatService.onEvent(getActivity(), "点击充值按钮", "充值页_充值按钮点击事件", 1);
                new WidgetEventBuilder(rechargeView.getContext())
                        .setItemCodeFromInt(603)
                        .launch();
            });
        }
        {
            final MenuItemBinding binding = this.binding.menuCollection;

            binding.iconImage.setBackgroundResource(R.drawable.yft_collection_icon);

            TextView title = binding.titleText;
            title.setText(getString(R.string.yft_skm));
            binding.titleText.setTextColor(Color.parseColor("#ff8b8b8c"));

            LinearLayout contentLayout = binding.contentLayout;
            if (enabled) {
                contentLayout.setOnClickListener(view -> new WidgetEventBuilder(getContext())
                        .setItemCodeFromInt(607)
                        .launch());
            } else {
                contentLayout.setOnClickListener(null);
            }
        }
        {
            final MenuItemBinding binding = this.binding.menuPay;

            binding.iconImage.setBackgroundResource(R.drawable.yft_pay_icon_bg);

            TextView title = binding.titleText;
            title.setText(getString(R.string.yft_fkm));

            // The pay item never gets a click listener here; any existing one is removed only when
            // the options are disabled.
            if (!enabled) {
                binding.contentLayout.setOnClickListener(null);
            }
        }
    }

    private void requestPayByPwd(String password) {
        PayByPwdRightRequest request = new PayByPwdRightRequest();
        request.setMember_id(PayUtils.getCardNo());
        request.setOrder_id(unCheckedOrder.getOrder_id());
        request.setNonce_str(PayUtils.generateRandomCode());
        // The signature is set last, after member id, order id and nonce, because signObject
        // receives the filled-in request.
        request.setSign(PayUtils.signObject(request, password));
        request4HttpsNoLeak(request, PayByPwdRightResponse.class);
        showLoadingDialog();
    }

    private void requestPayToken() {
        GetPayTokenRequest request = new GetPayTokenRequest();
        request.setNonce_str(PayUtils.generateRandomCode());
        request.setSign(PayUtils.signObject(request, PayUtils.getPayPassword()));
        request4HttpsNoLeak(request, GetPayTokenResponse.class);
    }

    private void queryUnCheckOrder() {
        // While a verification is open, polls are skipped so the same order is not handled twice.
        if (paying) return;
        request4HttpsNoLeak(new QueryUnCheckOrderRequest(), QueryUnCheckOrderResponse.class);
    }

    private void onRechargeClick() {
        openRechargePage();
    }

    private void setTransparentStatusBar() {
        // A transparent status bar with a stable full-screen layout is applied only from Lollipop
        // on, where Window.setStatusBarColor exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void reloadLocalToken() {
        // The offline token is built locally through PayUtils.generateOrderId and passed through
        // the same path as a server response; if building it throws, only an error toast shows.
        final GetPayTokenResponse resp = new GetPayTokenResponse();
        try {
            resp.setAccess_token(PayUtils.generateOrderId());
            onTokenResponse(resp);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("出错了-508");
        }
    }

    private void scheduleTokenRefresh() {
        handler.postDelayed(tokenRefreshTask, timeoutMillis);
    }

    private void scheduleOrderCheck() {
        handler.postDelayed(orderCheckTask, waitMillis);
    }

    /**
     * Each run fetches a token and then posts itself again, so the refresh repeats every
     * timeoutMillis until it is cancelled.
     */
    private final Runnable tokenRefreshTask = new Runnable() {
        @Override
        public void run() {
            requestPayToken();
            scheduleTokenRefresh();
        }
    };

    /**
     * Polls for an unconfirmed order and reposts itself every waitMillis; onPause stops it.
     */
    private final Runnable orderCheckTask = new Runnable() {
        @Override
        public void run() {
            queryUnCheckOrder();
            scheduleOrderCheck();
        }
    };

    private void resumeTimers() {
        // The callback is removed before it is posted again, so only one refresh task is ever
        // queued.
        cancelTokenRefresh();
        scheduleTokenRefresh();
    }

    private void cancelTokenRefresh() {
        handler.removeCallbacks(tokenRefreshTask);
    }

    private void cancelOrderCheck() {
        handler.removeCallbacks(orderCheckTask);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only order polling stops in the background, and any fingerprint prompt is cancelled; the
        // token refresh keeps running until onDestroy.
        cancelOrderCheck();
        if (fingerprintHelper != null) {
            fingerprintHelper.cancelAuthenticate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return, polling restarts and a fresh token is requested at once. The refresh timer is
        // reset only if more than 120 s have passed since the last code was shown.
        if (tokenLoaded) {
            scheduleOrderCheck();
            requestPayToken();
            if ((DateUtils.getCurrentTimeMillis() - lastRefreshTime) > timeoutMillis) {
                resumeTimers();
            }
        }
    }

    @Override
    public void onPayReady() {
        // Exactly one of the three layouts is visible in each state; the pay view and its token
        // flow are set up only in the ready state.
        updateLayoutVisibility(true, false, false);
        updatePaymentOptions(true);
        initPayView();
    }

    @Override
    public void onPayNotOpened() {
        updateLayoutVisibility(false, true, false);
        updatePaymentOptions(false);
        binding.notOpenLayout.actionBtn.setOnClickListener(view -> {
            // The action button asks for member card info; onResponse then either shows a toast or
            // opens item 601.
            request(new MemberCardInfoRequest(), MemberCardInfoResponse.class);
        });
    }

    @Override
    public void onPayPasswordNotSet() {
        updateLayoutVisibility(false, false, true);
        updatePaymentOptions(false);
        binding.notPasswordLayout.actionBtn.setOnClickListener(view -> {
            passwordDialog = new PayPasswordDialog()
                    .setListener(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // When the password dialog reports back, the pay status is checked
                            // again, which can switch to the ready layout.
                            checkAgain();
                            return Unit.INSTANCE;
                        }

                        private void checkAgain() {
                            if (null != presenter) {
                                presenter.checkPayStatus();
                            }
                        }
                    });
            if (null != passwordDialog) {
                passwordDialog.show(getActivity().getSupportFragmentManager(), "Dialog");
            }
        });
    }

    private void updateLayoutVisibility(Boolean qrCode, Boolean notOpen, Boolean notPassword) {
        // The arguments are boxed Booleans that are unboxed here, so a null would throw; every
        // caller in this class passes literals.
        binding.qrCodeLayout.codeLayout.setVisibility(qrCode ? View.VISIBLE : View.GONE);
        binding.notOpenLayout.codeLayout.setVisibility(notOpen ? View.VISIBLE : View.GONE);
        binding.notPasswordLayout.codeLayout.setVisibility(notPassword ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != passwordDialog) {
            passwordDialog = null;
        }

        if (null != passwordKeyboardView) {
            passwordKeyboardView = null;
        }

        // Only the token refresh needs cancelling here, since order polling already stops in
        // onPause.
        cancelTokenRefresh();

        if (qrCodeDialog != null && !qrCodeDialog.isDismissed()) {
            // dismissAllowingStateLoss is used because by this point the fragment state may
            // already be saved.
            if (qrCodeDialog != null) qrCodeDialog.dismissAllowingStateLoss();
        }
        if (barCodeDialog != null && !barCodeDialog.isDismissed()) {
            if (barCodeDialog != null) barCodeDialog.dismissAllowingStateLoss();
        }
    }

    public void clearCache() {
        if (cache != null) {
            cache.clear();
        }
    }

    private HashMap cache;
}
