/*
 * Rewrites the scheme, host and port of every outgoing OkHttp request to a chosen base URL,
 * keeping its path and query. The base defaults to HttpApiManager.getBaseUrl(); a url_name header
 * on the request picks another base and is removed before sending. When a language is given, two
 * extra headers are added first.
 */
package cn.telvobex.support.http.interceptor;

import android.text.TextUtils;

import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.viewtracker.service.TrackerService;

import java.io.IOException;
import java.util.List;

import cn.telvobex.support.utils.StringUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UrlRewriteInterceptor implements Interceptor {

    /**
     * Null or empty means no language headers are added.
     */
    String language;

    public UrlRewriteInterceptor() {

    }

    public UrlRewriteInterceptor(String language) {
        this.language = language;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest;
        if (!TextUtils.isEmpty(language)) {
            //设置 header
            Request build = chain.request().newBuilder().addHeader("Fe-Lang", language).build();
            originalRequest = build.newBuilder().addHeader("fe-sys-version", "6.0.0").build();
        } else {
            originalRequest = chain.request();
        }

        HttpUrl oldUrl = originalRequest.url();

        Request.Builder newBuilder = originalRequest.newBuilder();

        // Only the first url_name value is used, and a value matching none of the branches below
        // keeps the default base.
        List<String> headerValues = originalRequest.headers("url_name");
        HttpUrl baseUrl = HttpUrl.parse(HttpApiManager.getBaseUrl());

        if (headerValues != null && headerValues.size() > 0) {
            newBuilder.removeHeader("url_name");

            String url_name = headerValues.get(0);
            if ("private_url".equals(url_name)) {
                // The hidden debug setting points the park look-up at its server, as it does the rest.
                baseUrl = HttpUrl.parse(StringUtils.isNotEmpty(HttpApiManager.debugHttpsUrl)
                        ? HttpApiManager.debugHttpsUrl : HttpApiManager.fallbackHttpsUrl);
            } else if ("https_base_url".equals(url_name)) {
                baseUrl = HttpUrl.parse(HttpApiManager.getHttpsBaseUrl());
            } else if ("private_url_http".equals(url_name)) {
                baseUrl = HttpUrl.parse(HttpApiManager.fallbackHttpUrl);
            } else if ("data_report_url".equals(url_name)) {
                baseUrl = HttpUrl.parse(TrackerService.INSTANCE.getBaseUrl());
            }
        }
        // Only scheme, host and port come from the base, so any path in the base is dropped: a
        // request for /api/list goes to the same /api/list on the base's host and port.
        newBuilder.url(oldUrl.newBuilder()
                .scheme(baseUrl.scheme())
                .host(baseUrl.host())
                .port(baseUrl.port())
                .build());
        return chain.proceed(newBuilder.build());
    }
}
