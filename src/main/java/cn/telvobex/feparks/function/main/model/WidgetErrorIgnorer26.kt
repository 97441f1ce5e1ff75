/*
 * Discards every Throwable it receives; errors routed here are silently dropped.
 */
package cn.telvobex.feparks.function.main.model

import io.reactivex.functions.Consumer

object WidgetErrorIgnorer26 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        /*no body*/
    }
}
