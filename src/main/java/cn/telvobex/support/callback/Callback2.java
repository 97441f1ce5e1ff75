/*
 * Declares a single callback method, onDone, which takes no arguments and returns nothing.
 */
package cn.telvobex.support.callback;

public interface Callback2 {
    void onDone();
}
