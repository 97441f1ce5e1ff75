/*
 * Draws numeric badges on top of a grid of header items after the children have been drawn. Items
 * are matched to children by index, so badges appear only once `setList` has supplied a list whose
 * size equals the current child count. Each item with a non-zero event number gets a badge beside
 * its child's icon: an outlined circle holding one digit, or a rounded pill sized to the text. The
 * field paint draws the outlines, and a separate paint built per badge draws the text.
 */
package cn.telvobex.support.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.function.main.base.WidgeMineHeaderItem;
import cn.telvobex.support.utils.DisplayUtil;

import com.kwad.sdk.R;

import java.util.List;

public class GridLayoutMineHeaderRecycleView extends RecyclerView {
    /**
     * Stroke-only paint with a 1dp line, used for the circle and pill outlines. The text is drawn
     * with a separate local paint in `dispatchDraw`.
     */
    private Paint badgePaint;
    private List<WidgeMineHeaderItem> headerItems;

    public GridLayoutMineHeaderRecycleView(Context context) {
        super(context);
        initPaint();
    }

    public GridLayoutMineHeaderRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public GridLayoutMineHeaderRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        badgePaint = new Paint();
        badgePaint.setColor(Color.parseColor("#FF1A2D"));
        badgePaint.setStyle(Paint.Style.STROKE);
        badgePaint.setAntiAlias(true);
        badgePaint.setStrokeWidth(DisplayUtil.dpToPx(1.0F));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first so that the badges are painted over them.
        super.dispatchDraw(canvas);

        if (headerItems == null || headerItems.size() == 0) return;
        // Item i is drawn against child i, so the pairing only holds when every item has a
        // laid-out child. Any size mismatch skips all badges for this frame.
        if (headerItems.size() != getChildCount()) return;

        for (int i = 0; i < headerItems.size(); i++) {
            WidgeMineHeaderItem headerItem = headerItems.get(i);
            if (headerItem == null || headerItem.getEvent() == null) continue;
            if (headerItem.getEvent().getNum() == 0) continue;

            View child = getChildAt(i);
            if (child instanceof RelativeLayout) {
                RelativeLayout mineRl = (RelativeLayout) child;
                ImageView iconIv = mineRl.findViewById(R.id.icon);

                // This local paint shadows the field. It fills the 10sp centred text, while
                // `this.badgePaint` still draws the outline.
                Paint badgePaint = new Paint();
                badgePaint.setColor(Color.parseColor("#FF1A2D"));
                badgePaint.setTextSize(DisplayUtil.spToPx(getResources(), 10.0F));
                badgePaint.setAntiAlias(true);
                badgePaint.setTextAlign(Paint.Align.CENTER);
                Paint.FontMetrics fontMetrics = badgePaint.getFontMetrics();
                // Offset from the vertical centre down to the text baseline, so the text is
                // centred on a y coordinate. For example, top = -12 and bottom = 3 give 7.5 - 3 =
                // 4.5, placing the baseline 4.5px below the centre.
                float toY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;

                int hint = headerItem.getEvent().getNum();
                // Every non-zero value below 10, including negative ones, takes the circle branch.
                // The circle has an 8dp radius and is centred on the icon's right edge, 4dp below
                // the icon's top.
                if (hint < 10) {
                    canvas.drawCircle(mineRl.getLeft() + iconIv.getRight(),
                            mineRl.getTop() + iconIv.getTop() + DisplayUtil.dpToPx(4.0F), DisplayUtil.dpToPx(8.0F), this.badgePaint);
                    float baseY = mineRl.getTop() + iconIv.getTop() + DisplayUtil.dpToPx(4.0F) + toY;
                    canvas.drawText(hint + "", mineRl.getLeft() + iconIv.getRight(), baseY, badgePaint);
                } else {
                    String hintStr = hint + "";
                    // Values above 99 are shown as "99+", which keeps the pill from growing
                    // further.
                    if (hint > 99)
                        hintStr = "99+";
                    float width = badgePaint.measureText(hintStr);
                    Path path = new Path();
                    // The pill starts 20dp right of the icon's left edge and 4dp above its top. It
                    // is 16dp tall and 14dp wider than the text, so its centre is the text anchor.
                    RectF rectF = new RectF(mineRl.getLeft() + iconIv.getLeft() + DisplayUtil.dpToPx(20.0F),
                            mineRl.getTop() + iconIv.getTop() - DisplayUtil.dpToPx(4.0F),
                            mineRl.getLeft() + iconIv.getLeft() + DisplayUtil.dpToPx(20.0F) + DisplayUtil.dpToPx(14.0F) + width,
                            mineRl.getTop() + iconIv.getTop() - DisplayUtil.dpToPx(4.0F) + DisplayUtil.dpToPx(16.0F));
                    float r = DisplayUtil.dpToPx(9.0F);

                    path.addRoundRect(rectF, new float[]{r, r, r, r, r, r, r, r}, Path.Direction.CCW);
                    canvas.drawPath(path, this.badgePaint);
                    float baseY = rectF.centerY() + toY;
                    canvas.drawText(hintStr, rectF.centerX(), baseY, badgePaint);
                }
            }
        }
    }

    /**
     * Stores the list reference only and does not request a redraw, so the badges follow on the
     * next draw pass.
     */
    public void setList(List<WidgeMineHeaderItem> list) {
        this.headerItems = list;
    }
}
