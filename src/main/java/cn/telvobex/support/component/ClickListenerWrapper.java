package cn.telvobex.support.component;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Guards click listeners against double taps: a wrapped listener drops a click that follows the
 * previous one within a second (see DebouncedClickListener). Views can be guarded after their
 * listener was set.
 */
public class ClickListenerWrapper {

    public static View.OnClickListener wrap(final View.OnClickListener listener) {
        if (listener == null || listener instanceof DebouncedClickListener) {
            return listener;
        }
        return new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                listener.onClick(v);
            }
        };
    }

    /**
     * Replaces the listener already set on the view by a guarded one.
     */
    public static void wrap(View view) {
        View.OnClickListener current = currentListener(view);
        if (current != null) {
            view.setOnClickListener(wrap(current));
        }
    }

    public static void bind(View view) {
        wrap(view);
    }

    public static void setupClicks(View view, View... more) {
        attach(view, more);
    }

    public static void attach(View view, View... more) {
        wrap(view);
        for (View v : more) {
            wrap(v);
        }
    }

    private static View.OnClickListener currentListener(View view) {
        if (view == null || !view.hasOnClickListeners()) {
            return null;
        }
        try {
            Method getInfo = View.class.getDeclaredMethod("getListenerInfo");
            getInfo.setAccessible(true);
            Object info = getInfo.invoke(view);
            Field field = info.getClass().getDeclaredField("mOnClickListener");
            field.setAccessible(true);
            return (View.OnClickListener) field.get(info);
        } catch (Exception e) {
            return null;
        }
    }
}
