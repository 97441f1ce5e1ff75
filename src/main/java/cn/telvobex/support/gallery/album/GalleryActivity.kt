/*
 * Lets the user pick images in a three-column grid and returns their paths to the caller.
 * initViews sets up the AlbumAdapter, whose callback updates the OK label, and a background thread
 * that groups images into album buckets for the spinner. Choosing "全部" reloads all media through
 * MediaLoader, while choosing a bucket submits that bucket's images directly. Each onResume calls
 * loadMedia, and its result reaches showMedia through ActivityHandler.
 */
package cn.telvobex.support.gallery.album

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import cn.telvobex.feparks.R

import com.bumptech.glide.Glide

import java.lang.ref.WeakReference

import kotlin.concurrent.thread

class GalleryActivity : AppCompatActivity() {
  private lateinit var rv: RecyclerView
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_gallery)
    initViews()
  }

  private fun initViews() {
    rv = findViewById<RecyclerView>(R.id.rv)!!
    rv.addItemDecoration(GridSpacingDecoration())
    rv.layoutManager = GridLayoutManager(this, 3)
    // The limit defaults to 9 when the intent came from createIntent; the callback's value is
    // shown in the OK button label.
    rv.adapter = AlbumAdapter(maxCount = intent.getIntExtra("maxCount", 9)) {
      findViewById<TextView>(R.id.tv_ok)!!.text = "确定（$it）"
    }
    findViewById<View>(R.id.tv_preview)!!.setOnClickListener {
      //进入预览界面
      openPreview()
    }
    findViewById<View>(R.id.iv_back)!!.setOnClickListener {
      finish()
    }
    findViewById<View>(R.id.tv_ok)!!.setOnClickListener {
      val selected = mutableListOf<String>()
      // The adapter's selected keys are what gets returned as paths, copied into an ArrayList
      // because putStringArrayListExtra takes one.
      for (s in (rv.adapter as AlbumAdapter).selected.keys) selected.add(s)
      val intent = Intent()
      intent.putStringArrayListExtra("extra_result_selection_path", ArrayList(selected))
      setResult(Activity.RESULT_OK, intent)
      finish()
    }

    val spinner = findViewById<Spinner>(R.id.spinner)!!
    // Album buckets are scanned off the main thread, the spinner is filled on it
    thread {
      val data = mutableListOf<SpinnerBean>()
      val loader = AlbumBucketLoader.getInstance()
      loader.initialize(this)
      val buckets = loader.loadBuckets(true)
      for (b in buckets) {
        // Each bucket's first image serves as its spinner thumbnail.
        val image = b.imageList[0]
        data.add(SpinnerBean(image.imagePath, b.bucketName))
      }
      // The "all" entry goes in at index 0 with an empty path, so spinner position n > 0 maps to
      // buckets[n - 1]; for example, position 2 is buckets[1].
      data.add(0, SpinnerBean("", "全部"))
      runOnUiThread {
        spinner.adapter = SpinnerAdapter(this, data) {
          val adapter = rv.adapter as AlbumAdapter
          adapter.clear()
          if (it == 0) loadMedia()
          else {
            val media = mutableListOf<MediaData>()
            // Only m.imagePath is set; every other MediaData field is zero, empty or false.
            for (m in buckets[it - 1].imageList) media.add(MediaData(0, 0, 0, "", m.imagePath, "", "", 0f, 0f, false))
            (rv.adapter as AlbumAdapter).submit(media)
          }
        }
      }
    }
  }

  data class SpinnerBean(
      val imgPath: String?,
      val name: String
  )

  /**
   * Builds spinner rows from SpinnerBean items and forwards a tapped row's position to click.
   */
  class SpinnerAdapter(
      private val context: Context,
      private val mDatas: MutableList<SpinnerBean>,
      private val click: (Int) -> Unit
  ) : BaseAdapter() {
    override fun getCount(): Int {
      return mDatas.size
    }

    override fun getItem(position: Int): Any {
      return mDatas[position]
    }

    override fun getItemId(position: Int): Long {
      return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
      var v: View
      val holder: ViewHolder
      if (convertView == null) {
        v = LayoutInflater.from(context).inflate(R.layout.spinner_album_item, null)
        holder = ViewHolder(v, position)
        v.tag = holder
      } else {
        v = convertView
        holder = v.tag as ViewHolder
      }
      // Only an empty path (the "all" entry) skips the thumbnail
      if (mDatas[position].imgPath?.isEmpty() != true)
        Glide.with(context).load(mDatas[position].imgPath).into(holder.imageView)
      holder.nameView!!.text = mDatas[position].name
      // The listener is set again on every bind so a recycled view reports its current position,
      // not the one it was created for.
      v.setOnClickListener {
        click.invoke(position)
      }
      return v
    }

    inner class ViewHolder(v: View?, position: Int) {
      val imageView = v?.findViewById<ImageView>(R.id.spinner_item_imageView)
      val nameView = v?.findViewById<TextView>(R.id.spinner_item_name)
    }
  }

  companion object {
    fun createIntent(activity: Activity): Intent {
      return Intent(activity, GalleryActivity::class.java)
    }

    /**
     * Stores the maxCount extra that initViews reads.
     */
    fun createIntentWithMax(activity: Activity, maxCount: Int): Intent {
      val intent = Intent(activity, GalleryActivity::class.java)
      intent.putExtra("maxCount", maxCount)
      return intent
    }
  }

  private fun showMedia(medias: MutableList<MediaData>) {
    (rv.adapter as AlbumAdapter).submit(medias)
  }

  private fun openPreview() {
    // Preview needs at least one selection; otherwise it shows a toast and stays on this screen.
    if ((rv.adapter as AlbumAdapter).selected.isEmpty()) {
      Toast.makeText(this, "至少选择1张图片", Toast.LENGTH_SHORT).show()
      return
    }
    val selected = mutableListOf<String>()
    for (s in (rv.adapter as AlbumAdapter).selected.keys) selected.add(s)
    PreviewActivity.start(this, selected)
  }

  private fun loadMedia() {
    // A new handler is made per load; because it is created on the main thread, its results are
    // handled there.
    val handler = ActivityHandler(this)
    MediaLoader.instance.loadAsync(this, handler)
  }

  private class ActivityHandler(activity: GalleryActivity) : Handler() {
    /**
     * Holds the activity weakly so a pending result does not keep a finished activity alive; such
     * results are dropped.
     */
    private val activityRef: WeakReference<GalleryActivity> = WeakReference(activity)

    override fun handleMessage(msg: Message) {
      super.handleMessage(msg)
      val activity = activityRef.get() ?: return
      // Results are shown only when the message code equals MessageCodes' current code; messages
      // with any other code are ignored.
      if (msg.what == MessageCodes.instance.currentCode) {
        @Suppress("UNCHECKED_CAST")
        activity.showMedia(msg.obj as MutableList<MediaData>)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Runs on every return to this screen, including right after onCreate.
    loadMedia()
  }
}
