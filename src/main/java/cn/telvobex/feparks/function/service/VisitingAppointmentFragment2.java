/*
 * Collects a visitor appointment form, checks that each required field is filled, and uploads it
 * with at most one photo through the base fragment's upload path. initFragment fills the phone
 * from the current user and a default visit time of today at 09:00, and creates the date and time
 * dialogs that the click handlers later show. Choosing a date stores it in selectedDate and opens
 * the time dialog, and choosing a time writes the combined "date HH:mm" text back into the field.
 * After submit calls upload, onUploadUrlReturn puts the attachment guid on the request, and
 * onUploadResponse or onFailure ends the loading state.
 */
package cn.telvobex.feparks.function.service;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.VisitingPublishBinding;
import cn.telvobex.feparks.model.event.DelayedEvent;
import cn.telvobex.feparks.model.protocol.service.NewVisitingAppointmentRequest;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.gallery.TakePhotoHandler;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.http.multipart.FileRequestUtils;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.dialog.ConfirmDialog;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

/**
 * Implements the photo callback and both picker listeners itself, so the dialogs and photo handler
 * created in initFragment report back to this instance.
 */
public class VisitingAppointmentFragment2 extends BaseFragment<VisitingPublishBinding> implements TakePhotoHandler.TakePhotoCallback, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    private ConfirmDialog loadingDialog;

    public static VisitingAppointmentFragment2 newInstance() {
        return new VisitingAppointmentFragment2();
    }

    /**
     * Holds the "yyyy-MM-dd" part from onDateSet until onTimeSet appends the time; the time dialog
     * is only opened from onDateSet, so this is set before it is read.
     */
    private String selectedDate;

    /**
     * Bound to the date text view; datePickerDialog exists only after initFragment has run.
     */
    private void showDatePicker(View v) {
        datePickerDialog.show(getActivity().getFragmentManager(), "day");
    }

    /**
     * Bound to the surrounding date layout, so tapping either the row or the text opens the same
     * dialog.
     */
    private void onDateFieldClick(View v) {
        datePickerDialog.show(getActivity().getFragmentManager(), "day");
    }

    /**
     * Called after a successful submit; the contact name and phone are kept, and the date goes
     * back to today at 09:00, the same default initFragment sets.
     */
    private void resetForm() {
        binding.idCardInput.setText("");
        binding.carNoInput.setText("");
        binding.reasonInput.setText("");
        binding.visitingDateText.setText(DateUtils.getCurrentDate() + " 09:00");
        binding.visitingUnitInput.setText("");
        binding.visitingPersonInput.setText("");
        binding.photoPicker.clear();
    }

    private void onSubmitClick(View v) {
        submit();
    }

    @Override
    public void startPhotoActivityForResult(Intent intent, int requestCode) {
        startActivityForResultBySuper(intent, requestCode);
    }

    /**
     * Fields are checked in a fixed order and the first empty one, judged after trimming, shows
     * its toast and stops the submit; the values put on the request are the untrimmed text.
     */
    public void submit() {
        if (StringUtils.isEmpty(binding.usernameInput.getText().toString().trim())) {
            ToastUtils.showToast("请输入联系人");
            return;
        }

        if (StringUtils.isEmpty(binding.idCardInput.getText().toString().trim())) {
            ToastUtils.showToast("请输入证件号码");
            return;
        }

        if (StringUtils.isEmpty(binding.phoneInput.getText().toString().trim())) {
            ToastUtils.showToast("请输入联系电话");
            return;
        }

        if (StringUtils.isEmpty(binding.carNoInput.getText().toString().trim())) {
            ToastUtils.showToast("请输入车牌号码");
            return;
        }

        if (StringUtils.isEmpty(binding.visitingDateText.getText().toString().trim())) {
            ToastUtils.showToast("请选择来访日期");
            return;
        }

        if (StringUtils.isEmpty(binding.visitingPersonInput.getText().toString().trim())) {
            ToastUtils.showToast("请输入来访人数");
            return;
        }

        if (StringUtils.isEmpty(binding.visitingUnitInput.getText().toString().trim())) {
            ToastUtils.showToast("请输入访问单位");
            return;
        }

        if (StringUtils.isEmpty(binding.reasonInput.getText().toString().trim())) {
            ToastUtils.showToast("请输入来访事由");
            return;
        }

        NewVisitingAppointmentRequest request = new NewVisitingAppointmentRequest();
        request.setUsername(binding.usernameInput.getText().toString());
        request.setId_card(binding.idCardInput.getText().toString());
        request.setPhone(binding.phoneInput.getText().toString());
        request.setCar_no(binding.carNoInput.getText().toString());
        request.setVisiting_unit(binding.visitingUnitInput.getText().toString());
        request.setVisiting_person(binding.visitingPersonInput.getText().toString());
        request.setVisiting_date(binding.visitingDateText.getText().toString());
        request.setVisiting_reason(binding.reasonInput.getText().toString());
        // The request and the picker's photo paths are wrapped into one FileRequest; the response
        // is parsed as a plain Response and handled in onUploadResponse or onFailure.
        upload(FileRequestUtils.getFileRequest(request, binding.photoPicker.getAllPhotoPath()), Response.class, HttpApiManager.getUploadUrl());
        // The loading dialog is shown after the upload is started and is hidden again by both
        // onUploadResponse and onFailure.
        showLoadingDialog();
    }

    /**
     * The cast holds because the only request content uploaded here is the
     * NewVisitingAppointmentRequest built in submit; the guid returned for the uploaded attachment
     * is stored in its att field.
     */
    @Override
    protected void onUploadUrlReturn(FileRequest request, AttachmentUpdateResponse urlReturn) {
        ((NewVisitingAppointmentRequest) request.getRequestContent()).setAtt(urlReturn.getGuid());
    }

    @Override
    public int getLayout() {
        return R.layout.service_visiting_publish;
    }

    @Override
    public void initFragment() {
        // Prefills the contact phone from the logged-in user; the user can still edit it.
        binding.phoneInput.setText(UserManager.getInstance().getUser().getPhone());
        binding.visitingDateText.setText(DateUtils.getCurrentDate() + " 09:00");
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        binding.photoPicker.getTakePhotoHandler().setMultiSelect(false);
        binding.photoPicker.getTakePhotoHandler().setCallback(this);
        binding.dateSelectLayout.setOnClickListener(this::onDateFieldClick);
        binding.visitingDateText.setOnClickListener(this::showDatePicker);
        Calendar calendar = Calendar.getInstance();
        // The date dialog opens on today; Calendar.MONTH is zero-based, matching the monthOfYear
        // that onDateSet receives.
        datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        datePickerDialog.setAccentColor(getResources().getColor(R.color.primary));
        datePickerDialog.setTitle("来访时间");
        // Uses today as the minimum, so days before today cannot be picked.
        datePickerDialog.setMinDate(calendar);
        // The time dialog starts at 09:00:00 in 24-hour mode, and seconds are hidden because
        // onTimeSet only writes hours and minutes.
        timePickerDialog = TimePickerDialog.newInstance(this, 9, 0, 0, true);
        timePickerDialog.setAccentColor(getResources().getColor(R.color.primary));
        timePickerDialog.enableSeconds(false);
        binding.reasonInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 300, e.g. 12 characters give "12/300"; the
                // length is only displayed, not limited, here.
                binding.reasonCountText.setText(binding.reasonInput.getText().length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Together with single selection above, this keeps the request to at most one photo.
        binding.photoPicker.setMaxSize(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the photo handler so a picked or taken photo reaches the
        // picker.
        binding.photoPicker.getTakePhotoHandler().onActivityResult(requestCode, resultCode, data, getActivity());
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so 1 is added; month index 0 and day 5 give "-01-05" after
        // the year.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(year).append("-")
                .append(DateUtils.formatTwoDigits(monthOfYear + 1)).append("-")
                .append(DateUtils.formatTwoDigits(dayOfMonth));
        selectedDate = stringBuffer.toString();
        // Picking a date goes straight on to the time dialog; the field itself is only updated in
        // onTimeSet.
        timePickerDialog.show(getActivity().getFragmentManager(), "time");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog if it is still showing when the fragment is destroyed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onFailure(Request request, String response, String error) {
        super.onFailure(request, response, error);
        hiddenLoadingDialog();
        // The generic network toast appears only when the error text is empty; a non-empty error
        // gets no toast here.
        if (StringUtils.isEmpty(error)) {
            ToastUtils.showToast("发布失败，请检查网络");
        }
    }

    @Override
    protected void onUploadResponse(FileRequest request, Response response) {
        super.onUploadResponse(request, response);
        hiddenLoadingDialog();
        // An error code of "0" counts as success: the form is reset and a DelayedEvent(4) is
        // posted; any other code keeps the entered data so the user can retry.
        if (TextUtils.equals("0", response.getErrorCode())) {
            ToastUtils.showToast("提交成功");
            resetForm();
            EventBus.getDefault().post(new DelayedEvent(4));
        } else {
            ToastUtils.showToast("提交失败");
        }
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        StringBuffer stringBuffer = new StringBuffer();
        // Formats the time as two-digit hours and minutes, e.g. 9 and 5 give "09:05"; the second
        // argument is ignored.
        stringBuffer.append(DateUtils.formatTwoDigits(hourOfDay)).append(":")
                .append(DateUtils.formatTwoDigits(minute));
        binding.visitingDateText.setText(selectedDate + " " + stringBuffer.toString());
    }
}
