/*
 * Applies a build-design response to one polymorphic-card position. Its applyList becomes the
 * card's enterprise service items, the position is refreshed and the response is cached as JSON.
 */
package cn.telvobex.feparks.function.main.model

import cn.telvobex.AppInfo
import cn.telvobex.feparks.function.main.base.BuildDesignResponse
import cn.telvobex.feparks.function.main.base.WidgetPolymorphicCard
import cn.telvobex.support.utils.JsonUtils
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class WidgetDataConsumer9(
        private val widgetPolymorphicCard: Ref.ObjectRef<*>,
        private val index: Int,
        private val model: FloorModel,
        private val pageId: String?
) : Consumer<BuildDesignResponse> {
    override fun accept(it: BuildDesignResponse) {
        (widgetPolymorphicCard.element as WidgetPolymorphicCard).itemsEnterpriseServiceItem = it.applyList
        model.mNotivyDataChange?.notifyPos(index)
        // The "enterpriseServiceItem" argument keeps this entry apart from the "serviceCenter" and
        // "serviceItem" entries written by WidgetDataConsumer6 and WidgetDataConsumer8.
        AppInfo.getCache().put(AfterFloorModel.getCacheKeyServiceCenter("enterpriseServiceItem"), JsonUtils.toJson(it))
    }
}
