/*
 * Single-method callback that hands one String value to a listener.
 */
package cn.telvobex.feparks.function.main.widget2;

public interface StringCallback {
    void onCallback(String data);
}
