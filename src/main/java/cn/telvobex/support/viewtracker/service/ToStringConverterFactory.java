/*
 * Retrofit converter factory for String bodies only: a String request body is sent as text/plain,
 * and a response declared as String is read whole into a String. For any other type both methods
 * return null, which tells Retrofit to try the next registered factory.
 */
package cn.telvobex.support.viewtracker.service;

import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ToStringConverterFactory extends Converter.Factory {
    private final MediaType MEDIA_TYPE = MediaType.parse("text/plain");

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        Converter<?, RequestBody> converter;
        // Intrinsics.areEqual compares the Type with String.class by equals, so only a plain
        // String type matches.
        if (Intrinsics.areEqual((Object) String.class, type)) {
            converter = new Converter<String, RequestBody>() {
                @Override
                public final RequestBody convert(String it) {
                    return RequestBody.create(ToStringConverterFactory.this.MEDIA_TYPE, it);
                }
            };
        } else {
            converter = null;
        }

        return converter;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, ?> converter;
        if (Intrinsics.areEqual((Object) String.class, type)) {
            // ResponseBody::string reads the entire body into memory and closes it.
            converter = (Converter<ResponseBody, String>) ResponseBody::string;
        } else {
            converter = null;
        }

        return converter;
    }
}
