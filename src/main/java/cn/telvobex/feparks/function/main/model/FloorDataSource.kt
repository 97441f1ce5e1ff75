/*
 * Turns one floor-data request for a page into an RxJava source. Each subscription enqueues its
 * own request and caches the raw response text under the page's key. It then emits the parsed
 * floor data once and completes. Any network failure goes to onError, and so does any problem
 * reading or parsing the response.
 */
package cn.telvobex.feparks.function.main.model

import cn.telvobex.AppInfo
import cn.telvobex.feparks.function.main.base.FloorDataVo
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class FloorDataSource(private val model: FloorModel, private val pageId: String?) : ObservableSource<FloorDataVo> {

    override fun subscribe(observer: Observer<in FloorDataVo>) {
        // onSubscribe has to come before any other signal, so the empty disposable is handed over
        // before the request is enqueued.
        observer.onSubscribe(Disposables.empty())
        val call = model.api.getFloorData(pageId ?: "")
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                observer.onError(t)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    val result = String(response.body()!!.bytes())
                    // The text is cached before parsing, so it is still stored when
                    // getFloorModelData then throws or returns null.
                    AppInfo.getCache().put(FloorModel.getCacheKey(pageId), result)
                    // A missing body, or a null result from getFloorModelData, throws inside the
                    // try and is sent to onError, not onNext.
                    observer.onNext(model.getFloorModelData(pageId, result)!!)
                    observer.onComplete()
                } catch (e: Exception) {
                    e.printStackTrace()
                    observer.onError(e)
                }

            }
        })

    }
}
