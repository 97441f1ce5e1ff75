package cn.telvobex.feparks.function.service.form;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ComplaintFormMainBinding;
import cn.telvobex.feparks.databinding.FormListItemBinding;
import cn.telvobex.feparks.function.service.form.utils.FormAttachmentUploadHandler;
import cn.telvobex.feparks.function.service.form.view.FormViewContainer;
import cn.telvobex.feparks.model.protocol.service.FormListRequest;
import cn.telvobex.feparks.model.protocol.service.FormListResponse;
import cn.telvobex.feparks.model.protocol.service.FormViewRequest;
import cn.telvobex.feparks.model.protocol.service.FormViewResponse;
import cn.telvobex.feparks.model.protocol.service.SaveFormRequest;
import cn.telvobex.feparks.model.vo.FormListItemVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.HttpMultipartUpload;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.view.LoadingMaskView;

import java.util.Map;

/**
 * A service form (code 101): the form named by the event (its form id, the tile's id, or the office
 * hall module's id) with its fields from the server, filled in and submitted (files are uploaded
 * first), and below it the user's submitted forms of this kind, each opening its progress.
 */
public class FormMainActivity extends BaseFragment<ComplaintFormMainBinding> {

    private String formId;
    private FormViewContainer form;
    private LinearLayout records;
    private LoadingMaskView loadingMaskView;

    @Override
    public int getLayout() {
        return R.layout.complaint_form_main;
    }

    @Override
    public void initFragment() {
        formId = event == null ? null : event.getFormId() != null ? event.getFormId() : event.getBizId();
        if (formId == null && event != null && event.getDataVo() != null && event.getDataVo().getModuleVO() != null) {
            formId = event.getDataVo().getModuleVO().getId(); // a module of the office hall (OfficeHallServiceFragment)
        }
        loadingMaskView = binding.getRoot().findViewById(R.id.loading_mask_view);
        loadingMaskView.setReloadListener(this::load);
        ScrollView scroll = new ScrollView(getContext());
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        form = new FormViewContainer(getContext());
        page.addView(form);
        Button submit = new Button(getContext());
        submit.setId(R.id.form_submit);
        submit.setText(R.string.form_submit);
        submit.setOnClickListener(v -> submit());
        page.addView(submit);
        TextView header = new TextView(getContext());
        header.setText(R.string.form_my_records);
        int padding = DisplayUtil.dip2px(12);
        header.setPadding(padding, padding, padding, padding);
        page.addView(header);
        records = new LinearLayout(getContext());
        records.setOrientation(LinearLayout.VERTICAL);
        page.addView(records);
        scroll.addView(page);
        binding.container.addView(scroll);
        load();
    }

    private void load() {
        loadingMaskView.showLoading();
        request(new FormViewRequest(formId), FormViewResponse.class);
        request(new FormListRequest(formId), FormListResponse.class);
    }

    private void submit() {
        if (!form.validate()) {
            return;
        }
        SaveFormRequest save = new SaveFormRequest(formId, form.getValues());
        Map<String, String> files = form.getFilesToUpload();
        showLoadingDialog();
        if (files.isEmpty()) {
            request(save, Response.class);
            return;
        }
        new FormAttachmentUploadHandler() {
            @Override
            public void onModelSuccess(Response model) {
                FormMainActivity.this.onResponse(save, model);
            }

            @Override
            public void onModelFailure(String errorCode, String errorMsg) {
                FormMainActivity.this.onFailure(save, errorCode, errorMsg);
            }

            @Override
            public void onUploadFailure(Throwable throwable, String message) {
                FormMainActivity.this.onFailure(save, "100", message);
            }
        }.startUpload(save, files, new HttpMultipartUpload());
    }

    @Override
    protected void onResponse(Request request, Response response) {
        if (response instanceof FormViewResponse) {
            loadingMaskView.hide();
            if (event.getTitle() == null) {
                setTitle(((FormViewResponse) response).getFormName());
            }
            form.setFields(((FormViewResponse) response).getFieldList(), this::startActivityForResult);
        } else if (response instanceof FormListResponse) {
            showRecords(((FormListResponse) response).getFormList());
        } else if (request instanceof SaveFormRequest) {
            hiddenLoadingDialog();
            ToastUtils.showToast(getString(R.string.form_submitted));
            load();
        }
    }

    @Override
    protected void onFailure(Request request, String errorCode, String errorMessage) {
        super.onFailure(request, errorCode, errorMessage);
        if (request instanceof FormViewRequest) {
            loadingMaskView.showError(errorMessage);
        }
    }

    private void showRecords(java.util.List<FormListItemVO> items) {
        records.removeAllViews();
        if (items == null) {
            return;
        }
        for (FormListItemVO item : items) {
            FormListItemBinding row = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.form_list_item, records, true);
            row.setItem(item);
            row.executePendingBindings();
            row.getRoot().setOnClickListener(v -> startActivity(FormViewActivity.newIntent(getContext(), item)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        form.onActivityResult(requestCode, data);
    }
}
