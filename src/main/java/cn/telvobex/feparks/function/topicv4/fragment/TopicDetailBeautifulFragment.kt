/*
 * Shows a topic detail whose body is rendered as HTML by the reply adapter, on top of the loading
 * done by TopicDetailFragment2. The adapter built in getRecyclerAdapter is the one that
 * onDetailLoaded later casts and fills from the loaded response, which also sets the title. On
 * destroy, that adapter's web view is released.
 */
package cn.telvobex.feparks.function.topicv4.fragment

import android.view.View
import cn.telvobex.feparks.function.topicv4.adapter.TopicDetailAdapter as TopicDetailBeautifulReplyAdapter
import cn.telvobex.feparks.function.topicv4.base.TopicDetailResonse
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter
import java.util.HashMap

class TopicDetailBeautifulFragment() : TopicDetailFragment2() {

    private var viewCache: HashMap<Int, View>? = null

    /**
     * The null-safe chain means a null response or title still sets a title, using the empty
     * fallback.
     */
    override fun onDetailLoaded(resonse: TopicDetailResonse?) {
        val title = resonse?.getTitle()
        setTitle(title?:"")
        // If the base class holds any other adapter type, the HTML is not loaded and no error is
        // raised.
        if (this.recyclerViewAdapter is TopicDetailBeautifulReplyAdapter) {
            (this.recyclerViewAdapter as TopicDetailBeautifulReplyAdapter).loadHtml(resonse)
        }
    }

    override fun clearCache() {
        if (this.viewCache != null) {
            this.viewCache!!.clear()
        }
    }

    override fun initFragment() {
        super.initFragment()
        setTitle("")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release runs after super.onDestroy and only for this HTML adapter type.
        if (this.recyclerViewAdapter != null && this.recyclerViewAdapter is TopicDetailBeautifulReplyAdapter) {
            (this.recyclerViewAdapter as TopicDetailBeautifulReplyAdapter).releaseWebView()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.clearCache()
    }


    override fun getRecyclerAdapter(): LoadMoreAdapter<*>? {
        return this.emptyCommentList()
    }

    fun emptyCommentList(): TopicDetailBeautifulReplyAdapter {
        // activity!! throws if the fragment is detached when the adapter is built.
        return TopicDetailBeautifulReplyAdapter(activity!!, this as CommentClickListener)
    }
}
