package cn.telvobex.feparks.function.topicv4.adapter;

import cn.telvobex.feparks.function.main.base.WidgetEvent;

/**
 * The topic plaza's head: a sort tab chosen (hot / new) and a pick or subject opened as a widget event.
 */
public interface ReplyImageListener {
    void onSortChanged(int sortFlag, int type);

    void onWidgetEvent(WidgetEvent event);

    default void onTabChanged(int sortFlag, int position) { onSortChanged(sortFlag, position); }

    default void onEvent(WidgetEvent event) { onWidgetEvent(event); }
}
