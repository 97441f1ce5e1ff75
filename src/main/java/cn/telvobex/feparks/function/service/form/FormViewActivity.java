/*
 * Shows the progress steps of one submitted form. The FormListItemVO arrives as a serializable
 * extra written by newIntent. onCreate titles the screen with it and builds a scrolling step list,
 * and load asks for the progress by the form's form id and data id. The answer is drawn as
 * service_progress_item rows, or as the empty or error state of the loading mask, whose retry
 * calls load again.
 */
package cn.telvobex.feparks.function.service.form;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ComplaintFormMainBinding;
import cn.telvobex.feparks.databinding.ServiceProgressItemBinding;
import cn.telvobex.feparks.function.service.ServiceProgressActivity;
import cn.telvobex.feparks.model.protocol.ProgressDetailRequest;
import cn.telvobex.feparks.model.vo.FormListItemVO;
import cn.telvobex.feparks.model.vo.ServiceProgressVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.LoadingMaskView;

/**
 * One submitted service form, opened from a service message, the progress list or the form's own
 * list: its title, and its progress steps (ProgressDetailRequest for the form and its record).
 */
public class FormViewActivity extends BaseActivity {
    /**
     * Extra key shared by newIntent, which writes it, and onCreate, which reads it.
     */
    public static final String EXTRA_FORM = "form";

    private LoadingMaskView loadingMaskView;
    private LinearLayout steps;
    private FormListItemVO form;

    public static Intent newIntent(Context context, FormListItemVO data) {
        Intent intent = new Intent(context, FormViewActivity.class);
        intent.putExtra(EXTRA_FORM, data);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComplaintFormMainBinding binding = DataBindingUtil.setContentView(this, R.layout.complaint_form_main);
        bindToolbar(binding, true);
        toolbar.setNavigationOnClickListener(v -> finish());
        loadingMaskView = binding.getRoot().findViewById(R.id.loading_mask_view);
        // The extra must be present, since the title and every request read from form.
        form = (FormListItemVO) getIntent().getSerializableExtra(EXTRA_FORM);
        setTitleText(form.getTitle());
        ScrollView scroll = new ScrollView(this);
        steps = new LinearLayout(this);
        steps.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(steps);
        binding.container.addView(scroll);
        // Retrying from the mask's error view sends the progress request again.
        loadingMaskView.setReloadListener(this::load);
        load();
    }

    private void load() {
        loadingMaskView.showLoading();
        // The answer is parsed with ServiceProgressActivity's progress list response class.
        sendRequest(new ProgressDetailRequest(form.getForm_id(), form.getDataid()), ServiceProgressActivity.ProgressListResponse.class);
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        // Old rows are removed first, so a reload replaces the steps instead of adding to them.
        steps.removeAllViews();
        java.util.List<ServiceProgressVO> list = ((ServiceProgressActivity.ProgressListResponse) response).getProgressList();
        // A null or empty list shows the empty state and draws no rows.
        if (list == null || list.isEmpty()) {
            loadingMaskView.showEmpty();
            return;
        }
        for (ServiceProgressVO step : list) {
            // attachToParent true adds each step to the list in server order.
            ServiceProgressItemBinding row = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.service_progress_item, steps, true);
            row.setProgress(step);
            row.executePendingBindings();
        }
        // The mask is hidden only after every row has been added.
        loadingMaskView.hide();
    }

    @Override
    protected void onRequestFailed(Request request, String errorCode, String errorMessage) {
        super.onRequestFailed(request, errorCode, errorMessage);
        loadingMaskView.showError(errorMessage);
    }
}
