/*
 * Handles a hot-commodity response for one mall-card position. The response-level detailsAddress
 * is copied onto every commodity, and the list is assigned to the card. The position is then
 * refreshed and the JSON is cached under a key built from the commodity type and park.
 */
package cn.telvobex.feparks.function.main.model

import cn.telvobex.AppInfo
import cn.telvobex.feparks.function.main.base.HotCommodityResponse
import cn.telvobex.feparks.function.main.base.WidgetMallCard
import cn.telvobex.support.utils.JsonUtils
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class WidgetDataConsumer12(
        private val widgetMallCard: Ref.ObjectRef<*>,
        private val index: Int,
        private val hotCommodityTypeId: String?,
        private val parkCode: String?,
        private val model: FloorModel,
        private val pageId: String?
) : Consumer<HotCommodityResponse> {
    override fun accept(it: HotCommodityResponse) {
        // data must be non-null, because a null list throws here before the card or the cache is
        // touched.
        it.data!!.forEach { hotCommodityVo ->
            hotCommodityVo.detailsAddress = it.detailsAddress
        }
        (widgetMallCard.element as WidgetMallCard).itemsMallCard = it.data
        model.mNotivyDataChange?.notifyPos(index)
        AppInfo.getCache().put(AfterFloorModel.getCacheKeyHotCommodity(hotCommodityTypeId, parkCode), JsonUtils.toJson(it))
    }
}
