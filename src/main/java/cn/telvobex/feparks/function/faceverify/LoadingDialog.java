/*
 * Builds its layout in code: a message and two buttons stacked vertically. The buttons only call
 * the listener, which is left to close the dialog or resume the capture. With no listener set, the
 * buttons do nothing.
 */
package cn.telvobex.feparks.function.faceverify;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The reminder shown when face capture times out (FaceLivenessExpActivity): "try again" resumes the
 * capture, "back" leaves it.
 */
public class LoadingDialog extends Dialog {

    public interface LoadingDialogListener {
        void onRemindDismissed();

        void onRemindGoBack();
    }

    private LoadingDialogListener listener;

    public LoadingDialog(Context context) {
        super(context);
    }

    public void setListener(LoadingDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels. At a density of 2.0 this gives 32, and the cast cuts any
        // fraction to a whole number.
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(getContext());
        message.setText("人脸采集超时");
        Button retry = new Button(getContext());
        retry.setText("重新采集");
        retry.setOnClickListener(v -> {
            if (listener != null) listener.onRemindDismissed();
        });
        Button back = new Button(getContext());
        back.setText("返回");
        back.setOnClickListener(v -> {
            if (listener != null) listener.onRemindGoBack();
        });
        layout.addView(message);
        layout.addView(retry);
        layout.addView(back);
        // Set in onCreate, so the views exist from the first time the dialog is shown.
        setContentView(layout);
    }
}
