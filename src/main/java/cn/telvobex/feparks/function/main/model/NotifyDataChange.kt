package cn.telvobex.feparks.function.main.model

/**
 * Told by FloorModel when the widget at a position has its data, so that the page redraws it.
 */
interface NotifyDataChange {
    fun notifyPos(pos: Int)
}
