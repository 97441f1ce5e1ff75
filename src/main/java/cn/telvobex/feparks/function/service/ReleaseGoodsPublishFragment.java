/*
 * Form for publishing goods with content, contacts, phone, a release date and time, and one
 * required photo. initFragment prefills the phone and the current date and builds a date picker
 * and a time picker. Picking a date stores it in selectedDate and opens the time picker, whose
 * result writes date plus time into the release-time field. submit validates the form, uploads a
 * ReleaseGoodsSaveRequest with the photo as a FileRequest and shows a loading dialog. The upload
 * callbacks put the image guid into the request; a reply hides the dialog and, in the first
 * branch, clears the form and posts DelayedEvent(3) for ReleaseGoodsListFragment.
 */
package cn.telvobex.feparks.function.service;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ReleaseGoodsPublishFragmentBinding;
import cn.telvobex.feparks.model.event.DelayedEvent;
import cn.telvobex.feparks.model.protocol.service.ReleaseGoodsSaveRequest;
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

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

/**
 * 商品投放
 */

public class ReleaseGoodsPublishFragment extends BaseFragment<ReleaseGoodsPublishFragmentBinding> implements TakePhotoHandler.TakePhotoCallback, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    static public ReleaseGoodsPublishFragment newInstance() {
        return new ReleaseGoodsPublishFragment();
    }

    /**
     * Both dialogs are created in initFragment; the click handlers and onDateSet use them, so
     * initFragment must have run first.
     */
    private TimePickerDialog timeDialog;
    private DatePickerDialog dateDialog;

    private void onSubmitClick(View view) {
        submit();
    }

    /**
     * Resets content, release time and photo; contacts and phone keep their values.
     */
    private void clearForm() {
        binding.contentEdit.setText("");
        binding.releaseTimeText.setText("");
        binding.photoView.clear();
    }

    /**
     * The release-time text and the date button both open the same date dialog; the time dialog
     * follows from onDateSet.
     */
    private void showDatePicker(View view) {
        dateDialog.show(getActivity().getFragmentManager(), "day");
    }

    private void showDatePickerFromButton(View view) {
        dateDialog.show(getActivity().getFragmentManager(), "day");
    }

    @Override public void startPhotoActivityForResult(Intent intent, int requestCode) {
        startActivityForResultBySuper(intent, requestCode);
    }

    /**
     * Checks run in the order content, contacts, phone, release time, then photo count, and stop
     * at the first failure with a toast. Text is trimmed only for the check, and at least one
     * photo is required.
     */
    public void submit() {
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
        if (StringUtils.isEmpty(binding.releaseTimeText.getText().toString().trim())) {
            ToastUtils.show("");
            return;
        }
        if (binding.photoView.getAllPhotoPath().size() == 0) {
            ToastUtils.show("");
            return;
        }
        ReleaseGoodsSaveRequest request = new ReleaseGoodsSaveRequest();
        request.setReleaseTime(binding.releaseTimeText.getText().toString());
        request.setContacts(binding.contactsEdit.getText().toString());
        request.setPhone(binding.phoneEdit.getText().toString());
        request.setContent(binding.contentEdit.getText().toString());
        // onUploadUrlReturn reads request back from this FileRequest with a cast, so
        // getFileRequest must keep it as the request content.
        FileRequest fileRequest = FileRequestUtils.getFileRequest(request, binding.photoView.getAllPhotoPath());
        upload(fileRequest, Response.class, HttpApiManager.getUploadUrl());
        showLoadingDialog();
    }

    @Override public int getLayout() {
        return R.layout.service_release_goods_publish;
    }

    @Override
    public void initFragment() {
        binding.phoneEdit.setText(UserManager.getInstance().getUser().getPhone());
        // Starts with the current date from DateUtils; choosing a date and a time replaces it with
        // the combined string.
        binding.releaseTimeText.setText(DateUtils.getCurrentDate());
        binding.photoView.setMaxSize(1);
        binding.photoView.getTakePhotoHandler().setAllowCamera(false);
        binding.photoView.getTakePhotoHandler().setCallback(this);
        binding.dateButton.setOnClickListener(v -> showDatePickerFromButton(v));
        binding.releaseTimeText.setOnClickListener(v -> showDatePicker(v));
        Calendar calendar = Calendar.getInstance();
        // Opens on today's date. Calendar.MONTH is zero-based, which is why onDateSet adds 1.
        dateDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dateDialog.setAccentColor(getResources().getColor(R.color.primary));
        dateDialog.setTitle("");
        // Days before today cannot be chosen.
        dateDialog.setMinDate(calendar);
        //指定显示的时间
        timeDialog = TimePickerDialog.newInstance(this, 9, 0, 0, true);
        // The time dialog above opens at 9:00. Seconds are disabled, and onTimeSet ignores them.
        timeDialog.setAccentColor(getResources().getColor(R.color.primary));
        timeDialog.enableSeconds(false);
        binding.submitButton.setOnClickListener(v -> onSubmitClick(v));
        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the content length after each edit; for example, a 12-character text shows
                // 12.
                binding.contentCountText.setText(binding.contentEdit.getText().length()+"");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the photo handler, which started the gallery picker through
        // startPhotoActivityForResult.
        binding.photoView.getTakePhotoHandler().handleActivityResult(requestCode, resultCode, data, getActivity());
    }

    /**
     * Holds the formatted date between onDateSet and onTimeSet; the field itself is only written
     * in onTimeSet.
     */
    private String selectedDate;

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int month, int day) {
        // Joins the year, then month plus 1, then day, with month and day passed through
        // padTwoDigits. For example, picker month 0 (January) is padded as 1.
        StringBuffer buffer = new StringBuffer()
                .append(year).append("")
                .append(DateUtils.padTwoDigits(month + 1)).append("")
                .append(DateUtils.padTwoDigits(day));

        selectedDate = buffer.toString();

        // Goes straight on to the time picker, so a date on its own never reaches the field.
        timeDialog.show(getActivity().getFragmentManager(), "");
    }

    @Override protected void onFailure(Request request, String errorCode, String message) {
        super.onFailure(request, errorCode, message);
        // On a failed request the loading dialog is hidden and a toast is shown.
        hiddenLoadingDialog();
        ToastUtils.show("");
    }

    @Override public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        StringBuffer buffer = new StringBuffer()
                .append(DateUtils.padTwoDigits(hourOfDay)).append("")
                .append(DateUtils.padTwoDigits(minute));
        // Writes the stored date, a space, then the padded hour and minute. For example, hour 9
        // and minute 0 give selectedDate followed by padded 9 and padded 0.
        binding.releaseTimeText.setText(selectedDate + " " + buffer.toString());
    }

    @Override protected void onUploadResponse(FileRequest fileRequest, Response response) {
        super.onUploadResponse(fileRequest, response);
        hiddenLoadingDialog();
        // The first branch toasts, clears the form and posts DelayedEvent(3) so
        // ReleaseGoodsListFragment refreshes; any other error code only toasts.
        if (TextUtils.equals(response.getErrorCode(), "")) {
            ToastUtils.show("");
            clearForm();
            EventBus.getDefault().post(new DelayedEvent(3));
        } else {
            ToastUtils.show("");
        }
    }

    @Override protected void onUploadUrlReturn(FileRequest request, AttachmentUpdateResponse urlResponse) {
        // Stores the guid from the attachment upload as the request's img. The cast requires the
        // FileRequest content to be the ReleaseGoodsSaveRequest built in submit.
        ReleaseGoodsSaveRequest upgradeRequest = (ReleaseGoodsSaveRequest) request.getRequestContent();
        upgradeRequest.setImg(urlResponse.getGuid());
    }

}
