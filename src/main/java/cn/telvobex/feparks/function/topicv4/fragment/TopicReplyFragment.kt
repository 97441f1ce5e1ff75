/*
 * A screen for writing a reply to a topic, with text and up to nine photos. submitReply wraps the
 * text and the topic ids in a TopicReplyRequest, attaches any photo paths in a FileRequest, and
 * calls upload. During the upload, onUploadUrlReturn puts the returned attachment id into the
 * request's imgs. onUploadResponse then hides the loading dialog and, on a non-empty result,
 * clears the input. For a top-level comment it posts a CommentAnchor. After 500 ms it posts
 * DelayedEvent(12) and closes the activity. If storage permission is refused, the activity closes
 * at once.
 */
package cn.telvobex.feparks.function.topicv4.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.WindowManager
import cn.telvobex.feparks.R
import cn.telvobex.feparks.databinding.TopicReplyBinding
import cn.telvobex.feparks.function.topicv4.base.TopicReplyRequest
import cn.telvobex.feparks.function.topicv4.base.TopicReplyResponse
import cn.telvobex.feparks.function.topicv4.comment.CommentAnchor
import cn.telvobex.feparks.model.event.DelayedEvent
import cn.telvobex.feparks.utils.ToastUtils
import cn.telvobex.support.component.BaseFragment
import cn.telvobex.support.gallery.TakePhotoHandler
import cn.telvobex.support.http.base.Response
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse
import cn.telvobex.support.http.multipart.FileRequest
import cn.telvobex.support.http.multipart.FileRequestContent
import cn.telvobex.support.utils.StringUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import de.greenrobot.event.EventBus
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class TopicReplyFragment : BaseFragment<TopicReplyBinding>(), TakePhotoHandler.TakePhotoCallback {

    /**
     * topicId, topicType and parentId are filled from the event bundle in initFragment and stay
     * empty strings until then.
     */
    private var topicId: String = ""
    private var topicType: String = ""
    private var parentId: String = ""

    override fun getLayout() = R.layout.new_take_phoneto_fragment

    override fun initFragment() {
        setTitle("")
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        topicId = event.getBundleString("topicId")
        topicType = event.getBundleString("topicType")
        parentId = event.getBundleString("parentId")
        binding.takePhotoGrid.takePhotoHandler.setOption(false)
        binding.takePhotoGrid.takePhotoHandler.setTakePhotoCallback(this@TopicReplyFragment)
        binding.submitBtn.setOnClickListener { submitReply() }
        binding.takePhotoGrid.setMaxSize(9)
        // Storage access is needed for the photo grid; a denial shows a toast and finishes the
        // host activity.
        RxPermissions(activity!!)
                .request(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { aBoolean ->
                    if (!aBoolean) {
                        ToastUtils.showToast("")
                        activity!!.finish()
                    }
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes picker results to the photo handler so chosen images reach the grid.
        binding.takePhotoGrid.takePhotoHandler.onActivityResult(requestCode, resultCode, data, activity)
    }

    override fun onUploadUrlReturn(request: FileRequest, uploadResult: AttachmentUpdateResponse) {
        val requestContent = request.requestContent
        if (requestContent is TopicReplyRequest) {
            // Replaces the empty imgs placeholder set in submitReply with the uploaded attachment
            // id; other request types are left unchanged.
            requestContent.imgs = uploadResult.id
        }
    }

    override fun onUploadResponse(request: FileRequest, response: Response) {
        super.onUploadResponse(request, response)
        hiddenLoadingDialog()
        // Any other response type returns after the dialog is hidden, without closing the screen.
        if (response !is TopicReplyResponse) {
            return
        }

        // An empty result keeps the input and the screen open and skips the delayed close below.
        if (response.isEmpty){
            ToastUtils.showToast("")
            return
        } else {
            resetInput()
            ToastUtils.showToast("")
            response.results?.let {
                // Only a comment with no parent id, a top-level reply, gets an anchor event.
                if (TextUtils.isEmpty(it.commentParentId)){
                    EventBus.getDefault().post(CommentAnchor(it.commentId, 10, it))
                }
            }

        }
        // timer emits once and then completes, so the follow-up event and finish happen in
        // onComplete, 500 ms after the response.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribe(object : Observer<Long> {
                    override fun onComplete() {
                        EventBus.getDefault().post(DelayedEvent(12))
                        activity?.finish()
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(value: Long) {
                    }

                    override fun onError(e: Throwable) {
                    }
                })
    }

    private fun resetInput() {
        binding.topicContent.setText("")
        binding.takePhotoGrid.clear()
    }

    override fun startPhotoActivityForResult(intent: Intent?, requestCode: Int) {
        startActivityForResultBySuper(intent, requestCode)
    }

    fun submitReply() {
        // The trimmed text is used only for the emptiness check; the untrimmed text is what gets
        // sent below.
        val text = binding.topicContent.text.toString().trim()
        if (StringUtils.isEmpty(text)) {
            ToastUtils.showToast("")
            return
        }
        val paths = binding.takePhotoGrid.allPhotoPath
        val fileRequest = FileRequest()
        // Files are attached only when the grid has at least one photo; otherwise the request
        // carries text alone.
        if (paths != null && paths.size > 0) {
            val content = FileRequestContent()
            content.files = paths
            fileRequest.fileContent = content
        }
        val request = TopicReplyRequest()
        request.topicId = topicId
        request.topicType = topicType
        request.content = binding.topicContent.text.toString()
        request.parentId = parentId
        // Placeholder that onUploadUrlReturn overwrites with the attachment id once the files are
        // uploaded.
        request.imgs = ""
        fileRequest.requestContent = request
        upload(fileRequest, TopicReplyResponse::class.java)
        showLoadingDialog()
    }
}
