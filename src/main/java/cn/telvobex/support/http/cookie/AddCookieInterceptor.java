package cn.telvobex.support.http.cookie;

import java.io.IOException;

import cn.telvobex.support.utils.Utils;
import cz.msebera.android.httpclient.cookie.Cookie;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Gives Retrofit requests the session cookie that the form-post client stored, so both clients
 * speak for the same signed-in session.
 */
public class AddCookieInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Cookie cookie = CookieHttpUtils.getCookie(Utils.getApp());
        if (cookie != null && request.header("Cookie") == null) {
            request = request.newBuilder().header("Cookie", cookie.getName() + "=" + cookie.getValue()).build();
        }
        return chain.proceed(request);
    }
}
