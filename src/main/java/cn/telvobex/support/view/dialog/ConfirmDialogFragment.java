/*
 * Shows a centered confirm dialog whose title, tip visibility, button texts, colors and button
 * order are set through chained setters before it is shown. Each setter only stores a field and
 * returns this. onCreateView removes the window title and background, inflates the layout and runs
 * bindViews, which reads those fields once when the view is built. onStart sizes the window and
 * applies the outside-touch rule. The button handlers and onDismiss forward to optional listeners.
 */
package cn.telvobex.support.view.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class ConfirmDialogFragment extends DialogFragment {


    private String title;
    private String message;
    private DialogInterface.OnDismissListener dismissListener;
    private ConfirmListener confirmListener;
    /**
     * For all four colors, zero means unset and bindViews keeps the built-in color, so a color
     * value of 0 (fully transparent) cannot be chosen.
     */
    private int confirmColor;//确定文字颜色
    private int cancelColor;//取消文字颜色
    private int titleColor;//标题文字颜色
    private int tipColor;//提示文字颜色
    private String cancelText;
    private String confirmText;
    private CancelListener cancelListener;
    private boolean cancelButtonVisible = false;
    private boolean cancelOnTouchOutside = false;
    /**
     * When false, the confirm role goes to the cancel_btn view and the cancel role to confirm_btn,
     * swapping which view acts as which.
     */
    private boolean confirmFirst = true;
    private boolean showTip = true;
    private boolean boldTitle = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature has to run before the dialog's content is set, which is the case inside
        // onCreateView. The transparent window background lets the inflated layout supply the
        // visible background.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.confirm_dialog_fragment_layout, container, false);
        bindViews(view);

        return view;
    }

    private void bindViews(View view) {
        TextView txtMessage = (TextView) view.findViewById(R.id.text);
        txtMessage.setText(title);

        TextView btnConfirm;
        TextView btnCancel;

        if (confirmFirst) {
            btnConfirm = (TextView) view.findViewById(R.id.confirm_btn);
            btnCancel = (TextView) view.findViewById(R.id.cancel_btn);
        } else {
            btnConfirm = (TextView) view.findViewById(R.id.cancel_btn);
            btnCancel = (TextView) view.findViewById(R.id.confirm_btn);
        }

        TextView tip = (TextView) view.findViewById(R.id.tip);

        if (showTip)
            tip.setVisibility(View.VISIBLE);
        else
            tip.setVisibility(View.GONE);

        // Defaults are set first and then overridden by any nonzero color or non-empty text.
        // TextUtils.isEmpty treats null and "" alike, so either keeps the default label.
        btnConfirm.setTextColor(Color.parseColor("#ff44baf1"));
        btnCancel.setTextColor(Color.parseColor("#66000000"));
        btnConfirm.setText("确定");
        btnCancel.setText("取消");


        if (confirmColor != 0)
            btnConfirm.setTextColor(confirmColor);

        if (cancelColor != 0)
            btnCancel.setTextColor(cancelColor);

        if (titleColor != 0)
            txtMessage.setTextColor(titleColor);

        if (tipColor != 0)
            tip.setTextColor(tipColor);


        if (boldTitle)
            txtMessage.getPaint().setFakeBoldText(true);

        if (!TextUtils.isEmpty(confirmText)) {
            btnConfirm.setText(confirmText);
        }
        btnConfirm.setOnClickListener(v -> {
            onConfirmClicked(v);
        });

        if (!TextUtils.isEmpty(cancelText)) {
            btnCancel.setText(cancelText);
        }
        btnCancel.setOnClickListener(v -> {
            onCancelClicked(v);
        });

        // The cancel button stays hidden unless it has been enabled. setCancelButton sets only its
        // text and listener and does not make it visible.
        if (cancelButtonVisible) {
            btnCancel.setVisibility(View.VISIBLE);
        } else {
            btnCancel.setVisibility(View.GONE);
        }
        btnConfirm.setVisibility(View.VISIBLE);
    }

    /**
     * Notifies the listener first and then dismisses, so the listener runs while the dialog is
     * still showing.
     */
    private void onCancelClicked(View view) {
        if (cancelListener != null) {
            cancelListener.OnCancel();
        }
        dismiss();
    }

    /**
     * Confirm only notifies the listener; unlike cancel, it does not call dismiss().
     */
    private void onConfirmClicked(View view) {
        if (confirmListener != null) {
            confirmListener.OnConfirm();
        }
    }


    public ConfirmDialogFragment setConfirmColor(int color) {
        confirmColor = color;
        return this;
    }

    public ConfirmDialogFragment setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }


    public ConfirmDialogFragment setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public ConfirmDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }


    public ConfirmDialogFragment setCancelButton(String content, CancelListener listener) {
        this.cancelListener = listener;
        this.cancelText = content;
        return this;
    }

    /**
     * Writes the same field as setConfirmListener, so whichever of the two is called last supplies
     * the listener.
     */
    public ConfirmDialogFragment setConfirmButton(String content, ConfirmListener listener) {
        this.confirmListener = listener;
        this.confirmText = content;
        return this;
    }

    public ConfirmDialogFragment setConfirmFirst(boolean confirmFirst) {
        this.confirmFirst = confirmFirst;
        return this;
    }

    /**
     * Stores the text even when visible is false; a null or empty text keeps the default label.
     */
    public ConfirmDialogFragment setCancelButtonVisibleWithText(boolean visible, String text) {
        cancelButtonVisible = visible;
        cancelText = text;
        return this;
    }

    public ConfirmDialogFragment setCancelColor(int color) {
        cancelColor = color;
        return this;
    }


    public ConfirmDialogFragment setMessage(String message) {
        this.message = message;
        return this;
    }

    public ConfirmDialogFragment setCancelButtonVisible(boolean visible) {
        cancelButtonVisible = visible;
        return this;
    }

    public ConfirmDialogFragment setTipColor(int tipColor) {
        this.tipColor = tipColor;
        return this;
    }

    public ConfirmDialogFragment setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        return this;
    }

    public ConfirmDialogFragment setBoldTitle(boolean boldTitle) {
        this.boldTitle = boldTitle;
        return this;
    }


    public ConfirmDialogFragment setShowTip(boolean showTip) {
        this.showTip = showTip;
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Sets the width to 75% of the screen, truncated, so a 1080-pixel-wide display gives 810
        // pixels; the height wraps the content. This is done in onStart, when the dialog's window
        // is in place.
        getDialog().getWindow().setLayout((int) (outMetrics.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);

        getDialog().setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    public interface ConfirmListener {
        void OnConfirm();
    }

    public interface CancelListener {
        void OnCancel();
    }

}
