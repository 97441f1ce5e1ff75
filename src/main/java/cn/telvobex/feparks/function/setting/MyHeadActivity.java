/*
 * Lets the user set a profile header icon, either one of six preset seal images or a gallery
 * picture chosen after a permission prompt. Every choice goes through uploadSealIcon, which
 * uploads the file wrapped in a PersonInfoRequest. onAttachmentUploaded records the uploaded URL
 * and puts the attachment id into that request, and onUploadSucceeded saves the recorded URL on
 * the cached user. In register mode the screen then posts Dummy and closes; otherwise it goes on
 * to UserSexActivity. onCreate sets user, isRegister and photoGallery, which these callbacks
 * depend on.
 */
package cn.telvobex.feparks.function.setting;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.MyHeadBinding;
import cn.telvobex.feparks.function.setting.dialog.EditDialogFragment;
import cn.telvobex.feparks.model.event.Dummy;
import cn.telvobex.feparks.model.protocol.LogoutRequest;
import cn.telvobex.feparks.model.protocol.PersonInfoRequest;
import cn.telvobex.feparks.model.protocol.RegisterResponse;
import cn.telvobex.feparks.model.vo.SettingVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.utils.DialogUtils;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.gallery.GalleryHelper;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.utils.UserManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyHeadActivity extends BaseActivity implements GalleryHelper.OnImagesSelectedListener {
    private GalleryHelper photoGallery;
    private MyHeadBinding binding;
    private EditDialogFragment presenter;
    private UserVO user;
    private List<SettingVO> settings = new ArrayList<>();
    private boolean isRegister;
    /**
     * Null until onAttachmentUploaded fills it; onUploadSucceeded copies it onto the user.
     */
    private String iconUrl;

    public static Intent createIntent(Context context) {
        return new Intent(context, MyHeadActivity.class);
    }

    /**
     * The IS_REGISTER extra is read in onCreate, and an intent without it, as from createIntent,
     * means false.
     */
    public static Intent createRegisterIntent(Context context, boolean isRegister) {
        Intent intent = new Intent(context, MyHeadActivity.class);
        intent.putExtra("IS_REGISTER", isRegister);
        return intent;
    }

    @Override
    public void onImagesSelected(List<String> total) {
        uploadSealIcon(total.get(0));
    }

    /**
     * Each preset view uploads its fixed file name through the same path a gallery pick takes.
     */
    private void onTopicLoaded() {
        binding.sealBlue.setOnClickListener(v -> uploadSealIcon("seal_blue.png"));
        binding.sealPurple.setOnClickListener(v -> uploadSealIcon("seal_purple.png"));
        binding.sealBlack.setOnClickListener(v -> uploadSealIcon("seal_black.png"));
        binding.sealRed.setOnClickListener(v -> uploadSealIcon("seal_red.png"));
        binding.sealOrange.setOnClickListener(v -> uploadSealIcon("seal_orange.png"));
        binding.sealYellow.setOnClickListener(v -> uploadSealIcon("seal_yellow.png"));
    }

    private void uploadSealIcon(String fileName) {
        // The loading dialog shown after the upload starts is dismissed in onUploadSucceeded.
        uploadFile(FileRequest.getInstance(fileName, new PersonInfoRequest()), RegisterResponse.class);
        showDefaultLoading();
    }

    @Override
    protected void onRequestFailed(Request request, String errorCode, String message) {
        // Failures of a LogoutRequest are dropped without the base handling; every other failure
        // goes to the base class.
        if (request instanceof LogoutRequest) return;
        super.onRequestFailed(request, errorCode, message);
    }

    @Override
    protected void onUploadSucceeded(FileRequest request, Response response) {
        super.onUploadSucceeded(request, response);
        dismissLoadingDialog();
        // The icon URL saved here is the one onAttachmentUploaded recorded, not the attachment id
        // sent to the server.
        user.setHeaderIcon(iconUrl);
        UserManager.getInstance().saveUser(user);
        if (isRegister) {
            EventBus.getDefault().post(new Dummy());
            ToastUtils.showToast(R.string.update_succ);
            finish();
        } else {
            startActivity(UserSexActivity.getStartIntent(this));
        }
    }

    @Override
    protected void onAttachmentUploaded(FileRequest request, AttachmentUpdateResponse response) {
        iconUrl = response.getUrl();
        // The cast holds because uploadSealIcon always wraps a PersonInfoRequest. Its header icon
        // is set to the attachment id so the profile update carries the uploaded file.
        PersonInfoRequest infoRequest = (PersonInfoRequest) request.getRequestContent();
        infoRequest.setHeaderIcon(response.getId());
    }

    /**
     * The permission callback opens the gallery only when isOperate is true. It returns null where
     * the Kotlin caller expects Unit.
     */
    private Unit closeGallery(Boolean isOperate) {
        if (isOperate) {
            photoGallery.show();
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the gallery helper, which reports picks through
        // onImagesSelected.
        photoGallery.onActivityResult(requestCode, resultCode, data, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.my_head_list_activity);
        EventBus.getDefault().register(this);
        bindToolbar(binding, true);
        setTitleText("");
        onTopicLoaded();
        // Read after the preset listeners are wired; that is harmless because they only use it
        // later through onUploadSucceeded.
        isRegister = getIntent().getBooleanExtra("IS_REGISTER", false);
        user = UserManager.getInstance().getUser();

        photoGallery = new GalleryHelper(this);
        photoGallery.setOnImagesSelectedListener(this);
        photoGallery.configure(true, true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter = null;
    }

    public void onEventMainThread(Dummy event) {

    }

    public void takePhoto(View view) {
        DialogUtils.Companion.init(this);
        // DialogUtils is initialised with this activity before the request, and closeGallery
        // receives the outcome.
        DialogUtils.Companion.requestPermission("为了能选择照片形成头像", this::closeGallery);
    }
}
