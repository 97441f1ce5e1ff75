/*
 * Receives the selected paths through the start intent and shows them in a ViewPager, with one
 * Glide-loaded ImageView per page. The pager creates and removes pages as the user swipes, so only
 * the pages near the current one exist.
 */
package cn.telvobex.support.gallery.album

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File

/**
 * Shows the photos selected in the album picker, one page each.
 */
class PreviewActivity : Activity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing extra gives an empty pager instead of a crash.
    val paths = intent.getStringArrayListExtra(EXTRA_PATHS) ?: arrayListOf()
    val pager = ViewPager(this)
    pager.adapter = object : PagerAdapter() {
      override fun getCount(): Int = paths.size
      // instantiateItem returns the page view itself as its key, so an identity check is enough.
      override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
      override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(container.context)
        Glide.with(container.context).load(File(paths[position])).into(image)
        container.addView(image)
        return image
      }
      override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
      }
    }
    setContentView(pager)
  }

  companion object {
    private const val EXTRA_PATHS = "paths"

    fun start(activity: Activity, paths: List<String>) {
      // The list is copied into an ArrayList because putStringArrayListExtra takes that type.
      activity.startActivity(Intent(activity, PreviewActivity::class.java)
          .putStringArrayListExtra(EXTRA_PATHS, ArrayList(paths)))
    }
  }
}
