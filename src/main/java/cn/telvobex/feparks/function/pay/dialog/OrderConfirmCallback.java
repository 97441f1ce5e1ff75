package cn.telvobex.feparks.function.pay.dialog;

/**
 * Pay button of the transfer order sheet (TransferOrderDialog).
 */
public interface OrderConfirmCallback {
    void onConfirm();
}
