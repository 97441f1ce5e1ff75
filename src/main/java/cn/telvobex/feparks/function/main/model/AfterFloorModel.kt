/*
 * Wraps a group of home-page HTTP calls. Each public member builds a request object and sends it
 * through the Retrofit service declared in the nested interface. It then passes the resulting
 * Observable through the inherited observer wrapper and returns it. Every call posts to the same
 * path, so only the request body type tells the calls apart. The companion builds string cache
 * keys from the current base URL and the same arguments the request methods take. Nothing ties a
 * key to its request in code, so a change to one side's parameters needs the matching change on
 * the other.
 */
package cn.telvobex.feparks.function.main.model

import cn.telvobex.feparks.api.BaseModel
import cn.telvobex.feparks.function.main.base.ApplyMarketRequest
import cn.telvobex.feparks.function.main.base.ApplyMarketResponse
import cn.telvobex.feparks.function.main.base.BuildDesignRequest
import cn.telvobex.feparks.function.main.base.BuildDesignResponse
import cn.telvobex.feparks.function.main.base.HotCommodityRequest
import cn.telvobex.feparks.function.main.base.HotCommodityResponse
import cn.telvobex.feparks.function.main.base.ShoppingTypeRequest
import cn.telvobex.feparks.function.main.base.ShoppingTypeResponse
import cn.telvobex.feparks.function.main.base.SimpleBuildDataRequest
import cn.telvobex.feparks.function.main.base.SimpleBuildDataResponse
import cn.telvobex.feparks.function.main.base.TakeAwayIntegralRequest
import cn.telvobex.feparks.function.main.base.TakeAwayIntegralResponse
import cn.telvobex.feparks.function.main.base.TopicTagListRequest
import cn.telvobex.feparks.function.main.base.TopicTagListResponse
import cn.telvobex.feparks.model.protocol.homepage.HomeSquareResponse
import cn.telvobex.feparks.model.protocol.topic.TopictabListRequest
import cn.telvobex.support.http.HttpApiManager
import cn.telvobex.support.http.RetrofitClient
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

class AfterFloorModel : BaseModel() {
    /**
     * The service is created once per model instance from the shared RetrofitClient singleton, and
     * every method below calls through it.
     */
    private val api: PolymorphicCardModelApi =
        RetrofitClient.getInstance().createService(PolymorphicCardModelApi::class.java)

    interface PolymorphicCardModelApi {
        @POST("/mobile")
        fun getTakeAwayIntegralRequest(@Body request: TakeAwayIntegralRequest): Observable<TakeAwayIntegralResponse>

        @POST("/mobile")
        fun getSimpleBuildData(@Body request: SimpleBuildDataRequest): Observable<SimpleBuildDataResponse>

        @POST("/mobile")
        fun serviceCenter(@Body request: BuildDesignRequest): Observable<BuildDesignResponse>

        @POST("/mobile")
        fun getApplyMarket(@Body request: ApplyMarketRequest): Observable<ApplyMarketResponse>

        @POST("/mobile")
        fun getShoppingType(@Body request: ShoppingTypeRequest): Observable<ShoppingTypeResponse>

        @POST("/mobile")
        fun getHotCommodity(@Body request: HotCommodityRequest): Observable<HotCommodityResponse>

        @POST("/mobile")
        fun getTopicTagList(@Body topicTagListRequest: TopicTagListRequest): Observable<TopicTagListResponse>

        @POST("/mobile")
        fun getTopictabList(@Body topictabListRequest: TopictabListRequest): Observable<HomeSquareResponse>
    }

    /**
     * 外卖兑换积分
     */
    val takeAwayIntegralRequest: Observable<TakeAwayIntegralResponse>
        get() = observer(api.getTakeAwayIntegralRequest(TakeAwayIntegralRequest()))

    /**
     * This getter, like takeAwayIntegralRequest above, has no backing field: each read builds a
     * new request object and a new Observable.
     */
    val simpleBuildData: Observable<SimpleBuildDataResponse>
        get() = observer(api.getSimpleBuildData(SimpleBuildDataRequest()))

    /**
     * The type string goes into the BuildDesignRequest constructor, and the reply is read as
     * BuildDesignResponse.
     */
    fun serviceCenter(type: String): Observable<BuildDesignResponse> {
        val request = BuildDesignRequest(type)
        return observer(api.serviceCenter(request))
    }

    /**
     * This has the same shape as serviceCenter, with ApplyMarketRequest as the body.
     */
    fun getApplyMarket(type: String): Observable<ApplyMarketResponse> {
        val request = ApplyMarketRequest(type)
        return observer(api.getApplyMarket(request))
    }

    /**
     * parksCode may be null and is copied onto the request as given, with no check or default.
     */
    fun getShoppingType(parksCode: String?): Observable<ShoppingTypeResponse> {
        val request = ShoppingTypeRequest()
        request.parksCode = parksCode
        return observer(api.getShoppingType(request))
    }

    fun getHotCommodity(
        typeId: String?,
        parksCode: String?
    ): Observable<HotCommodityResponse> {
        // Both values are nullable and set as given, so a null stays on the request rather than
        // being replaced.
        val request = HotCommodityRequest()
        request.typeId = typeId
        request.parksCode = parksCode
        return observer(api.getHotCommodity(request))
    }

    /**
     * 获取话题标签信息
     */
    fun getTopicTagList(): Observable<TopicTagListResponse> {
        return observer(api.getTopicTagList(TopicTagListRequest()))
    }

    /**
     * 帖子列表
     */
    fun getTopictabList(type: Int, topicTagIdStr: String): Observable<HomeSquareResponse> {
        // The reply is parsed as HomeSquareResponse, a type from the homepage protocol package,
        // not one named for this request.
        val topictabListRequest = TopictabListRequest()
        topictabListRequest.type = type
        topictabListRequest.topicTagId = topicTagIdStr
        return observer(api.getTopictabList(topictabListRequest))
    }

    /**
     * Keys are plain concatenation of HttpApiManager.getBaseUrl(), read on every call, and fixed
     * text. A null argument becomes the text null, e.g. getCacheKeyServiceCenter(null) gives base
     * + "namesapce=BuildDesignRequest?type=null".
     */
    companion object {
        fun getCacheKeyTakeAwayIntegral(): String {
            return HttpApiManager.getBaseUrl() + "namesapce=TakeAwayIntegralRequest"
        }

        fun getCacheKeySimpleBuildData(): String {
            return HttpApiManager.getBaseUrl() + "namesapce=SimpleBuildDataRequest"
        }

        fun getCacheKeyServiceCenter(type: String?): String {
            return HttpApiManager.getBaseUrl() + "namesapce=BuildDesignRequest?type=" + type
        }

        fun getCacheKeyApplyMarket(type: String?): String {
            return HttpApiManager.getBaseUrl() + "namesapce=ApplyMarketRequest?type=" + type
        }

        fun getCacheKeyShoppingType(parksCode: String?): String {
            // The query name here is parkCode while the request field is parksCode; anything
            // reading this key must use this exact text.
            return HttpApiManager.getBaseUrl() + "namesapce=ShoppingTypeRequest?parkCode=" + parksCode
        }

        fun getCacheKeyHotCommodity(typeId: String?, parksCode: String?): String {
            // typeId is written under the name type, so typeId "7" and parksCode "P1" give base +
            // "namesapce=HotCommodityRequest?type=7&parkCode=P1".
            return HttpApiManager.getBaseUrl() + "namesapce=HotCommodityRequest?type=" + typeId +
                    "&parkCode=" + parksCode
        }

        /**
         * 帖子列表  cache key
         */
        fun getCacheKeyTopictabList(type: Int = 0, topicTagIdStr: String = ""): String {
            // With the defaults the key ends in "?typeInt=0&topicTagIdStr=". Its namespace text,
            // TopicListRequestV2, differs from the TopictabListRequest class name, so the key text
            // must stay as written to match stored entries.
            return HttpApiManager.getBaseUrl() + "namesapce=TopicListRequestV2" +
                    "?typeInt=" + type +
                    "&topicTagIdStr=" + topicTagIdStr
        }
    }
}
