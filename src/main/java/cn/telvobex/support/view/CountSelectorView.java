/*
 * A horizontal quantity picker: minus and plus buttons step a number in an edit box, and an OK
 * button reports it through OnCountSelectListener. setLimit sets two caps. checkLimit refuses any
 * value above the smaller of the two and shows a toast. The stepper buttons, the OK button and
 * setCount all read the value back through getCount before they notify the listener.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.utils.StringUtils;

/**
 * 次数选择控件
 */
public class CountSelectorView extends LinearLayout {
    private TextView minusButton;
    private TextView addButton;
    private EditText countEditText;
    private TextView boughtCountView;
    private TextView okButton;


    /**
     * Both start at Integer.MAX_VALUE, so until setLimit is called no count is refused. Every
     * check uses whichever of the two is smaller.
     */
    private int limit = Integer.MAX_VALUE;
    private int remaining = Integer.MAX_VALUE;

    private Context context;

    public CountSelectorView(Context context) {
        this(context, null);
    }

    public CountSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private OnCountSelectListener countSelectListener;

    /**
     * Steps the text down by one, keeping it between 1 and the cap. A value above min(remaining,
     * limit) is pulled down to that cap instead of being decremented, with a floor of 1. With
     * limit 5, remaining 3 and text "7" the result is "3"; with remaining 0 it is "1". Text that
     * does not parse, including an empty box, becomes "1".
     */
    private String decrementCount(String text) {
        try {
            int curCount = Integer.parseInt(text);
            int limitCount = Math.min(remaining, limit);
            if (curCount > limitCount) {
                return "" + Math.max(limitCount, 1);
            }

            if (curCount > 1) {
                return "" + (curCount - 1);
            }
            // At 1 or below the count cannot drop further, so a toast is shown and the box is
            // reset to 1. This also turns 0 or negative input into 1.
            ToastUtils.show("购买数量必须大于0");
            return "1";
        } catch (NumberFormatException e) {
            return "1";
        }
    }

    /**
     * Inflates the layout with attachToRoot true, so the inflated children are added to this
     * LinearLayout. It then wires the three buttons. Both stepper buttons write their result into
     * the edit box before notifying the listener.
     */
    private void initViews() {
        setOrientation(LinearLayout.HORIZONTAL);
        final LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.count_selector_layout, this, true);
        minusButton = (TextView) layout.findViewById(R.id.minus);
        addButton = (TextView) layout.findViewById(R.id.add);
        okButton = (TextView) layout.findViewById(R.id.ok_btn);
        countEditText = (EditText) layout.findViewById(R.id.count_edt);
        boughtCountView = (TextView) layout.findViewById(R.id.bought_count);

        minusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                countEditText.setText(decrementCount(countEditText.getText().toString()));
                // setText does not keep the caret at the end, so a focused box has its caret moved
                // to the end of the new number.
                if (countEditText.hasFocus()) {
                    countEditText.setSelection(countEditText.getText().toString().length());
                }
                // The listener receives getCount(), which re-reads the text just written into the
                // box.
                if (countSelectListener != null) {
                    countSelectListener.onCountSelect(getCount());
                }
            }
        });

        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                countEditText.setText(incrementCount(countEditText.getText().toString()));
                if (countEditText.hasFocus()) {
                    countEditText.setSelection(countEditText.getText().toString().length());
                }
                if (countSelectListener != null) {
                    countSelectListener.onCountSelect(getCount());
                }
            }
        });

        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The OK button changes nothing. It only reports the current box value, so a
                // hand-typed number reaches the listener here.
                if (countSelectListener != null) {
                    countSelectListener.onCountSelect(getCount());
                }
            }
        });
    }


    /**
     * Steps the text up by one unless checkLimit rejects the new value. In that case the original
     * text comes back unchanged, and checkLimit has already shown a toast. Unparseable text
     * becomes "1". Example: limit 10, remaining 3 and text "3" give a candidate of 4, which
     * exceeds remaining, so "3" is returned.
     */
    private String incrementCount(String text) {
        try {
            int curCount = Integer.parseInt(text);
            int limitCount = curCount + 1;
            if (!checkLimit(limitCount)) {
                return text;
            }
            // This runs after the limit test, so "-3" passes checkLimit with -2 and is then
            // replaced by "1".
            if (curCount < 0) {
                return "1";
            }
            return "" + (curCount + 1);

        } catch (NumberFormatException e) {
            return "1";
        }
    }

    public void setLimit(int limit, int remaining) {
        this.limit = limit;
        this.remaining = remaining;
    }

    /**
     * Returns false and shows a toast when count exceeds the smaller cap. When remaining is below
     * limit, remaining is the cap, with a separate message when it is 0. Otherwise, including when
     * the two are equal, limit is the cap. Example: limit 10, remaining 3 and count 4 are refused
     * with the remaining message; limit 2, remaining 5 and count 3 are refused with the limit
     * message.
     */
    public boolean checkLimit(int count) {
        if (remaining < limit) {
            if (count > remaining) {
                ToastUtils.show(remaining == 0 ? "此商品限制抢购次数,你的购买次数达到上限" : "此商品限制抢购次数,你只剩下 " + remaining + " 次机会");
                return false;
            }
        } else {
            if (count > limit) {
                ToastUtils.show("此商品仅剩下 " + limit + " 次购买机会了");
                return false;
            }
        }
        return true;
    }


    /**
     * An empty box counts as 1; any other text goes through StringUtils.parseInt.
     */
    public int getCount() {
        if (StringUtils.isEmpty(countEditText.getText().toString()))
            return 1;
        return StringUtils.parseInt(countEditText.getText().toString());
    }

    public void setAlreadyBuyCount(String alreadyBuyCount) {
        boughtCountView.setText("已参与" + alreadyBuyCount);
    }

    /**
     * Enables or disables all four interactive children together, then switches the OK button's
     * label and background colour to match.
     */
    public void setCanBuy(boolean canBuy) {
        okButton.setEnabled(canBuy);
        minusButton.setEnabled(canBuy);
        addButton.setEnabled(canBuy);
        countEditText.setEnabled(canBuy);
        if (canBuy) {
            okButton.setText("立即参加");
            okButton.setBackgroundResource(R.color.orange);
        } else {
            okButton.setText(AppInfo.getContext().getString(R.string.sy_yjs));
            okButton.setBackgroundResource(R.color.secondary_text);
        }
    }

    public void setCount(int count) {
        // A count over the cap is dropped entirely. The box keeps its old value, the listener is
        // not called, and only checkLimit's toast appears.
        if (checkLimit(count)) {
            countEditText.setText("" + count);
            if (countEditText.hasFocus()) {
                countEditText.setSelection(countEditText.getText().toString().length());
            }
            if (countSelectListener != null) {
                countSelectListener.onCountSelect(getCount());
            }
        }

    }

    public void setOnCountSelectListener(OnCountSelectListener listener) {
        countSelectListener = listener;
    }


    public interface OnCountSelectListener {
        void onCountSelect(int count);
    }
}
