/*
 * Loads one contract's details and lists them as rows. The id and type come from the intent extras
 * set by createIntent. load shows the loading mask and sends a ContractDetailRequest, and the base
 * activity then calls onRequestSucceeded or onRequestFailed. The mask's reload action runs load
 * again, so each retry clears and rebuilds the rows.
 */
package cn.telvobex.feparks.function.service;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ComplaintFormMainBinding;
import cn.telvobex.feparks.databinding.ContractBaseBinding;
import cn.telvobex.feparks.model.protocol.service.ContractDetailRequest;
import cn.telvobex.feparks.model.protocol.service.ContractDetailResponse;
import cn.telvobex.feparks.model.vo.ContractItemVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.LoadingMaskView;

/** A contract's details: each of its items as a name and value row. */
public class ContractDetailActivity extends BaseActivity {

    private LoadingMaskView loadingMaskView;
    private LinearLayout rows;

    public static Intent createIntent(Context context, String id, String type) {
        return new Intent(context, ContractDetailActivity.class).putExtra("PARAM", id).putExtra("PARAM_TYPE", type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the complaint form layout only for its toolbar, loading mask and container; the
        // scrolling row list is added to the container in code.
        ComplaintFormMainBinding binding = DataBindingUtil.setContentView(this, R.layout.complaint_form_main);
        bindToolbar(binding, true);
        setTitleText(getString(R.string.contract_detail));
        toolbar.setNavigationOnClickListener(v -> finish());
        loadingMaskView = binding.getRoot().findViewById(R.id.loading_mask_view);
        ScrollView scroll = new ScrollView(this);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        binding.container.addView(scroll);
        loadingMaskView.setReloadListener(this::load);
        load();
    }

    private void load() {
        loadingMaskView.showLoading();
        sendRequest(new ContractDetailRequest(getIntent().getStringExtra("PARAM"), getIntent().getStringExtra("PARAM_TYPE")),
                ContractDetailResponse.class);
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        // Cleared first so that a reload does not append a second copy of the rows.
        rows.removeAllViews();
        // Only a null list shows the empty state. An empty list leaves no rows and hides the mask.
        if (((ContractDetailResponse) response).getItemList() == null) {
            loadingMaskView.showEmpty();
            return;
        }
        for (ContractItemVO item : ((ContractDetailResponse) response).getItemList()) {
            // Inflating with attachToParent set to true adds each row straight into rows, in the
            // order of the item list.
            ContractBaseBinding row = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.contract_item, rows, true);
            row.setItem(item);
            row.executePendingBindings();
        }
        loadingMaskView.hide();
    }

    @Override
    protected void onRequestFailed(Request request, String errorCode, String errorMessage) {
        super.onRequestFailed(request, errorCode, errorMessage);
        // The mask shows the error message, and its reload action retries through load.
        loadingMaskView.showError(errorMessage);
    }
}
