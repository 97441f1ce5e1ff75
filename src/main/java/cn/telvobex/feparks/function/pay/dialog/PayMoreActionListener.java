package cn.telvobex.feparks.function.pay.dialog;

/**
 * Actions of the pay screens' "more" sheet (MoreDialog): records, pay settings, service agreement, cancel.
 */
public interface PayMoreActionListener {
    void onPayManageClick();

    void onPaySettingClick();

    void onAgreementClick();

    void onCancelClick();
}
