/*
 * Gives each grid item the full spacing on the grid's outer edges and half the spacing between
 * neighbours, so two touching halves make one full gap. Column and row come from the adapter
 * position and the span count, and the last row comes from the total item count in the
 * RecyclerView state.
 */
package cn.telvobex.feparks.function.main.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView.ItemDecoration 實现网格布局物品的间距
 */

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;

    public GridSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childCount = state.getItemCount();
        int itemPosition = parent.getChildAdapterPosition(view);
        // Column is the position modulo the span count: with 3 spans, position 5 is column 2, the
        // last, so it gets the full spacing on its right.
        int itemColumn = itemPosition % spanCount;
        if (itemColumn == 0) {
            outRect.left = spacing;
            outRect.right = spacing / 2;
        } else if (itemColumn == spanCount - 1) {
            outRect.left = spacing / 2;
            outRect.right = spacing;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }

        int itemRow = itemPosition / spanCount;
        if (itemRow == 0) {
            outRect.top = spacing;
            outRect.bottom = spacing / 2;
        } else if (itemRow == (childCount / spanCount) + (childCount % spanCount == 0 ? 0 : 1) - 1) {
            outRect.top = spacing / 2;
            outRect.bottom = spacing;
        } else {
            outRect.top = spacing / 2;
            outRect.bottom = spacing / 2;
        }

    }

}
