/*
 * RxJava Consumer<Throwable> that discards each received error through its empty ignoreError
 * method.
 */
package cn.telvobex.feparks.function.main.floor

import io.reactivex.functions.Consumer

internal object SilentErrorConsumer : Consumer<Throwable> {

    fun ignoreError(e: Throwable?) {}

    @Throws(Exception::class)
    override fun accept(e: Throwable?) {
        ignoreError(e)
    }

}
