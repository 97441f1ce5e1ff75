/*
 * Shows a bottom sheet with camera, file chooser and cancel buttons. Each choice first dismisses
 * the dialog, then asks DialogUtils for the matching permission and, once it is granted, hands the
 * activity to ImageHelper to capture or pick an image. Only cancel, or a refused file permission,
 * reaches the listener's onCancel; a refused camera permission ends without any callback. The
 * dialog is built entirely in init, so it can be shown right after construction.
 */
package cn.telvobex.support.view.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.widget.TextView
import cn.telvobex.feparks.R
import cn.telvobex.feparks.utils.DialogUtils
import com.imagehelper.ImageHelper

class ImageSourceDialog(
    private val activity: Activity,
    val listener: OnImageSourceListener
) : Dialog(activity, R.style.popup_dialog_anim) {


    /**
     * Chooses the camera path: null means a plain photo, and any other value is passed to
     * takeIdCardPhoto.
     */
    private var granted: Boolean? = null
    private lateinit var cameraText: TextView
    private lateinit var photoText: TextView
    private lateinit var cancelText: TextView

    init {
        setupDialog()
    }

    private fun bindViews(rootView: View) {
        cameraText = rootView.findViewById<View>(R.id.tv_camera) as TextView
        photoText = rootView.findViewById<View>(R.id.tv_photo) as TextView
        cancelText = rootView.findViewById<View>(R.id.tv_cancel) as TextView


        cameraText.setOnClickListener { openCamera() }
        photoText.setOnClickListener { openFileChooser() }
        cancelText.setOnClickListener { notifyCancel() }
        //下面几个属性可以放在style里面
        val dm = context.resources.displayMetrics
        val width = dm.widthPixels
        // Pinning the window to the bottom edge at full opacity makes the dialog appear as a
        // bottom sheet.
        val dialogWindow = window!!
        //获取对话框当前的参数值
        val p = dialogWindow.attributes
        //设置对话框的宽度为手机屏幕的宽度
        p.gravity = Gravity.BOTTOM
        p.alpha = 1.0f
        p.width = width
        dialogWindow.attributes = p
    }

    private fun setupDialog() {
        // Back press and outside taps cannot close the dialog, so one of the three buttons must be
        // used.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val rootView = View.inflate(activity, R.layout.dialog_select_layout, null)
        setContentView(rootView)
        bindViews(rootView)
    }

    private fun openCamera() {
        dismiss()
                DialogUtils.showRationale(activity)
        DialogUtils.requestPermission("为了能拍照上传图片") { granted ->
            if (granted) {
                if (this.granted == null) {
                    ImageHelper.takePhoto(activity)
                } else {
                    ImageHelper.takeIdCardPhoto(activity, this.granted ?: true)
                }
            }
        }
    }

    private fun openFileChooser() {
        dismiss()
        DialogUtils.showRationale(activity)
        DialogUtils.requestFilePermission("为了能选择手机文件") { granted ->
            if (granted) {
                ImageHelper.openImageChooser(activity)
            } else {
                listener.onCancel()
            }
        }
    }

    private fun notifyCancel() {
        dismiss()
        listener.onCancel()
    }


    interface OnImageSourceListener {
        fun onCancel()
    }
}
