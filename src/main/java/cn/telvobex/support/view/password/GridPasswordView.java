/*
 * Draws six bordered cells in a row and lays a full-size EditText on top of them, so touches and
 * the soft keyboard go to the EditText while its own text stays invisible. Every text change
 * redraws the cells from the EditText's content through showCells, and the visible flag picks dots
 * or digits. Reaching six characters hands the whole string to the listener.
 */
package cn.telvobex.support.view.password;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-digit pay password input: a row of six cells, each showing a dot for a digit typed (the digit
 * when made visible), under the field that takes the typing; the listener is told once all six are entered.
 */
public class GridPasswordView extends FrameLayout {
    private static final int LENGTH = 6;

    public interface OnPasswordChangedListener {
        void onInputFinish(String password);
    }

    private final EditText input;
    private final TextView[] cells = new TextView[LENGTH];
    private boolean visible;
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes below are dp turned into pixels with the screen density; for example, at density 2
        // a cell is 96px tall with 4px margins on each side.
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            GradientDrawable frame = new GradientDrawable();
            frame.setColor(Color.WHITE);
            frame.setStroke(Math.round(dp), 0xFF9E9E9E);
            cells[i] = new TextView(context);
            cells[i].setBackground(frame);
            cells[i].setGravity(Gravity.CENTER);
            cells[i].setTextSize(20);
            cells[i].setTextColor(0xFF212121);
            cells[i].setMinWidth(Math.round(44 * dp));
            // Width 0 with weight 1 splits the row into six equal cells, while minWidth still
            // keeps each cell at least 44dp wide.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, Math.round(48 * dp), 1);
            params.setMargins(Math.round(2 * dp), 0, Math.round(2 * dp), 0);
            row.addView(cells[i], params);
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // the typing goes to a field laid over the cells, which show it instead of its own text
        input = new EditText(context);
        input.setBackground(null);
        input.setPadding(0, 0, 0, 0);
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        // The length filter caps the field at six characters, including text set through
        // setPassword.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // Called before the watcher is attached, so setting the input type here cannot trigger
        // onInputFinish; it also blanks all cells once.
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
                showCells();
                // Fires on every change that leaves exactly six characters, including setPassword
                // with a six-digit string, so deleting and retyping a digit calls the listener
                // again.
                if (s.length() == LENGTH && listener != null) {
                    listener.onInputFinish(s.toString());
                }
            }
        });
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void showCells() {
        Editable s = input.getText();
        for (int i = 0; i < LENGTH; i++) {
            // Example: text "12" with visible false gives dots in cells 0 and 1 and empty cells 2
            // to 5; with visible true those two cells show 1 and 2.
            cells[i].setText(i >= s.length() ? "" : visible ? s.subSequence(i, i + 1) : "●");
        }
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
        this.visible = visible;
        // Both modes stay numeric and differ only in the password variation; showCells then
        // redraws the cells for the new mode.
        input.setInputType(InputType.TYPE_CLASS_NUMBER
                | (visible ? InputType.TYPE_NUMBER_VARIATION_NORMAL : InputType.TYPE_NUMBER_VARIATION_PASSWORD));
        showCells();
    }
}
