package cn.telvobex.support.view;

import android.app.Activity;

/**
 * The pay-code screen's password dialog: the same dialog as PayPasswordDialog.
 */
public class PasswordKeyboardDialog extends PayPasswordDialog {

    public PasswordKeyboardDialog(Activity activity) {
        super(activity);
    }
}
