/*
 * Opens with the value from newInstance in an input field. OK trims it, refuses empty text with a
 * toast and stays open; otherwise it dismisses and passes the trimmed text to onTransferClick.
 * Cancel only dismisses. The text is not checked to be a phone number.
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
 * Asks the phone number of the user a ticket is given to (pre-filled with the last one) and hands it on.
 */
public class TransferDialog extends DialogFragment {

    public interface OnTransferClickListener {
        void onTransferClick(String username);
    }

    private OnTransferClickListener listener;

    public static TransferDialog newInstance(String reason) {
        TransferDialog dialog = new TransferDialog();
        Bundle args = new Bundle();
        args.putString("PARAM", reason);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnTransferClickListener(OnTransferClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bus_transfer_dialog, container, false);
        EditText input = view.findViewById(R.id.input_text);
        // The argument may be null, in which case setText leaves the field empty.
        input.setText(getArguments() == null ? null : getArguments().getString("PARAM"));
        view.findViewById(R.id.cancel_button).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.ok_button).setOnClickListener(v -> {
            // Spaces around the number are dropped before the empty check and before the number is
            // handed on.
            String reason = input.getText().toString().trim();
            if (reason.isEmpty()) {
                ToastUtils.show("请输入对方手机号");
                return;
            }
            // Dismissed before the listener is told. With no listener set, the number is dropped.
            dismiss();
            if (listener != null) listener.onTransferClick(reason);
        });
        return view;
    }
}
