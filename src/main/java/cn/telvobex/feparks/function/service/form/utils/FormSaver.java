package cn.telvobex.feparks.function.service.form.utils;

import cn.telvobex.feparks.model.protocol.service.SaveFormRequest;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.http.ModelResponseHandler;

/** Sends a filled-in form once its files are uploaded; the handler hears the answer. */
public final class FormSaver {

    private FormSaver() {
    }

    public static void save(SaveFormRequest request, ModelResponseHandler<?> handler) {
        HttpApiManager.request(request, handler);
    }
}
