package cn.telvobex.support.view.textview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView with a white halo around its letters, readable on pictures.
 */
public class StrokeTextView extends TextView {

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShadowLayer(3f, 0f, 0f, Color.WHITE);
    }
}
