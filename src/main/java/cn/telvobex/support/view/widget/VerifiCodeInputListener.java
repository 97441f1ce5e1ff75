package cn.telvobex.support.view.widget;

/**
 * Told when every cell of the verification code input is filled.
 */
public interface VerifiCodeInputListener {
    void onInputComplete(String code);
}
