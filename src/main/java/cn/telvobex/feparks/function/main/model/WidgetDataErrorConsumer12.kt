/*
 * Discards the error without logging it, and no widget or cache state changes.
 */
package cn.telvobex.feparks.function.main.model

import io.reactivex.functions.Consumer

internal object WidgetDataErrorConsumer12 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
