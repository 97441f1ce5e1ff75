/*
 * Prepares request data for encrypted transport and fetches the public key that encryption needs.
 * The parameter and string helpers check AppEventBus.getInstance().getPublicKey() and leave values
 * in clear text while it is empty. encrptParams is the entry point for form bodies: it delegates
 * to encrptByPublicKey and, when that throws, to clearTextParams. obtainRsaPuclicKey posts a key
 * request and reports the outcome both as a LoginStatusEvent and through its Observable.
 */
package cn.telvobex.feparks.function.login.model;

import android.text.TextUtils;

import cn.telvobex.AppEventBus;
import cn.telvobex.feparks.event.impl.LoginStatusEvent;
import cn.telvobex.feparks.function.login.base.RsaResponse;
import cn.telvobex.feparks.utils.EncryptUtils;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.utils.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RsaManager {
    // Keeps "act" in clear text and packs all other params, encrypted, into "json"
    private static Map<String, String> encrptByPublicKey(Map<String, String> map) throws Exception {
        // A null or empty map comes back as it is, and so does any map while no public key is set.
        if (map != null && !map.isEmpty()) {
            if (TextUtils.isEmpty(AppEventBus.getInstance().getPublicKey())) {
                return map;
            }
            // Example: {act=login, user=a, pwd=b} becomes {act=login, json=E}, where E is the
            // encrypted JSON of {user=a, pwd=b}; HashMap keeps no key order, so the JSON field
            // order is not fixed.
            Map<String, String> result = new HashMap<>();
            Map<String, String> params = new HashMap<>();
            for (String key : map.keySet()) {
                if (TextUtils.equals("act", key)) {
                    result.put(key, map.get(key));
                    continue;
                }
                params.put(key, map.get(key));
            }
            result.put("json", EncryptUtils.encrypt(JsonUtils.toJson(params)));
            return result;
        }
        return map;
    }

    /**
     * Returns a builder rather than a built body, so callers can still add fields before calling
     * build().
     */
    public static FormBody.Builder encrptParams(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return new FormBody.Builder();
        }
        Map hashMap;
        try {
            hashMap = encrptByPublicKey(map);
        } catch (Exception e) {
            e.printStackTrace();
            // When encryption fails, every field except act is dropped rather than sent in clear
            // text, so the body carries at most one field.
            hashMap = clearTextParams(map);
        }
        if (hashMap != null) {
            map = hashMap;
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : map.keySet()) {
            builder.add(key, (String) map.get(key));
        }
        return builder;
    }

    private static Map<String, String> clearTextParams(Map<String, String> map) {
        Map<String, String> result = new HashMap<>();
        if (map.containsKey("act")) {
            result.put("act", map.get("act"));
        }
        return result;
    }

    /**
     * No bus instance or no key returns the text unchanged. An encryption exception returns an
     * empty string, and an empty encryption result falls back to the original text.
     */
    public static String encrptString(String text) {
        String encrypted = null;
        if (!(AppEventBus.getInstance() == null || TextUtils.isEmpty(AppEventBus.getInstance().getPublicKey()))) {
            try {
                encrypted = EncryptUtils.encrypt(text);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return TextUtils.isEmpty(encrypted) ? text : encrypted;
    }

    /**
     * Each subscription builds a new OkHttpClient with 60-second connect, read and write timeouts
     * and enqueues one call, so the callbacks run on an OkHttp worker thread, not the subscriber's
     * thread.
     */
    public static Observable<String> obtainRsaPuclicKey() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> observableEmitter) {

                try {
                    // The body is a single form field, json, holding the GetPubKeyRequest
                    // namespace, posted to the base URL plus /mobile.
                    Request build = new Request.Builder().url(HttpApiManager.getBaseUrl() + "/mobile").addHeader("Content-Type", "application/x-www-form-urlencoded").post(new FormBody.Builder().add("json", "{\"namespace\":\"GetPubKeyRequest\"}").build()).build();
                    new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).connectTimeout(60, TimeUnit.SECONDS).build().newCall(build).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException iOException) {
                            // A canceled call emits nothing at all.
                            if (!call.isCanceled()) {
                                AppEventBus.post(new LoginStatusEvent(""));
                                observableEmitter.onError(new NullPointerException("获取公钥失败"));
                            }
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            // Each failure path below posts an empty-key LoginStatusEvent before
                            // emitting the error, so event listeners learn of the failure as well.
                            if (!call.isCanceled()) {
                                if (response.isSuccessful()) {
                                    try {
                                        // string() reads the whole body and closes it, which is
                                        // why only the unsuccessful branch closes the response
                                        // itself.
                                        String string = response.body().string();
                                        if (TextUtils.isEmpty(string)) {
                                            AppEventBus.post(new LoginStatusEvent(""));
                                            observableEmitter.onError(new NullPointerException("获取公钥失败"));
                                            return;
                                        }
                                        RsaResponse rsaResponse = JsonUtils.fromJson(string, RsaResponse.class);
                                        if (rsaResponse == null || TextUtils.isEmpty(rsaResponse.getPublicKey())) {
                                            AppEventBus.post(new LoginStatusEvent(""));
                                            observableEmitter.onError(new NullPointerException("获取公钥失败"));
                                            return;
                                        }
                                        // On success the key is posted before onNext. No
                                        // onComplete follows, so subscribers get exactly one value
                                        // and the stream stays open.
                                        AppEventBus.post(new LoginStatusEvent(rsaResponse.getPublicKey()));
                                        observableEmitter.onNext(rsaResponse.getPublicKey());
                                        return;
                                    } catch (IOException e) {
                                        AppEventBus.post(new LoginStatusEvent(""));
                                        observableEmitter.onError(new NullPointerException("获取公钥失败"));
                                        return;
                                    }
                                }
                                response.close();
                                AppEventBus.post(new LoginStatusEvent(""));
                                observableEmitter.onError(new NullPointerException("获取公钥失败"));
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only errors thrown while building or enqueueing the call land here, and they
                    // skip the LoginStatusEvent that the callback paths post.
                    observableEmitter.onError(e);
                }
            }
        });
    }
}
