/*
 * Shows a member's e-ticket as a QR code that is fetched from the server and fetched again on a
 * timer, and lets the user check the ticket by scanning a device code. onTopicLoaded requests the
 * code; on success the reply's validity sets the refresh hint, the code is drawn to a bitmap off
 * the main thread, and the timer starts. Scanning opens CaptureActivity, and its result goes into
 * checkScanTicket, which signs a ScanCodeCheckRequest for the code last shown. Results open
 * TicketCheckResultActivity, a retryable failure offers a confirm dialog whose onConfirm resends
 * the check, and a DelayedEvent with code 7 closes the screen.
 */
package cn.telvobex.feparks.function.bus;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BusShowTicketQr4MemberBinding;
import cn.telvobex.feparks.model.event.DelayedEvent;
import cn.telvobex.feparks.model.protocol.bus.CreateFreeQrcodeRequest;
import cn.telvobex.feparks.model.protocol.bus.CreateFreeQrcodeResponse;
import cn.telvobex.feparks.model.protocol.bus.ScanCodeCheckRequest;
import cn.telvobex.feparks.model.vo.bus.BusFlightVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;
import cn.telvobex.support.utils.VerifiCodeSigner;

import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.xys.libzxing.zxing.encoding.EncodingUtils;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 功能：会员电子车票二维码，定时刷新
 */
public class ShowTicketQR4MemberActivity extends BaseActivity {
    private BusShowTicketQr4MemberBinding binding;

    /**
     * Read from the "PARAM_1" extra in onCreate; its getId supplies the bc_id of each code
     * request.
     */
    private BusFlightVO flight;
    private Disposable refreshDisposable;
    /**
     * The code last rendered; it is empty until the first successful fetch and is sent as e_ticket
     * by checkScanTicket.
     */
    private String ticketCode = "";

    public static Intent createIntent(Context context, BusFlightVO flight) {
        Intent intent = new Intent(context, ShowTicketQR4MemberActivity.class);
        intent.putExtra("PARAM_1", flight);
        return intent;
    }

    private void onTopicLoaded() {
        CreateFreeQrcodeRequest request = new CreateFreeQrcodeRequest();
        // Only self-buying flights switch to BIZ_URL; all others keep the request's own URL.
        if (isSelfBuying()) request.setUrl(CreateFreeQrcodeRequest.BIZ_URL);
        request.setBc_id(flight.getId());
        sendRequest(request, CreateFreeQrcodeResponse.class);
    }

    private boolean isSelfBuying() {
        // A null flight counts as not self-buying.
        return flight != null && "0".equals(flight.getBuying_type());
    }

    @Override
    public void onConfirm(int type, Object param) {
        super.onConfirm(type, param);
        // param is the device id handed to showConfirmDialog on a retryable failure, so a retry
        // reuses the device that was scanned.
        checkScanTicket(param.toString());
    }

    private void checkScanTicket(String deviceId) {
        ScanCodeCheckRequest request = new ScanCodeCheckRequest();
        request.setDevice_id(deviceId);
        request.setE_ticket(ticketCode);
        request.setNonce_str(PayUtils.generateRandomCode());
        // Uses the static id map of ShowTicketQRMainActivity, so retries for the same code reuse
        // one request id until a success removes it.
        request.setRequestId(ShowTicketQRMainActivity.getRequestId(ticketCode));
        // Signing comes last, after every other field is set.
        request.setSign(PayUtils.signObject(request, VerifiCodeSigner.readSignatureText(this)));
        sendRequest(request, Response.class);
        showLoading(false, 0);
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);

        // The code fetch is matched on response type and the scan check on request type; the scan
        // check is sent with plain Response.class.
        if (response instanceof CreateFreeQrcodeResponse) {
            CreateFreeQrcodeResponse definite = (CreateFreeQrcodeResponse) response;
            binding.loadingMask.hide();
            // getValid_time is passed as text both to formatDuration here and to startAutoRefresh
            // below.
            binding.refreshHint.setText(DateUtils.formatDuration(definite.getValid_time()) + "后自动刷新");
            // Self-buying flights show the vip code and all others the free code; either one
            // becomes ticketCode.
            loadQrcode(isSelfBuying() ? definite.getVipYlQrcode() : definite.getFreeQrcode());
            // Called on every successful fetch, but it starts a timer only when none is running.
            startAutoRefresh(definite.getValid_time());
        } else if (request instanceof ScanCodeCheckRequest) {
            // Drops the request id so that the next check of this code gets a fresh one.
            ShowTicketQRMainActivity.removeRequestId(((ScanCodeCheckRequest) request).getE_ticket());
            startActivity(TicketCheckResultActivity.createIntent(this, true, response.getErrorMessage(), true));
        }
    }

    @Override
    protected void onRequestFailed(Request request, String code, String message) {
        super.onRequestFailed(request, code, message);
        if (request instanceof CreateFreeQrcodeRequest) {
            binding.loadingMask.showError(message);
        } else if (request instanceof ScanCodeCheckRequest) {
            // Only code "100" offers a retry; any other failure opens the result screen with the
            // message.
            if ("100".equals(code)) {
                showConfirmDialog("验票失败，是否重试", 0, ((ScanCodeCheckRequest) request).getDevice_id());
            } else {
                startActivity(TicketCheckResultActivity.createIntent(this, false, message, false));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20 matches the request code used in openScanner, and the scanned text is taken as the
        // device id.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");
            checkScanTicket(scanResult);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flight = getIntent().getParcelableExtra("PARAM_1");
        binding = DataBindingUtil.setContentView(this, R.layout.bus_show_ticket_qr_4_member);
        bindToolbar(binding, true);
        setStatusBarColorCompat(Color.argb(0xff, 0x7a, 0xdc, 0xdd));
        setToolbarBackground(Color.argb(0xff, 0x7a, 0xdc, 0xdd));
        setTitleColor(Color.argb(0xff, 0xff, 0xff, 0xff));
        setNavigationIcon(R.drawable.toolbar_new_white_back);
        binding.toolbar.findViewById(R.id.toolbar_divider).setVisibility(View.GONE);
        setTitleText("电子车票");

        binding.loadingMask.showLoading();
        // Reloading from the error mask repeats the same fetch.
        binding.loadingMask.setReloadListener(() -> onTopicLoaded());
        onTopicLoaded();

        // Sets the window to full brightness, once, when the screen opens.
        SystemUtils.setWindowBrightness(this, 1.0f);
        binding.scanButton.setOnClickListener(ShowTicketQR4MemberActivity.this::openScanner);

        EventBus.getDefault().register(this);
    }

    private void openScanner(View v) {
        Intent intent = new Intent(this, CaptureActivity.class);
        intent.putExtra("Is_Filter_Key", false);
        startActivityForResult(intent, 20);
    }


    // 按票码有效期(秒)定时重新获取票码，有效期为 0 或无法解析时按 120 秒
    private void startAutoRefresh(String refreshIn) {
        // A new interval starts only when the old one is null or disposed, so repeated successes
        // do not stack timers, and the period from the first reply holds until the timer is
        // disposed.
        if (refreshDisposable == null || refreshDisposable.isDisposed()) {
            int refreshOrNot = StringUtils.parseIntOrDefault(refreshIn, 120);
            // interval first fires after one full period and then every period, each tick calling
            // refreshQrcode on the main thread. Example: a valid_time of "60" refetches at 60 s,
            // 120 s and so on.
            refreshDisposable = Observable
                    .interval(refreshOrNot == 0 ? 120 : refreshOrNot, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ShowTicketQR4MemberActivity.this::refreshQrcode);
        }
    }

    private void refreshQrcode(Long aLong) throws Exception {
        // The tick count is ignored, and each tick simply refetches the code.
        onTopicLoaded();
    }

    private void loadQrcode(String ticketCode) {
        this.ticketCode = ticketCode;
        // The bitmap is built on a new thread and shown on the main thread; any error goes to
        // ignoreError and is dropped, which leaves the previous image in place.
        Observable
                .fromCallable(() -> createQrBitmap(ticketCode))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowTicketQR4MemberActivity.this::showQrcode, ShowTicketQR4MemberActivity::ignoreError);
    }

    private Bitmap createQrBitmap(String content) throws Exception {
        // The size comes from the image view's width and height at the moment the callable runs.
        return EncodingUtils.createQRCode(content, binding.qrImage.getWidth(), binding.qrImage.getHeight(), null);
    }

    private void showQrcode(Bitmap qrImage) throws Exception {
        binding.qrImage.setImageBitmap(qrImage);
    }

    private static void ignoreError(Throwable throwable) throws Exception {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the timer so that no fetch starts after the screen is destroyed.
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
    }

    public void onEventMainThread(DelayedEvent event) {
        switch (event.getCode()) {
            // All other codes are ignored.
            case 7:
                finish();
                break;
        }
    }
}
