/*
 * Draws coloured subscript labels on top of grid children after they have been drawn. Items are
 * matched to children by index, so labels appear only once `setList` has supplied a list whose
 * size equals the child count. Each item with non-empty subscript content gets a pill anchored to
 * its child's icon. The pill is filled with the item's background colour on the shared field
 * paint, and the text uses the item's foreground colour on a paint built per label. Unparseable
 * colours fall back to defaults through `DrawableUtil.parseColorOrDefault`.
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

import cn.telvobex.feparks.function.main.base.WidgetPolymorphicCardMarketItem;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.DrawableUtil;
import cn.telvobex.support.utils.StringUtils;

import com.kwad.sdk.R;

import java.util.List;

/**
 * @Description 图标格式视图
 */

public class GridLayoutRecycleView extends RecyclerView {
    /**
     * Fill paint for the pill shapes. Its colour is overwritten with each item's background colour
     * before every pill is drawn.
     */
    private Paint badgePaint;
    private List<WidgetPolymorphicCardMarketItem> marketItems;

    public GridLayoutRecycleView(Context context) {
        super(context);
        initPaint();
    }

    public GridLayoutRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public GridLayoutRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        this.badgePaint = new Paint();
        this.badgePaint.setColor(Color.parseColor("#FF1A2D"));
        badgePaint.setStyle(Paint.Style.FILL);
        this.badgePaint.setAntiAlias(true);
        this.badgePaint.setTextSize(9.0F);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (marketItems == null || marketItems.size() == 0) return;
        // Item i is drawn against child i, so any mismatch between the item count and the child
        // count skips all labels.
        if (marketItems.size() != getChildCount()) return;
        int i = 0;
        while (i < marketItems.size()) {
            WidgetPolymorphicCardMarketItem item = marketItems.get(i);
            if (!StringUtils.isEmpty(item.getSubscriptContent())) {
                String content = item.getSubscriptContent();
                // If the item's colour strings are missing or unparseable, white text on the
                // default background colour is used.
                int cFcolor = DrawableUtil.parseColorOrDefault(item.getCFColor(), Color.parseColor("#ffffff"));
                int cBcolor = DrawableUtil.parseColorOrDefault(item.getCBColor(), Color.parseColor("#ffff1a2d"));
                View childAt = getChildAt(i);
                if (childAt instanceof RelativeLayout) {
                    RelativeLayout childRv = (RelativeLayout) childAt;
                    ImageView icon = childRv.findViewById(R.id.icon);

                    Paint paintCustom = new Paint();
                    paintCustom.setColor(cFcolor);
                    paintCustom.setTextSize(DisplayUtil.spToPx(getResources(), 9.0F));
                    paintCustom.setAntiAlias(true);
                    paintCustom.setTextAlign(Paint.Align.LEFT);
                    Paint.FontMetrics fontMetrics = paintCustom.getFontMetrics();
                    // Distance from the vertical centre to the baseline, used to centre the text
                    // in the pill. For example, top = -10 and bottom = 2 give 6 - 2 = 4.
                    float toY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                    float width = paintCustom.measureText(content);
                    Path path = new Path();
                    // The pill starts 24dp right of the icon's left edge at the child's top and is
                    // 14dp tall. Its width is the text width plus 8dp, giving 4dp of padding on
                    // each side. At 2px per dp with a 30px text, the pill is 46px wide.
                    RectF rectF = new RectF(childRv.getLeft() + icon.getLeft() + DisplayUtil.dpToPx(24.0F),
                            childRv.getTop(),
                            childRv.getLeft() + icon.getLeft() + DisplayUtil.dpToPx(24.0F) + DisplayUtil.dpToPx(8.0F) + width,
                            childRv.getTop() + DisplayUtil.dpToPx(14.0F));
                    float r = DisplayUtil.dpToPx(9.0F);
                    badgePaint.setColor(cBcolor);
                    // The radii are pairs for the top-left, top-right, bottom-right and
                    // bottom-left corners. The final zero pair leaves the bottom-left corner
                    // square.
                    path.addRoundRect(rectF, new float[]{r, r, r, r, r, r, 0, 0}, Path.Direction.CCW);
                    canvas.drawPath(path, this.badgePaint);
                    float baseY = rectF.centerY() + toY;
                    // The text starts 4dp inside the pill's left edge, matching the 8dp of padding
                    // added to the width.
                    canvas.drawText(content, childRv.getLeft() + icon.getLeft() + DisplayUtil.dpToPx(24.0F) + DisplayUtil.dpToPx(4.0F), baseY, paintCustom);

                }
            }
            i++;
        }
    }

    /**
     * Keeps the list reference without requesting a redraw, so labels change on the next draw.
     */
    public void setList(List<WidgetPolymorphicCardMarketItem> list) {
        this.marketItems = list;

    }

}
