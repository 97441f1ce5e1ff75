package cn.telvobex.feparks.function.service.form;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ComplaintFormMainBinding;
import cn.telvobex.feparks.model.vo.FormListItemVO;
import cn.telvobex.support.component.BaseActivity;

/**
 * One submitted service form, opened from a service message: shows the form record that the
 * intent carries (title and time).
 */
public class FormViewActivity extends BaseActivity {
    public static final String EXTRA_FORM = "form";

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
        binding.getRoot().findViewById(R.id.loading_mask_view).setVisibility(View.GONE);
        FormListItemVO form = (FormListItemVO) getIntent().getSerializableExtra(EXTRA_FORM);
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        if (form != null) {
            setTitleText(form.getTitle());
            text.setText(form.getTitle() + "\n" + form.getCreateTime());
        }
        binding.container.addView(text);
    }
}
