package cn.telvobex.support.view.scrollview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.DisplayUtil;

/**
 * A ScrollView that grows with its content but never measures taller than maxHeight pixels.
 */
public class MaxHeightScrollView extends ScrollView {

    /**
     * 300dp converted to pixels. It is used when no attribute set is present or it gives no max
     * height.
     */
    private final int defaultMaxHeight = DisplayUtil.dpToPx(300);
    private int maxHeight = defaultMaxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without an AttributeSet, as with the one-argument constructor, maxHeight keeps its field
        // default of defaultMaxHeight.
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
            // Index 0 is the first attribute declared in the MaxHeightScrollView styleable.
            maxHeight = a.getDimensionPixelSize(0, defaultMaxHeight);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced by an AT_MOST spec, so the parent's own height
        // limit is ignored here.
        int maxHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, maxHeightMeasureSpec);
    }
}
