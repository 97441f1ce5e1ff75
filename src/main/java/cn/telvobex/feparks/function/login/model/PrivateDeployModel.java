/*
 * Fetches private-deployment park data and app-upgrade information through one Retrofit service
 * built at construction. Three GET calls look a park up by code, list parks for a longitude and
 * latitude, or fetch the nearby one. Those three carry the header url_name with the value
 * private_url, which the upgrade POST does not. Each public method only forwards its arguments and
 * passes the resulting Observable through the inherited observer helper.
 */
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

public final class PrivateDeployModel extends BaseModel {
    private final PrivateDeployApi api;

    public interface PrivateDeployApi {

        /**
         * encoded = true makes Retrofit put the code into the path as given, without
         * percent-encoding it, so characters such as a slash stay unescaped.
         */
        @GET("/parks/get/{code}")
        @Headers({"url_name:private_url"})
        Observable<PrivateDeployParksResponse> getPrivateDeploy(@Path(encoded = true, value = "code") String code);

        /**
         * Coordinates travel as string query parameters, so their format is whatever the caller
         * supplies; nothing here converts them.
         */
        @GET("/parks/list")
        @Headers({"url_name:private_url"})
        Observable<PrivateDeployParksListResponse> getPrivateDeployList(@Query("lon") String lon, @Query("lat") String lat);

        @GET("/parks/near")
        @Headers({"url_name:private_url"})
        Observable<PrivateDeployParksResponse> getPrivateDeployLocation(@Query("lon") String lon, @Query("lat") String lat);

        @POST("/mobile")
        Observable<AppUpgradeResponse> getUpdateApk(@Body AppUpgradeRequest request);

    }

    public PrivateDeployModel() {
        this.api = RetrofitClient.getInstance().createService(PrivateDeployApi.class);
    }

    public final Observable<PrivateDeployParksResponse> getPrivateDeploy(String code) {
        return observer(api.getPrivateDeploy(code));
    }

    public final Observable<PrivateDeployParksListResponse> getPrivateDeployList(String lon, String lat) {
        return observer(api.getPrivateDeployList(lon, lat));
    }

    public final Observable<PrivateDeployParksResponse> getPrivateDeployLocation(String lon, String lat) {
        return observer(api.getPrivateDeployLocation(lon, lat));
    }

    public final Observable<AppUpgradeResponse> getUpdateApk(AppUpgradeRequest appUpgradeRequest) {
        return observer(api.getUpdateApk(appUpgradeRequest));
    }

}
