/*
 * Reads typed Cursor columns by name and derives a folder name from a file path.
 */
package cn.telvobex.support.gallery.album

import android.database.Cursor

import java.io.File

object MediaUtils {
  fun getCursorString(cursor: Cursor, key: String): String {
    // A null column value becomes "".
    return cursor.getString(cursor.getColumnIndex(key)) ?: ""
  }

  fun getCursorLong(cursor: Cursor, key: String): Long {
    return cursor.getLong(cursor.getColumnIndex(key))
  }

  fun getCursorFloat(cursor: Cursor, key: String): Float {
    return cursor.getFloat(cursor.getColumnIndex(key))
  }

  // Returns the name of the folder that contains the file at [path]
  fun getFileName(path: String): String {
    // For "/a/DCIM/x.jpg", n is "/a/DCIM" and the result is "DCIM".
    val n = path.substring(0, path.lastIndexOf(File.separator))
    return n.substring(n.lastIndexOf(File.separator) + 1)
  }
}
