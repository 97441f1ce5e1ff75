/*
 * Keeps the loaded media in a list and the chosen paths in an insertion-ordered map that callers
 * read through selected. Each cell is a square a third of the screen wide with a check-mark
 * overlay. A tap toggles the cell's path, redraws that cell and reports the new count through
 * onSelectedCount.
 */
package cn.telvobex.support.gallery.album

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import java.io.File

/**
 * Photo grid of the album picker: a tap selects or unselects a photo (up to maxCount), and the
 * picker is told the number selected.
 */
class AlbumAdapter(private val maxCount: Int, private val onSelectedCount: (Int) -> Unit) :
    RecyclerView.Adapter<AlbumAdapter.Holder>() {

  /**
   * LinkedHashMap keeps the order of selection; only the keys matter, since every value stored is
   * true.
   */
  val selected = LinkedHashMap<String, Boolean>()
  private val items = mutableListOf<MediaData>()

  fun submit(media: List<MediaData>) {
    // Appends instead of replacing, so clear has to come first to show a different album.
    items.addAll(media)
    notifyDataSetChanged()
  }

  fun clear() {
    items.clear()
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int = items.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
    val cell = FrameLayout(parent.context)
    // Three columns fill the screen width, e.g. 1080 px gives 360 px cells.
    val size = parent.resources.displayMetrics.widthPixels / 3
    cell.layoutParams = RecyclerView.LayoutParams(size, size)
    val image = ImageView(parent.context)
    image.scaleType = ImageView.ScaleType.CENTER_CROP
    cell.addView(image, FrameLayout.LayoutParams(size, size))
    val mark = TextView(parent.context)
    mark.setTextColor(Color.WHITE)
    mark.setBackgroundColor(Color.parseColor("#801E88E5"))
    cell.addView(mark, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
    return Holder(cell, image, mark)
  }

  override fun onBindViewHolder(holder: Holder, position: Int) {
    val path = items[position].filePath
    Glide.with(holder.image.context).load(File(path)).into(holder.image)
    holder.mark.text = if (selected.containsKey(path)) "\u2713" else ""
    holder.itemView.setOnClickListener {
      if (selected.containsKey(path)) {
        selected.remove(path)
      } else if (selected.size < maxCount) {
        selected[path] = true
      }
      notifyItemChanged(position)
      onSelectedCount(selected.size)
    }
  }

  class Holder(view: FrameLayout, val image: ImageView, val mark: TextView) : RecyclerView.ViewHolder(view)
}
