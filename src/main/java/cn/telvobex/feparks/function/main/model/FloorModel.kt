/*
 * Builds the component list of a configurable page from a layout JSON, either fresh or from the
 * app cache, and merges side data into it. getFloorModelData reads a page body twice: Gson gives
 * the outline with base widget types, and org.json then supplies each component's own text so
 * getComponents can re-parse it into a concrete widget class chosen by its type string.
 * getWidgetData starts a separate request for each data-driven widget and zips the pay switch,
 * latest news and notice calls into one result through cacheData and transferData.
 * getCacheFloorData and addMarketDatoToCacheFloor rebuild the same result from cache entries
 * without the network. The type strings mapped in getComponents must stay in step with the casts
 * made in every other method.
 */
package cn.telvobex.feparks.function.main.model

import android.text.TextUtils

import cn.telvobex.AppInfo as MyApplication
import cn.telvobex.feparks.R
import cn.telvobex.feparks.api.BaseModel
import cn.telvobex.feparks.function.main.base.ApplyMarketRequest
import cn.telvobex.feparks.function.main.base.ApplyMarketResponse
import cn.telvobex.feparks.function.main.base.BuildDesignRequest
import cn.telvobex.feparks.function.main.base.BuildDesignResponse
import cn.telvobex.feparks.function.main.base.ColumsVo
import cn.telvobex.feparks.function.main.base.FloorDataVo
import cn.telvobex.feparks.function.main.base.FloorNewMessageResponse
import cn.telvobex.feparks.function.main.base.FloorYftRequest
import cn.telvobex.feparks.function.main.base.FloorYftResponse
import cn.telvobex.feparks.function.main.base.HotCommodityRequest
import cn.telvobex.feparks.function.main.base.HotCommodityResponse
import cn.telvobex.feparks.function.main.base.NoticeListResponse
import cn.telvobex.feparks.function.main.base.ShoppingTypeRequest
import cn.telvobex.feparks.function.main.base.ShoppingTypeResponse
import cn.telvobex.feparks.function.main.base.SimpleBuildDataRequest
import cn.telvobex.feparks.function.main.base.SimpleBuildDataResponse
import cn.telvobex.feparks.function.main.base.TakeAwayIntegralResponse
import cn.telvobex.feparks.function.main.base.TopicTagListRequest
import cn.telvobex.feparks.function.main.base.TopicTagListResponse
import cn.telvobex.feparks.function.main.base.TopicTagListVo
import cn.telvobex.feparks.function.main.base.TopmessagesResponse
import cn.telvobex.feparks.function.main.base.UnreadMsgCountRequest
import cn.telvobex.feparks.function.main.base.UnreadMsgCountResponse
import cn.telvobex.feparks.function.main.base.WidgetAppMarket
import cn.telvobex.feparks.function.main.base.WidgetCell
import cn.telvobex.feparks.function.main.base.WidgetEmpty
import cn.telvobex.feparks.function.main.base.WidgetEmptyParams
import cn.telvobex.feparks.function.main.base.WidgetEnterpriseOrder
import cn.telvobex.feparks.function.main.base.WidgetFast
import cn.telvobex.feparks.function.main.base.WidgetForm
import cn.telvobex.feparks.function.main.base.WidgetHomeHeader
import cn.telvobex.feparks.function.main.base.WidgetHtmlPanel
import cn.telvobex.feparks.function.main.base.WidgetMallCard
import cn.telvobex.feparks.function.main.base.WidgetMineHeader
import cn.telvobex.feparks.function.main.base.WidgetNavigation
import cn.telvobex.feparks.function.main.base.WidgetNavigationEnterprise
import cn.telvobex.feparks.function.main.base.WidgetNews
import cn.telvobex.feparks.function.main.base.WidgetNotice
import cn.telvobex.feparks.function.main.base.WidgetPolymorphicCard
import cn.telvobex.feparks.function.main.base.WidgetServiceApply
import cn.telvobex.feparks.function.main.base.WidgetServiceHeader
import cn.telvobex.feparks.function.main.base.WidgetSlide
import cn.telvobex.feparks.function.main.base.WidgetTabList
import cn.telvobex.feparks.function.main.base.WidgetText
import cn.telvobex.feparks.function.main.base.WidgetXSlide
import cn.telvobex.feparks.function.main.base.WidgetYqpay
import cn.telvobex.feparks.function.main.base.WidgetYqpayKt.cachePayData
import cn.telvobex.feparks.function.main.base.transferNews
import cn.telvobex.feparks.function.main.base.transferNotice
import cn.telvobex.feparks.function.main.base.WidgetYqpayKt.transferYft
import cn.telvobex.feparks.model.protocol.NoticeListRequest
import cn.telvobex.feparks.model.protocol.homepage.HomeSquareResponse
import cn.telvobex.feparks.model.vo.ShoppingVO
import cn.telvobex.support.http.HttpApiManager
import cn.telvobex.support.http.RetrofitClient
import cn.telvobex.support.utils.CollectionUtils
import cn.telvobex.support.utils.JsonUtils
import cn.telvobex.support.utils.OpenKeyUtils
import cn.telvobex.support.utils.UserVOHelper

import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type

import kotlin.jvm.internal.Ref

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Apart from the api client and the two mutable fields below, calls share no state within the
 * object; each one takes a pageId and builds or patches a FloorDataVo, and state shared between
 * calls lives in the application cache under keys from the companion and AfterFloorModel.
 */
class FloorModel : BaseModel() {

    /**
     * Retrofit service for the page layout and its side data. Several methods share POST /mobile
     * and differ only in their request and response types; the others use their own GET or POST
     * paths and take the openKey as a query parameter or inside the body.
     */
    interface WidgetFloorApi {

        /**
         * Unlike the other methods this returns a Call with the untyped ResponseBody, so the
         * caller chooses when to execute it and parses the text itself. The openKey default is
         * evaluated at each Kotlin call that omits it.
         */
        @GET("/mobile/builddesign/pageAppJson")
        fun getFloorData(@Query("pageId") pageId: String,
                         @Query("openKey") openKey: String = OpenKeyUtils.getOpenKey()): Call<ResponseBody>

        @POST("/mobile")
        fun getTopicTagList(@Body request: TopicTagListRequest): Observable<TopicTagListResponse>

        @POST("/mobile")
        fun getShoppingType(@Body request: ShoppingTypeRequest): Observable<ShoppingTypeResponse>

        @POST("/mobile")
        fun getHotCommodity(@Body request: HotCommodityRequest): Observable<HotCommodityResponse>

        @POST("/mobile")
        fun serviceCenter(@Body request: BuildDesignRequest): Observable<BuildDesignResponse>

        /**
         * 服务、生活应用市场接口
         */
        @POST("/mobile")
        fun getApplyMarket(@Body request: ApplyMarketRequest): Observable<ApplyMarketResponse>

        /**
         * 获取消息列表
         */
        @GET("/mobilev4/message/getTop2MessageList")
        fun getTop2MessageList(@Query("openKey") openKey: String): Observable<TopmessagesResponse>

        /**
         * 获取公告列表
         */
        @GET("/mobilev4/message/getTop2NoticeList")
        fun getTop2NoticeList(@Query("openKey") openKey: String): Observable<NoticeListResponse>

        /**
         * 获取未读消息条数
         */
        @POST("/mobilev4/message/getUnreadMsgCount")
        fun getUnreadMsgCount(@Body request: UnreadMsgCountRequest): Observable<UnreadMsgCountResponse>

        /**
         * 获取云法通开关
         */
         @GET("/mobilev4/homepage/getYftJson")
        fun getYftJson(@Query("openKey") openKey : String): Observable<FloorYftResponse>


        /**
         * 获取最新消息 mobileNews
         */
        @GET("/mobilev4/homepage/getMobileNews")
        fun getMobile(@Query("openKey") openKey: String): Observable<FloorNewMessageResponse>


        /**
         * 获取组件内部数据
         */
        @POST("/mobile")
        fun getSimpleBuildData(@Body request: SimpleBuildDataRequest): Observable<SimpleBuildDataResponse>

        /**
         * 获取公告数据
         */
        @POST("/mobile")
        fun getNoticeList(@Body request: NoticeListRequest): Observable<NoticeListResponse>
    }


    /**
     * Created once per FloorModel from the shared RetrofitClient instance; every request method in
     * this class goes through it.
     */
    internal val api: WidgetFloorApi = RetrofitClient.getInstance().createService(WidgetFloorApi::class.java)

    /**
     * Copied into each explosiveGoods polymorphicCard in getWidgetData before that card's
     * hot-commodity request starts; while null, the card's list stays null.
     */
    var itemsHotCommodity: MutableList<ShoppingVO>? = null
    var mNotivyDataChange: NotifyDataChange? = null

    /**
     * Cache keys are the base URL plus the layout path plus the page id, so entries for different
     * servers or pages do not collide.
     */
    companion object {
        /**
         * Example: pageId "home" gives <base>/mobile/builddesign/pageAppJson/pageId=home; a null
         * pageId is concatenated as the text "null".
         */
        fun getCacheKey(pageId: String?): String {
            return HttpApiManager.getBaseUrl() + "/mobile/builddesign/pageAppJson/pageId=" + pageId
        }


        /**
         * Same key with "yft" appended, e.g. ...pageId=homeyft, so the pay-switch response is
         * stored beside the page layout instead of over it.
         */
        fun getCacheKeyYFT(pageId: String?): String {
            return HttpApiManager.getBaseUrl() + "/mobile/builddesign/pageAppJson/pageId=" + pageId + "yft"
        }
    }


    /**
     * Subscription happens on the IO scheduler, because FloorDataSource does network and cache
     * work.
     */
    fun getData(pageId: String?): Observable<FloorDataVo> {
        return getDataFloorData(pageId).subscribeOn(Schedulers.io())
    }

    /**
     * 合并云法通、最新消息、公告三个接口的数据，并缓存云法通数据
     */
    private fun cacheData(pageId: String?, data: FloorDataVo?, yftResponse: FloorYftResponse?, responseNews: FloorNewMessageResponse?, responseNotice: NoticeListResponse?): FloorDataVo? {
        /**
         * 在这里添加缓存
         */
        MyApplication.getCache().put(getCacheKeyYFT(pageId),  JsonUtils.toJson(yftResponse))
        // The cache write comes before the merge, so the stored pay switch is the raw response
        // even when transferData returns null for a null page.
        return transferData(data, yftResponse, responseNews, responseNotice)
    }


    /**
     * Starts side requests for the data-driven widgets and returns an Observable that merges pay
     * switch, news and notices into floorData. The side requests are subscribed right here, not
     * when the returned Observable is subscribed, so they start on every call even if the result
     * is never used; each consumer receives the widget holder and, for most types, its index, this
     * model and pageId.
     */
    @Suppress("UNCHECKED_CAST")
    fun getWidgetData(pageId: String?, floorData: FloorDataVo?): Observable<FloorDataVo> {
        // Each of the three zipped sources gets its own subscribeOn(io), so the calls run in
        // parallel rather than one after another; the openKey is read now, when the chain is
        // assembled.
        val observableYft = api.getYftJson(OpenKeyUtils.getOpenKey()).subscribeOn(Schedulers.io())
        val observableMobile = api.getMobile(OpenKeyUtils.getOpenKey()).subscribeOn(Schedulers.io())
        // Same notice request as getNoticeList: type "0" and the current user's parkCode2.
        val observableNewNotice = api.getNoticeList(NoticeListRequest().apply {
            type ="0"
            parkscode = UserVOHelper.getInstance().parkCode2
        }).subscribeOn(Schedulers.io())

        // When floorData, its data or its components are null, no side request starts, but the zip
        // below is still built.
        floorData?.data?.components?.let { components ->
            components.forEachIndexed { index, widgetEmpty ->
                when (widgetEmpty?.type) {
                    "polymorphicCard" -> {
                        // The widget is wrapped in a Ref.ObjectRef so the consumer holds a
                        // reference to this same widget object; the cast relies on getComponents
                        // having parsed "polymorphicCard" as WidgetPolymorphicCard.
                        val widgetModel = Ref.ObjectRef<WidgetPolymorphicCard>()
                        widgetModel.element = widgetEmpty as WidgetPolymorphicCard
                        // A card without params.type.value starts no request, and a type value
                        // matching none of the branches below starts none either.
                        val type = widgetModel.element.params?.type?.value ?: return@forEachIndexed
                        if ("serviceItems" == type) {
                            // Keys differ from the card types: serviceItems asks for
                            // "serviceItem", publicService for "enterpriseServiceItem" and
                            // serviceCenter for "serviceCenter"; addMarketDatoToCacheFloor uses
                            // the same three strings for its cache keys.
                            AfterFloorModel().serviceCenter("serviceItem")
                                    .subscribe(WidgetDataConsumer8(widgetModel, index, this, pageId), WidgetErrorIgnorer2)
                        } else if ("life-appMarket" == type) {
                            // Market codes are "3" for life, "2" for service and "1" for home,
                            // matching the codes addMarketDatoToCacheFloor uses in its cache keys.
                            AfterFloorModel().getApplyMarket("3")
                                    .subscribe(WidgetDataConsumer3(widgetModel, index, this, pageId),WidgetErrorIgnorer4)
                        } else if ("service-appMarket" == type) {
                            AfterFloorModel().getApplyMarket("2")
                                    .subscribe(WidgetDataConsumer4(widgetModel, index, this, pageId),WidgetErrorIgnorer6)
                        } else if ("publicService" == type) {
                            AfterFloorModel().serviceCenter("enterpriseServiceItem")
                                    .subscribe(WidgetDataConsumer9(widgetModel, index, this, pageId), WidgetErrorIgnorer8)
                        } else if ("serviceCenter" == type) {
                            AfterFloorModel().serviceCenter("serviceCenter")
                                    .subscribe(WidgetDataConsumer6(widgetModel, index, this, pageId), WidgetDataErrorConsumer10)
                        } else if ("featuredTopics" == type) {
                            // Arguments (2, "") here and ("", "") for explosiveGoods match the
                            // featuredTopics and explosiveGoods cache lookups in
                            // addMarketDatoToCacheFloor.
                            AfterFloorModel().getTopictabList(2, "")
                                    .subscribe(WidgetDataConsumer7(widgetModel, index, this, pageId), WidgetDataErrorConsumer12)
                        } else if ("home-appMarket" == type) {
                            AfterFloorModel().getApplyMarket("1")
                                    .subscribe(WidgetDataConsumer2(widgetModel, index, this, pageId), WidgetDataErrorConsumer14)
                        } else if ("explosiveGoods" == type) {
                            // Assigned before the request so the card already carries this model's
                            // current list while the request is pending or if it fails.
                            widgetModel.element.itemsHotCommodity = itemsHotCommodity
                            AfterFloorModel().getHotCommodity("", "")
                                    .subscribe(WidgetDataConsumer5(widgetModel, index, this, pageId), WidgetDataErrorConsumer16)
                        } else if ("hotTopic" == type) {
                            AfterFloorModel().simpleBuildData.subscribe(WidgetDataConsumer1(widgetModel, index, this, pageId), WidgetErrorIgnorer18)
                        }

                    }
                    "tabList" -> {
                        val widgetModel = Ref.ObjectRef<WidgetTabList>()
                        widgetModel.element = widgetEmpty as WidgetTabList
                        // Only the "life" and "find" tab lists start a request; any other tab type
                        // is left as parsed.
                        val type = widgetModel.element?.params?.type?.value ?: return@forEachIndexed
                        when (type) {
                            "life" -> {
                                // The park list goes to both the request and the consumer;
                                // addMarketDatoToCacheFloor builds its shopping-type cache key
                                // from the same widget value.
                                val parkCodeList = widgetModel.element?.params?.parkList?.value
                                AfterFloorModel().getShoppingType(parkCodeList)
                                        .subscribe(WidgetDataConsumer11(widgetModel, index, parkCodeList, this, pageId), WidgetErrorIgnorer20)
                            }
                            "find" -> {
                                // The find tab gets an extra TopicTagListVo holder whose column
                                // has id "hotList" and the localized popular_recommend title; it
                                // is handed to the consumer together with the widget.
                                val widgetReModel = Ref.ObjectRef<TopicTagListVo>()
                                widgetReModel.element = TopicTagListVo().apply {
                                    columns = ColumsVo().apply {
                                        id = "hotList"
                                        name = MyApplication.getContext().getString(R.string.popular_recommend)
                                    }
                                }
                                AfterFloorModel().getTopicTagList().subscribe(WidgetDataConsumer10(widgetModel, widgetReModel, index, this, pageId), WidgetErrorIgnorer22)
                            }
                        }

                    }
                    "mineHeader" -> TabBarModel().getDemoApi().subscribe(IntegralSaver, WidgetErrorIgnorer24)
                    "enterpriseOrder" -> {
                        val widgetModel = Ref.ObjectRef<WidgetEnterpriseOrder>()
                        widgetModel.element = widgetEmpty as WidgetEnterpriseOrder
                        // Only the holder is passed here; unlike the other consumers,
                        // TakeAwayIntegralSaver receives no index, model or pageId.
                        AfterFloorModel().takeAwayIntegralRequest.subscribe(TakeAwayIntegralSaver(widgetModel), WidgetErrorIgnorer26)

                    }
                    "mallCard" -> {
                        val widgetModel = Ref.ObjectRef<WidgetMallCard>()
                        widgetModel.element =  widgetEmpty as WidgetMallCard
                        val mallType =  widgetModel.element?.params?.type?.value
                        val parkCodeList =  widgetModel.element?.params?.parkList?.value
                        // mallType and parkCodeList may be null; they go unchanged to the request,
                        // to the consumer and, in addMarketDatoToCacheFloor, into the cache key.
                        AfterFloorModel().getHotCommodity(mallType, parkCodeList).subscribe(WidgetDataConsumer12(widgetModel, index, mallType, parkCodeList, this, pageId), WidgetErrorIgnorer28)
                    }
                }
            }
        }

        // zip waits for one item from each of the three calls and fails as soon as any of them
        // fails. The !! makes floorData a precondition: with null, transferData returns null and
        // the thrown exception reaches subscribers as onError.
        return observer(Observable.zip(observableYft, observableMobile, observableNewNotice, Function3<FloorYftResponse, FloorNewMessageResponse, NoticeListResponse, FloorDataVo> { yftResponse, responseBody,responseNotice ->
            this.cacheData(pageId, floorData, yftResponse, responseBody,responseNotice)!!
        }))

    }

    /**
     * unsafeCreate hands the observer directly to FloorDataSource without the wrapper that
     * Observable.create adds, so that source itself must call onSubscribe first and emit at most
     * one terminal event.
     */
    fun getDataFloorData(pageId: String?): Observable<FloorDataVo> {
        // FloorDataSource drives the emissions. Scheduling is applied by getData, not here.
        return Observable.unsafeCreate(FloorDataSource(this, pageId))
    }

    /**
     * Turns a page JSON string into a FloorDataVo whose components and suspension lists hold
     * concrete widget subclasses. Gson parses the whole body with base types first; the JSONObject
     * view of the same text then gives each component's raw JSON for re-parsing by type. Returns
     * null when either parse shows no data object.
     */
    fun getFloorModelData(pageId: String?, body: String): FloorDataVo? {
        val data = JsonUtils.fromJson(body, FloorDataVo::class.java)
        if (data == null || data.data == null) {
            // On both null paths the parse result is serialized and stored under the page key
            // before returning.
            MyApplication.getCache().put(getCacheKey(pageId),  JsonUtils.toJson(data))
            return null
        }

        val obj = JSONObject(body)
        if (!obj.has("data")) {
            MyApplication.getCache().put(getCacheKey(pageId),  JsonUtils.toJson(data))
            return null
        }

        // The three steps are independent; each reads its own key of the data object and returns
        // early when that key is missing, leaving Gson's value in place.
        val jsonData = obj.getJSONObject("data")
        //获取页面名称
        getPageName(jsonData, data)
        //获取body
        getComonents(jsonData, data)
        //获取悬浮窗
        getSuspension(jsonData, data)
        return data

    }

    /**
     * Rebuilds a page purely from cache: the layout under getCacheKey, then, if present, the
     * stored pay switch under getCacheKeyYFT. News and notice responses are passed to transferData
     * as null.
     */
    fun getCacheFloorData(pageId: String?): FloorDataVo? {
        if (!MyApplication.getCache().contains(getCacheKey(pageId))) {
            return null
        }

        val value = MyApplication.getCache().get(getCacheKey(pageId))
        val body = value.value
        return if (TextUtils.isEmpty(body)) {
            null
        } else {
           // data may be null here; transferData then returns null as well.
           var data = getFloorModelData(pageId, body)
           // A missing, empty or unparsable pay-switch entry returns the layout unmerged, so any
           // yqpay widget stays in the list.
           if(!MyApplication.getCache().contains(getCacheKeyYFT(pageId))){
               return data
           }
           var value = MyApplication.getCache().get(getCacheKeyYFT(pageId))
           val bodyYft = value?.value
           if(TextUtils.isEmpty(bodyYft)){
               return data
           }
           var yftResponse = JsonUtils.fromJson(bodyYft,FloorYftResponse::class.java)
           yftResponse ?: return data
           // With a cached isOpenPay other than "1", the yqpay widget is removed here just as on
           // the network path.
           return  transferData(data,yftResponse,null,null)
        }
    }

    /**
     * Acts only when the raw data object has a pageName key and Gson's parsed name is non-empty.
     */
    private fun getPageName(jsonData: JSONObject, vo: FloorDataVo?) {
        if (!jsonData.has("pageName")) {
            return
        }
        val pageName = vo!!.data!!.pageName
        if (TextUtils.isEmpty(pageName)) {
            return
        }

        vo.data!!.pageName = pageName

    }

    /**
     * Called only after getFloorModelData has checked that vo and vo.data are non-null, which the
     * !! below relies on.
     */
    private fun getComonents(jsonData: JSONObject, vo: FloorDataVo?) {
        if (!jsonData.has("components")) {
            return
        }
        val components = vo!!.data!!.components
        if (CollectionUtils.isEmpty(components)) {
            return
        }

        // The whole list is replaced; when the lengths disagree getWidgetEmpties returns null and
        // components becomes null, so later loops over it do nothing.
        vo.data!!.components = getWidgetEmpties(components, jsonData.getJSONArray("components"))
    }

    /**
     * Pairs the Gson list with the raw JSONArray by position so each slot is re-parsed from its
     * own text. Example: parsed [header, slide] with a two-element array gives
     * [getComponents(header, array[0]), getComponents(slide, array[1])]. A length mismatch returns
     * null.
     */
    private fun getWidgetEmpties(widgetEmpties: List<WidgetEmpty<out WidgetEmptyParams>?>?, array: JSONArray?): MutableList<WidgetEmpty<out WidgetEmptyParams>?>? {
        if (array == null || widgetEmpties!!.size != array.length()) {
            return null
        }

        val componentsList = ArrayList<WidgetEmpty<out WidgetEmptyParams>?>(widgetEmpties.size)
        for (i in widgetEmpties.indices) {
            // getString on an object element yields that object's JSON text, which getComponents
            // parses again.
            val jsonObject = array.getString(i)
            val components = getComponents(widgetEmpties[i], jsonObject)
            componentsList.add(components)
        }
        return componentsList
    }

    /**
     * Picks the concrete class from the type Gson already read, then parses the component's JSON
     * again into it. A null widget or empty JSON returns the widget unchanged; a parse failure
     * puts null in that slot, and the later when blocks skip null elements because they have no
     * type.
     */
    private fun getComponents(widgetEmpty: WidgetEmpty<out WidgetEmptyParams>?, json: String?): WidgetEmpty<out WidgetEmptyParams>? {
        return if (widgetEmpty == null || TextUtils.isEmpty(json)) {
            widgetEmpty
        } else try {
            // "onetwos" and "moremore" both map to WidgetForm. The casts in getWidgetData,
            // transferData and addMarketDatoToCacheFloor depend on these mappings, so a type
            // string changed here must change there too.
            val type = widgetEmpty.type
            //复杂GSON解析
            val typeToken: Type = when (type) {
                "tabList" -> WidgetTabList::class.java
                "onetwos", "moremore" -> WidgetForm::class.java
                "cell" -> WidgetCell::class.java
                "mallCard" -> WidgetMallCard::class.java
                "yqpay" -> WidgetYqpay::class.java
                "fast" -> WidgetFast::class.java
                "slide" -> WidgetSlide::class.java
                "htmlPanel" -> WidgetHtmlPanel::class.java
                "homeHeader" -> WidgetHomeHeader::class.java
                "appMarket" -> WidgetAppMarket::class.java
                "serviceApply" -> WidgetServiceApply::class.java
                "serviceHeader" -> WidgetServiceHeader::class.java
                "text" -> WidgetText::class.java
                "mineHeader" -> WidgetMineHeader::class.java
                "notice" -> WidgetNotice::class.java
                "news" -> WidgetNews::class.java
                "navigationEnterprise" -> WidgetNavigationEnterprise::class.java
                "navigation" -> WidgetNavigation::class.java
                "xSlidingCard" -> WidgetXSlide::class.java
                "polymorphicCard" -> WidgetPolymorphicCard::class.java
                "enterpriseOrder" -> WidgetEnterpriseOrder::class.java
                else -> {
                    //其他类型按通用组件解析
                    object : TypeToken<WidgetEmpty<WidgetEmptyParams>>() {

                    }.type
                }
            }

            // For types outside the table the result is a plain WidgetEmpty<WidgetEmptyParams>,
            // which none of the cast branches elsewhere handle.
            val components = JsonUtils.fromJson<WidgetEmpty<out WidgetEmptyParams>>(json, typeToken)
            components
          } catch (e: Exception) {
              e.printStackTrace()
              null
          }
    }


    /**
     * Same replacement as getComonents, applied to the suspension list, and relying on the same
     * non-null checks made in getFloorModelData.
     */
    private fun getSuspension(jsonData: JSONObject, data: FloorDataVo?) {
        if (!jsonData.has("suspension")) {
            return
        }
        var suspension = data!!.data!!.suspension
        if (CollectionUtils.isEmpty(suspension)) {
            return
        }
        data.data!!.suspension = getWidgetEmpties(suspension, jsonData.getJSONArray("suspension"))
    }

    /**
     * The openKey is read each time this method is called.
     */
    fun getMessageList(): Observable<TopmessagesResponse> {
        return observer(api.getTop2MessageList(OpenKeyUtils.getOpenKey()))
    }

    /**
     * Uses the same request fields as the notice source zipped in getWidgetData.
     */
    fun getNoticeList(): Observable<NoticeListResponse> {
        return observer(api.getNoticeList(NoticeListRequest().apply {
            type ="0"
            parkscode = UserVOHelper.getInstance().parkCode2
        }))
    }



    fun getUnreadMsgCount(): Observable<UnreadMsgCountResponse> {
        return observer(api.getUnreadMsgCount(UnreadMsgCountRequest()))
    }


    /**
     * The openKey comes from a new FloorYftRequest, with an empty string when it is null, whereas
     * getWidgetData reads OpenKeyUtils directly.
     */
    fun getYftStatus(): Observable<FloorYftResponse> {
        return  observer(api.getYftJson(FloorYftRequest().openKey ?: ""))
    }


    /**
     * 对接云法通 消息中心  通知公告
     */
    private fun transferData(data: FloorDataVo?, yftResponse: FloorYftResponse?, responseNews: FloorNewMessageResponse?, responseNotice: NoticeListResponse?): FloorDataVo? {
        // Shared by the network path, which passes all three responses, and the cache path, which
        // passes news and notice as null.
        data ?: return null
        // TextUtils.equals treats null as unequal to "1", so a null response or null isOpenPay
        // counts as closed and cachePayData receives null.
        if(TextUtils.equals("1",yftResponse?.isOpenPay)){
            cachePayData(yftResponse)
        }else{
            cachePayData(null)
        }
        // Ends up holding the index of the last yqpay component in the loop; -1 means there was
        // none.
        var payWidgetIndex = -1
        // Changes the components in place: notice and news items are replaced, yqpay params are
        // filled from the response, and homeHeader gets the raw isOpenPay value, null included.
        data.data?.components?.forEachIndexed { index, widgetEmpty ->
            when(widgetEmpty?.type){
                "notice" ->{
                    (widgetEmpty as WidgetNotice).items= transferNotice(responseNotice?.noticeList)
                }
                "news" ->{
                    (widgetEmpty as WidgetNews).items= transferNews(responseNews?.data)
                }
                "yqpay" ->{
                    payWidgetIndex = index
                    transferYft((widgetEmpty as WidgetYqpay).params, yftResponse)
                }
                "homeHeader" -> (widgetEmpty as  WidgetHomeHeader).isOpenPay = yftResponse?.isOpenPay
            }
        }
        // Removal waits until after the loop because removing inside forEachIndexed would break
        // the running iteration. Example: [homeHeader, yqpay, news] with isOpenPay "0" gives
        // payWidgetIndex 1 and leaves [homeHeader, news].
        if(!TextUtils.equals("1", yftResponse?.isOpenPay) && payWidgetIndex >= 0){ // 关闭云法通
            data.data?.components?.removeAt(payWidgetIndex)
        }

        return data
    }


    /**
     * 对于缓存的菜单数据，进行补充新数据
     */
    fun addMarketDatoToCacheFloor(pageId: String?, floorData: FloorDataVo?): FloorDataVo? {
        // Fills widgets from cache entries without any network call; a widget whose entry is
        // missing or does not parse keeps its current fields. Returns the same object changed in
        // place, or null for null input.
        floorData ?: return null
        floorData.data?.components?.let { components ->
            components.forEachIndexed { index, widgetEmpty ->
                when (widgetEmpty?.type) {
                    //应用市场
                    "polymorphicCard" -> {
                        // Only the three appMarket branches set this; it is applied to itemsMarket
                        // after the when, while the other branches write their own fields
                        // directly.
                        var marketResponse: ApplyMarketResponse? = null
                        val widgetModel = widgetEmpty as WidgetPolymorphicCard
                        val type = widgetModel.params?.type?.value ?: return@forEachIndexed
                        when (type) {
                            "home-appMarket" -> {//首页
                                // Codes "1", "3" and "2" match the getApplyMarket calls in
                                // getWidgetData for home, life and service.
                                if (MyApplication.getCache().contains(AfterFloorModel.getCacheKeyApplyMarket("1"))) {
                                    val value = MyApplication.getCache().get(AfterFloorModel.getCacheKeyApplyMarket("1"))
                                    marketResponse = JsonUtils.fromJson(value.value, ApplyMarketResponse::class.java)
                                }
                            }
                            "life-appMarket" -> {//生活
                                if (MyApplication.getCache().contains(AfterFloorModel.getCacheKeyApplyMarket("3"))) {
                                    val value = MyApplication.getCache().get(AfterFloorModel.getCacheKeyApplyMarket("3"))
                                    marketResponse = JsonUtils.fromJson(value.value, ApplyMarketResponse::class.java)
                                }
                            }
                            "service-appMarket" -> {//服务
                                if (MyApplication.getCache().contains(AfterFloorModel.getCacheKeyApplyMarket("2"))) {
                                    val value = MyApplication.getCache().get(AfterFloorModel.getCacheKeyApplyMarket("2"))
                                    marketResponse = JsonUtils.fromJson(value.value, ApplyMarketResponse::class.java)
                                }
                            }
                            "serviceCenter" -> {//服务中心
                                // serviceCenter takes result, while serviceItems and publicService
                                // take applyList, although all three parse a BuildDesignResponse.
                                if (MyApplication.getCache().contains(AfterFloorModel.getCacheKeyServiceCenter("serviceCenter"))) {
                                    val value = MyApplication.getCache().get(AfterFloorModel.getCacheKeyServiceCenter("serviceCenter"))
                                    val buildDesignResponse = JsonUtils.fromJson(value.value, BuildDesignResponse::class.java)
                                    buildDesignResponse?.let {
                                        widgetModel.itemsService = buildDesignResponse.result
                                    }
                                }
                            }
                            "serviceItems" -> {//服务项目
                                if (MyApplication.getCache().contains(AfterFloorModel.getCacheKeyServiceCenter("serviceItem"))) {
                                    val value = MyApplication.getCache().get(AfterFloorModel.getCacheKeyServiceCenter("serviceItem"))
                                    val serviceMarketResponse = JsonUtils.fromJson(value.value, BuildDesignResponse::class.java)
                                    serviceMarketResponse?.let {
                                        widgetModel.itemsServiceMarket = serviceMarketResponse.applyList
                                    }
                                }
                            }

                            "featuredTopics" -> {//特色话题
                                // Arguments (2, "") here and ("", "") for explosiveGoods match the
                                // requests made for these card types in getWidgetData.
                                if (MyApplication.getCache().contains(AfterFloorModel.getCacheKeyTopictabList(2, ""))) {
                                    val value = MyApplication.getCache().get(AfterFloorModel.getCacheKeyTopictabList(2, ""))
                                    val response = JsonUtils.fromJson(value.value, HomeSquareResponse::class.java)
                                    response?.let {
                                        widgetModel.itemsTopicVO = response.topicList
                                    }
                                }
                            }
                            "explosiveGoods" -> {//热门商品
                                if (MyApplication.getCache().contains(AfterFloorModel.getCacheKeyHotCommodity("", ""))) {
                                    val value = MyApplication.getCache().get(AfterFloorModel.getCacheKeyHotCommodity("", ""))
                                    val response = JsonUtils.fromJson(value.value, HotCommodityResponse::class.java)
                                    response?.let {
                                        widgetModel.itemsHotCommodity = response.data
                                    }
                                }
                            }
                            "publicService" -> {//公共服务项目
                                if (MyApplication.getCache().contains(AfterFloorModel.getCacheKeyServiceCenter("enterpriseServiceItem"))) {
                                    val value = MyApplication.getCache().get(AfterFloorModel.getCacheKeyServiceCenter("enterpriseServiceItem"))
                                    val buildDesignResponse = JsonUtils.fromJson(value.value, BuildDesignResponse::class.java)
                                    buildDesignResponse?.let {
                                        widgetModel.itemsEnterpriseServiceItem = buildDesignResponse.applyList
                                    }
                                }
                            }
                        }
                        marketResponse?.let {
                            widgetModel.itemsMarket = it.applyList
                        }
                    }

                    "enterpriseOrder" -> {
                        // Copies all five fields from the cached response; none change when the
                        // key is absent or the value does not parse.
                        val widgetModel =  widgetEmpty as WidgetEnterpriseOrder
                        if (!MyApplication.getCache().contains(AfterFloorModel.getCacheKeyTakeAwayIntegral())) {
                            return@forEachIndexed
                        }
                        val value = MyApplication.getCache().get(AfterFloorModel.getCacheKeyTakeAwayIntegral())
                        val responseTakeAway = JsonUtils.fromJson(value.value, TakeAwayIntegralResponse::class.java)
                        if (responseTakeAway == null) return@forEachIndexed
                        widgetModel.totalIntegral = responseTakeAway.totalIntegral
                        widgetModel.curMonthConsume = responseTakeAway.curMonthConsume
                        widgetModel.loginUrl = responseTakeAway.loginUrl
                        widgetModel.detailUrl = responseTakeAway.detailUrl
                        widgetModel.isShow = responseTakeAway.isShow


                    }
                    //商城
                    "mallCard" -> {
                        val widgetModel = widgetEmpty as WidgetMallCard
                        val mallType =  widgetModel.params?.type?.value
                        val parkCodeList =  widgetModel.params?.parkList?.value
                        // The key is built from the card's own mallType and parkCodeList, so each
                        // mall card reads its own entry, mirroring the arguments used in
                        // getWidgetData.
                        if (!MyApplication.getCache().contains(AfterFloorModel.getCacheKeyHotCommodity(mallType, parkCodeList))) {
                            return@forEachIndexed
                        }
                        val value = MyApplication.getCache().get(AfterFloorModel.getCacheKeyHotCommodity(mallType, parkCodeList))
                        val response = JsonUtils.fromJson(value.value, HotCommodityResponse::class.java)
                        if (response == null) return@forEachIndexed
                        widgetModel.itemsMallCard = (response.data)

                    }
                    //切换栏
                    "tabList" -> {
                        val widgetModel = widgetEmpty as WidgetTabList
                        val type = widgetModel.params?.type?.value ?: return@forEachIndexed
                        when (type) {
                            "find" -> {//发现话题
                                // The find tab uses the no-argument topic key, unlike
                                // featuredTopics; pageId is stored on the widget only when cached
                                // data is found.
                                if (!MyApplication.getCache().contains(AfterFloorModel.getCacheKeyTopictabList())) {
                                    return@forEachIndexed
                                }
                                val value = MyApplication.getCache().get(AfterFloorModel.getCacheKeyTopictabList())
                                val response = JsonUtils.fromJson(value.value, TopicTagListResponse::class.java)
                                if (response == null) return@forEachIndexed
                                widgetModel.pageId = (pageId)
                                widgetModel.itemsFindTab = (response.topicTagList)
                            }

                            "life" -> {//切换栏
                                val parkCodeList = widgetModel.params?.parkList?.value
                                // Keyed by the widget's park list, the same value passed to
                                // getShoppingType in getWidgetData.
                                if (!MyApplication.getCache().contains(AfterFloorModel.getCacheKeyShoppingType(parkCodeList))) {
                                    return@forEachIndexed
                                }
                                val value = MyApplication.getCache().get(AfterFloorModel.getCacheKeyShoppingType(parkCodeList))
                                val response = JsonUtils.fromJson(value.value, ShoppingTypeResponse::class.java)
                                if (response == null) return@forEachIndexed
                                widgetModel.pageId = (pageId)
                                widgetModel.itemsTab = (response.data)
                            }
                        }

                    }
                }
            }

        }

        return floorData

    }
}
