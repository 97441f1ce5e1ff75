/*
 * Shows a two-button confirmation alert with the given message, styled through a themed context,
 * and reports the user's choice to an optional callback. Callers may set the callback and then
 * call showConfirm. Each button dismisses the dialog before it notifies the callback, and both
 * buttons get the theme's primary color once the dialog is showing.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.DrawableUtil;

public class ConfirmDialog {
    private Context context;
    private ConfirmCallback callback;

    public ConfirmDialog(Context context){
        this.context = context;
    }

    /**
     * The callback is read when a button is clicked, not when the dialog is built, so a callback
     * set or replaced after showConfirm still gets the result. A null callback makes both buttons
     * only dismiss.
     */
    public void setCallback(ConfirmCallback callback){
        this.callback = callback;
    }

    public void showConfirm(String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        builder.setMessage(content);
        builder.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm2();
                }
            }
        });
        builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // The buttons are looked up after show(), because the dialog creates its button views when
        // it is shown.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(DrawableUtil.getThemeColor(context.getTheme(), R.attr.primary_color));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(DrawableUtil.getThemeColor(context.getTheme(), R.attr.primary_color));
    }

    public interface ConfirmCallback {
        void onConfirm2();
        void onCancel();
    }
}
