/*
 * Runs the registration and forgot-password screen; the boolean passed to newInstance picks
 * between them. On creation it starts locating, and the coordinates of the first fix are used to
 * fetch nearby parks. The first park returned supplies the parkscode sent on registration.
 * Requesting a code sends a signed VerifiCodeRequest and, on success, starts a countdown that
 * keeps the code button disabled. Submitting checks the inputs locally and then asks the server to
 * validate the code; on success the flow goes on with a ForgetPasswordRequest or a registration
 * upload, and onRequestSuccess dispatches each response by request type.
 */
package cn.telvobex.feparks.function.login.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.RegisterFragmentBinding;
import cn.telvobex.feparks.function.register.ParkListActivity;
import cn.telvobex.feparks.model.event.LoginResult;
import cn.telvobex.feparks.model.protocol.ForgetPasswordRequest;
import cn.telvobex.feparks.model.protocol.ParksListRequest;
import cn.telvobex.feparks.model.protocol.ParksListResponse;
import cn.telvobex.feparks.model.protocol.RegisterRequest;
import cn.telvobex.feparks.model.protocol.RegisterResponse;
import cn.telvobex.feparks.model.protocol.ValidateVerifiCodeRequest;
import cn.telvobex.feparks.model.protocol.VerifiCodeRequest;
import cn.telvobex.feparks.model.vo.ParkVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseRequestFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.location.LocationFormatter;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.DrawableUtil;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.Sha1Utils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.VerifiCodeSigner;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import de.greenrobot.event.EventBus;

/**
 * 注册
 */
public class RegisterFragment extends BaseRequestFragment implements AMapLocationListener {
    public static String phoneNoParam = "PHONE_NO_PARAM";
    private RegisterFragmentBinding binding;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Stays null until a nearby-parks response arrives with at least one park; until then register
     * sends an empty parkscode.
     */
    private ParkVO selectedPark;
    /**
     * Countdown seconds; reset to 119 whenever a code request succeeds, so this initial value is
     * never displayed.
     */
    private int times = 120;
    private boolean forgetPassword = false;

    /**
     * The flag is stored under the "PARAM" key and read back in onCreateView, which calls
     * getArguments on the fragment.
     */
    public static RegisterFragment newInstance(boolean forgetPassword) {
        RegisterFragment registerFragment = new RegisterFragment();
        Bundle param = new Bundle();
        param.putBoolean("PARAM", forgetPassword);
        registerFragment.setArguments(param);
        return registerFragment;
    }


    private void initViews() {
        binding.submitBtn.setBackgroundDrawable(DrawableUtil.getRoundDrawable(DrawableUtil.getThemeColor(), DisplayUtil.dpToPxInt(2)));
        binding.getCodeBtn.setBackgroundDrawable(DrawableUtil.getRoundDrawable(DrawableUtil.getThemeColor(), DisplayUtil.dpToPxInt(2)));

        binding.getCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestVerifyCode();
            }
        });
        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitVerifyCode();
            }
        });
    }

    /**
     * Checks run in the order phone, code, password, length and stop at the first failure; six
     * characters is the shortest password accepted. The password is not sent here: register or
     * resetPassword reads it from the field again once the code has been validated.
     */
    private void submitVerifyCode() {
        String phone = binding.phoneEdt.getText().toString();
        String verifyCode = binding.codeEdt.getText().toString();
        String password = binding.passwordEdt.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号码！");
            return;
        }
        if (StringUtils.isEmpty(verifyCode)) {
            ToastUtils.show("请输入验证码！");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtils.show("请输入密码！");
            return;
        }
        if (password.length() < 6) {
            ToastUtils.show("密码必须大于6位！");
            return;
        }
        ValidateVerifiCodeRequest request = new ValidateVerifiCodeRequest();
        request.setPhoneNo(phone);
        request.setCode(verifyCode);
        request.setType(forgetPassword ? VerifiCodeRequest.TYPE_FORGET_PASSWORD : VerifiCodeRequest.TYPE_REGISTER);
        showLoading();
        request(request, Response.class);
    }

    /**
     * Must run before startLocating, which uses both the client and the option created here.
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getActivity().getApplicationContext());
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位监听
        locationClient.setLocationListener(this);
    }

    private void startLocating() {

        configLocationOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
        // Message 0 does nothing in the handler.
        handler.sendEmptyMessage(0);
    }

    private void configLocationOption() {
        // 设置是否返回地址信息
        locationOption.setNeedAddress(true);
        // 设置是否优先返回GPS定位结果
        // 设置定位间隔,单位毫秒
        locationOption.setGpsFirst(false);
        // Updates are requested every second, but the first fix handled stops locating once its
        // park request is sent.
        locationOption.setInterval(1000);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * location results and countdown ticks are handled there. Overriding dispatchMessage means any
     * posted Runnable is never run; only the what codes below have an effect.
     */
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case 0:
                    break;
                // A fix forwarded by onLocationChanged: one nearby-parks request is sent with its
                // coordinates, and then locating is stopped.
                case 1:
                    AMapLocation obj = (AMapLocation) msg.obj;
                    String res = LocationFormatter.format(obj);
                    Log.e("dd", "c=====" + obj + "      result=============" + res);
                    if (obj != null) {
                        ParksListRequest request = new ParksListRequest();
                        request.setLng(obj.getLongitude());
                        request.setLat(obj.getLatitude());
                        request.setRequestType("1");
                        request(request, ParksListResponse.class);
                        stopLocation();
                    }
                    break;
                case 2:
                    Log.d("dd", "t=====");
                    break;
                // One countdown tick per second. Example: after a successful code request times is
                // 119, so the first tick shows 118. The tick that brings times to 0 resets it to
                // 119 and re-enables the button, 119 ticks after the request.
                case 1000:
                    times -= 1;
                    binding.getCodeBtn.setText(times + "秒后重新获取");
                    if (times > 0) {
                        Message message = handler.obtainMessage(1000);
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        times = 119;
                        binding.getCodeBtn.setEnabled(true);
                        binding.getCodeBtn.setText("重新获取");
                    }
                    break;
                default:
                    break;
            }
        }


    };

    /***
     * 获取验证码
     */
    public void requestVerifyCode() {
        String phone = binding.phoneEdt.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show("亲，请先输入手机号码哦！");
            return;
        }
        // Moves focus to the code field so the code can be typed as soon as it arrives.
        binding.codeEdt.setFocusable(true); //设置输入框可聚集
        binding.codeEdt.setFocusableInTouchMode(true);     //设置触摸聚焦
        binding.codeEdt.requestFocus(); //请求焦点
        VerifiCodeRequest request = new VerifiCodeRequest();
        request.setPhoneNo(phone);
        request.setType(forgetPassword ? VerifiCodeRequest.TYPE_FORGET_PASSWORD : VerifiCodeRequest.TYPE_REGISTER);
        // The nonce is set along with the other fields before signVerifyRequest, which receives
        // the whole request.
        request.setNonce_str(PayUtils.generateRandomCode());
        request.setSign(VerifiCodeSigner.signVerifyRequest(getActivity(), request));
        showLoading();
        request(request, Response.class);
    }


    @Override
    protected void onRequestSuccess(Request request, Response response) {
        super.onRequestSuccess(request, response);
        // A missing or empty nearby list leaves selectedPark unchanged.
        if (request instanceof ParksListRequest) {
            ParksListResponse parksListResponse = (ParksListResponse) response;
            if (null != parksListResponse.getNearbyParksList()
                    && parksListResponse.getNearbyParksList().size() > 0) {
                selectedPark = parksListResponse.getNearbyParksList().get(0);
            }
        } else if (request instanceof VerifiCodeRequest) {
            // Shows the server's message, then disables the code button and schedules the first
            // countdown tick one second later.
            dismissLoading();
            ToastUtils.show(response.getErrorMessage());
            times = 119;
            binding.getCodeBtn.setEnabled(false);
            Message message = handler.obtainMessage(1000);
            handler.sendMessageDelayed(message, 1000);
        } else if (request instanceof ValidateVerifiCodeRequest) {
            ValidateVerifiCodeRequest validateRequest = (ValidateVerifiCodeRequest) request;
            boolean isReset = forgetPassword;
            String phone = validateRequest.getPhoneNo();
            if (isReset) {
                resetPassword(phone);
            } else {
                register(phone);
            }

        } else if (request instanceof ForgetPasswordRequest) {
            dismissLoading();
            ToastUtils.show(response.getErrorMessage());
            getActivity().finish();
        }

    }

    /**
     * The new account is posted as a LoginResult on the default EventBus before ParkListActivity
     * is opened.
     */
    @Override
    protected void onUploadSuccess(FileRequest uploadRequest, Response response) {
        super.onUploadSuccess(uploadRequest, response);
        dismissLoading();
        RegisterResponse registerResponse = (RegisterResponse) response;
        RegisterRequest registerRequest = ((RegisterRequest) uploadRequest.getRequestContent());
        EventBus.getDefault().post(new LoginResult(registerResponse));
        startActivity(ParkListActivity.newIntent(getActivity(), false));
        ToastUtils.show("注册成功，请选择关注的园区");
    }

    /**
     * Copies the id returned for an uploaded attachment into the RegisterRequest carried by the
     * upload, as its header icon.
     */
    @Override
    protected void onAttachmentUploaded(FileRequest uploadRequest, AttachmentUpdateResponse response) {
        ((RegisterRequest) uploadRequest.getRequestContent()).setHeaderIcon(response.getId());
    }


    /**
     * The phone number is used as both username and phone, and the password is sent as SHA-1 of
     * the phone followed by the typed password. Example: phone 13800000000 with password abcdef
     * hashes the string "13800000000abcdef".
     */
    public void register(String userName) {
        FileRequest fileRequest = new FileRequest();
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setUsername(userName);
        registerRequest.setPassword(Sha1Utils.sha1(userName + binding.passwordEdt.getText().toString()));
        registerRequest.setPhone(userName);
        registerRequest.setNickname("");
        registerRequest.setParkscode(selectedPark != null && StringUtils.isNotEmpty(selectedPark.getParkscode()) ? selectedPark.getParkscode() : "");
        fileRequest.setRequestContent(registerRequest);
        upload(fileRequest, RegisterResponse.class);
        showLoading();
    }


    /**
     * Message 2 only logs.
     */
    public void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
        handler.sendEmptyMessage(2);
    }

    /**
     * Hashes the new password in the same phone-plus-password SHA-1 form as register, using the
     * phone from the validated request.
     */
    public void resetPassword(String loginName) {
        ForgetPasswordRequest request = new ForgetPasswordRequest();
        String newPass = binding.passwordEdt.getText().toString();
        String loginNAme = binding.phoneEdt.getText().toString();
        request.setPhoneNo(loginName);
        request.setNewPassword(Sha1Utils.sha1(loginName + newPass));
        request(request, Response.class);
    }


    /**
     * forgetPassword is read here from the arguments. Locating starts together with the view, and
     * registration sends an empty parkscode if no park has arrived by the time it runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.register_fragment, container, false);
        forgetPassword = getArguments().getBoolean("PARAM");
        initViews();
        initLocation();
        startLocating();
        return binding.getRoot();
    }

    /**
     * Removing all handler messages stops a running countdown from touching the binding after
     * destroy; the location client is then released and nulled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * Non-null fixes are forwarded as message 1, so the park request is built on the handler's
     * thread.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {

            Message message = handler.obtainMessage();
            message.obj = amapLocation;
            message.what = 1;
            handler.sendMessage(message);
        } else {
            Log.e("AmapError", "location Error, location is null");
        }


    }
}
