/*
 * Shows a confirmation dialog for a recharge, with a park name and OK and cancel buttons, and
 * reports the choice to an optional ConfirmCallback. show() builds a themed AlertDialog, shows it,
 * and then replaces its window content with a custom layout. Both buttons dismiss the dialog
 * before calling the callback.
 */
package cn.telvobex.support.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.view.ConfirmCallback;

public class PayRechargeDialog {
    private Activity activity;
    private ConfirmCallback listener;

    public PayRechargeDialog(Activity activity) {
        this.activity = activity;
    }

    public void setListener(ConfirmCallback listener) {
        this.listener = listener;
    }

    public void show(String parkName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.AlertDialogCustom));
        final AlertDialog dialog = builder.create();
        // The dialog is shown before its content is set, so the custom layout replaces the window
        // content AlertDialog installs when shown.
        dialog.show();
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.pay_recharge_confirm_dialog, null);
        // At least 90% of the screen width. Example: a 1080 px screen gives a minimum of 972 px.
        layout.setMinimumWidth((int) (DisplayUtil.getScreenWidth() * 0.9f));
        Window window = dialog.getWindow();
        window.setContentView(layout);
        ((TextView) window.findViewById(R.id.park_name_tv)).setText(parkName);
        ((TextView) window.findViewById(R.id.ok_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK maps to onConfirm2. Closing with the back key or an outside touch calls
                // neither callback method.
                dialog.dismiss();
                if (listener != null)
                    listener.onConfirm2();
            }
        });
        ((TextView) window.findViewById(R.id.cancel_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel dismisses first and then calls onCancel, if a listener is set.
                dialog.dismiss();
                if (listener != null)
                    listener.onCancel();
            }
        });
    }
}
