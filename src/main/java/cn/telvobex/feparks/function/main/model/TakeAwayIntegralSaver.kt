/*
 * Copies five fields of each TakeAwayIntegralResponse onto the WidgetEnterpriseOrder held in a
 * shared Ref.ObjectRef, so whoever holds that Ref sees the update, then caches the full response
 * as JSON under AfterFloorModel's take-away integral key. The Ref must hold an order before accept
 * runs.
 */
package cn.telvobex.feparks.function.main.model

import cn.telvobex.AppInfo
import cn.telvobex.feparks.function.main.base.TakeAwayIntegralResponse
import cn.telvobex.feparks.function.main.base.WidgetEnterpriseOrder
import cn.telvobex.support.utils.JsonUtils

import io.reactivex.functions.Consumer

import kotlin.jvm.internal.Ref

class TakeAwayIntegralSaver(private val widgetEnterpriseOrder: Ref.ObjectRef<WidgetEnterpriseOrder>) :
    Consumer<TakeAwayIntegralResponse> {
    override fun accept(response: TakeAwayIntegralResponse) {
        widgetEnterpriseOrder.element.totalIntegral = response.totalIntegral
        widgetEnterpriseOrder.element.curMonthConsume = response.curMonthConsume
        widgetEnterpriseOrder.element.detailUrl = response.detailUrl
        widgetEnterpriseOrder.element.loginUrl = response.loginUrl
        widgetEnterpriseOrder.element.isShow = response.isShow
        AppInfo.getCache().put(AfterFloorModel.getCacheKeyTakeAwayIntegral(), JsonUtils.toJson(response))
    }
}
