/*
 * Shows the rejection reason passed in the intent under EXTRA_REASON as plain padded text below a
 * toolbar; nothing is loaded from the network.
 */
package cn.telvobex.feparks.function.service;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ComplaintFormMainBinding;
import cn.telvobex.support.component.BaseActivity;

/**
 * Why a visitor appointment was turned down: shows the reason the intent carries.
 */
public class VisitingRejectReasonActivity extends BaseActivity {
    public static final String EXTRA_REASON = "reason";

    public static Intent createIntent(Context context, String reason) {
        Intent intent = new Intent(context, VisitingRejectReasonActivity.class);
        intent.putExtra(EXTRA_REASON, reason);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComplaintFormMainBinding binding = DataBindingUtil.setContentView(this, R.layout.complaint_form_main);
        bindToolbar(binding, true);
        setTitleText("驳回原因");
        toolbar.setNavigationOnClickListener(v -> finish());
        // No request runs here, so the layout's loading mask is hidden for good.
        binding.getRoot().findViewById(R.id.loading_mask_view).setVisibility(View.GONE);
        TextView text = new TextView(this);
        // Converts 16dp to pixels: at a density of 2 this is 32, and at 1.5 it is 24; the cast
        // drops any fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        // A missing extra gives null, which leaves the text empty.
        text.setText(getIntent().getStringExtra(EXTRA_REASON));
        binding.container.addView(text);
    }
}
