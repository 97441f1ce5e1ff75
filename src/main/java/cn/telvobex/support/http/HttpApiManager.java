/*
 * Routes the app's server calls through two stacks: a shared android-async-http client for form
 * posts, and lazily built Retrofit/OkHttp APIs for a few request types. Request objects become
 * form fields, either by reflection over their declared fields or as one Gson JSON field. Each
 * field goes both into a RequestParams for the async client and into the shared paramMap, which
 * the Retrofit path sends instead. Base addresses resolve at call time: a saved debug override
 * wins, then a stored private deployment, then the static defaults. The static initializer
 * configures the shared client before any request method can run.
 */
package cn.telvobex.support.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.api.FeparksApi;
import cn.telvobex.feparks.api.PatchApi;
import cn.telvobex.feparks.function.login.base.PrivateDeployParksInfo;
import cn.telvobex.feparks.function.login.util.PrivateParkStore;
import cn.telvobex.feparks.function.setting.LanguageUtils;
import cn.telvobex.feparks.model.event.LabelHolder;
import cn.telvobex.feparks.model.protocol.bus.GetTicketDateRequest;
import cn.telvobex.feparks.model.protocol.homepage.AppStoreReviewRequest;
import cn.telvobex.feparks.model.protocol.homepage.LaunchImageRequest;
import cn.telvobex.feparks.model.protocol.pay.GetPayTokenRequest;
import cn.telvobex.support.converter.ConverterFactoryProvider;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.cookie.AddCookieInterceptor;
import cn.telvobex.support.http.cookie.CookieHttpUtils;
import cn.telvobex.support.http.interceptor.CommonInterceptor;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.http.multipart.HttpMultipartUpload;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.utils.ParkHelper;
import cn.telvobex.support.utils.ServerTime;
import cn.telvobex.support.utils.StringUtils;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.CookieStore;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.KeyStore;
import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpApiManager {

    public static String httpsBaseUrl = "https://portal.example";
    public static String fallbackHttpUrl = "http://api.example:9099";
    public static String fallbackHttpsUrl = "https://api.example";
    /**
     * Starts equal to the HTTPS default; setServerUrls later replaces both fields independently.
     */
    public static String httpBaseUrl = httpsBaseUrl;

    private static String contactUrl;
    private static String extraUrl;
    private static PatchApi dynamicApi;
    private static FeparksApi defaultApi;

    /**
     * One client instance serves every async post, so its timeouts, headers, cookies and SSL
     * factory are shared state that each request method changes before it posts.
     */
    private static AsyncHttpClient asyncClient = new AsyncHttpClient() {
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
                                                       HttpUriRequest uriRequest, String contentType,
                                                       ResponseHandlerInterface responseHandler, Context context) {
            // Each request keeps its connection in a context of its own over the shared one (cookies stay shared): in the
            // shared context a request at times read another's released connection and failed ("Connection has been shut down").
            return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
        }
    };

    private static Gson gson = new Gson();
    /**
     * Holds the current request's fields sorted by name; it is cleared at the start of each
     * request method and read by requestByRetrofit, so it must be filled before that call.
     */
    private static final ConcurrentSkipListMap<String, Object> paramMap = new ConcurrentSkipListMap<>();

    /**
     * debug server
     */
    public static String debugHttpUrl;
    /**
     * When non-empty, getHttpsBaseUrl returns this in place of httpsBaseUrl; it is restored from
     * preferences at class load.
     */
    public static String debugHttpsUrl;

    static {
        // Runs first so the SSL factory is set on the client before cookies and headers are added.
        loadTrustStore();

        // The debug addresses must be read before loadPrivateDeployInfo, which skips the private
        // deployment whenever a debug HTTP address exists.
        debugHttpUrl = PreferenceHelper.getInstance().getString("debug_url", "");
        debugHttpsUrl = PreferenceHelper.getInstance().getString("debug_https_url", "");

        asyncClient.setUserAgent(UserAgent.getUserAgent());
        CookieHttpUtils.saveCookie(asyncClient, AppInfo.getContext());
        loadPrivateDeployInfo();

        reserved();

        if (LanguageUtils.getLanguage(AppInfo.getContext()).equals("zh_HK"))
            asyncClient.addHeader("Fe-Lang", "zh-Hant");
        else
            asyncClient.addHeader("Fe-Lang", "zh-Hans");

        asyncClient.addHeader("fe-sys-version", "6.0.0");

        // Assigned here rather than at the field, because the field is declared further down
        // without an initializer, so this assignment is the only one and holds.
        headerInterceptor = chain -> rewriteHeaders(chain);
    }

    /**
     * Builds the Retrofit API once and caches it, so the base address is fixed when the API is
     * built; resetApis drops the cache so the next call picks up changed addresses.
     */
    public static FeparksApi getDefaultApi() {
        if (defaultApi == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new AddCookieInterceptor())
                    .addInterceptor(new CommonInterceptor())
                    .sslSocketFactory(SslHelper.getSslSocketFactory())
                    .hostnameVerifier(SslHelper.getHostnameVerifier())
                    .addInterceptor(headerInterceptor)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .build();
            defaultApi = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(FeparksApi.class);
        }
        return defaultApi;
    }

    /**
     * The url and timeout only matter when no instance is cached; later calls return the cached
     * API whatever they pass until resetApis clears it.
     */
    public static PatchApi getDynamicApi(String url, int timeout) {
        if (HttpApiManager.dynamicApi == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(AppInfo.getContext())))
                    .addInterceptor(new CommonInterceptor())
                    .sslSocketFactory(SslHelper.getSslSocketFactory())
                    .hostnameVerifier(SslHelper.getHostnameVerifier())
                    .addInterceptor(headerInterceptor)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .build();
            HttpApiManager.dynamicApi = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(url)
                    .addConverterFactory(ConverterFactoryProvider.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(PatchApi.class);
        }
        return HttpApiManager.dynamicApi;
    }

    public static <T extends Response> HttpMultipartUpload uploadFile(FileRequest model, FileUploadHandler<T> handler) {
        return uploadFileWithGuid(model, handler, "");
    }

    /**
     * Without file content the upload falls back to a plain request, RESTful or JSON, and the
     * returned multipart object is never used. With a file, an empty guid selects the upload's own
     * target, and a non-empty one selects getUploadUrl.
     */
    public static <T extends Response> HttpMultipartUpload uploadFileWithGuid(FileRequest model, FileUploadHandler<T> handler, String guid) {
        HttpMultipartUpload multipartUpload = new HttpMultipartUpload();
        if (model.getFileContent() == null) {
            boolean isRESful = model.getRequestContent() instanceof Request4RESTful;
            if (isRESful) {
                requestRestful((Request4RESTful) model.getRequestContent(), handler);
            } else {
                request(model.getRequestContent(), handler);
            }
        } else {
            if (TextUtils.isEmpty(guid)) {
                multipartUpload.upload(model, handler);
            } else {
                multipartUpload.upload(model, handler, HttpApiManager.getUploadUrl());
            }
        }
        return multipartUpload;
    }

    /**
     * Removes and re-adds User-Agent and Fe-Lang on every OkHttp request, so the language is read
     * at send time and follows a change made after the API was built.
     */
    private static okhttp3.Response rewriteHeaders(Interceptor.Chain chain) throws IOException {
        String lang = LanguageUtils.getLanguage(AppInfo.getContext()).equals("zh_HK") ? "zh-Hant" : "zh-Hans";
        okhttp3.Request connectRequest = chain.request().newBuilder()
                .removeHeader("User-Agent")
                .removeHeader("Fe-Lang")
                .addHeader("User-Agent", UserAgent.getUserAgent())
                .addHeader("Fe-Lang", lang)
                .addHeader("fe-sys-version", "6.0.0")
                .build();
        return chain.proceed(connectRequest);
    }

    private static Interceptor headerInterceptor;

    /**
     * Changes the shared client for every later request, which is why each request method sets its
     * timeouts before posting; timeout and retrySleepTime are in milliseconds.
     */
    private static void setTimeouts(int timeout, int maxRetries, int retrySleepTime){
        asyncClient.setMaxRetriesAndTimeout(maxRetries, retrySleepTime);
        asyncClient.setTimeout(timeout);
        Log.e("BUG", "设置为" + timeout + "秒超时................" + maxRetries + " " + retrySleepTime);
    }

    /**
     * Replaces the async client's language header after the app language changes; the Retrofit
     * stack needs no such call because its interceptor reads the language per request.
     */
    public static void refreshLanguageHeader(LabelHolder t) {
        asyncClient.removeHeader("Fe-Lang");
        if (LanguageUtils.getLanguage(AppInfo.getContext()).equals("zh_HK"))
            asyncClient.addHeader("Fe-Lang", "zh-Hant");
        else
            asyncClient.addHeader("Fe-Lang", "zh-Hans");
        asyncClient.addHeader("fe-sys-version", "6.0.0");

    }

    public static <K extends Request4RESTful, T extends Response> void requestPay(K t,
                                                                          final ModelResponseHandler<T> modelHandler) {
        // Pay-token and launch-image requests get 3000 ms and no retries; all others get the
        // defaults of 10000 ms with 5 retries and 1500 ms between them.
        if (t instanceof GetPayTokenRequest || t instanceof LaunchImageRequest) {
            setTimeouts(3000, 0, 1000);
        } else {
            setDefaultTimeouts();
        }

        RequestParams params = new RequestParams();
        paramMap.clear();

        putRequestFields(t, params);

        // getDeclaredFields skips inherited fields, so paging and search values, reached through
        // getters, are added by hand.
        if (StringUtils.isNotEmpty(t.getPageNumber())) {
            params.put("pageNumber", t.getPageNumber());
            paramMap.put("pageNumber", t.getPageNumber());

        }

        if (StringUtils.isNotEmpty(t.getSearchKey())) {
            params.put("searchKey", t.getSearchKey());
            paramMap.put("searchKey", t.getSearchKey());
        }

        String requestURL;

        // Any URL containing "shop/" goes under a different pay prefix than the rest, both beneath
        // the HTTPS base.
        if (t.getUrl().contains("shop/")) {
            requestURL = getHttpsBaseUrl() + "/yqpay/" + t.getUrl();
        } else {
            requestURL = getHttpsBaseUrl() + "/pay/" + t.getUrl();
        }
        post(requestURL, params, modelHandler);
    }

    public static <K extends Request4RESTful, T extends Response> void requestRestful(K t, final
    ModelResponseHandler<T> modelHandler, String BaseUrl) {

        // Defaults come first so a GetTicketDateRequest can override them with 60000 ms, keeping 5
        // retries and 1500 ms sleeps.
        setDefaultTimeouts();
        if (t instanceof GetTicketDateRequest) {
            setTimeouts(1000 * 60, 5, 1500);
        }

        RequestParams params = new RequestParams();
        paramMap.clear();

        putRequestFields(t, params);

        if (StringUtils.isNotEmpty(t.getPageNumber())) {
            params.put("pageNumber", t.getPageNumber());
            paramMap.put("pageNumber", t.getPageNumber());

        }

        if (StringUtils.isNotEmpty(t.getSearchKey())) {
            params.put("searchKey", t.getSearchKey());
            paramMap.put("searchKey", t.getSearchKey());
        }
        // Sends the parameters as a JSON body instead of form fields.
        if (t.isUseJsonStreamer()) {
            params.setUseJsonStreamer(true);
        }

        // Launch-image and app-store-review requests go through Retrofit with a 3-second timeout
        // and send paramMap rather than params; the review request ignores BaseUrl and uses
        // ParkHelper.baseUrl.
        if (t instanceof LaunchImageRequest) {

            String requestPath = BaseUrl + t.getUrl();
            requestByRetrofit(BaseUrl, requestPath, modelHandler, 3);

        } else if (t instanceof AppStoreReviewRequest) {

            String requestPath = ParkHelper.baseUrl + t.getUrl();
            requestByRetrofit(ParkHelper.baseUrl, requestPath, modelHandler, 3);

        } else {
            String requestURL = BaseUrl + t.getUrl();
            post(requestURL, params, modelHandler);
        }
    }

    /**
     * Copies every field declared directly on the request's class into params under its field
     * name; paramMap only receives fields whose value is non-null. An inaccessible field stops the
     * loop, and the fields copied so far stay in place.
     */
    private static void putRequestFields(Request4RESTful t, RequestParams params) {
        try {
            Field[] f = t.getClass().getDeclaredFields();
            for (int i = 0; i < f.length; i++) {
                f[i].setAccessible(true);
                Object o = f[i].get(t);
                params.put(f[i].getName(), o);

                if (f[i].getName() != null && o != null) {
                    paramMap.put(f[i].getName(), o);
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Serializes the whole request with Gson into one form field named "json" and posts it to the
     * mobile endpoint under the current base address.
     */
    public static <K extends Request, T extends Response> void request(K t,
                                                                 final ModelResponseHandler<T> modelHandler) {
        setDefaultTimeouts();
        RequestParams params = new RequestParams();
        paramMap.clear();
        params.put("json", gson.toJson(t));
        paramMap.put("json", gson.toJson(t));
        post(getMobileUrl(), params, modelHandler);
    }

    public static void setContactUrl(String contactUrl) {
        HttpApiManager.contactUrl = contactUrl;
    }

    private static <T extends Response> void post(String url, RequestParams params,
                                               final ModelResponseHandler<T> handler) {
        asyncClient.post(url, params, handler);
    }

    public static void setDebugUrls(String httpUrl, String httpsUrl) {
        // The first replace drops spaces and the second drops any remaining whitespace, so a
        // pasted address with tabs or line breaks is cleaned.
        debugHttpUrl = httpUrl.replaceAll(" ", "").replaceAll("\\s*", "");
        debugHttpsUrl = httpsUrl.replaceAll(" ", "").replaceAll("\\s*", "");
        PreferenceHelper.getInstance().putString("debug_url", debugHttpUrl);
        PreferenceHelper.getInstance().putString("debug_https_url", debugHttpsUrl);
        // With an empty debug HTTP address this reapplies the stored private deployment; with a
        // non-empty one it returns at once and the debug address wins.
        loadPrivateDeployInfo();
    }

    public static void setServerUrls(String ipAddress, String httpPort, String httpsPort) {

        if (TextUtils.isEmpty(ipAddress)) return;

        httpBaseUrl = ipAddress.startsWith("http://") ? ipAddress + ":" + httpPort : "http://" + ipAddress + ":" + httpPort;
        httpsBaseUrl = ipAddress.startsWith("https://") ? ipAddress + ":" + httpsPort : (TextUtils.isEmpty(httpsPort) ?

                httpBaseUrl : "https://" + ipAddress.replaceFirst("^http://", "") + ":" + httpsPort);

        // Clears the HTTP debug override so getBaseUrl returns the new address; debugHttpsUrl is
        // left as is and still wins in getHttpsBaseUrl if set.
        debugHttpUrl = "";
        PreferenceHelper.getInstance().putString("debug_url", "");
    }

    private static <T extends Response> void requestByRetrofit(String baseUrl, String path, final ModelResponseHandler<T> handler,
                                               int timeout) {

        // The timeout only applies if no dynamic API is cached yet.
        final PatchApi api = getDynamicApi(baseUrl, timeout);

        // Posts the form fields left in paramMap by the calling request method, so the caller must
        // not clear it in between.
        api.postFormToUrl(path, paramMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    // With a null body onFailure is called with the response status.
                    if (response.body() == null) {
                        handler.onFailure(response.code(), null, response.message(), new IOException("HTTP " + response.code()));
                    } else {
                        // Records the server clock from the response's Date header before the
                        // handler runs, so the handler sees the updated time.
                        ServerTime.setServerTime(Objects.requireNonNull(response.raw().headers().get("Date")));
                        // Success is reported with status 0 and no headers, and the body is passed
                        // as a string.
                        handler.onSuccess(0, null, response.body().string());
                    }
                } catch (IOException e) {
                    // Reading the body can throw, and that is reported as a failure with status 0.
                    handler.onFailure(0, null, e.getMessage(), e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion errors arrive here and are also reported with status 0.
                handler.onFailure(0, null, t.getMessage(), t);
            }
        });
    }

    /**
     * Returns the debug override if it is non-empty, else the configured HTTP base; every derived
     * URL below goes through this.
     */
    public static String getBaseUrl() {
        if (StringUtils.isNotEmpty(debugHttpUrl)) {
            return debugHttpUrl;
        } else {
            return httpBaseUrl;
        }
    }

    public static <K extends Request4RESTful, T extends Response> void requestRestful(K t,
                                                                          final ModelResponseHandler<T> modelHandler) {
        String BaseUrl = getBaseUrl();
        requestRestful(t, modelHandler, BaseUrl);
    }

    /**
     * Like requestRestful, under the HTTPS base address.
     */
    public static <K extends Request4RESTful, T extends Response> void requestHttps(K t,
                                                                          final ModelResponseHandler<T> modelHandler) {
        // Same parameter handling and routing as requestRestful, only the non-Retrofit post goes
        // under the HTTPS base.
        requestRestful(t, modelHandler, getHttpsBaseUrl());
    }

    public static void setExtraUrl(String url) {
        extraUrl = url;
    }

    public static String getHttpsBaseUrl() {
        if (StringUtils.isNotEmpty(debugHttpsUrl)) {
            return debugHttpsUrl;
        } else {
            return httpsBaseUrl;
        }
    }

    public static void setHttpsBaseUrl(String httpsBaseUrl) {
        HttpApiManager.httpsBaseUrl = httpsBaseUrl;
    }

    public static String getUploadUrl() {
        // Ends with an empty guid query parameter.
        return getBaseUrl() + "/officehall/uploadFiles?guid=";
    }

    public static String getContactUrl() {
        // A null or empty stored contact URL falls back to a page under the current base address.
        if (StringUtils.isEmpty(contactUrl)) {
            return getBaseUrl() + "/contact.html";
        } else {
            return contactUrl;
        }
    }

    public static String getExtraUrl() {
        return extraUrl;
    }

    public static String getMobileUrl() {
        return getBaseUrl() + "/mobile";
    }

    public static String getPrePayUrl() {
        return getBaseUrl() + "/mobilev2/ywt/prePay";
    }

    public static AsyncHttpClient getAsyncClient() {
        return asyncClient;
    }

    /**
     * Forces both Retrofit APIs to be rebuilt with the current addresses and timeouts on their
     * next use.
     */
    public static void resetApis() {
        dynamicApi = null;
        defaultApi = null;
    }

    public static void clearCookies() {
        // Reads the cookie store from the async client's context by its standard attribute name;
        // clearing it affects every later async request.
        CookieStore cookieStore = (CookieStore) asyncClient.getHttpContext().getAttribute("http.cookie-store");
        cookieStore.clear();
    }

    private static void reserved() {
    }

    private static void loadPrivateDeployInfo() {
        // A debug address takes priority, so the private deployment is only applied when no debug
        // HTTP address is set.
        if (!TextUtils.isEmpty(debugHttpUrl)) {
            return;
        }

        PrivateDeployParksInfo privateDeployInfo = PrivateParkStore.loadPrivatePark();
        // Without a stored private deployment the current addresses, defaults or earlier values,
        // stay unchanged.
        if (privateDeployInfo == null) {
            return;
        }
        setServerUrls(privateDeployInfo.getDomain(), privateDeployInfo.getPort(), privateDeployInfo.getHttpsPort());
    }

    private static void loadTrustStore() {
        // Loads a BKS keystore from the app assets and builds the async client's SSL factory from
        // it with strict hostname checks. Any failure is only logged, and the client keeps its
        // previous factory.
        try (InputStream is = AppInfo.getContext().getAssets().open("m_server_trust.keystore")) {
            KeyStore secPref = KeyStore.getInstance("BKS");
            secPref.load(is, "password".toCharArray());
            SSLSocketFactory sslSocketFactory = new SSLSocketFactory(secPref);
            sslSocketFactory.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
            asyncClient.setSSLSocketFactory(sslSocketFactory);
        } catch (Exception e) {
            Log.e("XHttpClient", e.getMessage(), e);
        }
    }

    private static void setDefaultTimeouts() {
        // Ten seconds, five retries, 1500 ms between retries.
        setTimeouts(1000 * 10, 5, 1500);
    }
}
