package cn.telvobex.feparks.function.topicv4.widget;

import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list manager for the plaza's nested pick list; made without a context, which a linear
 * manager never reads.
 */
public class MyLayoutManager extends LinearLayoutManager {
    public MyLayoutManager() {
        super(null);
    }
}
