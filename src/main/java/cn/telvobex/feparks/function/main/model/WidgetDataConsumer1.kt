/*
 * Applies a simple-build-data response to one list position. The extra list becomes the topic
 * items of the card held in the Ref, the position is refreshed and the response is cached as JSON.
 */
package cn.telvobex.feparks.function.main.model

import cn.telvobex.AppInfo
import cn.telvobex.feparks.function.main.base.SimpleBuildDataResponse
import cn.telvobex.feparks.function.main.base.WidgetPolymorphicCard
import cn.telvobex.support.utils.JsonUtils
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class WidgetDataConsumer1 constructor(
        private val widgetPolymorphicCard: Ref.ObjectRef<*>,
        private val index: Int,
        private val model: FloorModel,
        private val pageId: String?
) : Consumer<SimpleBuildDataResponse> {
    override fun accept(it: SimpleBuildDataResponse) {
        (widgetPolymorphicCard.element as WidgetPolymorphicCard).itemsTopic = it.extra?.list
        // This is skipped while the model has no listener set, but the cache write below still
        // runs.
        model.mNotivyDataChange?.notifyPos(index)
        AppInfo.getCache().put(AfterFloorModel.getCacheKeySimpleBuildData(), JsonUtils.toJson(it))

    }
}
