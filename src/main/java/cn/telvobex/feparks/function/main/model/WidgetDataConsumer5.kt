/*
 * Handles the hot-commodity response for a polymorphic card. It copies detailsAddress onto each
 * commodity and stores the list on both the model and the card. It then refreshes the position and
 * caches the JSON.
 */
package cn.telvobex.feparks.function.main.model

import cn.telvobex.AppInfo
import cn.telvobex.feparks.function.main.base.HotCommodityResponse
import cn.telvobex.feparks.function.main.base.WidgetPolymorphicCard
import cn.telvobex.support.utils.JsonUtils
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class WidgetDataConsumer5(
        private val widgetPolymorphicCard: Ref.ObjectRef<*>,
        private val index: Int,
        private val model: FloorModel,
        private val pageId: String?
) : Consumer<HotCommodityResponse> {
    override fun accept(it: HotCommodityResponse) {
        // A null data list throws here, before the model, the card or the cache is updated.
        it.data!!.forEach { hotCommodityVo ->
            hotCommodityVo.detailsAddress = it.detailsAddress
        }
        // The model and the card hold the same list instance, so later changes through either one
        // show in both.
        model.itemsHotCommodity = it.data
        (widgetPolymorphicCard.element as WidgetPolymorphicCard).itemsHotCommodity = it.data
        model.mNotivyDataChange?.notifyPos(index)
        AppInfo.getCache().put(AfterFloorModel.getCacheKeyHotCommodity("", ""), JsonUtils.toJson(it))
    }
}
