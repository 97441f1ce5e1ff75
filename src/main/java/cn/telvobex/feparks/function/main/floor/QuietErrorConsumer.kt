/*
 * RxJava Consumer<Throwable> whose accept does nothing beyond calling the empty ignoreError.
 */
package cn.telvobex.feparks.function.main.floor

import io.reactivex.functions.Consumer

internal object QuietErrorConsumer : Consumer<Throwable> {

    fun ignoreError(e: Throwable?) {}


    @Throws(Exception::class)
    override fun accept(e: Throwable?) {
        ignoreError(e)
    }

}
