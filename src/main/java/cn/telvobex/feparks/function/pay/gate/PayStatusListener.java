package cn.telvobex.feparks.function.pay.gate;

/**
 * The pay-code screen's states as PayStatusChecker finds them: card not opened, no pay password, ready.
 */
public interface PayStatusListener {
    void onPayNotOpened();

    void onPayPasswordNotSet();

    void onPayReady();
}
