/*
 * Applies an apply-market response to one polymorphic-card position. Its applyList replaces the
 * card's market items, the position is refreshed and the response is cached as JSON.
 */
package cn.telvobex.feparks.function.main.model

import cn.telvobex.AppInfo
import cn.telvobex.feparks.function.main.base.ApplyMarketResponse
import cn.telvobex.feparks.function.main.base.WidgetPolymorphicCard
import cn.telvobex.support.utils.JsonUtils
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class WidgetDataConsumer3(
        private val widgetPolymorphicCard: Ref.ObjectRef<*>,
        private val index: Int,
        private val model: FloorModel,
        private val pageId: String?
) : Consumer<ApplyMarketResponse> {
    override fun accept(it: ApplyMarketResponse) {
        (widgetPolymorphicCard.element as WidgetPolymorphicCard).itemsMarket = it.applyList
        model.mNotivyDataChange?.notifyPos(index)
        // The "3" key argument is the only difference from WidgetDataConsumer2 and
        // WidgetDataConsumer4, which pass "1" and "2".
        AppInfo.getCache().put(AfterFloorModel.getCacheKeyApplyMarket("3"), JsonUtils.toJson(it))
    }
}
