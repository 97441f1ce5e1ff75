/*
 * Builds a reply sheet in code, anchored to the bottom at full width, with a weighted text field
 * beside a send button. Callers set it up through chained setters before it is shown:
 * onCreateDialog reads userName for the hint, and the click handler reads listener when send is
 * pressed. The text is trimmed first, so blank or whitespace-only input never reaches the
 * listener.
 */
package cn.telvobex.support.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;

/**
 * Bottom sheet for writing a reply: a text field (addressed to a user when one is named) and a
 * send button that hands the text to the listener; an empty reply is not sent.
 */
public class ReplyDialogFragment extends DialogFragment {

    public interface OnReplyListener {
        void onReplyText(String text);
    }

    /**
     * Adds no methods; setReplyListener accepts this type and stores it as a plain
     * OnReplyListener.
     */
    public interface ReplyTextListener extends OnReplyListener {
    }

    private OnReplyListener listener;
    private String userName;

    public ReplyDialogFragment setOnReplyListener(OnReplyListener listener) {
        this.listener = listener;
        return this;
    }

    public ReplyDialogFragment setReplyListener(ReplyTextListener listener) {
        return setOnReplyListener(listener);
    }

    public ReplyDialogFragment setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.my_custom_dialog);
        LinearLayout row = new LinearLayout(getActivity());
        row.setBackgroundResource(R.color.white);
        row.setPadding(16, 16, 16, 16);
        EditText input = new EditText(getActivity());
        // The hint is fixed when the dialog is built, so calling setUserName after the sheet is
        // shown does not change it; a null or empty name gives the hint without the @ part.
        input.setHint(TextUtils.isEmpty(userName) ? "回复" : "回复 @" + userName);
        // Width 0 with weight 1 lets the field take whatever width the send button leaves.
        row.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getActivity());
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            // The sheet is not dismissed here, so it stays open after a reply is handed on.
            if (!text.isEmpty() && listener != null) {
                listener.onReplyText(text);
            }
        });
        row.addView(send);
        dialog.setContentView(row);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
