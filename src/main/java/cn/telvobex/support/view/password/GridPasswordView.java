package cn.telvobex.support.view.password;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Six-digit pay password input: digits are hidden unless made visible, and the listener is told
 * once all six are entered.
 */
public class GridPasswordView extends LinearLayout {
    private static final int LENGTH = 6;

    public interface OnPasswordChangedListener {
        void onInputFinish(String password);
    }

    private final EditText input;
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setGravity(Gravity.CENTER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setLetterSpacing(1f);
        setPasswordVisibility(false);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == LENGTH && listener != null) {
                    listener.onInputFinish(s.toString());
                }
            }
        });
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    public String getPassWord() {
        return input.getText().toString();
    }

    public void setPassword(String password) {
        input.setText(password);
    }

    public void clearPassword() {
        input.setText("");
    }

    public void setPasswordVisibility(boolean visible) {
        input.setInputType(InputType.TYPE_CLASS_NUMBER
                | (visible ? InputType.TYPE_NUMBER_VARIATION_NORMAL : InputType.TYPE_NUMBER_VARIATION_PASSWORD));
    }
}
