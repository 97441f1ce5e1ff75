/*
 * Opens with the reason from newInstance in an input field. OK trims the text, refuses empty text
 * with a toast and keeps the dialog open; otherwise it dismisses and passes the trimmed reason on.
 * Cancel just dismisses.
 */
package cn.telvobex.feparks.function.bus.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.utils.ToastUtils;

/**
 * Asks the reason of a ticket refund (pre-filled with the last one) and hands it on.
 */
public class RefundDialog extends DialogFragment {

    public interface OnRefundClickListener {
        void onRefundClick(String reason);
    }

    private OnRefundClickListener listener;

    public static RefundDialog newInstance(String reason) {
        RefundDialog dialog = new RefundDialog();
        Bundle args = new Bundle();
        args.putString("PARAM", reason);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnRefundClickListener(OnRefundClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bus_refund_dialog, container, false);
        EditText input = view.findViewById(R.id.input_text);
        // Null arguments give an empty field rather than a crash.
        input.setText(getArguments() == null ? null : getArguments().getString("PARAM"));
        view.findViewById(R.id.cancel_button).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.ok_button).setOnClickListener(v -> {
            String reason = input.getText().toString().trim();
            // Text made only of spaces trims to empty and is refused as well.
            if (reason.isEmpty()) {
                ToastUtils.show("请填写退票原因");
                return;
            }
            // Dismissed before the listener runs. With no listener set, the reason is dropped.
            dismiss();
            if (listener != null) listener.onRefundClick(reason);
        });
        return view;
    }
}
