/*
 * Wraps a Retrofit service for a social-login flow. getUser sends the code as a form field, while
 * getUserBody wraps the same code in a GetUserRequest and sends it as a request body to a
 * different path. Each public method passes the service's Observable through the inherited
 * observer helper before returning it.
 */
package cn.telvobex.feparks.function.login.model;

import cn.telvobex.feparks.api.BaseModel;
import cn.telvobex.feparks.function.login.base.GetUserRequest;
import cn.telvobex.feparks.function.login.base.GetUserResponse;
import cn.telvobex.support.http.RetrofitClient;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public final class OtherLoginModel extends BaseModel {
    private final OtherLoginApi api;
    public interface OtherLoginApi {

        @FormUrlEncoded
        @POST("/app/wechatLogin/getUser")
        io.reactivex.Observable<GetUserResponse> getUser(@Field("code") String code);

        @POST("/app/wechatLogin/getValidCode")
        void getValidCode(@Body GetUserRequest request);

        @POST("/app/wechatLogin/userAuthorization")
        Observable<GetUserResponse> getUserBody(@Body GetUserRequest request);
    }

    public OtherLoginModel() {
        // The service is built once for each model instance, from the shared RetrofitClient
        // singleton.
        this.api = RetrofitClient.getInstance().createService(OtherLoginApi.class);
    }

    public final Observable<GetUserResponse> getUser(String code) {
        return observer(api.getUser(code));
    }

    public final Observable<GetUserResponse> getUserBody(String code) {
        return observer(api.getUserBody(new GetUserRequest(code)));
    }

}
