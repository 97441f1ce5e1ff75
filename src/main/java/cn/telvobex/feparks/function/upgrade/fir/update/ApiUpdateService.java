/*
 * Retrofit call that fetches the latest build record for an app id, authenticated by an api_token
 * query parameter.
 */
package cn.telvobex.feparks.function.upgrade.fir.update;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiUpdateService {
    @GET("/apps/latest/{id}")
    Observable<UpdateBean> checkUpdate(@Path("id") String id, @Query("api_token") String api_token);
}
