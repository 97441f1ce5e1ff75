package cn.telvobex.support.view.noticeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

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
}
