/*
 * Lazily builds one shared Retrofit ApiUpdateService with Gson parsing and RxJava2 Observable
 * returns, using a base URL that a preference can override.
 */
package cn.telvobex.feparks.function.upgrade.fir.update;

import cn.telvobex.support.preference.PreferenceHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class UpdateClient {
    private static String BASE_FIRM_URL = "https://api.bq04.com";
    private static ApiUpdateService apiUpdateService;

    public static ApiUpdateService getApiUpdateService() {
        // The base URL is read only when the service is first built; a later change to the
        // preference takes effect only after the cached instance is gone.
        if (apiUpdateService == null) {
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .readTimeout(10, TimeUnit.SECONDS)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .build();
            // The RxJava2 adapter is what lets checkUpdate return an Observable.
            Retrofit retrofit = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(getBASE_FIRM_URL())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            apiUpdateService = retrofit.create(ApiUpdateService.class);
        }

        return apiUpdateService;
    }

    /** The update service's host; the hidden debug setting "debug_update_url" points it elsewhere. */
    public static String getBASE_FIRM_URL() {
        String debugUrl = PreferenceHelper.getInstance().getString("debug_update_url", "");
        return debugUrl.isEmpty() ? BASE_FIRM_URL : debugUrl;
    }
}
