/*
 * Checks the window's visible area on every global layout of the view tree and estimates the
 * keyboard height from it. The listener is called only when the shown or hidden state flips.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layout that tells its listener when the soft keyboard opens or closes, and how tall it is,
 * from the window's visible area.
 */
public class KeyboardLayout extends FrameLayout {

    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isShow, int keyboardHeight);
    }

    private KeyboardLayoutListener listener;
    private boolean keyboardShown;

    public KeyboardLayout(Context context) {
        this(context, null);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(this::checkKeyboard);
    }

    public void setKeyboardListener(KeyboardLayoutListener listener) {
        this.listener = listener;
    }

    private void checkKeyboard() {
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        int screen = getRootView().getHeight();
        // Root height minus the bottom of the visible frame: a 2000px root with visible bottom
        // 1200 gives 800.
        int keyboard = screen - visible.bottom;
        // Only a gap of more than a fifth of the root height counts as a keyboard, so on a 2000px
        // root it must exceed 400px.
        boolean shown = keyboard > screen / 5;
        // Height changes while the keyboard stays open are not reported; on closing, the height
        // passed is 0.
        if (shown != keyboardShown) {
            keyboardShown = shown;
            if (listener != null) {
                listener.onKeyboardStateChanged(shown, shown ? keyboard : 0);
            }
        }
    }
}
