/*
 * Keeps one shared instance whose activity and permission set last between calls. init,
 * showRationale or requestStoragePermission store the activity; requestStoragePermission or
 * requestFilePermission narrow the next request to the two storage permissions. Each
 * requestPermission call takes the set and resets it to camera plus storage, so the narrowing
 * lasts for one request only.
 */
package cn.telvobex.feparks.utils

import android.Manifest
import android.app.Activity
import android.support.v7.app.AlertDialog
import cn.telvobex.feparks.R
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Asks for the camera or storage permissions on the activity set by init/showRationale/
 * requestStoragePermission: shows the reason first, then the system prompt, and reports whether
 * all were granted (false when the reason is dismissed or no activity is set).
 */
class DialogUtils {
    private var activity: Activity? = null
    private var permissions = CAMERA_AND_STORAGE

    fun requestStoragePermission(activity: Activity) {
        this.activity = activity
        permissions = STORAGE
    }

    fun requestPermission(reason: String, callback: (Boolean) -> Unit) {
        val host = activity
        val wanted = permissions
        // Reset before the host check, so a request that fails for lack of an activity still uses
        // up a pending storage-only choice.
        permissions = CAMERA_AND_STORAGE
        // A missing or finishing activity gets no dialog; the caller is told false at once.
        if (host == null || host.isFinishing) {
            callback(false)
            return
        }
        AlertDialog.Builder(host)
                .setMessage(reason)
                .setPositiveButton(R.string.ok) { _, _ ->
                    RxPermissions(host).request(*wanted).subscribe({ granted -> callback(granted) }, { callback(false) })
                }
                .setNegativeButton(R.string.cancel) { _, _ -> callback(false) }
                .setOnCancelListener { callback(false) }
                .show()
    }

    companion object {
        private val STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        /**
         * Camera first, then the two storage permissions, three in all.
         */
        private val CAMERA_AND_STORAGE = arrayOf(Manifest.permission.CAMERA) + STORAGE

        @JvmField
        val instance = DialogUtils()

        fun init(activity: Activity?) {
            instance.activity = activity
        }

        fun showRationale(activity: Activity?) {
            init(activity)
        }

        fun requestPermission(reason: String, callback: (Boolean) -> Unit) {
            instance.requestPermission(reason, callback)
        }

        fun requestFilePermission(reason: String, callback: (Boolean) -> Unit) {
            // Writes the field directly; the request then resets it, following the same one-shot
            // rule; the activity stays as last stored.
            instance.permissions = STORAGE
            instance.requestPermission(reason, callback)
        }
    }
}
