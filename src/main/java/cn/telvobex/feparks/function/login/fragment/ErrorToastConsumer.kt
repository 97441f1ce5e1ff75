/*
 * A single shared RxJava error consumer, reachable only through instance, that answers any
 * Throwable with a toast and never inspects the error.
 */
package cn.telvobex.feparks.function.login.fragment

import cn.telvobex.feparks.utils.ToastUtils
import io.reactivex.functions.Consumer

class ErrorToastConsumer private constructor(): Consumer<Throwable> {
    /**
     * 异常处理
     */
    fun showErrorToast(throwable: Throwable) {
        ToastUtils.show("")
    }

    /**
     * 消费
     */
    override fun accept(t: Throwable) {
        showErrorToast(t)
    }

    companion object {
        val instance = ErrorToastConsumer()
    }
}
