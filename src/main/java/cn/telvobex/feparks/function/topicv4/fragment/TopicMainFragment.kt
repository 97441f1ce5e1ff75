/*
 * Runs the topic home list, which has a header loaded through TopicPlazaRequest and a comment list
 * loaded through TopicCommentRequest, sorted hot or new. onHeaderResponse sets emptyTopic when
 * both header lists come back empty, and getResponseList uses the most recent value to decide
 * whether an empty comment list shows the empty view. User actions from the adapter send reply,
 * agree and delete requests. onResponse answers those with toasts and refreshes after a successful
 * reply or delete. EventBus events either patch single list items in place (CommentAnchor) or
 * reload everything (StringPair).
 */
package cn.telvobex.feparks.function.topicv4.fragment

import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import cn.telvobex.feparks.R
import cn.telvobex.feparks.databinding.AddressListFragmentBinding
import cn.telvobex.feparks.function.main.base.WidgetEvent
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper
import cn.telvobex.feparks.function.topicv4.adapter.TopicCommentAdapter as NewTopicMainAdapter
import cn.telvobex.feparks.function.topicv4.adapter.ReplyImageListener
import cn.telvobex.feparks.function.topicv4.base.CommentListItem
import cn.telvobex.feparks.function.topicv4.base.TopicAgreeResponse
import cn.telvobex.feparks.function.topicv4.base.TopicCommentAgreeRequest
import cn.telvobex.feparks.function.topicv4.base.TopicCommentRequest
import cn.telvobex.feparks.function.topicv4.base.TopicCommentResponse
import cn.telvobex.feparks.function.topicv4.base.TopicDeleteReplyRequest
import cn.telvobex.feparks.function.topicv4.base.TopicDeleteReplyResponse
import cn.telvobex.feparks.function.topicv4.base.TopicPlazaReponse
import cn.telvobex.feparks.function.topicv4.base.TopicPlazaRequest
import cn.telvobex.feparks.function.topicv4.base.TopicReplyRequest
import cn.telvobex.feparks.function.topicv4.base.TopicReplyResponse
import cn.telvobex.feparks.function.topicv4.comment.CommentAnchor
import cn.telvobex.feparks.model.event.StringPair
import cn.telvobex.feparks.utils.ToastUtils
import cn.telvobex.support.component.BaseRecyclerFragment
import cn.telvobex.support.http.base.Request
import cn.telvobex.support.http.base.Response
import cn.telvobex.support.view.LoadingMaskView
import cn.telvobex.support.view.ReplyDialogFragment
import cn.telvobex.support.view.dialog.ConfirmDialogFragment
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView
import com.baidu.mobstat.StatService
import de.greenrobot.event.EventBus
import java.util.HashMap

class TopicMainFragment : BaseRecyclerFragment(), ReplyImageListener, CommentClickListener,
        LoadingMaskView.OnReloadListener, SwipeRefreshRecyclerView.RefreshListener {

    /**
     * Kept so sendReply can dismiss the open dialog; each showReplyDialog call replaces it with a
     * new dialog.
     */
    private var replyDialog: ReplyDialogFragment? = null
    private var confirmDialog: ConfirmDialogFragment? = null
    /**
     * Written only by onHeaderResponse and read by getResponseList, so its value reflects the last
     * header response received.
     */
    private var emptyTopic = false
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Drives both the sort key sent in the comment request and the topic type stamped on each
     * returned item.
     */
    private var sortType: Int = TopicHome.TYPE_HOT

    // Applies topic events posted from other screens to the list adapter
    private fun onTopicEvent(anchor: CommentAnchor?) {
        Log.i("NewTopic", "-->>>Topic:" + anchor?.position)
        // Null anchors and anchors with an empty tag are dropped before the adapter cast.
        if (anchor == null || TextUtils.isEmpty(anchor.tag)) {
            return
        }
        // This cast throws ClassCastException if the base class holds another adapter type.
        val adapter = this.recyclerViewAdapter as NewTopicMainAdapter
        // Position 10 replaces an item, 11 updates a star count by tag and 12 removes a comment by
        // tag; for example, position 12 with tag t removes comment t, and any other position does
        // nothing.
        when (anchor.position) {
            10 -> adapter.updateItem(anchor.item)
            11 -> adapter.updateStarCount(anchor.tag)
            12 -> adapter.removeComment(anchor.tag)
        }
    }

    private fun sendReply(objId: String?, type: String?, comment: String?, target: String?) {
        // The dialog is dismissed before the request is sent, so it closes whatever the outcome;
        // the last request argument is always empty.
        replyDialog?.dismiss()
        request(TopicReplyRequest(objId, type, comment, target, ""), TopicReplyResponse::class.java)
    }

    fun createCommentRequest(): TopicCommentRequest {
        // Any sortType other than TYPE_HOT maps to the "new" key.
        return TopicCommentRequest(if (this.sortType == TopicHome.TYPE_HOT) "hot" else "new")
    }

    fun createAdapter(): NewTopicMainAdapter {
        // The fragment is passed for both listener parameters, so the adapter's callbacks land in
        // this class; context!! throws if detached.
        return NewTopicMainAdapter(this.context!!, this, this)
    }

    fun clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache!!.clear()
        }
    }

    override fun initFragment() {
        EventBus.getDefault().register(this)
        // sortType and the header flag are set before super.initFragment, so the base class
        // already sees them when it initialises.
        this.sortType = TopicHome.TYPE_HOT
        this.setHasHeader(true)
        super.initFragment()
        (this.binding as AddressListFragmentBinding).recyclerView.setEmptyImg(R.drawable.new_topic_empty)
        (this.binding as AddressListFragmentBinding).recyclerView.setEmptyTip("")
        (this.binding as AddressListFragmentBinding).recyclerView.setBackgroundColor(Color.parseColor(""))
        (this.binding as AddressListFragmentBinding).customTitleLayout.visibility = View.VISIBLE
        (this.binding as AddressListFragmentBinding).titleRightButton
                .setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // Launches the widget target for item code 701 through
                                // WidgetEventMapper, with the fragment's activity as context.
                                WidgetEventMapper.WidgetEventBuilder(this@TopicMainFragment.activity).setItemCodeFromInt(701).launch()
                            }
                        }
                )
    }

    override fun onDestroy() {
        // The dialog references are dropped after super.onDestroy; the dialogs are not dismissed
        // here.
        super.onDestroy()
        if (this.confirmDialog != null) {
            this.confirmDialog = null
        }
        if (this.replyDialog != null) {
            this.replyDialog = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.clearViewCache()
    }

    override fun getHeaderRequestObj(): Request? {
        // The header request and its response class form the pair the base class uses to load and
        // parse the header.
        return this.createHeaderRequest()
    }

    override fun getHeaderResponseClz(): Class<TopicPlazaReponse> {
        return TopicPlazaReponse::class.java
    }

    protected fun createHeaderRequest(): TopicPlazaRequest {
        return TopicPlazaRequest()
    }

    /**
     * Example traces: an empty list with emptyTopic true sets isShowEmpty and returns null; an
     * empty list with emptyTopic false returns the empty list; any other response type returns
     * null without touching isShowEmpty.
     */
    override fun getResponseList(response: Response?): MutableList<CommentListItem>? {
        if (response !is TopicCommentResponse) {
            return null
        }
        val datas = response.getList()
        // Each non-null item is stamped with the sort type current when the response arrives; any
        // non-hot value stamps TYPE_NEW.
        datas?.forEach { it?.setTopicType(if (this@TopicMainFragment.sortType == TopicHome.TYPE_HOT) TopicHome.TYPE_HOT else TopicHome.TYPE_NEW) }
        if (response.getList() != null && response.getList()!!.size == 0 && this.emptyTopic) {
            this.isShowEmpty = true
            return null
        } else {
            this.isShowEmpty = false
            return response.getList()
        }
    }

    override fun getRecyclerAdapter(): LoadMoreAdapter<*>? {
        return this.createAdapter()
    }

    override fun getResponseClz(): Class<TopicCommentResponse> {
        return TopicCommentResponse::class.java
    }

    override fun getRequestObj(): Request? {
        return this.createCommentRequest()
    }

    /**
     * EventBus picks the handler by parameter type, and this overload handles CommentAnchor posts.
     */
    fun onEventMainThread(anchor: CommentAnchor?) {
        this.onTopicEvent(anchor)
    }

    fun onEventMainThread(event: StringPair) {
        // Any StringPair triggers a full refresh, and its contents are ignored.
        this.refresh()
    }

    override fun onHeaderResponse(response: Response?) {
        super.onHeaderResponse(response)
        // The unchecked cast throws if the base class passes a response of another type.
        val resonse = response as TopicPlazaReponse
        // emptyTopic becomes true only when both lists are non-null and have size 0; the early
        // return then also skips setupContent, so the adapter keeps its previous header content.
        if (resonse.getSubjects() != null && resonse.getSubjects()!!.list != null && resonse.getSubjects()!!.list!!.size == 0 && resonse.getChoiceness() != null && resonse.getChoiceness()!!.list != null && resonse.getChoiceness()!!.list!!.size == 0) {
            this.emptyTopic = true
            return
        }
        this.emptyTopic = false

        if (this.recyclerViewAdapter is NewTopicMainAdapter) {
            (this.recyclerViewAdapter as NewTopicMainAdapter).setupContent(this.sortType, resonse)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Page start and end statistics follow visibility and are skipped while no activity is
        // attached.
        if (!hidden) {
            if (this.activity != null) {
                StatService.onPageStart(this.activity, "")
            }
        } else if (this.activity != null) {
            StatService.onPageEnd(this.activity, "")
        }
    }

    override fun onReloadClick() {
        // Reloading from the loading mask takes the same path as a pull-to-refresh.
        this.onRefresh()
    }

    override fun onResponse(request: Request?, response: Response?) {
        super.onResponse(request, response)
        if (response is TopicReplyResponse) {
            // A non-empty reply response counts as success and reloads the list; an empty one only
            // shows a toast.
            if (!response.isEmpty()) {
                ToastUtils.showToast("")
                this.refresh()
            } else {
                ToastUtils.showToast("")
            }
        } else if (response is TopicAgreeResponse) {
            // Agree responses only show a toast and never refresh, so the list keeps its current
            // counts.
            ToastUtils.showToast(if ((response as TopicAgreeResponse).getResult() == true) "" else "")

        } else if (response is TopicDeleteReplyResponse) {
            ToastUtils.showToast(if ((response as TopicDeleteReplyResponse).getResult() == true) "" else "")
            // Only a result of exactly true refreshes; a false or null result leaves the list
            // unchanged.
            if ((response as TopicDeleteReplyResponse).getResult() == true) {
                this.refresh()
            }
        }
    }

    override fun onSortChanged(sortFlag: Int, type: Int) {
        // The new flag is stored before requestLoadList, so createCommentRequest and
        // getResponseList both use it; the type parameter is not used.
        this.sortType = sortFlag
        this.requestLoadList()
    }

    override fun onWidgetEvent(event: WidgetEvent?) {
        if (event != null) {
            WidgetEventMapper.WidgetEventBuilder(this.activity).setWidgetEvent(event).launch()
        }
    }

    override fun showReplyDialog(item: CommentListItem?) {
        // A new dialog is built on each call and captures item; the null-safe getters mean a null
        // item sends null ids.
        this.replyDialog = ReplyDialogFragment().setOnReplyListener(object : ReplyDialogFragment.OnReplyListener {
            override fun onReplyText(comment: String?) {
                this@TopicMainFragment.sendReply(item?.getTopicId(), item?.getType(), comment, item?.getCommentId())
            }
        })
        // activity!! throws if the fragment is detached when the dialog is shown.
        this.replyDialog?.show(this.activity!!.supportFragmentManager, "actDetail")
    }

    override fun agreeComment(item: CommentListItem?, isAgree: Boolean) {
        // isAgree true sends "0" and false sends "1"; the result arrives in onResponse as
        // TopicAgreeResponse.
        request(TopicCommentAgreeRequest(item?.getType(), if (isAgree) "0" else "1", item?.getCommentId()), TopicAgreeResponse::class.java)

    }

    override fun showDeleteDialog(item: CommentListItem?) {
        // Only confirming dismisses the dialog and sends the delete request; cancelling sends
        // nothing.
        confirmDialog = ConfirmDialogFragment().setTitle("").setCancelButtonVisible(true).setConfirmListener(object : ConfirmDialogFragment.ConfirmListener {
            override fun OnConfirm() {
                confirmDialog?.dismiss()
                request(TopicDeleteReplyRequest(item?.getTopicId(), item?.getType(), item?.getCommentId()), TopicDeleteReplyResponse::class.java)
            }
        })
        // If no activity is attached, activity? passes a null fragment manager to show.
        confirmDialog?.show(this@TopicMainFragment.activity?.supportFragmentManager, "confirmDialog")

    }
}
