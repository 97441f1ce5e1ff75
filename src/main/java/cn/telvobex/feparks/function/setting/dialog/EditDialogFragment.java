/*
 * Builds a one-field text dialog whose title, hint, starting text and password masking come from
 * chained setters, which must run before the dialog is created because onCreateDialog reads them
 * only then. OK never closes the dialog by itself. It hands the trimmed text to the listener,
 * which either dismisses or calls showError to reveal the line under the field. Cancel closes with
 * no callback.
 */
package cn.telvobex.feparks.function.setting.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

/**
 * One-line input dialog of the settings screens (nickname, mail, password check): title, hint, first
 * content, an error line; OK hands the text to the listener, which dismisses or calls showError.
 */
public class EditDialogFragment extends DialogFragment {

    /** Callback form of the profile fragment. */
    public interface InputListener {
        void onCallback(String text);
    }

    private String title;
    private String hint;
    private String content;
    private boolean passwordMode;
    /**
     * setListener and its two aliases all write this one field, so the last call wins. While it is
     * null, OK does nothing and the dialog stays open.
     */
    private InputListener listener;
    private EditText editText;
    private TextView errorText;

    public EditDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public EditDialogFragment setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public EditDialogFragment setContent(String content) {
        this.content = content;
        return this;
    }

    public EditDialogFragment setPasswordMode(boolean passwordMode) {
        this.passwordMode = passwordMode;
        return this;
    }

    public EditDialogFragment setListener(InputListener listener) {
        this.listener = listener;
        return this;
    }

    public EditDialogFragment setOnOkListener(InputListener listener) {
        return setListener(listener);
    }

    public EditDialogFragment setOnConfirmListener(InputListener listener) {
        return setListener(listener);
    }

    /**
     * Does nothing until onCreateDialog has built the views. After that, the newest message stays
     * shown until the dialog goes.
     */
    public void showError(String error) {
        if (errorText != null) {
            errorText.setText(error);
            errorText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 density-independent pixels to pixels. At density 2.0 that is 32, giving 32
        // px at the sides, 16 at the top and none at the bottom.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad / 2, pad, 0);
        editText = new EditText(getActivity());
        editText.setHint(hint);
        editText.setText(content);
        if (passwordMode) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        errorText = new TextView(getActivity());
        errorText.setTextColor(0xFFE53935);
        errorText.setVisibility(View.GONE);
        layout.addView(editText);
        layout.addView(errorText);
        // The positive button gets its real listener only in the show listener, because
        // AlertDialog creates its buttons on show. A listener set there replaces the built-in one
        // that would dismiss.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(title).setView(layout)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, null).create();
        // OK keeps the dialog open: the listener decides between dismiss and showError.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (listener != null) {
                // Surrounding spaces are cut, so "  abc " arrives as "abc" and a blank field
                // arrives as an empty string.
                listener.onCallback(editText.getText().toString().trim());
            }
        }));
        return dialog;
    }
}
