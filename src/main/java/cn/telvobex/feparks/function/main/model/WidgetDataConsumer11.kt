/*
 * Handles a shopping-type response for one tab-list position. It writes into whichever
 * WidgetTabList the Ref holds at the time accept runs.
 */
package cn.telvobex.feparks.function.main.model

import cn.telvobex.AppInfo
import cn.telvobex.feparks.function.main.base.ShoppingTypeResponse
import cn.telvobex.feparks.function.main.base.WidgetTabList
import cn.telvobex.support.utils.JsonUtils
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * Sets the tab list's pageId, refresh flag and shopping tabs, refreshes the position and caches
 * the response per parkCode.
 */
internal class WidgetDataConsumer11(
        private val tabListItem: Ref.ObjectRef<*>,
        private val index: Int,
        private val parkCode: String?,
        private val model: FloorModel,
        private val pageId: String?
) : Consumer<ShoppingTypeResponse> {
    override fun accept(it: ShoppingTypeResponse) {
        (tabListItem.element as WidgetTabList).pageId = pageId
        (tabListItem.element as WidgetTabList).refresh = true
        (tabListItem.element as WidgetTabList).itemsTab = it.data
        // This is skipped when the model has no listener, and the cache write below runs either
        // way.
        model.mNotivyDataChange?.notifyPos(index)
        AppInfo.getCache().put(AfterFloorModel.getCacheKeyShoppingType(parkCode), JsonUtils.toJson(it))
    }
}
