package cn.telvobex.feparks.function.main.floor

import cn.telvobex.feparks.function.main.base.NoticeListResponse

import io.reactivex.functions.Consumer

/**
 * Forwards the response to EventBus post unchanged, including when it is null.
 */
internal object NoticeListConsumer : Consumer<NoticeListResponse> {

    fun handleResponse(response: NoticeListResponse?) {
        de.greenrobot.event.EventBus.getDefault().post(response)
    }

    @Throws(Exception::class)
    override fun accept(response: NoticeListResponse?) {
        handleResponse(response)
    }

}
