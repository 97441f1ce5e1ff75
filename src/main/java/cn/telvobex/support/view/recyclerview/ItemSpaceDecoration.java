/*
 * Gives every item an 8dp gap on its right and bottom, with no space on the left or top.
 */
package cn.telvobex.support.view.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.telvobex.support.utils.DisplayUtil;

/**
 * @Description 最简单的item间距分割线
 */

public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, DisplayUtil.dpToPx(8), DisplayUtil.dpToPx(8));
    }

}
