/*
 * Builds and holds one Retrofit instance over an OkHttp client and creates API service proxies
 * from it. Requests pass the cookie, URL rewrite and common interceptors, then headerInterceptor.
 * That sets the user agent, language and version headers and rewrites every POST body as a form.
 * The singleton listens on the default EventBus. A LabelHolder event updates the language headers,
 * clears the instance and unregisters it, so the next getInstance or createService builds a fresh
 * client with the new language.
 */
package cn.telvobex.support.http;

import android.text.TextUtils;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.api.request.FormRequestBody;
import cn.telvobex.feparks.function.setting.LanguageUtils;
import cn.telvobex.feparks.model.event.LabelHolder;
import cn.telvobex.support.http.cookie.AddCookieInterceptor;
import cn.telvobex.support.http.interceptor.CommonInterceptor;
import cn.telvobex.support.http.interceptor.UrlRewriteInterceptor;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static volatile RetrofitClient instance;
    /**
     * Removing before adding leaves each header exactly once even if an earlier stage set it;
     * Fe-Lang is "zh-Hant" when the stored language is "zh_HK" and "zh-Hans" for any other value.
     */
    private static Interceptor headerInterceptor = chain -> {
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();
        newBuilder.removeHeader("User-Agent");
        newBuilder.removeHeader("Fe-Lang");
        newBuilder.addHeader("User-Agent", UserAgent.getUserAgent());
        newBuilder.addHeader("Fe-Lang",
                LanguageUtils.getLanguage(AppInfo.getContext()).equals("zh_HK") ? "zh-Hant" : "zh-Hans");
        newBuilder.addHeader("fe-sys-version", "6.0.0");

        // POST bodies become url-encoded forms. A FormRequestBody contributes one field per
        // declared field, and any other body is written out as UTF-8 and sent whole as the single
        // field json. Example: a JSON body {"a":1} is posted as the form field json with value
        // {"a":1}.
        if (TextUtils.equals("POST", request.method())) {
            //将请求体转为表单参数
            FormBody.Builder builder = new FormBody.Builder();
            RequestBody body = request.body();
            if (body instanceof FormRequestBody) {
                copyFormFields((FormRequestBody) body, builder);
            } else {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                builder.add("json", buffer.readUtf8());
            }

            request = newBuilder.post(builder.build()).build();
        }

        return chain.proceed(request);
    };

    /**
     * Registers with EventBus before building; langStr is fixed when the client is built, so a
     * language change needs a new instance.
     */
    private RetrofitClient() {
        de.greenrobot.event.EventBus.getDefault().register(this);
        String langStr = LanguageUtils.getLanguage(AppInfo.getContext()).equals("zh_HK") ? "zh-Hant" : "zh-Hans";

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new AddCookieInterceptor())
                .addInterceptor(new UrlRewriteInterceptor(langStr))
                .addInterceptor(new CommonInterceptor())
                .addInterceptor(headerInterceptor)
                .sslSocketFactory(SslHelper.getSslSocketFactory())
                .hostnameVerifier(SslHelper.getHostnameVerifier())
                .build();

        // The base URL is read from HttpApiManager once, so a changed base URL also takes effect
        // only after reset.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(HttpApiManager.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads, and the recheck inside synchronized stops two threads from both constructing one.
     */
    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    private Retrofit retrofit;

    /**
     * Reads only fields declared on the body's own class, not inherited ones, and skips null
     * values; each value is sent as its toString. An IllegalAccessException ends the loop, keeping
     * the fields already added.
     */
    private static void copyFormFields(FormRequestBody oldBody, FormBody.Builder builder) {
        try {
            Class<?> clazz = oldBody.getClass();
            Field[] declaredFields = clazz.getDeclaredFields();
            for (Field field : declaredFields) {
                field.setAccessible(true);
                Object o = field.get(oldBody);
                if (field.getName() != null && o != null) {
                    builder.add(field.getName(), o.toString());
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * After reset the retrofit field is null, so the call goes to getInstance, which builds a new
     * client and creates the service there. Example: reset followed by createService constructs a
     * fresh RetrofitClient first.
     */
    public <T> T createService(Class<T> service) {
        Retrofit current = retrofit;
        if (current == null) {
            return getInstance().createService(service);
        }
        return current.create(service);
    }

    public void reset() {
        instance = null;
        retrofit = null;
    }

    /**
     * Unregistering after reset means this old object gets no further events, while callers reach
     * the new instance on their next getInstance call.
     */
    public void onEvent(LabelHolder event) {
        HttpApiManager.refreshLanguageHeader(event);
        reset();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }
}
