/*
 * Base for the single-field password screens. onCreate inflates the shared layout, then asks the
 * subclass for the title, subtitle, button text and hint, and calls initUser and setupExtra last.
 * The listeners keep the submit button disabled and greyed while the field is empty, let the eye
 * icon toggle between plain and masked text, and send submit taps to the subclass's onSubmit.
 * getInputText gives subclasses the entered text, or null when the field is empty.
 */
package cn.telvobex.feparks.function.setting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.LoginPasswordSetBinding;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.SystemUtils;

public abstract class BasePasswordActivity extends BaseActivity {

    protected LoginPasswordSetBinding binding;

    /**
     * The subclass returns the toolbar title text here.
     */
    protected abstract String onTopicLoaded();

    /**
     * Called for each tap on the submit button, which can only be tapped while the field holds
     * text.
     */
    protected abstract void onSubmit(View view);


    private void setupPasswordInput() {
        // Brings up the keyboard on the password field after a delay, so the user can type at
        // once.
        SystemUtils.showKeyboardDelayed(this, binding.passwordEt);
    }

    private void setupListeners() {
        // 设置输入时按钮状态
        binding.passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
    
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty field gets the text-present line colour and the enabled button
                // background; an empty field reverts both and disables the button.
                if (!TextUtils.isEmpty(s)) {
                    binding.inputLine.setBackgroundColor(getResources().getColor(R.color.line_with_text_bg));
                    binding.submitBtn.setBackground(getResources().getDrawable(R.drawable.my_layout_btn_bg));
                    binding.submitBtn.setEnabled(true);
                } else {
                    binding.inputLine.setBackgroundColor(getResources().getColor(R.color.line_no_text_bg));
                    binding.submitBtn.setBackground(getResources().getDrawable(R.drawable.my_bg_blue_btn_unable));
                    binding.submitBtn.setEnabled(false);
                }
            }
    
            @Override
            public void afterTextChanged(Editable s) {
            
            }
        });
        binding.showPasswordIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state of the icon records the mode: selected shows the text in
                // plain form, and unselected sets the password input type again.
                binding.showPasswordIv.setSelected(!binding.showPasswordIv.isSelected());
                if (binding.showPasswordIv.isSelected()) {
                    binding.passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 恢复隐藏密码
                    binding.passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            
                }
                // Changing the display mode can move the cursor, so it is put back after the last
                // character.
                if (!TextUtils.isEmpty(binding.passwordEt.getText())) {
                    binding.passwordEt.setSelection(binding.passwordEt.getText().length());
                }
            
            }
        });

        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
            }
        });
    }

    protected void setStatusText(String status) {
        binding.tipTv.setText(status);
    }

    protected abstract String getSubtitle();

    protected abstract String getButtonText();

    protected abstract String getInputHint();

    protected abstract void initUser();

    protected abstract void setupExtra();

    /**
     * Returns null instead of "" for an empty field, so callers can test the result with
     * TextUtils.isEmpty.
     */
    protected String getInputText() {
        if (TextUtils.isEmpty(binding.passwordEt.getText())) {
            return null;
        }
        return binding.passwordEt.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any of the setup below, because every step writes to its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.login_password_set);
        bindToolbar(binding, true);
        setTitleText(onTopicLoaded());

        setupPasswordInput();
        setupListeners();
        setStatusText(getSubtitle());
        SystemUtils.setSoftInputAdjustPan(this);
        // The button starts disabled with the greyed background, matching the empty field; the
        // watcher enables it once text is typed.
        binding.submitBtn.setBackground(getResources().getDrawable(R.drawable.my_bg_blue_btn_unable));
        binding.submitBtn.setEnabled(false);
        binding.submitBtn.setText(getButtonText());
        binding.bottomLayout.setVisibility(View.GONE);
        binding.passwordEt.setHint(getInputHint());
        // These run last so that subclasses see a fully prepared binding.
        initUser();
        setupExtra();
    }
}
