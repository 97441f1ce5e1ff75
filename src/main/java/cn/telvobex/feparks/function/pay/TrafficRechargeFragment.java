/*
 * Lets the user choose a mobile data package for a phone number and pay for it with Alipay or
 * WeChat. The number box is prefilled with the signed-in user's phone, and each edit of 11 or more
 * characters asks the server for that number's packages, shown in a three-column grid with the
 * first preselected. The pay button copies the chosen package into static fields of
 * TrafficMainActivity and, by the checked radio button, either creates an Alipay order, paid on a
 * worker thread that reports back through PayResultHandler, or fetches a WeChat prepay id. Server
 * replies and failures are told apart by type in onResponse and onFailure.
 */
package cn.telvobex.feparks.function.pay;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PhoneBaseBinding;
import cn.telvobex.feparks.function.pay.adapter.TrafficPackageAdapter;
import cn.telvobex.feparks.model.protocol.GenerateOrderResponse;
import cn.telvobex.feparks.model.protocol.GetPrepayIdResponse;
import cn.telvobex.feparks.model.protocol.pay.FlowPackageListRequest;
import cn.telvobex.feparks.model.protocol.pay.FlowPackageResponse;
import cn.telvobex.feparks.model.protocol.pay.GenerateFlowOrderRequest;
import cn.telvobex.feparks.model.protocol.pay.GetFlowPrepayIdRequest;
import cn.telvobex.feparks.model.vo.PayTrafficVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.feparks.wxapi.WXPayEntryActivity;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.pay.ali.AliPayResult;
import cn.telvobex.support.pay.wechat.PayConfig;
import cn.telvobex.support.utils.AlipayInstallUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.List;

public class TrafficRechargeFragment extends BaseFragment<PhoneBaseBinding> implements TrafficPackageAdapter.OnPackageSelectedListener {

    /**
     * Worker thread that runs the blocking Alipay call; kept so onDestroy can interrupt it.
     */
    private Thread payThread;
    /**
     * Created in initFragment; receives the Alipay result string from payThread as a message with
     * what = 1.
     */
    private PayResultHandler handler;
    /**
     * The package the pay button buys: showPackages sets it to the first list entry and
     * onPackageSelected replaces it. It stays null until a non-empty list has loaded.
     */
    private PayTrafficVO selectedPackage;
    /**
     * Read from the "PRAM" argument and sent with the package list, Alipay order and WeChat prepay
     * requests.
     */
    private String productType;
    private IWXAPI wxApi;

    /**
     * Stores pgType under "PRAM" in the arguments, where initFragment reads it back as
     * productType.
     */
    public static TrafficRechargeFragment newInstance(String pgType) {
        TrafficRechargeFragment result = new TrafficRechargeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PRAM", pgType);
        result.setArguments(bundle);
        return result;
    }

    @Override
    protected void onResponse(Request request, Response response) {
        // Hidden for every response, including package lists, which show progress on loadingView
        // rather than in the dialog.
        hiddenLoadingDialog();
        // WeChat prepay reply: the app id is stored in the static PayConfig.appId before the pay
        // request is handed to WeChat.
        if (response instanceof GetPrepayIdResponse) {
            GetPrepayIdResponse resp = (GetPrepayIdResponse) response;
            PayConfig.appId = resp.getAppid();
            sendWeChatPay(resp);
        } else if (response instanceof GenerateOrderResponse) {
            GenerateOrderResponse resp = (GenerateOrderResponse) response;
            startPayThread(resp);
        } else if (response instanceof FlowPackageResponse) {
            FlowPackageListRequest requestBean = (FlowPackageListRequest) request;
            // A package list is shown only if the box still holds the number it was requested for,
            // so a reply for a number the user has since edited cannot overwrite the list for the
            // newer number.
            if (binding.phoneEdit.getText().toString().trim().equals(requestBean.getMobile())) {
                binding.loadingView.hide();
                FlowPackageResponse resp = (FlowPackageResponse) response;
                binding.setSubtitle(resp.getName());
                showPackages(resp.getFlowpackageList());
            }
        }

    }

    /**
     * PayTask.pay blocks until the user finishes in Alipay, so it runs off the main thread. The
     * raw result string is posted to handler with what = 1, and handleMessage parses it on the
     * handler's thread.
     */
    private void startPayThread(final GenerateOrderResponse resp) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(getActivity());
            String result = alipay.pay(resp.getOrderInfo(),true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            handler.sendMessage(msg);
        };

        payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Holds the fragment weakly so a pending pay result does not keep it alive; a message that
     * arrives after the fragment or its activity is gone is dropped.
     */
    private static class PayResultHandler extends Handler {
        private final WeakReference<TrafficRechargeFragment> activityRef;

        PayResultHandler(TrafficRechargeFragment activity) {
            activityRef = new WeakReference<TrafficRechargeFragment>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            TrafficRechargeFragment activity = activityRef.get();
            if (activity == null || activity.getActivity() == null) {
                return;
            }
            // Only what = 1, the code startPayThread sends, is acted on.
            switch (msg.what) {
                case 1:
                    AliPayResult payResult = new AliPayResult((String) msg.obj);
                    Log.e("Test", "resultInfo==" + payResult.getResult());
                    String resultStatus = payResult.getResultStatus();
                    Log.e("Test", "resultStatus===" + resultStatus);
                    // Status "9000" opens TrafficRechargeResultActivity and finishes the host
                    // activity. "8000" shows nothing, and "6001" shows the pay_cancel toast. Any
                    // other status shows an install prompt when Alipay is missing, or the
                    // error_pay toast otherwise.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        activity.startActivity(TrafficRechargeResultActivity.newIntent(activity.getActivity()));
                        activity.getActivity().finish();
                    } else if (!TextUtils.equals(resultStatus, "8000")) {
                        if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(activity.getActivity(), R.string.pay_cancel, Toast.LENGTH_SHORT).show();
                        } else {
                            if (!AlipayInstallUtils.isAlipayInstalled(activity.getActivity())) {
                                Toast.makeText(activity.getActivity(), "请安装支付宝客户端!", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(activity.getActivity(), R.string.error_pay, Toast.LENGTH_SHORT).show();

                            }

                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Copies the server's prepay fields one-to-one into a WeChat PayReq and sends it through
     * wxApi.
     */
    private void sendWeChatPay(GetPrepayIdResponse resp) {
        PayReq req = new PayReq();
        req.appId = resp.getAppid();
        req.partnerId = resp.getMch_id();
        req.prepayId = resp.getPrepay_id();
        req.nonceStr = resp.getNonce_str();
        req.timeStamp = resp.getTimestamp();
        req.packageValue = resp.getPackageValue();
        req.sign = resp.getSign();
        wxApi.sendReq(req);
        // Marks the pending WeChat payment as a traffic recharge for WXPayEntryActivity, which
        // receives the WeChat result instead of this fragment.
        WXPayEntryActivity.CURRENT_TYPE = WXPayEntryActivity.TRAFFIC_TYPE;
    }

    /**
     * A null list and an empty list are handled the same way: the empty view is shown and the
     * package area is hidden.
     */
    private void showPackages(List<PayTrafficVO> packages) {
        if (packages != null && packages.size() != 0) {
            // Preselects the first package so paying works without a tap. Its status is set to 1
            // before the adapter is built, so the adapter sees that state from the start.
            selectedPackage = packages.get(0);
            selectedPackage.setStatus(1);
            binding.setDesc(selectedPackage.getDesc());
            TrafficPackageAdapter adapter = new TrafficPackageAdapter(getActivity(), packages);
            binding.packageRecyclerView.setAdapter(adapter);
            adapter.setOnPackageSelectedListener(this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            binding.packageRecyclerView.setLayoutManager(gridLayoutManager);
            binding.packageLayout.setVisibility(View.VISIBLE);
        } else {
            binding.loadingView.showEmpty("暂未开通!");
            binding.packageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Requests packages for the trimmed number in the box; onResponse and onFailure compare the
     * reply's mobile with that box to discard outdated replies.
     */
    private void getView2() {
        binding.loadingView.showLoading();
        FlowPackageListRequest request = new FlowPackageListRequest();
        request.setMobile(binding.phoneEdit.getText().toString().trim());
        request.setProduct_type(productType);
        request(request, FlowPackageResponse.class);
    }


    /**
     * Wires every listener. initFragment calls it after prefilling the number box, so the prefill
     * does not fire the text watcher.
     */
    private void checkPayStatus() {
        binding.payButton.setOnClickListener(this::saveSelectionAndPay);
        binding.contactPicker.setOnClickListener(this::pickContact);
        // The loading view's reload action repeats the package query for the current number.
        binding.loadingView.setReloadListener(this::getView2);
        binding.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                if (content.length() < 11) {
                    showError("手机号码格式错误!");
                } else {
                    getView2();
                }
            }
        });
    }

    /**
     * Stores the phone text, the package spec and the price in static fields of
     * TrafficMainActivity, then picks the pay route. It reads selectedPackage, which is set only
     * once a package list has loaded.
     */
    private void saveSelectionAndPay(View view) {
        TrafficMainActivity.tradeTime = binding.phoneEdit.getText().toString().trim();
        TrafficMainActivity.tradeNo = selectedPackage.getSpec();
        TrafficMainActivity.rechargeAmount = selectedPackage.getPrice();
        routeByCardState();
    }

    private void pickContact(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // 101 is the request code that onActivityResult checks for the picked contact.
        startActivityForResultBySuper(intent, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("Test", "onActivityResult---");
        // Only a successful pick with code 101 is handled. The chosen number replaces the box's
        // text, which fires the watcher and so starts a new package query.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            Uri result = data.getData();
            Cursor cursor = getActivity().managedQuery(result, null, null, null, null);
            String phone = getPhoneFromCursor(cursor);
            if (StringUtils.isEmpty(phone)) {
                ToastUtils.show("该联系人电话号码是空的");
            } else {
                binding.phoneEdit.setText(phone);
                binding.phoneEdit.setSelection(binding.phoneEdit.getText().length());
            }
        }
    }

    /**
     * Reads the first contact row and, only if its HAS_PHONE_NUMBER column is "1", queries that
     * contact's phone rows by CONTACT_ID. The caller treats an empty result as a contact with no
     * number.
     */
    private String getPhoneFromCursor(Cursor cursor) {
        String phoneNo = "";
        if (cursor.moveToFirst()) {
            int colum = cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID);
            String id = cursor.getString(colum);
            if (cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)).equalsIgnoreCase("1")) {
                Cursor phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                if (phones.moveToFirst()) {
                    // The loop repeats only while the number found so far is empty and another row
                    // exists, so the first non-empty number wins.
                    do {
                        colum = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        phoneNo = phones.getString(colum);
                    } while (!StringUtils.isNotEmpty(phoneNo) && phones.moveToNext());
                }
                // Closes the phone cursor. The contact cursor came from managedQuery, whose
                // lifecycle the activity manages.
                phones.close();
            }
        }
        return phoneNo;
    }

    @Override
    public void onPackageSelected(PayTrafficVO trafficPackage) {
        this.selectedPackage = trafficPackage;
        binding.setDesc(selectedPackage.getDesc());
    }

    @Override
    public int getLayout() {
        return R.layout.pay_traffic_recharge;
    }

    @Override
    public void initFragment() {
        productType = getArguments().getString("PRAM");
        wxApi = WXAPIFactory.createWXAPI(getActivity(), null);
        binding.phoneEdit.setText(UserManager.getInstance().getUser().getPhone());
        binding.phoneEdit.setSelection(binding.phoneEdit.getText().length());
        binding.setOperatorName("1");
        binding.setPhoneHint("1");
        handler = new PayResultHandler(this);
        checkPayStatus();
        getView2();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Interrupts the Alipay worker if one was started. A result it still posts is dropped by
        // the handler's null checks once the fragment has lost its activity.
        if (payThread != null) {
            payThread.interrupt();
        }
    }

    /**
     * getPayType 2 (Alipay) creates an order, and 1 (WeChat) requests a prepay id. 0, meaning no
     * radio button is checked, only shows a toast.
     */
    private void routeByCardState() {
        if (getPayType() == 2) {
            generateOrder();
        } else if (getPayType() == 1) {
            fetchYftStatus();
        } else {
            ToastUtils.show("请选择充值方式");
        }
    }

    /**
     * Checks that the WeChat app is installed before asking the server for a prepay id, so no
     * request is sent when WeChat cannot take the payment.
     */
    private void fetchYftStatus() {
        if (wxApi.isWXAppInstalled()) {
            GetFlowPrepayIdRequest requestBean = new GetFlowPrepayIdRequest();
            requestBean.setBusinessType(productType);
            requestBean.setMobile(binding.phoneEdit.getText().toString());
            requestBean.setProKey(selectedPackage.getCode());
            request(requestBean, GetPrepayIdResponse.class);
            showLoadingDialog();
        } else {
            ToastUtils.show("请安装微信客户端!");
        }
    }

    /**
     * Asks the server for an Alipay order for the selected package; the GenerateOrderResponse
     * branch of onResponse continues the payment.
     */
    private void generateOrder() {
        GenerateFlowOrderRequest request = new GenerateFlowOrderRequest();
        request.setBusinessType(productType);
        request.setMobile(binding.phoneEdit.getText().toString());
        request.setProKey(selectedPackage.getCode());
        request(request, GenerateOrderResponse.class);
        showLoadingDialog();
    }

    /**
     * Maps the checked radio button to a pay code: WeChat gives 1 and Alipay gives 2. With nothing
     * checked, getCheckedRadioButtonId returns -1, which falls to the default case and gives 0.
     */
    private int getPayType() {
        int payType;
        int selectedId = binding.payTypeGroup.getCheckedRadioButtonId();
        switch (selectedId) {
            case R.id.pay_type_we_chat:
                payType = 1;
                break;
            case R.id.pay_type_ali:
                payType = 2;
                break;
            default:
                payType = 0;
                break;
        }
        return payType;
    }

    /**
     * Shows the message on the loading view, clears the subtitle and hides the package grid.
     */
    private void showError(String errMessage) {
        binding.loadingView.showError(errMessage);
        binding.setSubtitle("");
        binding.packageLayout.setVisibility(View.GONE);
    }

    @Override//查询错误
    protected void onFailure(Request request, String message, String description) {
        if ((request instanceof GetFlowPrepayIdRequest) || (request instanceof GenerateFlowOrderRequest)) {
            hiddenLoadingDialog();
            if (StringUtils.isEmpty(description)) {
                ToastUtils.show("亲，充值失败了，重试下吧");
            } else {
                ToastUtils.show(description);
            }
        } else if (request instanceof FlowPackageListRequest) {
            FlowPackageListRequest requestBean = (FlowPackageListRequest) request;
            if (binding.phoneEdit.getText().toString().trim().equals(requestBean.getMobile())) {
                showError(description);
            }
        }
    }
}
