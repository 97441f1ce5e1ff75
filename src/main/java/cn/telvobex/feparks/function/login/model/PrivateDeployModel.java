package cn.telvobex.feparks.function.login.model;

import cn.telvobex.feparks.api.BaseModel;
import cn.telvobex.feparks.function.login.base.PrivateDeployParksListResponse;
import cn.telvobex.feparks.function.login.base.PrivateDeployParksResponse;
import cn.telvobex.feparks.model.protocol.AppUpgradeRequest;
import cn.telvobex.feparks.model.protocol.AppUpgradeResponse;
import cn.telvobex.support.http.RetrofitClient;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Park lookups for private deployments, plus the app upgrade check, each passed through observer()
 * from BaseModel.
 */
public final class PrivateDeployModel extends BaseModel {
    private final PrivateDeployApi api;

    public interface PrivateDeployApi {

        /**
         * With encoded = true the code goes into the path as given, not percent-encoded, so a "/"
         * in it adds path segments.
         */
        @GET("/parks/get/{code}")
        @Headers({"url_name:private_url"})
        Observable<PrivateDeployParksResponse> getPrivateDeploy(@Path(encoded = true, value = "code") String str);

        /**
         * Longitude comes first and latitude second; swapping the arguments queries another place
         * and raises no error.
         */
        @GET("/parks/list")
        @Headers({"url_name:private_url"})
        Observable<PrivateDeployParksListResponse> getPrivateDeployList(@Query("lon") String str, @Query("lat") String str2);

        @GET("/parks/near")
        @Headers({"url_name:private_url"})
        Observable<PrivateDeployParksResponse> getPrivateDeployLocation(@Query("lon") String str, @Query("lat") String str2);

        @POST("/mobile")
        Observable<AppUpgradeResponse> getUpdateApk(@Body AppUpgradeRequest request);

    }

    public PrivateDeployModel() {
        this.api = (PrivateDeployApi) RetrofitClient.getInstance().createService(PrivateDeployApi.class);
    }

    public final Observable<PrivateDeployParksResponse> getPrivateDeploy(String str) {
        return observer(api.getPrivateDeploy(str));
    }

    public final Observable<PrivateDeployParksListResponse> getPrivateDeployList(String str, String str2) {
        return observer(api.getPrivateDeployList(str, str2));
    }

    public final Observable<PrivateDeployParksResponse> getPrivateDeployLocation(String str, String str2) {
        return observer(api.getPrivateDeployLocation(str, str2));
    }

    public final Observable<AppUpgradeResponse> getUpdateApk(AppUpgradeRequest appUpgradeRequest) {
        return observer(api.getUpdateApk(appUpgradeRequest));
    }

}
