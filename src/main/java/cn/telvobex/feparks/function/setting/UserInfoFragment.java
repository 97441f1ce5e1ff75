/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, email and enterprise
 * binding. The fragment reads a UserVO from UserManager, binds it to the layout, and wires each
 * row to a handler that opens a dialog or the photo picker. Edits that need the server go out
 * through request or upload. They come back in onResponse, onFailure, onUploadUrlReturn and
 * onUploadResponse, which branch on the request type, update the shared user, save it and post a
 * Dummy event. That event reaches onEventMainThread, which reloads the user and rebinds the
 * layout; sex and email changes are saved locally without a request.
 */
package cn.telvobex.feparks.function.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.UserProfileBindingBase;
import cn.telvobex.feparks.function.setting.dialog.EditDialogFragment;
import cn.telvobex.feparks.function.setting.dialog.EnterpriseDialog;
import cn.telvobex.feparks.function.setting.dialog.SexDialogFragment;
import cn.telvobex.feparks.model.event.Dummy;
import cn.telvobex.feparks.model.protocol.BindEnterpriseRequest;
import cn.telvobex.feparks.model.protocol.PersonGetInfoRequest;
import cn.telvobex.feparks.model.protocol.PersonInfoRequest;
import cn.telvobex.feparks.model.protocol.RegisterResponse;
import cn.telvobex.feparks.model.protocol.RemoveBindEnterpriseRequest;
import cn.telvobex.feparks.model.protocol.UpdatePasswordRequest;
import cn.telvobex.feparks.model.protocol.ValidateEnterpriseInfoRequest;
import cn.telvobex.feparks.model.protocol.ValidateEnterpriseInfoResponse;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.gallery.TakePhotoHandler;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;

import com.tbruyelle.rxpermissions2.RxPermissions;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserInfoFragment extends BaseFragment<UserProfileBindingBase> implements TakePhotoHandler.ImagePickerCallback {

    private static Pattern emailPattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
    /**
     * The cached profile shared by every handler; mutated in place and written back through
     * UserManager.saveUser after each successful edit.
     */
    private UserVO user;
    private TakePhotoHandler photoPicker;
    private SexDialogFragment sexDialog;
    private EditDialogFragment inputDialog;

    private EnterpriseDialog enterpriseDialog;

    /**
     * Set by onUploadUrlReturn and read later by onUploadResponse; holds the uploaded avatar's URL
     * between those two callbacks.
     */
    private String headerIconUrl;

    @Override
    public void onImagesSelected(List<String> filePaths) {
        // Only the first picked path is uploaded. The upload wraps an empty PersonInfoRequest
        // whose header icon id is filled in later by onUploadUrlReturn.
        upload(FileRequest.getInstance(filePaths.get(0), new PersonInfoRequest()), RegisterResponse.class);
        showLoadingDialog();
    }

    /**
     * An empty enterprise name means not bound, so the bind flow opens; otherwise the unbind
     * dialog opens.
     */
    public void bindEnterprise(View v) {
        if (StringUtils.isEmpty(user.getEnterprise_name())) {
            showBindEnterpriseDialog();
        } else {
            showRemoveEnterpriseDialog();
        }
    }

    /**
     * Two-step bind: first the access code is validated, and onResponse then shows the enterprise
     * name and the next step. The second confirm sends the code together with the real name.
     */
    private void showBindEnterpriseDialog() {
        enterpriseDialog = new EnterpriseDialog();
        enterpriseDialog.setListener(new EnterpriseDialog.EnterpriseDialogListener() {
            @Override
            public void onAccessCodeConfirm(String accessCode) {
                if (StringUtils.isEmpty(accessCode)) {
                    enterpriseDialog.showError("企业认证码不能为空");
                } else {
                    ValidateEnterpriseInfoRequest request = new ValidateEnterpriseInfoRequest();
                    request.setAccess_code(accessCode);
                    request(request, ValidateEnterpriseInfoResponse.class);
                    showLoadingDialog();
                }
            }

            @Override
            public void onBindConfirm(String accessCode, String userName) {
                if (StringUtils.isEmpty(userName)) {
                    enterpriseDialog.showError("姓名不能为空");
                } else {
                    BindEnterpriseRequest request = new BindEnterpriseRequest();
                    request.setAccess_code(accessCode);
                    request.setTrueName(userName);
                    request(request, Response.class);
                    showLoadingDialog();
                }
            }
        });
        enterpriseDialog.show(getActivity().getSupportFragmentManager(), "enterprise");
    }

    /**
     * The dialog is pre-filled from the cached user. Confirming sends a removal request, and
     * onResponse clears the local names only after the server succeeds.
     */
    private void showRemoveEnterpriseDialog() {
        enterpriseDialog = new EnterpriseDialog();
        enterpriseDialog.setBound(true)
            .setEnterpriseName(user.getEnterprise_name())
            .setTrueName(user.getTrue_name())
            .setListener(new EnterpriseDialog.EnterpriseDialogListener() {
                @Override
                public void onRemoveConfirm() {
                    super.onRemoveConfirm();
                    RemoveBindEnterpriseRequest request = new RemoveBindEnterpriseRequest();
                    request(request, Response.class);
                    showLoadingDialog();
                }
            });
        enterpriseDialog.show(getActivity().getSupportFragmentManager(), "removeEnterprise");
    }

    /**
     * The mail is checked locally and saved without a server request. Posting Dummy makes
     * onEventMainThread rebind the view.
     */
    public void changeMail(View v) {
        inputDialog = new EditDialogFragment();
        inputDialog.setTitle("个人邮箱")
            .setHint("请输入邮箱")
            .setContent(user.getMail())
            .setListener(new EditDialogFragment.InputListener() {
                @Override
                public void onCallback(String mail) {
                    if (StringUtils.isEmpty(mail)) {
                        inputDialog.showError("请输入邮箱");
                    } else if (!isValidEmail(mail) || mail.length() > 31) {
                        inputDialog.showError("请输入正确的邮箱");
                    } else if (TextUtils.equals(user.getMail(), mail)) {
                        inputDialog.showError("请输入新的邮箱");
                    } else {
                        user.setMail(mail);
                        UserManager.getInstance().saveUser(user);
                        EventBus.getDefault().post(new Dummy());
                        inputDialog.dismiss();
                    }
                }
            }).show(getActivity().getSupportFragmentManager(), "modifyNick");
    }

    /**
     * Null and empty input short-circuit to false before the matcher runs.
     */
    private boolean isValidEmail(String mail) {
        if (mail == null || "".equals(mail)) {
            return false;
        }
        Matcher m = emailPattern.matcher(mail);
        return m.matches();
    }

    /**
     * Sex is stored as a code: the label "男" becomes "1" and any other label becomes "0". The row
     * text is set directly, because no Dummy event is posted here.
     */
    public void changeSex(View v) {
        sexDialog = new SexDialogFragment();
        sexDialog.setSex(user.getSex())
            .setListener(new SexDialogFragment.SexSelectListener() {
                @Override
                public void onCallback(String sex) {
                    user.setSex(TextUtils.equals("男", sex) ? "1" : "0");
                    UserManager.getInstance().saveUser(user);
                    binding.logoutView.setText(sex);
                }
            }).show(getActivity().getSupportFragmentManager(), "modifySex");
    }

    /**
     * Nickname changes go to the server. The local user is updated only in onResponse, which reads
     * the name back from the request object.
     */
    public void changeUserName(View v) {
        String userType = UserManager.getInstance().getUser().getUserType();//1 企业
        if ("1".equals(userType)) {
            ToastUtils.showToast("企业帐号不能修改昵称");
        } else {
            inputDialog = new EditDialogFragment();
            inputDialog.setTitle("昵称修改")
                .setHint("请输入昵称")
                .setContent(user.getNickName())
                .setListener(new EditDialogFragment.InputListener() {
                    @Override
                    public void onCallback(String nickName) {
                        if (StringUtils.isEmpty(nickName)) {
                            inputDialog.showError("请输入昵称");
                        } else if (TextUtils.equals(user.getNickName(), nickName)) {
                            inputDialog.showError("请输入新的昵称");
                        } else {
                            showLoadingDialog();
                            PersonInfoRequest request = new PersonInfoRequest();
                            request.setNickname(nickName);
                            request(request, Response.class);
                        }
                    }
                }).show(getActivity().getSupportFragmentManager(), "modifyNick");
        }
    }

    /**
     * Reloads from UserManager rather than reusing the field, so the view reflects whatever was
     * last saved.
     */
    private void refreshUserInfo() {
        user = UserManager.getInstance().getUser();
        binding.setUser(user);
    }

    @Override
    public int getLayout() {
        return R.layout.setting_user_info_activity;
    }

    /**
     * Binds the cached user first, then sets up the picker and click listeners. It registers for
     * EventBus and fetches fresh profile info; the sex and email rows stay as laid out until that
     * fetch succeeds or fails.
     */
    @Override
    public void initFragment() {
        setTitle(getString(R.string.gr_zlgg));
        user = UserManager.getInstance().getUser();
        binding.setUser(user);
        photoPicker = new TakePhotoHandler(getActivity());
        photoPicker.setImagePickerCallback(this);
        photoPicker.setOptions(true, true);
        // The rows call this fragment's handlers (a layout's android:onClick looks only on the hosting activity).
        binding.layoutPhone.setOnClickListener(this::takePhoto);
        binding.layoutLogout.setOnClickListener(this::changeUserName);
        binding.layoutSetting.setOnClickListener(this::changeSex);
        binding.layoutTop.setOnClickListener(this::changeMail);
        binding.getRoot().findViewById(R.id.enterprise_layout).setOnClickListener(this::bindEnterprise);
        // onEventMainThread starts receiving Dummy events from here on, including those this
        // fragment posts itself.
        EventBus.getDefault().register(this);
        request(new PersonGetInfoRequest(), Response.class);
    }

    /**
     * Camera and both storage permissions are requested together. The callback receives a single
     * granted flag, and the picker opens only when it is true.
     */
    public void takePhoto(View v) {
        new RxPermissions(getActivity())
            .request(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe(granted -> onCameraPermissionResult(granted));
    }

    private void onCameraPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            photoPicker.showPicker();
        }
    }

    /**
     * Forwards every activity result to the picker, which must see the camera or gallery result to
     * trigger onImagesSelected.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        photoPicker.onActivityResult(requestCode, resultCode, intent, getActivity());
    }

    /**
     * Each dialog field is dismissed with state loss allowed and then cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sexDialog != null) {
            sexDialog.dismissAllowingStateLoss();
            sexDialog = null;
        }
        if (inputDialog != null) {
            inputDialog.dismissAllowingStateLoss();
            inputDialog = null;
        }

        if (enterpriseDialog != null){
            enterpriseDialog.dismissAllowingStateLoss();
            enterpriseDialog = null;
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(Dummy success) {
        refreshUserInfo();
    }

    /**
     * Failures are routed to the dialog that caused them. A failed profile fetch hides the sex and
     * email rows. A PersonInfoRequest without a nickname, and any other request, falls through to
     * the base handling.
     */
    @Override
    protected void onFailure(Request request, String errorCode, String message) {
        if (request instanceof PersonGetInfoRequest) {
            binding.layoutSetting.setVisibility(View.GONE);
            binding.layoutTop.setVisibility(View.GONE);
        } else if (inputDialog != null && request instanceof PersonInfoRequest
            && !TextUtils.isEmpty(((PersonInfoRequest) request).getNickname())) {
            hiddenLoadingDialog();
            inputDialog.showError(message);
        } else if ((request instanceof ValidateEnterpriseInfoRequest ||
            request instanceof BindEnterpriseRequest ||
            request instanceof RemoveBindEnterpriseRequest) && enterpriseDialog != null) {
            hiddenLoadingDialog();
            enterpriseDialog.showError(message);
        } else {
            super.onFailure(request, errorCode, message);
        }
    }

    /**
     * The base handler runs first and the loading dialog is always hidden. Each branch then
     * handles one request type, and the enterprise branches act only while enterpriseDialog is
     * set.
     */
    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        hiddenLoadingDialog();
        if (request instanceof PersonInfoRequest) {
            PersonInfoRequest infoRequest = (PersonInfoRequest) request;
            user.setNickName(infoRequest.getNickname());
            UserManager.getInstance().saveUser(user);
            EventBus.getDefault().post(new Dummy());
            ToastUtils.showToast(R.string.update_succ);
            if (inputDialog != null) {
                inputDialog.dismissAllowingStateLoss();
                inputDialog = null;
            }
        } else if (request instanceof UpdatePasswordRequest) {
            UpdatePasswordRequest infoRequest = (UpdatePasswordRequest) request;
            user.setPassword(infoRequest.getNewpassword());
            UserManager.getInstance().saveUser(user);
            ToastUtils.showToast(R.string.update_succ);
        } else if (request instanceof ValidateEnterpriseInfoRequest
            && enterpriseDialog != null) {
            // The response is cast to ValidateEnterpriseInfoResponse, matching the class passed to
            // request() when the access code was sent.
            enterpriseDialog.setEnterpriseName(((ValidateEnterpriseInfoResponse) response).getEnterp_name());
            enterpriseDialog.showNextStep();
        } else if (request instanceof BindEnterpriseRequest && enterpriseDialog != null) {
            // Names are taken from the dialog's state, since the bind request was sent with a
            // plain Response class.
            user.setEnterprise_name(enterpriseDialog.getEnterpriseName());
            user.setTrue_name(enterpriseDialog.getTrueName());
            UserManager.getInstance().saveUser(user);
            enterpriseDialog.dismissAllowingStateLoss();
            EventBus.getDefault().post(new Dummy());
            ToastUtils.showToast("认证成功");
        } else if (request instanceof RemoveBindEnterpriseRequest
            && enterpriseDialog != null) {
            // Unbinding stores empty strings, which makes the next bindEnterprise call take the
            // bind branch.
            user.setEnterprise_name("");
            user.setTrue_name("");
            UserManager.getInstance().saveUser(user);
            enterpriseDialog.dismissAllowingStateLoss();
            EventBus.getDefault().post(new Dummy());
            ToastUtils.showToast("取消认证成功");
        } else if (request instanceof PersonGetInfoRequest) {
            binding.layoutSetting.setVisibility(View.VISIBLE);
            binding.layoutTop.setVisibility(View.VISIBLE);
            binding.logoutView.setText(TextUtils.equals("1", user.getSex()) ? "男" : "女");
        }
    }

    /**
     * Applies the URL recorded earlier by onUploadUrlReturn to the user, saves it, and posts Dummy
     * so the avatar rebinds.
     */
    @Override
    protected void onUploadResponse(FileRequest request, Response response) {
        super.onUploadResponse(request, response);
        hiddenLoadingDialog();
        user.setHeaderIcon(headerIconUrl);
        UserManager.getInstance().saveUser(user);
        EventBus.getDefault().post(new Dummy());
        ToastUtils.showToast(R.string.update_succ);
    }

    /**
     * The returned id is written into the wrapped PersonInfoRequest's header icon, while the URL
     * is kept for onUploadResponse.
     */
    @Override
    protected void onUploadUrlReturn(FileRequest request, AttachmentUpdateResponse response) {
        headerIconUrl = response.getUrl();
        ((PersonInfoRequest) request.getRequestContent()).setHeaderIcon(response.getId());
    }
}
