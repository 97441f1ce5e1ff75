/*
 * Callback the adapters use to hand a widget item's WidgetEvent to their host.
 */
package cn.telvobex.feparks.function.main.adapter;

import cn.telvobex.feparks.function.main.base.WidgetEvent;

public interface WidgetEventListener {
    void onWidgetEvent(WidgetEvent event);
}
