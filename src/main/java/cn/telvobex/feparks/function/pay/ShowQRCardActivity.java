/*
 * Shows a payment QR code for the logged-in card and drives payment from it. A token is fetched
 * with a signed request, or generated locally when offline, and is drawn alternately into two code
 * views inside a switcher. Once the first token arrives, two handler loops start: one refreshes
 * the token every two minutes, and one polls for an unchecked order every refreshIntervalMs. A
 * polled order with status "1" opens the bill detail, while status "2" sets paying and asks for
 * fingerprint or password before sending the pay request. The tokenLoaded, paying and
 * orderResponse fields carry state between these callbacks.
 */
package cn.telvobex.feparks.function.pay;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import cn.telvobex.feep.fingerprint.FingerprintHelper;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ShowQrCardBinding;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.model.event.Divider;
import cn.telvobex.feparks.model.event.Filler;
import cn.telvobex.feparks.model.protocol.PayByPwdRightRequest;
import cn.telvobex.feparks.model.protocol.PayByPwdRightResponse;
import cn.telvobex.feparks.model.protocol.pay.GetPayTokenRequest;
import cn.telvobex.feparks.model.protocol.pay.GetPayTokenResponse;
import cn.telvobex.feparks.model.protocol.pay.QueryUnCheckOrderRequest;
import cn.telvobex.feparks.model.protocol.pay.QueryUnCheckOrderResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.annotation.ActivityConfig;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.prefs.PreferencesHelper;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.Sha1Utils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;
import cn.telvobex.support.view.PayPasswordDialog;
import cn.telvobex.support.view.ShowCodeView;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

@ActivityConfig(needLogin = true, needCard = true, needPayPassword = true)
public class ShowQRCardActivity extends BaseFragment<ShowQrCardBinding> implements FingerprintHelper.FingerprintCallback {

    /**
     * Assigned each time the password dialog opens; onDestroy only drops the reference.
     */
    private PayPasswordDialog passwordDialog;

    private ShowCodeView codeView;
    /**
     * Set by handleOrderStatus and read by the pay request, the password dialog amount and the pay
     * response, so it must be set before any of those run.
     */
    private QueryUnCheckOrderResponse orderResponse;

    /**
     * Stays false until the first token is shown; it gates one-time scheduling, hiding the mask
     * and the switcher animation.
     */
    private boolean tokenLoaded = false;
    /**
     * True from an order with status "2" until the pay response, a dialog cancel, or a failure
     * other than "-2"; while true, polling and new order statuses are ignored.
     */
    private boolean paying = false;

    /**
     * Stamped in showPayCode; onResume compares it against the two-minute token lifetime.
     */
    private long lastTokenTime;
    /**
     * Poll delay in milliseconds, taken from a preference stored in seconds.
     */
    private int refreshIntervalMs;

    private Handler handler = new Handler();
    /**
     * Both tasks are kept in fields so removeCallbacks can match the same instances that were
     * posted.
     */
    private Runnable tokenRefreshTask = new TokenRefreshTask(this);
    private Runnable orderQueryTask = new OrderQueryTask(this);

    private FingerprintHelper fingerprintHelper;

    @Override
    public int getLayout() {
        return R.layout.pay_show_qr_card;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (passwordDialog != null) {
            passwordDialog = null;
        }

        // Only the token loop is removed here; the order loop was already removed in onPause.
        cancelTokenRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Before the first token exists, nothing is scheduled, so there is nothing to resume.
        if (tokenLoaded) {
            scheduleOrderQuery();

            // 2 * 60 * 1000 = 120000 ms. Resuming 150000 ms after the last token restarts the
            // two-minute timer and fetches a new token at once.
            if (DateUtils.currentTimeMillis() - lastTokenTime > 2 * 60 * 1000) {
                restartTokenRefresh();
                requestPayToken();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelOrderQuery();

        // Relies on initFragment having created the helper.
        fingerprintHelper.cancelIdentify();
    }

    public void onEventMainThread(Divider message) {
        // Still does nothing while a payment is in progress.
        queryUnCheckOrder();
    }

    public void onEventMainThread(Filler message) {
        getActivity().finish();
    }

    @Override
    public void initFragment() {
        setTitle("付款码");
        // FLAG_SECURE stops the window, and so the pay code, from appearing in screenshots or on
        // non-secure displays.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // With the default of 5 seconds, the delay is 5000 ms.
        refreshIntervalMs = PreferencesHelper.getInstance().get("WAIT_SECOND", 5) * 1000;

        bindListeners();

        // When offline, a local token is made after the first layout pass; the listener removes
        // itself first so this runs only once.
        if (SystemUtils.isNetworkConnected(getActivity())) {
            requestPayToken();
        } else {
            binding.contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    binding.contentLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    loadLocalPayToken();
                }
            });
        }

        binding.codeSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in));
        binding.codeSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_up_out));

        // Registration is what lets the Divider and Filler handlers receive events.
        EventBus.getDefault().register(this);
        fingerprintHelper = new FingerprintHelper(getActivity(), this);
    }

    @Override
    public void onFingerprintSuccess() {
        // Signs with the value PayUtils.getPayPassword returns rather than a typed password; the
        // dialog path hashes its input with SHA-1 instead.
        String payPass = PayUtils.getPayPassword();
        requestPayByPassword(payPass);
    }

    @Override
    public void onFingerprintResult(boolean result) {
        // A false result turns off the fingerprint preference, so later verifications go straight
        // to the password dialog.
        if (!result) {
            ToastUtils.show("指纹识别不可用");
            PreferencesHelper.getInstance().put("fingerprint_identifier", false);
        }
    }

    @Override
    public void onFingerprintFallback() {
        showPasswordDialog();
    }

    private void bindListeners() {
        binding.loadingMaskView.setReloadListener(() -> requestPayToken());

        binding.serviceButton.setOnClickListener(v -> showServiceDialog(v));
    }

    private void showServiceDialog(View view) {
        new WidgetEventMapper.WidgetEventBuilder(getContext())
                .setItemCodeFromInt(603)
                .launch();
    }

    /**
     * Shows a locally generated order id as the code; any exception raised while building or
     * showing it only produces an error toast.
     */
    private void loadLocalPayToken() {
        GetPayTokenResponse response = new GetPayTokenResponse();

        try {
            response.setAccess_token(PayUtils.generateOrderId());
            handleTokenResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("出错了-508");
        }
    }

    private void requestPayToken() {
        GetPayTokenRequest request = new GetPayTokenRequest();
        // The nonce is set before signing so it is part of the object passed to signObject.
        request.setNonce_str(PayUtils.generateRandomCode());
        String sign = PayUtils.signObject(request, PayUtils.getPayPassword());
        request.setSign(sign);

        request4HttpsNoLeak(request, GetPayTokenResponse.class);
    }

    private void queryUnCheckOrder() {
        if (!paying) {
            QueryUnCheckOrderRequest request = new QueryUnCheckOrderRequest();
            request4HttpsNoLeak(request, QueryUnCheckOrderResponse.class);
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        if (request instanceof GetPayTokenRequest) {
            handleTokenResponse((GetPayTokenResponse) response);
        } else if (request instanceof PayByPwdRightRequest) {
            // On a successful payment, the new order id and advert data are merged into the stored
            // order before it is shown as a bill.
            paying = false;

            PayByPwdRightResponse payRes = (PayByPwdRightResponse) response;
            orderResponse.setOrder_id(payRes.getOrder_id());
            orderResponse.setAdvert_data(payRes.getAdvert_data());

            openBillDetail(orderResponse);
        } else if (request instanceof QueryUnCheckOrderRequest) {
            handleOrderStatus((QueryUnCheckOrderResponse) response);
        }
    }

    @Override
    protected void onFailure(Request request, String errorCode, String message) {
        if (request instanceof GetPayTokenRequest) {
            // A failed token request falls back to a locally generated code.
            loadLocalPayToken();
            if (tokenLoaded) {
            }
        } else if (request instanceof PayByPwdRightRequest) {
            handlePayFailure(errorCode, message);
        }
    }

    private void handleTokenResponse(GetPayTokenResponse response) {
        // Only the first token starts the loops; later refreshes skip this block so the tasks are
        // not posted twice.
        if (!tokenLoaded) {
            scheduleOrderQuery();
            scheduleTokenRefresh();

            // Hide the loading mask once the first token has arrived
            binding.loadingMaskView.hide();
        }

        // Runs before tokenLoaded is set, so the first code is shown without calling showNext.
        showPayCode(response.getAccess_token());

        if (!StringUtils.isEmpty(response.getBalance())) {
            binding.setBalance(response.getBalance());
        }

        tokenLoaded = true;
    }

    private void handleOrderStatus(QueryUnCheckOrderResponse response) {
        String order_id = response.getOrder_id();
        String status = response.getStatus();
        // Responses without an order id or status, and any that arrive during a payment, are
        // dropped before the vibration.
        if (StringUtils.isEmpty(order_id) || StringUtils.isEmpty(status) || paying) return;
        this.orderResponse = response;

        SystemUtils.vibrateDefault();

        // Status "1" goes straight to the bill; status "2" needs verification. Any other status is
        // stored and vibrates but opens nothing.
        if ("1".equals(status)) {
            openBillDetail(response);
        } else if ("2".equals(status)) {
            paying = true;
            startPayVerification();
        }
    }

    private void showPayCode(String paycode) {
        // The timestamp is updated even when the code turns out to be empty.
        lastTokenTime = DateUtils.currentTimeMillis();

        SystemUtils.setWindowBrightness(getContext(), 1F);

        if (StringUtils.isEmpty(paycode)) {
            Toast.makeText(getContext(), "支付码为空，退出再重来一次吧", Toast.LENGTH_SHORT).show();
            return;
        }

        // Fills the view that is not showing, so showNext then flips to the new code.
        switchCodeView();
        codeView.setCodeContent(paycode);

        if (tokenLoaded) {
            binding.codeSwitcher.showNext();
        }
    }

    private void handlePayFailure(String errorCode, String errorMsg) {
        hiddenLoadingDialog();

        // On "-2" paying stays true and the password dialog opens again for a retry; any other
        // code ends the payment.
        if ("-2".equals(errorCode)) {
            ToastUtils.show(errorMsg);
            showPasswordDialog();
        } else {
            paying = false;
            ToastUtils.show(errorMsg, "支付失败了");
        }
    }

    private void openBillDetail(QueryUnCheckOrderResponse response) {
        // The QR screen finishes after the bill opens, which also stops its loops from being
        // resumed.
        startActivity(BillDetailActivity.newIntentWithFlag(getContext(), PayUtils.toPayMessage(response), true));
        getActivity().finish();
    }

    /**
     * Shared by the fingerprint path and the password dialog; needs orderResponse to be set.
     */
    private void requestPayByPassword(String password) {
        PayByPwdRightRequest request = new PayByPwdRightRequest();
        request.setMember_id(PayUtils.getCardNo());
        request.setOrder_id(orderResponse.getOrder_id());
        request.setNonce_str(PayUtils.generateRandomCode());
        String sign = PayUtils.signObject(request, password);
        request.setSign(sign);

        request4HttpsNoLeak(request, PayByPwdRightResponse.class);
        showLoadingDialog();
    }

    private void switchCodeView() {
        // The first call picks primary (codeView is null), the next picks secondary, then primary
        // again, and so on.
        codeView = (codeView == null || codeView == binding.secondaryCodeView) ? binding.primaryCodeView : binding.secondaryCodeView;
    }

    private void startPayVerification() {
        boolean useFingerprint = PreferencesHelper.getInstance().get("fingerprint_identifier", false);
        // Fingerprint is used only when both the preference is on and the helper reports it is
        // available.
        if (!useFingerprint || !fingerprintHelper.isAvailable()) {
            showPasswordDialog();
            return;
        }

        fingerprintHelper.startIdentify();
    }

    private void showPasswordDialog() {
        passwordDialog = new PayPasswordDialog(getActivity());
        passwordDialog.setListener(new PayPasswordDialog.PayDialogListener() {
            @Override
            public void onTopicLoaded() {
                Log.e("Test", "onCancel-------------");
                // Clearing paying here lets polling and new orders through again.
                paying = false;
            }

            @Override
            public void onComplete(String paypassword) {
                // The SHA-1 digest of the typed password, not the raw text, is the signing key.
                String payPassword = Sha1Utils.sha1(paypassword);
                requestPayByPassword(payPassword);
            }
        });
        passwordDialog.show();
        passwordDialog.setAmount(orderResponse.getActual_fee());
    }

    /**
     * Fetches a token and re-posts itself every two minutes; the weak reference keeps the pending
     * task from holding the fragment alive.
     */
    static class TokenRefreshTask implements Runnable {
        private WeakReference<ShowQRCardActivity> activityRef;

        TokenRefreshTask(ShowQRCardActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            ShowQRCardActivity activity = activityRef.get();
            if (activity != null) {
                activity.requestPayToken();
                activity.handler.postDelayed(activity.tokenRefreshTask, 2 * 60 * 1000);
            }
        }
    }

    /**
     * Polls once and re-posts itself after refreshIntervalMs, stopping silently once the fragment
     * is collected.
     */
    static class OrderQueryTask implements Runnable {
        private WeakReference<ShowQRCardActivity> activityRef;

        OrderQueryTask(ShowQRCardActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            ShowQRCardActivity activity = activityRef.get();
            if (activity != null) {
                activity.queryUnCheckOrder();
                activity.handler.postDelayed(activity.orderQueryTask, activity.refreshIntervalMs);
            }
        }
    }

    private void scheduleTokenRefresh() {
        // 2 minutes
        handler.postDelayed(tokenRefreshTask, 2 * 60 * 1000);
    }

    private void scheduleOrderQuery() {
        // Removing first means repeated onResume calls leave only one pending query.
        cancelOrderQuery();
        handler.postDelayed(orderQueryTask, refreshIntervalMs);
    }

    private void restartTokenRefresh() {
        cancelTokenRefresh();
        scheduleTokenRefresh();
    }

    private void cancelTokenRefresh() {
        handler.removeCallbacks(tokenRefreshTask);
    }

    private void cancelOrderQuery() {
        handler.removeCallbacks(orderQueryTask);
    }
}
