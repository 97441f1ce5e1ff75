/*
 * Collects a title, a message, text sizes, a colour and two button labels with their listeners
 * through chained setters. create() then builds a padded vertical layout of two TextViews and
 * wraps it in an AlertDialog themed with R.style.AlertDialogCustom. Each create() call builds new
 * views, so one builder can make several dialogs, each with the settings current at that time.
 */
package cn.telvobex.support.view.dialog.confirm;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

/**
 * Builds a confirm dialog with a styled title and message (sizes in sp, message colour) and two
 * buttons.
 */
public class ConfirmDialogBuilder {
    private final Context context;
    private CharSequence title;
    private CharSequence message;
    /**
     * Sizes are in sp; textColor applies only to the message, and the title is always drawn black.
     */
    private float titleSize = 16f;
    private float messageSize = 14f;
    private int textColor = 0xFF333333;
    private String negativeText;
    private String positiveText;
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnClickListener positiveListener;

    public ConfirmDialogBuilder(Context context) {
        this.context = context;
    }

    public ConfirmDialogBuilder setTitle(CharSequence title) { this.title = title; return this; }
    public ConfirmDialogBuilder setMessage(CharSequence message) { this.message = message; return this; }
    public ConfirmDialogBuilder setTitleSize(float sp) { this.titleSize = sp; return this; }
    public ConfirmDialogBuilder setMessageSize(float sp) { this.messageSize = sp; return this; }
    public ConfirmDialogBuilder setTextColor(int color) { this.textColor = color; return this; }

    public ConfirmDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public ConfirmDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public AlertDialog create() {
        // 20dp converted to pixels and truncated: at density 3 this is 60 px, with 30 px below the
        // body and 30 px above the message.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, pad, pad, pad / 2);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        titleView.setTextColor(0xFF000000);
        body.addView(titleView);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageSize);
        messageView.setTextColor(textColor);
        messageView.setPadding(0, pad / 2, 0, 0);
        body.addView(messageView);
        // The theme wrapper styles only the dialog frame and its buttons; the body views are built
        // with the plain context, so their sizes and colours come only from the setters.
        return new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom))
                .setView(body)
                .setNegativeButton(negativeText, negativeListener)
                .setPositiveButton(positiveText, positiveListener)
                .create();
    }
}
