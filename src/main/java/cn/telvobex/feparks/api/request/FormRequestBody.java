package cn.telvobex.feparks.api.request;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A Retrofit @Body whose fields are the request's form fields: the fields the concrete class
 * declares, null ones left out (RetrofitClient's interceptor reads them the same way). isWithHttps
 * tells whether the request goes to the HTTPS base address. Written from its callers.
 */
public abstract class FormRequestBody extends RequestBody {
    protected boolean isWithHttps;

    private FormBody form() {
        FormBody.Builder builder = new FormBody.Builder();
        for (Field field : getClass().getDeclaredFields()) {
            try {
                field.setAccessible(true);
                Object value = field.get(this);
                if (value != null) {
                    builder.add(field.getName(), value.toString());
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return builder.build();
    }

    @Override
    public MediaType contentType() {
        return form().contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        form().writeTo(sink);
    }
}
