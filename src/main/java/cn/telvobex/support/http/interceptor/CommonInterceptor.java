package cn.telvobex.support.http.interceptor;

import java.io.IOException;

import cn.telvobex.support.utils.ServerTime;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the server clock in step from each Retrofit answer's Date header, as the form-post
 * handler does for its answers.
 */
public class CommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String date = response.header("Date");
        if (date != null) {
            ServerTime.setServerTime(date);
        }
        return response;
    }
}
