/*
 * RxJava consumer for the top-messages response. It first passes the response to
 * LoginErrorHandler, then posts a BooleanFlag on the default EventBus.
 */
package cn.telvobex.feparks.function.main.floor

import android.text.TextUtils

import cn.telvobex.feparks.function.main.base.TopmessagesResponse
import cn.telvobex.feparks.model.event.BooleanFlag
import cn.telvobex.support.utils.LoginErrorHandler

import io.reactivex.functions.Consumer

internal object TopMessagesConsumer : Consumer<TopmessagesResponse> {

    fun handleResponse(response: TopmessagesResponse?) {
        LoginErrorHandler.getInstance().handleErrorCode(response)
        // A null isRead, or any value other than "1" such as "0", posts BooleanFlag(true), while
        // "1" posts false. A null response reaches handleErrorCode and then throws at the !!.
        de.greenrobot.event.EventBus.getDefault().post(BooleanFlag(!TextUtils.equals("1", response!!.isRead)))
    }

    @Throws(Exception::class)
    override fun accept(response: TopmessagesResponse?) {
        handleResponse(response)
    }

}
