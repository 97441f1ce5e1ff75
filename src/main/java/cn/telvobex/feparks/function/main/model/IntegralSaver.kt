/*
 * Saves the integral value of each HomePageBean it receives into PreferenceHelper under the key
 * "integral".
 */
package cn.telvobex.feparks.function.main.model

import cn.telvobex.feparks.model.vo.pointmall.HomePageBean
import cn.telvobex.support.preference.PreferenceHelper

import io.reactivex.functions.Consumer

object IntegralSaver : Consumer<HomePageBean> {
    override fun accept(bean: HomePageBean) {
        PreferenceHelper.getInstance().put(
            "integral", bean.integral
        )
    }
}
