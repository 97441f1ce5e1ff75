package cn.telvobex.support.http;

/**
 * The Retrofit client {@link RetrofitClient} under the name the feature models import.
 */
public final class RetrofitManager {
    private RetrofitManager() {
    }

    public static RetrofitClient getInstance() {
        return RetrofitClient.getInstance();
    }
}
