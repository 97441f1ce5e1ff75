/*
 * A form for entering or changing one joiner's name, phone and description. When a joiner is
 * passed in under data, it fills the form and marks the screen as an edit. Save checks the input,
 * then returns the joiner with RESULT_OK under data, together with the isModify flag.
 */
package cn.telvobex.feparks.function.find.join;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AbstractJoinerEditBinding;
import cn.telvobex.feparks.function.find.base.ActivityJoinerVO;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.StringUtils;

/**
 * 活动：参与：企业参与：新增参与人
 */
public class NewActJoinEnterpriseAddActivity extends BaseActivity {
  private AbstractJoinerEditBinding binding;
  private ActivityJoinerVO joiner;
  private boolean isModify = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.new_act_join_enterprise_add_layout);
    bindToolbar(binding, true);
    // Starts from the extra and is forced true below when a joiner is passed in.
    isModify = getIntent().getBooleanExtra("isModify", false);

    setTitleText(isModify ? "" : "");
    if ("".equals(isModify)) {
      binding.headerLabel.setText("");
      binding.tipLabel.setText("");
    } else {
      binding.headerLabel.setText("");
    }

    binding.saveButton.setOnClickListener(v -> onSaveClicked(v));

    Intent intent = getIntent();
    if (intent != null) {
      // ActJoinDetailFragment passes the joiner to change under data. Its presence alone marks
      // this screen as an edit.
      joiner = intent.getParcelableExtra("data");
      if (joiner != null) {
        isModify = true;
        binding.setJoiner(joiner);
        if (!TextUtils.isEmpty(joiner.getRealName())) {
          binding.realNameInput.setText(joiner.getRealName());
          // Puts the cursor after the prefilled name.
          binding.realNameInput.setSelection(joiner.getRealName().length());
        }
        // Applies the joiner binding now rather than on the next frame, so the fields show its
        // values at once.
        binding.executePendingBindings();
      }
    }
  }

  private void onSaveClicked(View v) {
    if (validateInput()) {
      Intent intent = new Intent();
      // ActJoinDetailFragment reads this extra in onActivityResult and submits it.
      intent.putExtra("data", buildJoiner());
      intent.putExtra("isModify", isModify);
      setResult(RESULT_OK, intent);
      finish();
    }
  }

  private boolean validateInput() {
    // Checks use trimmed text and stop at the first failure with a toast: name present, then phone
    // present, then phone format.
    String text = binding.realNameInput.getText().toString().trim();
    if (StringUtils.isEmpty(text)) {
      text = getString(R.string.name_hint);
      ToastUtils.show(text);
      return false;
    }

    String phone = binding.phoneInput.getText().toString().trim();
    if (StringUtils.isEmpty(phone)) {
      text = getString(R.string.phone_hint);
      ToastUtils.show(text);
      return false;
    }

    if (!StyleUtils.matchesPattern(phone)) {
      ToastUtils.show("");
      return false;
    }

    return true;
  }

  /**
   * Reuses the incoming joiner so fields not on this form, such as the id the edit request needs,
   * are kept. A new object is made only when adding. Text is stored as typed, without trimming.
   */
  private ActivityJoinerVO buildJoiner() {
    if (joiner == null) {
      joiner = new ActivityJoinerVO();
    }
    joiner.setRealName(binding.realNameInput.getText().toString());
    joiner.setPhone(binding.phoneInput.getText().toString());
    joiner.setDescr(binding.descrInput.getText().toString());
    return joiner;
  }
}
