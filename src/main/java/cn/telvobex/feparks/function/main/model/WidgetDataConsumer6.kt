/*
 * Applies a build-design response to one polymorphic-card position. Its result list becomes the
 * card's service items, the position is refreshed and the response is cached as JSON.
 */
package cn.telvobex.feparks.function.main.model

import cn.telvobex.AppInfo
import cn.telvobex.feparks.function.main.base.BuildDesignResponse
import cn.telvobex.feparks.function.main.base.WidgetPolymorphicCard
import cn.telvobex.support.utils.JsonUtils
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class WidgetDataConsumer6(
        private val widgetPolymorphicCard: Ref.ObjectRef<*>,
        private val index: Int,
        private val model: FloorModel,
        private val pageId: String?
) : Consumer<BuildDesignResponse> {
    override fun accept(it: BuildDesignResponse) {
        (widgetPolymorphicCard.element as WidgetPolymorphicCard).itemsService = it.result
        model.mNotivyDataChange?.notifyPos(index)
        AppInfo.getCache().put(AfterFloorModel.getCacheKeyServiceCenter("serviceCenter"), JsonUtils.toJson(it))
    }
}
