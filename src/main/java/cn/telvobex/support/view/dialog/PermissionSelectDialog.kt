/*
 * Offers the same bottom-sheet choice of camera, photo or cancel, but here each choice only
 * obtains a runtime permission through RxPermissions and then reports the choice to the listener.
 * The actual capture or pick is left to the caller. A refused permission shows a toast and the
 * listener is not called, while cancel just dismisses without any callback. Views and window
 * layout are set up in init, so the dialog can be shown straight after construction.
 */
package cn.telvobex.support.view.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.widget.TextView
import cn.telvobex.AppInfo
import cn.telvobex.feparks.R
import cn.telvobex.feparks.utils.ToastUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class PermissionSelectDialog(
        private val activity: Activity,
        private val listener: OnPermissionSelectListener
) : Dialog(activity, R.style.popup_dialog_anim) {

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


        cameraText.setOnClickListener { requestCamera() }
        photoText.setOnClickListener { requestStorage() }
        cancelText.setOnClickListener { notifyCancel() }
        //下面几个属性可以放在style里面
        val dm = context.resources.displayMetrics
        val width = dm.widthPixels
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
        setCancelable(false)
        // Neither back press nor outside taps close it; only the three buttons do.
        setCanceledOnTouchOutside(false)
        val rootView = View.inflate(activity, R.layout.dialog_select_layout, null)
        setContentView(rootView)
        bindViews(rootView)
    }

    /**
     * Exposes the constructor listener, which is otherwise private.
     */
    fun getListener(): OnPermissionSelectListener {
        return listener
    }

    private fun notifyCancel() {
        dismiss()
    }

    @SuppressLint("CheckResult")
    private fun requestCamera() {
        // The main-thread scheduler queues the permission request instead of running it inline, so
        // the dismiss call below runs first and the sheet closes before the system prompt appears.
        // For example, tapping camera closes the sheet and then requests CAMERA; if granted,
        // onCameraSelected is called, and if refused, the xt_camera toast is shown.
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    RxPermissions(activity).request(Manifest.permission.CAMERA).subscribe { granted ->
                        if (!granted) {
                            ToastUtils.show(AppInfo.getContext().getString(R.string.xt_camera))
                        } else {
                            listener.onCameraSelected()
                        }
                    }
                }
        dismiss()
    }

    @SuppressLint("CheckResult")
    private fun requestStorage() {
        // Follows the same flow as requestCamera, but for WRITE_EXTERNAL_STORAGE, ending in
        // onPhotoSelected or the xt_file toast.
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { granted ->
                        if (!granted) {
                            ToastUtils.show(AppInfo.getContext().getString(R.string.xt_file))
                        } else {
                            listener.onPhotoSelected()
                        }
                    }
                }
        dismiss()
    }

    interface OnPermissionSelectListener {
        fun onCameraSelected()

        fun onPhotoSelected()
    }
}
