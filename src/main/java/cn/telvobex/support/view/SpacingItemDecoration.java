/*
 * Adds spacing around RecyclerView items. Its layout manager must be a LinearLayoutManager,
 * because getItemOffsets casts to one. In a vertical list every item gets spacing on its left,
 * right and bottom, and the first item also gets it on top. In a horizontal list every item except
 * the last gets spacing on its right.
 */
package cn.telvobex.support.view;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;  

    public SpacingItemDecoration(int spacing){
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {  
        // This is the item's layout position, not a count. With 5 items, position 4 equals
        // getItemCount() - 1 and is therefore the last item.
        int childCount = parent.getChildLayoutPosition(view);
        boolean lastItem;

        if (state.getItemCount() - 1 == childCount) {
        	lastItem = true;
        } else {
        	lastItem = false;
        }
        if(((LinearLayoutManager)parent.getLayoutManager()).getOrientation() == LinearLayoutManager.VERTICAL ){
            outRect.left = spacing;  
            outRect.right = spacing;
            outRect.bottom = spacing;
            if (childCount == 0) {
                outRect.top = spacing;  
            }
        }else{
            if (lastItem) {
                outRect.right = 0;
            }else{
                outRect.right = spacing;
            }
        }
    }  
}
