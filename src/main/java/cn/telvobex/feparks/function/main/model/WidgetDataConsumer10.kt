/*
 * Handles a topic-tag response for one tab-list position. It reads both the widget and the leading
 * tag from Ref holders, so whatever they hold when the response arrives is what gets used. The
 * response is then cached as JSON under the topic-tab key.
 */
package cn.telvobex.feparks.function.main.model

import cn.telvobex.AppInfo
import cn.telvobex.feparks.function.main.base.TopicTagListResponse
import cn.telvobex.feparks.function.main.base.TopicTagListVo
import cn.telvobex.feparks.function.main.base.WidgetTabList
import cn.telvobex.support.utils.JsonUtils
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * Fills the tab list with topic tags, putting the captured entry first, sets the refresh flag and
 * refreshes the position.
 */
internal class WidgetDataConsumer10(
        private val tabListItem: Ref.ObjectRef<*>,
        private val topicTagListVo: Ref.ObjectRef<*>,
        private val index: Int,
        private val model: FloorModel,
        private val pageId: String?
) : Consumer<TopicTagListResponse> {
    override fun accept(it: TopicTagListResponse) {
        (tabListItem.element as WidgetTabList).pageId = pageId
        (tabListItem.element as WidgetTabList).refresh = true
        (tabListItem.element as WidgetTabList).itemsFindTab = it.topicTagList?.apply {
            add(0, topicTagListVo.element as TopicTagListVo)
        }
        model.mNotivyDataChange?.notifyPos(index)
        AppInfo.getCache().put(AfterFloorModel.getCacheKeyTopictabList(), JsonUtils.toJson(it))
    }
}
