package cn.telvobex.support.download.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Two-step delete button of the download list: the first tap asks "确认删除", the second one
 * confirms; reset returns it to the first step.
 */
public class DeleteButton extends TextView {

    public interface OnConfirmClickListener {
        void onConfirmClick(View view);
    }

    private OnConfirmClickListener listener;
    private boolean armed;

    public DeleteButton(Context context) {
        this(context, null);
    }

    public DeleteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        reset();
        super.setOnClickListener(v -> {
            if (!armed) {
                armed = true;
                setText("确认删除");
                setTextColor(Color.RED);
            } else if (listener != null) {
                listener.onConfirmClick(v);
            }
        });
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public void reset() {
        armed = false;
        setText("删除");
        setTextColor(Color.DKGRAY);
    }
}
