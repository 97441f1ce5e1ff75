package cn.telvobex.feparks.function.pointmall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The points-mall panel that the hot-topic list may hold; the list only keeps and drops its reference. */
public class PointMallView extends LinearLayout {

    public PointMallView(Context context) {
        this(context, null);
    }

    public PointMallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
