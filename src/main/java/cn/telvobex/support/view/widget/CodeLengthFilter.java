package cn.telvobex.support.view.widget;

import android.text.InputFilter;

/**
 * Input filter of the verification code: keeps at most as many characters as the code has
 * (completion at the full length is checked by the input itself).
 */
public class CodeLengthFilter extends InputFilter.LengthFilter {
    public CodeLengthFilter(int minLength, int maxLength) {
        super(maxLength);
    }
}
