package cn.telvobex.support.view.noticeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.telvobex.feparks.function.main.base.WidgetNoticeItem;

import java.util.ArrayList;

/**
 * Rolling notice lines of the home floors: a ViewFlipper that the floor steps through.
 */
public class FloorNoticeView extends ViewFlipper {

    public FloorNoticeView(Context context) {
        super(context);
    }

    public FloorNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One line per notice title; with two or more the lines roll every few seconds. */
    public void setFloorVO(ArrayList<WidgetNoticeItem> items) {
        stopFlipping();
        removeAllViews();
        if (items == null) {
            return;
        }
        for (WidgetNoticeItem item : items) {
            TextView line = new TextView(getContext());
            line.setSingleLine(true);
            line.setText(item.getTitle());
            addView(line);
        }
        if (items.size() > 1) {
            setFlipInterval(5000);
            startFlipping();
        }
    }
}
