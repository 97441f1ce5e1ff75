/*
 * When both ratios are positive, the height is derived from the offered width; otherwise the view
 * measures like a plain ImageView. With an area listener set and the view laid out, it takes every
 * touch and, on finger-up, turns the touch point into an area index.
 */
package cn.telvobex.support.view.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * ImageView kept at a width:height ratio, split into rows x columns areas: a tap reports which
 * area (row by row, from 0) was hit.
 */
public class AspectRatioImageView extends ImageView {

    public interface OnImageAreaClickListener {
        void onAreaClick(int pos);
    }

    private int widthRatio;
    private int heightRatio;
    private int columnNum = 1;
    private int rowNum = 1;
    private OnImageAreaClickListener areaClickListener;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWidthRatio(int widthRatio) {
        this.widthRatio = widthRatio;
        requestLayout();
    }

    public void setHeightRatio(int heightRatio) {
        this.heightRatio = heightRatio;
        requestLayout();
    }

    public void setColumnNum(int columnNum) {
        // Counts below 1 are stored as 1, so every tap maps to a real area.
        this.columnNum = Math.max(1, columnNum);
    }

    public void setRowNum(int rowNum) {
        this.rowNum = Math.max(1, rowNum);
    }

    public void setOnImageAreaClick(OnImageAreaClickListener listener) {
        this.areaClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (widthRatio > 0 && heightRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Integer division: width 720 at 16:9 gives 720*9/16 = 405.
            setMeasuredDimension(width, width * heightRatio / widthRatio);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (areaClickListener == null || getWidth() == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // For example, width 300 with 3 columns and x = 250 gives 250*3/300 = 2, and Math.min
            // keeps a tap on the right edge in the last column. With 2 rows and the tap in row 1,
            // pos = 1*3+2 = 5.
            int col = Math.min(columnNum - 1, (int) (event.getX() * columnNum / getWidth()));
            int row = Math.min(rowNum - 1, (int) (event.getY() * rowNum / getHeight()));
            areaClickListener.onAreaClick(row * columnNum + col);
        }
        // Returning true for every event stops ImageView's own click and long-click handling from
        // running while an area listener is set.
        return true;
    }
}
