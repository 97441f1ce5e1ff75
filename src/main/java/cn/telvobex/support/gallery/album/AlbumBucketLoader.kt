package cn.telvobex.support.gallery.album

import android.content.Context
import android.provider.MediaStore

/**
 * Groups the phone's pictures by album (folder), newest first, for the album picker's spinner.
 */
class AlbumBucketLoader private constructor() {

  class ImageItem(val imagePath: String)

  class Bucket(val bucketName: String, val imageList: MutableList<ImageItem>)

  private var context: Context? = null

  fun initialize(context: Context) {
    this.context = context.applicationContext
  }

  /**
   * Albums that hold at least one picture; withImages keeps the pictures of each album.
   */
  fun loadBuckets(withImages: Boolean): List<Bucket> {
    val buckets = LinkedHashMap<String, Bucket>()
    val cursor = context?.contentResolver?.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME),
        null, null, MediaStore.Images.Media.DATE_ADDED + " DESC") ?: return emptyList()
    cursor.use {
      while (it.moveToNext()) {
        val path = it.getString(0) ?: continue
        val name = it.getString(1) ?: ""
        val bucket = buckets.getOrPut(name) { Bucket(name, mutableListOf()) }
        if (withImages || bucket.imageList.isEmpty()) bucket.imageList.add(ImageItem(path))
      }
    }
    return buckets.values.toList()
  }

  companion object {
    private val instance = AlbumBucketLoader()

    @JvmStatic
    fun getInstance(): AlbumBucketLoader = instance
  }
}
