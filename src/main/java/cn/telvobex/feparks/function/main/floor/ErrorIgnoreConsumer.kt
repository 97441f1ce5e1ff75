/*
 * RxJava Consumer<Throwable> whose accept passes each error to an empty ignoreError, discarding
 * it.
 */
package cn.telvobex.feparks.function.main.floor

import io.reactivex.functions.Consumer

internal object ErrorIgnoreConsumer : Consumer<Throwable> {


    fun ignoreError(e: Throwable?) {}

    @Throws(Exception::class)
    override fun accept(e: Throwable?) {
        ignoreError(e)
    }

}
