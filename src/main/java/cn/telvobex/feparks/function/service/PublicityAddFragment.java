/*
 * Form for publishing a park publicity entry with title, contacts, phone, content and an optional
 * single photo. submit checks the four text fields, wraps a ParkPropagandaSaveRequest and the
 * chosen photo paths in a FileRequest, and uploads it while a loading dialog is shown. The upload
 * callbacks put the returned attachment guid into that request. On a reply they hide the dialog
 * and toast; in the first branch they also clear the form and post DelayedEvent(2), which
 * PublicityListFragment uses to refresh. Photo picking runs through the photo view's
 * TakePhotoHandler and this fragment's activity results.
 */
package cn.telvobex.feparks.function.service;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PublicityAddFragmentBinding;
import cn.telvobex.feparks.model.event.DelayedEvent;
import cn.telvobex.feparks.model.protocol.service.ParkPropagandaSaveRequest;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.component.ClickListenerWrapper;
import cn.telvobex.support.gallery.TakePhotoHandler;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.http.multipart.FileRequestUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;

import de.greenrobot.event.EventBus;

/**
 * 园区宣传
 */

public class PublicityAddFragment extends BaseFragment<PublicityAddFragmentBinding> implements TakePhotoHandler.TakePhotoCallback {
    static public PublicityAddFragment newInstance() {
        return new PublicityAddFragment();
    }

    /**
     * Save-button handler; all the work is in submit.
     */
    private void onSaveClick(View view) {
        submit();
    }

    /**
     * Clears title, contacts and content; the phone field keeps the value prefilled from the user,
     * and the photo view is left as it is.
     */
    private void clearForm() {
        binding.titleEdit.setText("");
        binding.contactsEdit.setText("");
        binding.contentEdit.setText("");
    }

    @Override
    public void startPhotoActivityForResult(Intent intent, int requestCode) {
        startActivityForResultBySuper(intent, requestCode);
    }

    /**
     * Checks run in the order title, content, contacts, phone, and stop with a toast at the first
     * field that is empty after trimming. For example, a title of only spaces is rejected, while "
     * Hi " passes and is sent untrimmed.
     */
    public void submit() {
        if (StringUtils.isEmpty(binding.titleEdit.getText().toString().trim())) {
            ToastUtils.show("");
            return;
        }
        if (StringUtils.isEmpty(binding.contentEdit.getText().toString().trim())) {
            ToastUtils.show("");
            return;
        }
        if (StringUtils.isEmpty(binding.contactsEdit.getText().toString().trim())) {
            ToastUtils.show("");
            return;
        }
        if (StringUtils.isEmpty(binding.phoneEdit.getText().toString().trim())) {
            ToastUtils.show("");
            return;
        }

        ParkPropagandaSaveRequest request = new ParkPropagandaSaveRequest();
        request.setTitle(binding.titleEdit.getText().toString());
        request.setContacts(binding.contactsEdit.getText().toString());
        request.setPhone(binding.phoneEdit.getText().toString());
        request.setContent(binding.contentEdit.getText().toString());

        // The photo path list can be empty because no photo is required. The request is set as
        // content explicitly because onUploadUrlReturn reads it back with a cast.
        FileRequest fileRequest = FileRequestUtils.getFileRequest(request, binding.photoView.getAllPhotoPath());
        fileRequest.setRequestContent(request);
        upload(fileRequest, Response.class, HttpApiManager.getUploadUrl());
        // The dialog is hidden again in onUploadResponse.
        showLoadingDialog();
    }

    @Override
    public int getLayout() {
        return R.layout.service_publicity_add_new;
    }

    @Override
    public void initFragment() {
        // Prefills the phone from UserManager's current user.
        binding.phoneEdit.setText(UserManager.getInstance().getUser().getPhone());
        binding.saveButton.setOnClickListener(v -> onSaveClick(v));

        ClickListenerWrapper.bind(binding.saveButton);

        // Caps the photo view at one photo, turns off the camera and routes the handler's
        // callbacks to this fragment.
        binding.photoView.setMaxSize(1);
        binding.photoView.getTakePhotoHandler().setAllowCamera(false);
        binding.photoView.getTakePhotoHandler().setCallback(this);

        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the content length after each edit; for example, typing "abc" into an
                // empty field shows 3.
                binding.contentCountText.setText(binding.contentEdit.getText().length()+"");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the photo handler so the gallery pick started through
        // startPhotoActivityForResult can finish.
        binding.photoView.getTakePhotoHandler().handleActivityResult(requestCode, resultCode, data, getActivity());
    }

    @Override
    protected void onUploadFailure(FileRequest request, String errorCode, String message) {
        super.onUploadFailure(request, errorCode, message);
        if(StringUtils.isEmpty(message)){
            ToastUtils.show("");
        }
    }

    @Override protected void onUploadResponse(FileRequest fileRequest, Response response) {
        super.onUploadResponse(fileRequest, response);
        hiddenLoadingDialog();
        // Branches on the reply's error code. The first branch clears the form, toasts and posts
        // DelayedEvent(2) so PublicityListFragment refreshes; any other code only toasts.
        if (TextUtils.equals("", response.getErrorCode())) {
            clearForm();
            ToastUtils.show("");
            EventBus.getDefault().post(new DelayedEvent(2));
        } else {
            ToastUtils.show("");
        }
    }

    @Override protected void onUploadUrlReturn(FileRequest request, AttachmentUpdateResponse urlResponse) {
        // Runs once the attachment has been uploaded. The cast depends on submit having set a
        // ParkPropagandaSaveRequest as the content, and the returned guid is stored as its att
        // value.
        ParkPropagandaSaveRequest upgradeRequest = (ParkPropagandaSaveRequest) request.getRequestContent();
        upgradeRequest.setAtt(urlResponse.getGuid());
    }
}
