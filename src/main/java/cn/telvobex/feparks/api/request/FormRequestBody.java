package cn.telvobex.feparks.api.request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * A Retrofit @Body sent as a form: RetrofitClient's interceptor turns the subclass's own fields
 * into form fields, so this body itself writes nothing.
 */
public abstract class FormRequestBody extends RequestBody {
    protected boolean isWithHttps = true;

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/x-www-form-urlencoded");
    }

    @Override
    public void writeTo(BufferedSink sink) {
    }
}
