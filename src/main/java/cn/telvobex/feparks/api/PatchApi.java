/*
 * Retrofit calls used for patch updates. getPatchInfo posts the app type, package name and version
 * number as form fields and emits the parsed patch response when subscribed. postFormToUrl posts
 * an arbitrary field map to a caller-given URL and returns a plain Call, which the caller must
 * execute or enqueue, with the body left as raw ResponseBody.
 */
package cn.telvobex.feparks.api;

import cn.telvobex.feparks.model.protocol.AppUpgradePatchResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PatchApi {


    /**
     * All three values are sent as separate form fields; each is a String, so the caller formats
     * versionNo.
     */
    @FormUrlEncoded
    @POST("/mobile/appPatchUpload/getPatchInfo")
    Observable<AppUpgradePatchResponse> getPatchInfo(
            @Field("type") String type,
            @Field("packageName") String packageName,
            @Field("versionNo") String versionNo
    );

    /**
     * form 方式传值
     */
    @FormUrlEncoded
    @POST
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=UTF-8")
    Call<ResponseBody> postFormToUrl(@Url String url, @FieldMap Map<String, Object> params);
}
