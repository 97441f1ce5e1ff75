/*
 * Error handler for RxJava subscriptions: accept casts whatever it gets to Throwable and shows a
 * toast instead of rethrowing, so one shared instance can serve any stream.
 */
package cn.telvobex.feparks.function.login.fragment

import cn.telvobex.feparks.utils.ToastUtils
import io.reactivex.functions.Consumer

class ErrorIgnoringConsumer<T> : Consumer<T> {
    companion object {
        @JvmStatic
        val instance = ErrorIgnoringConsumer<Any>()
    }

    @Throws(Exception::class)
    override fun accept(throwable: T) {
        onError(throwable as Throwable)
    }

    private fun onError(e: Throwable) {
        ToastUtils.show("")
    }
}
