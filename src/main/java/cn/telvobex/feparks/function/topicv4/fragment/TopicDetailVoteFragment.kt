/*
 * Shows a vote topic detail whose adapter reports chosen option ids through the TopicVoteListener
 * callback. sendVote joins those ids into one TopicVoteRequest for the current topic. When the
 * TopicVoteResponse arrives, onResponse shows a toast and, on success, refreshes so the detail is
 * loaded again. Detail loading and refresh come from TopicDetailFragment2.
 */
package cn.telvobex.feparks.function.topicv4.fragment

import android.view.View
import cn.telvobex.feparks.function.topicv4.adapter.TopicDetailVoteReplyAdapter
import cn.telvobex.feparks.function.topicv4.adapter.TopicVoteListener
import cn.telvobex.feparks.function.topicv4.base.TopicDetailResonse
import cn.telvobex.feparks.function.topicv4.base.TopicVoteRequest
import cn.telvobex.feparks.function.topicv4.base.TopicVoteResponse
import cn.telvobex.feparks.utils.ToastUtils
import cn.telvobex.support.http.base.Request
import cn.telvobex.support.http.base.Response
import cn.telvobex.support.utils.StatusBarUtils
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter
import java.util.HashMap

class TopicDetailVoteFragment : TopicDetailFragment2(), TopicVoteListener {
    private var viewCache: HashMap<Int, View>? = null

    private fun sendVote(vararg ids: String) {
        // Ids are comma-joined, so vote("a", "b") sends "a,b", and a call with no ids sends an
        // empty joined string; the class argument tells the base request code to parse the reply
        // as TopicVoteResponse.
        request(TopicVoteRequest(topicId, ids.joinToString(separator = ",")), TopicVoteResponse::class.java)
    }

    override fun onDetailLoaded(resonse: TopicDetailResonse?) {
        if (this.recyclerViewAdapter is TopicDetailVoteReplyAdapter) {
            (this.recyclerViewAdapter as TopicDetailVoteReplyAdapter).bindResponse(resonse)
        }
    }

    override fun onResponse(request: Request?, response: Response?) {
        // super runs first so base-class response handling is kept before vote handling.
        super.onResponse(request, response)
        if (response is TopicVoteResponse) {
            // Comparing with true treats a null result as failure, so a missing result picks the
            // failure toast and skips the refresh.
            ToastUtils.showToast(if ((response as TopicVoteResponse).getResult() == true) "" else "")
            if ((response as TopicVoteResponse).getResult() == true) {
                this.refresh()
            }
        }
    }

    override fun vote(vararg list: String) {
        // The spread operator passes the vararg array through as separate ids.
        sendVote(*list)
    }

    override fun clearCache() {
        if (this.viewCache != null) {
            this.viewCache!!.clear()
        }
    }

    fun emptyCommentList(): TopicDetailVoteReplyAdapter {
        // The adapter gets this fragment in three listener roles, so vote selections and comment
        // callbacks land here; context!! throws if detached.
        return TopicDetailVoteReplyAdapter(this.context!!,
                this as CommentClickListener,
                this as TopicVoteListener,
                this as TopicCommentActions)
    }

    override fun getRecyclerAdapter(): LoadMoreAdapter<*>? {
        return this.emptyCommentList()
    }

    override fun initFragment() {
        super.initFragment()
        // Both status bar calls run after super.initFragment has set up the base screen.
        StatusBarUtils.setTransparent(this.activity)
        StatusBarUtils.setTransparentForView(this.activity, null as View?)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.clearCache()
    }
}
