package cn.telvobex.support.converter;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The body converter of the patch and free-form Retrofit APIs: JSON through Gson.
 */
public final class ConverterFactoryProvider {
    private ConverterFactoryProvider() {
    }

    public static Converter.Factory create() {
        return GsonConverterFactory.create();
    }
}
