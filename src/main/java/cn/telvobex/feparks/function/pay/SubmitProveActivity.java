/*
 * Lets the user pick one image as proof and submit it with a refund application. Once all
 * permissions are granted, the picker runs and the chosen path goes into certificateUrl.
 * Submitting then asks for confirmation, which uploads that file as a FileRequest wrapping an
 * ApplyRefundRequest. The upload callbacks copy the attachment id into the request's filecode, and
 * on response code 0 they post a Marker event and finish the activity stack.
 */
package cn.telvobex.feparks.function.pay;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SubmitProveBinding;
import cn.telvobex.feparks.model.event.Marker;
import cn.telvobex.feparks.model.protocol.pay.ApplyRefundRequest;
import cn.telvobex.feparks.model.protocol.pay.ApplyRefundResponse;
import cn.telvobex.feparks.utils.ActivityStack;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.gallery.TakePhotoHandler;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.StringUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SubmitProveActivity extends BaseActivity implements TakePhotoHandler.ImagePickerCallback {
    private SubmitProveBinding viewBinding;
    private TakePhotoHandler imagePicker;

    /**
     * Path of the chosen image; while empty, submit stops with a toast.
     */
    private String certificateUrl;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SubmitProveActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this, R.layout.submit_prove_act);
        bindToolbar(viewBinding, true);
        setTitleText(getString(R.string.act_submit_prove));

        imagePicker = new TakePhotoHandler(this);
        imagePicker.setCallback(this);
        // With multi-select off, only one image is expected back.
        imagePicker.setMultiSelect(false);
    }

    @Override
    public void onImagesSelected(List<String> images) {
        viewBinding.selectPicLayout.setVisibility(View.GONE);
        viewBinding.proveImage.setVisibility(View.VISIBLE);
        // Only the first path is used.
        certificateUrl = images.get(0);
        ImageLoader.displayImage(viewBinding.proveImage, (Object) images.get(0));
    }

    public void selectPic(View view){
        // The picker opens only when the single emitted value is true, meaning every listed
        // permission was granted; otherwise nothing happens.
        new RxPermissions(SubmitProveActivity.this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    imagePicker.showPicker();
                }
            }
        });
    }

    public void submit(View view){
        if (StringUtils.isEmpty(certificateUrl)){
            ToastUtils.show("请上传离职证明");
            return;
        }
        // Confirming leads to onConfirm, which ignores the type and data it receives.
        showConfirmDialogWithTitle("温馨提示", "提交后，园付通将会被暂停使用，是否确定？", 1, null);
    }

    @Override
    public void onConfirm(int type, Object data) {
        ApplyRefundRequest applyRefundRequest = new ApplyRefundRequest();
        // The refund request travels inside the FileRequest so the upload callbacks can fill it
        // in.
        FileRequest fileRequest = FileRequest.getInstance(certificateUrl, applyRefundRequest);
        uploadFile(fileRequest, ApplyRefundResponse.class);
        showDefaultLoading();
    }

    private String fileId;

    @Override
    protected void onAttachmentUploaded(FileRequest fileRequest, AttachmentUpdateResponse response) {
        // The server-side attachment id becomes the refund request's filecode.
        fileId = response.getId();
        if (fileRequest.getRequestContent() instanceof ApplyRefundRequest){
            ((ApplyRefundRequest) fileRequest.getRequestContent()).setFilecode(fileId);
        }
    }

    @Override
    protected void onUploadSucceeded(FileRequest fileRequest, Response response) {
        super.onUploadSucceeded(fileRequest, response);
        dismissLoadingDialog();
        if (response instanceof ApplyRefundResponse) {
            ApplyRefundResponse applyRefundResponse = (ApplyRefundResponse) response;
            // Code 0 is success; any other code shows the server message and leaves the screen
            // open.
            if (applyRefundResponse.getCode() == 0) {
                ToastUtils.show("上传成功");
                EventBus.getDefault().post(new Marker());
                ActivityStack.INSTANCE.finishActivities();
            } else {
                ToastUtils.show(applyRefundResponse.getMessage());
            }
        }
    }

    @Override
    protected void onRequestFailed(Request request, String errorCode, String message) {
        super.onRequestFailed(request, errorCode, message);
    }

    @Override
    protected void onUploadFailed(FileRequest fileRequest, String error, String message) {
        super.onUploadFailed(fileRequest, error, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so the picker can deliver images through onImagesSelected.
        imagePicker.onActivityResult(requestCode, resultCode, data, this);
    }
}
