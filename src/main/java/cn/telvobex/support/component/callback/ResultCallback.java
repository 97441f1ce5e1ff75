/*
 * Single-method callback whose implementations receive a BackHandledFragment through onResult.
 */
package cn.telvobex.support.component.callback;

import cn.telvobex.support.component.BackHandledFragment;

public interface ResultCallback {
    void onResult(BackHandledFragment fragment);
}
