package cn.telvobex.support.gallery.album

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * A thin gap around each photo of the album grid.
 */
class GridSpacingDecoration : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    outRect.set(2, 2, 2, 2)
  }
}
