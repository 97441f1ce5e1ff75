/*
 * RxJava Consumer<Throwable> that drops every error by forwarding it to an empty ignoreError.
 */
package cn.telvobex.feparks.function.main.floor

import io.reactivex.functions.Consumer

internal object NoOpErrorConsumer : Consumer<Throwable> {

    fun ignoreError(e: Throwable?) {}

    @Throws(Exception::class)
    override fun accept(e: Throwable?) {
        ignoreError(e)
    }

}
