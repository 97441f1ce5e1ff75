/*
 * Shows a picture topic detail by handing each loaded detail response to a picture reply adapter,
 * which calls back into this fragment for comment clicks and comment actions. initFragment
 * subscribes the fragment to the default EventBus and makes the status bar transparent. A
 * DelayedEvent with code 12 then reloads the detail.
 */
package cn.telvobex.feparks.function.topicv4.fragment

import android.view.View
import cn.telvobex.feparks.function.topicv4.adapter.TopicDetailPictureReplyAdapter
import cn.telvobex.feparks.function.topicv4.base.TopicDetailResonse
import cn.telvobex.feparks.model.event.DelayedEvent
import cn.telvobex.support.utils.StatusBarUtils
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter
import de.greenrobot.event.EventBus
import java.util.HashMap

class TopicDetailPictureFragment : TopicDetailFragment2() {

    private var viewCache: HashMap<Int, View>? = null

    override fun onDetailLoaded(resonse: TopicDetailResonse?) {
        // The type check skips binding when the base class holds a different adapter.
        if (this.recyclerViewAdapter is TopicDetailPictureReplyAdapter) {
            (this.recyclerViewAdapter as TopicDetailPictureReplyAdapter).bindResponse(resonse)
        }
    }

    override fun clearCache() {
        if (this.viewCache != null) {
            this.viewCache!!.clear()
        }
    }

    override fun getRecyclerAdapter(): LoadMoreAdapter<*>? {
        return this.emptyCommentList()
    }

    fun emptyCommentList(): TopicDetailPictureReplyAdapter {
        // context!! throws if the fragment is not attached; the casts require the base class to
        // implement both listener interfaces.
        return TopicDetailPictureReplyAdapter(this.context!!, this as CommentClickListener, this as TopicCommentActions)
    }

    override fun initFragment() {
        super.initFragment()
        // Registering here lets onEventMainThread receive posted DelayedEvent objects on the main
        // thread.
        EventBus.getDefault().register(this)
        StatusBarUtils.setTransparentForView(this.activity, null as View?)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.clearCache()
    }

    fun onEventMainThread(event: DelayedEvent) {
        // Only code 12 triggers a reload; every other code is ignored.
        if (event.getCode() == 12) {
            this.refresh()
        }
    }
}
