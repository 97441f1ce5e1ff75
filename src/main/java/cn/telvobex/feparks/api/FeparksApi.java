/*
 * Retrofit service declaring the app's HTTP calls; each returns an RxJava Observable that performs
 * the request when subscribed and emits the converted response. Most calls are form-encoded POSTs
 * carrying the openKey login credential as a field, while checkFaceEntrance sends openKey as a
 * request header instead. Several methods post to the same "/mobile" path with a single json field
 * and differ only in the response type they expect, so the caller-built json string decides what
 * the server returns. The points mall methods page through results with pageNumber.
 */
package cn.telvobex.feparks.api;

import cn.telvobex.feparks.model.protocol.MallTokenResponse;
import cn.telvobex.feparks.model.protocol.QRBindRequest;
import cn.telvobex.feparks.model.protocol.QRBindResponse;
import cn.telvobex.feparks.model.protocol.SaveFaceInfoRequest;
import cn.telvobex.feparks.model.protocol.SaveFaceInfoResponse;
import cn.telvobex.feparks.model.protocol.topic.SaveFaceInfoH5Request;
import cn.telvobex.feparks.model.vo.gongzuotai.ApplyMarketV2Response;
import cn.telvobex.feparks.model.vo.gongzuotai.CurrentEnterpriseResponse;
import cn.telvobex.feparks.model.vo.gongzuotai.EnterpriseResponse;
import cn.telvobex.feparks.model.vo.gongzuotai.ServiceApplyResponse;
import cn.telvobex.feparks.model.vo.gongzuotai.SubParkListResponse;
import cn.telvobex.feparks.model.vo.pointmall.CheckInBean;
import cn.telvobex.feparks.model.vo.pointmall.HomePageBean;
import cn.telvobex.feparks.model.vo.pointmall.IntegralPageDescBean;
import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;
import cn.telvobex.feparks.model.vo.pointmall.PointOrderListBean;
import cn.telvobex.feparks.model.vo.pointmall.PointRecordListBean;
import cn.telvobex.support.callback.EntranceFaceResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface FeparksApi {


    @POST("/yft/scan-order/add")
    Observable<QRBindResponse> qrBind(@Body QRBindRequest request);

    /**
     * 直接保存人脸
     */
    @POST("/yft/userface/saveFaceInfo")
    Observable<SaveFaceInfoResponse> saveFaceInfo(@Body SaveFaceInfoRequest requestBody);

    /**
     * H5人脸上传保存
     */
    @POST("/yft/userface/saveFaceInfo")
    Observable<SaveFaceInfoResponse> saveFaceInfoH5(@Body SaveFaceInfoH5Request requestBody);

    /**
     * 签到送积分
     */
    @FormUrlEncoded
    @POST("/mobilev2/integral/signIntegral")
    Observable<CheckInBean> checkIn(@Field("openKey") String openKey);

    @FormUrlEncoded
    @POST("/mobilev2/integral/homePage")
    Observable<HomePageBean> getHomePage(@Field("openKey") String openKey, @Field("pageNumber") int pageNumber);

    /** The Mine tab's name for getHomePage: the user's points page. */
    default Observable<HomePageBean> getDynamicApi(String openKey, int pageNumber) {
        // Delegates unchanged, so both names hit /mobilev2/integral/homePage with the same openKey
        // and pageNumber fields.
        return getHomePage(openKey, pageNumber);
    }


    /**
     * 查询兑换订单列表信息
     */

    @FormUrlEncoded
    @POST("/mobilev2/integral/integralShopOrdersList")
    Observable<PointOrderListBean> getIntegralShopOrders(@Field("openKey") String openKey, @Field("pageNumber") int pageNumber, @Field("status") String status);

    /**
     * 获取积分兑换商品详情
     *
     * @param openKey 登录凭证
     * @param id      积分兑换商品ID
     */
    @FormUrlEncoded
    @POST("/mobilev2/integral/getIntegralGoodsDetail")
    Observable<PointGoodsVO> getGoodsDetail(@Field("openKey") String openKey, @Field("id") String id);

    /**
     * 积分兑换商品: buyCount of the goods for the user's points, with the user's note.
     */
    @FormUrlEncoded
    @POST("/mobilev2/integral/integralExchange")
    Observable<cn.telvobex.support.callback.BaseResponse> exchangeGoods(@Field("openKey") String openKey, @Field("id") String id, @Field("buy_count") int buyCount, @Field("mark_desc") String markDesc);

    /**
     * Goes to the shared "/mobile" path rather than the integral homePage endpoint, though it is
     * parsed into the same HomePageBean type.
     */
    @FormUrlEncoded
    @POST("/mobile")
    Observable<HomePageBean> getHomePageData(@Field("json") String json);

    /**
     * The parameter p is sent under the field name pageNumber.
     */
    @FormUrlEncoded
    @POST("/mobilev2/integral/integralRecordList")
    Observable<PointRecordListBean> getIntegralRecordList(@Field("openKey") String openKey, @Field("pageNumber") int p);


    /**
     * Only the openKey credential is sent; the server-side response is parsed into
     * IntegralPageDescBean.
     */
    @FormUrlEncoded
    @POST("/mobilev2/integral/getIntegralPageDesc")
    Observable<IntegralPageDescBean> getIntegralPageDesc(@Field("openKey") String openKey);


    //园区录入人脸
    @Headers("Content_Type:application/json")
    @POST("/source/eg/entranceGuard-H5/SaveFace")
    Observable<EntranceFaceResponse> checkFaceEntrance(@Header("openKey") String openKey);

    /**
     * Shares "/mobile" with getHomePageData, getCurrentEnterprise, getSubParkList and
     * getApplyMarket; the json content must match the EnterpriseResponse shape expected here.
     */
    @FormUrlEncoded
    @POST("/mobile")
    Observable<EnterpriseResponse> getEnterpriseList(@Field("json") String json);

    /**
     * Same "/mobile" path; the response is parsed as CurrentEnterpriseResponse, so the json must
     * request that data.
     */
    @FormUrlEncoded
    @POST("/mobile")
    Observable<CurrentEnterpriseResponse> getCurrentEnterprise(@Field("json") String json);

    /**
     * Sends only openKey to the admin path and parses a ServiceApplyResponse.
     */
    @FormUrlEncoded
    @POST("/admin/aboutEnterpriseDatas")
    Observable<ServiceApplyResponse> getServiceApplyList(@Field("openKey") String openKey);

    /**
     * Another "/mobile" call, parsed as SubParkListResponse.
     */
    @FormUrlEncoded
    @POST("/mobile")
    Observable<SubParkListResponse> getSubParkList(@Field("json") String json);


    /**
     * Another "/mobile" call, parsed as ApplyMarketV2Response.
     */
    @FormUrlEncoded
    @POST("/mobile")
    Observable<ApplyMarketV2Response> getApplyMarket(@Field("json") String json);

    /**
     * 获取商城token
     *
     * @param openKey 登录凭证
     */
    @FormUrlEncoded
    @POST("/mall/getMallToken")
    Observable<MallTokenResponse> getMallToken(@Field("openKey") String openKey);

}
