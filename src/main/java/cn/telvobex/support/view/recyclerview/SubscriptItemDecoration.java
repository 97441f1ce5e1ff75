/*
 * Adds row spacing to a list or grid and draws subscript labels over item icons. Offsets come from
 * `getItemOffsets` and do not depend on the items list. Labels are painted in `onDrawOver` after
 * the children, using the list given to `setItems`. Each visible child is matched to its item
 * through the integer tag on its title view rather than by child index, so labels stay correct as
 * views are recycled during scrolling. The label geometry is a pill 24dp right of the icon's left
 * edge, 14dp tall, with the bottom-left corner square.
 */
package cn.telvobex.support.view.recyclerview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.function.main.base.WidgetPolymorphicCardMarketItem;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.DrawableUtil;
import cn.telvobex.support.utils.StringUtils;

import com.kwad.sdk.R;

import java.util.List;

/**
 * Draws subscript badges over the item icons and spaces rows apart.
 */

public class SubscriptItemDecoration extends RecyclerView.ItemDecoration {
    private final String tag = SubscriptItemDecoration.class.getSimpleName();

    /**
     * Number of items in the first row. When it is zero, as with the no-argument constructor,
     * spacing alternates by position instead.
     */
    private int spanCount;
    private int spacing;
    private List<WidgetPolymorphicCardMarketItem> items;
    /**
     * Shared fill paint for the label background. Its colour is reset to each item's background
     * colour before each pill is drawn.
     */
    private Paint subscriptPaint;

    public SubscriptItemDecoration() {
        initPaint();
    }

    public SubscriptItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        initPaint();

    }

    private void initPaint() {
        this.subscriptPaint = new Paint();
        this.subscriptPaint.setColor(Color.parseColor("#FF1A2D"));
        subscriptPaint.setStyle(Paint.Style.FILL);
        this.subscriptPaint.setAntiAlias(true);
        this.subscriptPaint.setTextSize(9.0F);
    }

    public void setItems(List<WidgetPolymorphicCardMarketItem> items) {
        this.items = items;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // This can be `NO_POSITION` (-1) for views not yet bound to an adapter position.
        int position = parent.getChildAdapterPosition(view);

        outRect.top = 0;
        // In grid mode, every position from `spanCount` onward gets the scaled 12-unit top gap, so
        // only the first row touches the top. For example, with `spanCount` 4, positions 0–3 get 0
        // and positions 4 and up get the gap.
        if (spanCount > 0) {
            if (position >= spanCount) {
                outRect.top = StyleUtils.parseScaledSize("12");
            } else {
                outRect.top = 0;
            }
            return;
        }

        // Without a span count, odd positions get the gap and even ones do not. Since -1 % 2 is -1
        // in Java, a view with `NO_POSITION` also gets the gap.
        if (position % 2 == 0) {
            outRect.top = 0;
        } else {
            outRect.top = StyleUtils.parseScaledSize("12");
        }

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // With no items there is nothing to label. The children are still drawn normally, because
        // this runs after them.
        if (items == null || items.size() == 0) return;

        for (int i = 0; i < parent.getChildCount(); i++) {
            View childAt = parent.getChildAt(i);

            if (childAt instanceof RelativeLayout) {
                RelativeLayout childRv = (RelativeLayout) childAt;
                ImageView icon = childRv.findViewById(R.id.icon);
                TextView title = childRv.findViewById(R.id.title);
                if (title == null || icon == null) continue;
                // The title's tag holds the bound item index. This lets the decoration find the
                // right item even when the child order differs from adapter order.
                int tagPs = (int) title.getTag();//绑定的当前视图Tag

                // Tags beyond the end of the list are skipped, which covers views bound against a
                // larger data set than the one stored here.
                if (tagPs > items.size() - 1) continue;
                WidgetPolymorphicCardMarketItem item = items.get(tagPs);
                if (!StringUtils.isEmpty(item.getSubscriptContent())) {
                    String content = item.getSubscriptContent();
                    // Missing or unparseable colour strings fall back to white text on the default
                    // background colour.
                    int cFcolor = DrawableUtil.parseColorOrDefault(item.getCFColor(), Color.parseColor("#ffffff"));
                    int cBcolor = DrawableUtil.parseColorOrDefault(item.getCBColor(), Color.parseColor("#ffff1a2d"));

                    Paint paintCustom = new Paint();
                    paintCustom.setColor(cFcolor);
                    paintCustom.setTextSize(DisplayUtil.spToPx(parent.getResources(), 9.0F));
                    paintCustom.setAntiAlias(true);
                    paintCustom.setTextAlign(Paint.Align.LEFT);
                    Paint.FontMetrics fontMetrics = paintCustom.getFontMetrics();
                    // Baseline offset from the vertical centre, so the text sits centred in the
                    // 14dp pill.
                    float toY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                    float width = paintCustom.measureText(content);
                    Path path = new Path();
                    // The width is the text width plus 8dp, and the text is drawn 4dp inside the
                    // left edge, leaving equal padding on both sides.
                    RectF rectF = new RectF(childRv.getLeft() + icon.getLeft() + DisplayUtil.dpToPx(24.0F),
                            childRv.getTop(),
                            childRv.getLeft() + icon.getLeft() + DisplayUtil.dpToPx(24.0F) + DisplayUtil.dpToPx(8.0F) + width,
                            childRv.getTop() + DisplayUtil.dpToPx(14.0F));
                    float r = DisplayUtil.dpToPx(9.0F);

                    subscriptPaint.setColor(cBcolor);
                    // The corner radii run top-left, top-right, bottom-right, bottom-left. The
                    // zero last pair keeps the bottom-left corner square.
                    path.addRoundRect(rectF, new float[]{r, r, r, r, r, r, 0, 0}, Path.Direction.CCW);
                    c.drawPath(path, this.subscriptPaint);
                    float baseY = rectF.centerY() + toY;
                    c.drawText(content, childRv.getLeft() + icon.getLeft() + DisplayUtil.dpToPx(24.0F) + DisplayUtil.dpToPx(4.0F), baseY, paintCustom);


                    // Logs the child index, title and the child and icon offsets used to place
                    // each label that is drawn.
                    Log.e(tag, "i--" + i + "---icon text ---" + title.getText()
                            + "---childRv.getLeft---" + childRv.getLeft() + "----iv.getLeft()---" + icon.getLeft()
                            + "---childRv.getTop----" + childRv.getTop() + "---iv.getTop()---" + icon.getTop());
                }
            }
        }
    }
}
