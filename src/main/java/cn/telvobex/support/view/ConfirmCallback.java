package cn.telvobex.support.view;

/**
 * Answer of a confirm dialog: confirmed or cancelled.
 */
public interface ConfirmCallback {
    void onConfirm2();

    void onCancel();
}
