/*
 * Attaches a TextWatcher that keeps an EditText's input to at most two digits after the point and
 * corrects a leading point or a leading zero, moving the cursor after each change. Each setText
 * fires onTextChanged again, this time with the corrected text.
 */
package cn.telvobex.feparks.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class DecimalInputWatcher {

    public static void addDecimalLimit(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // For example, "12.345" gives 6 - 1 - 2 = 3 digits after the point, so it is
                    // cut to "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading 0 followed by anything other than a point is cut back to "0", so "05"
                // becomes "0".
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
