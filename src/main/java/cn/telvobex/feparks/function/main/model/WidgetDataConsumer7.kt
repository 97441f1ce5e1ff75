/*
 * Applies a home-square response to one polymorphic-card position. Its topicList becomes the
 * card's topic items, the position is refreshed and the response is cached as JSON.
 */
package cn.telvobex.feparks.function.main.model

import cn.telvobex.AppInfo
import cn.telvobex.feparks.function.main.base.WidgetPolymorphicCard
import cn.telvobex.feparks.model.protocol.homepage.HomeSquareResponse
import cn.telvobex.support.utils.JsonUtils
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class WidgetDataConsumer7(
        private val widgetPolymorphicCard: Ref.ObjectRef<*>,
        private val index: Int,
        private val model: FloorModel,
        private val pageId: String?
) : Consumer<HomeSquareResponse> {
    override fun accept(it: HomeSquareResponse) {
        (widgetPolymorphicCard.element as WidgetPolymorphicCard).itemsTopicVO = it.topicList
        model.mNotivyDataChange?.notifyPos(index)
        // This uses the two-argument form of the topic-tab key, unlike WidgetDataConsumer10, which
        // calls the form without arguments.
        AppInfo.getCache().put(AfterFloorModel.getCacheKeyTopictabList(2, ""), JsonUtils.toJson(it))
    }
}
