package cn.telvobex.support.fragmentstack;

import android.view.KeyEvent;

/**
 * Takes the key presses, other than back, of a {@link RootActivity}.
 */
public interface KeyEventHandler {
    boolean onKeyDown(int keyCode, KeyEvent event);
}
