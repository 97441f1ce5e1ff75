/*
 * Turns text HTTP responses into Response models and routes them to overridable success, failure
 * and cache callbacks. onSuccess first records the server Date header. It then parses the body on
 * an io thread, normalizes its error code, caches successful bodies of listed classes and delivers
 * the model to an observer on the Android main thread. The observer sends code "0" to
 * onModelSuccess and other codes to the login error handler or onModelFailure. Transport failures
 * arrive through onFailure with code "100", and parse errors use "101". The cacheable class list
 * is static and shared by all handlers.
 */
package cn.telvobex.support.http;

import android.text.TextUtils;
import android.util.Log;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.CheckIntegralEnoughResponse;
import cn.telvobex.feparks.model.protocol.homepage.GetEnterpriseCostResponse;
import cn.telvobex.feparks.model.protocol.homepage.HomepageV4Response;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.LoginErrorHandler;
import cn.telvobex.support.utils.ServerTime;
import cn.telvobex.support.utils.StringUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public class ModelResponseHandler<T extends Response> extends TextHttpResponseHandler {
    protected Class<T> responseClass;
    /**
     * Lists the classes whose successful raw bodies are saved under their simple name and can be
     * replayed by loadFromCache.
     */
    private static List<Class> cacheableClasses = new ArrayList<>();

    static {
        cacheableClasses.add(HomepageV4Response.class);
    }

    /**
     * Reads T from the generic superclass, so this works only when the runtime class's direct
     * superclass is parameterized with a concrete class as its first type argument, as in an
     * anonymous subclass declared with a concrete type; otherwise the cast throws.
     */
    public ModelResponseHandler() {
        @SuppressWarnings("unchecked")
        Class<T> temp = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        responseClass = temp;
    }

    @SuppressWarnings("unchecked")
    public ModelResponseHandler(Class responseClass) {
        this.responseClass = responseClass;
    }

    private void dispatchResponse(String rawJsonResponse) {
        // subscribeOn runs parseAndCache on an io thread and observeOn moves delivery to the main
        // thread, so callbacks can touch the UI; a parse exception reaches observer.onError, not
        // the caller's catch.
        Observable.just(rawJsonResponse)
                .map(this::parseAndCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void syncServerDate(Header[] headers) {
        if (headers != null && headers.length > 0) {
            for (Header header : headers) {
                // Matches the header name exactly and case-sensitively; if several Date headers
                // are present, the last one wins.
                if (TextUtils.equals("Date", header.getName())) {
                    ServerTime.setServerTime(header.getValue());
                }
            }
        }
    }

    private boolean messageContains(Throwable throwable, String msg) {
        return throwable != null && !TextUtils.isEmpty(throwable.getMessage())
                && throwable.getMessage().contains(msg);
    }

    private Response parseResponse(String rawJsonResponse) {
        // Only for GetEnterpriseCostResponse is an empty body replaced with a success JSON, so
        // that endpoint's empty reply counts as success.
        if (StringUtils.isEmpty(rawJsonResponse)) {
            String responseClassName = responseClass.getName();
            if (responseClassName.equals(GetEnterpriseCostResponse.class.getName())) {
                rawJsonResponse = "{\"errorCode\":\"0\"}";
            }
        }

        Gson gson = new GsonBuilder().create();
        Response response = gson.fromJson(rawJsonResponse, responseClass);
        // normalizeReturnCode must run first: it fills errorCode from return_code or defaults it
        // to "0", then normalizeErrorCode copies message into an empty errorMessage.
        normalizeReturnCode(response);
        normalizeErrorCode(response);
        return response;
    }

    private void reportFailure(String errorCode, String errorMsg) {
        // Exceptions thrown by a subclass's onModelFailure are logged here and not rethrown.
        try {
            onModelFailure(errorCode, errorMsg);
        } catch (Exception e) {
            Log.e("ModelHandler", "[processFailure]" + e.getMessage(), e);
        }
    }

    private void normalizeErrorCode(Response response) {
        if (StringUtils.isEmpty(response.getErrorCode())) {
            response.setErrorCode("" + response.getCode());
        }

        // Example: an empty errorMessage with message "timeout" gives errorMessage "timeout"; a
        // non-empty errorMessage is kept.
        if (StringUtils.isEmpty(response.getErrorMessage()) && StringUtils.isNotEmpty(response.getMessage())) {
            response.setErrorMessage(response.getMessage());
        }
    }

    private void cacheResponse(String rawJsonResponse) {
        try {
            // Only bodies already known to carry error code "0" reach here; a failed cache write
            // is printed and ignored.
            if (cacheableClasses.contains(responseClass)) {
                AppInfo.getCache().save(responseClass.getSimpleName(), rawJsonResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Response parseAndCache(String rawJsonResponse) throws Exception {
        Response response = parseResponse(rawJsonResponse);
        if ("0".equals(response.getErrorCode())) {
            cacheResponse(rawJsonResponse);
        }

        return response;
    }

    private void normalizeReturnCode(Response response) {
        // Example: {"return_code":"E2","return_msg":"bad"} gets errorCode "E2" and errorMessage
        // "bad". {} gets errorCode "0", so a body with neither code is treated as success. An
        // existing errorCode is left unchanged.
        if (StringUtils.isEmpty(response.getErrorCode()) && StringUtils.isNotEmpty(response.getReturn_code())) {
            response.setErrorCode(response.getReturn_code());
            response.setErrorMessage(response.getReturn_msg());
        } else if (StringUtils.isEmpty(response.getErrorCode()) && StringUtils.isEmpty(response.getReturn_code())) {
            response.setErrorCode("0");
        }
    }

    /**
     * Runs synchronously on the calling thread. It parses the body saved under the class's simple
     * name with the same normalization, marks it with fromType 0 and calls onCacheLoaded. Any
     * error is printed and no callback fires.
     */
    protected void loadFromCache() {
        try {
            if (cacheableClasses.contains(responseClass)) {
                Response response = parseResponse(AppInfo.getCache().load(responseClass.getSimpleName()).getContent());
                response.setFromType(0);
                onCacheLoaded((T) response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onModelSuccess(T model) {

    }

    public void onCacheLoaded(T model) {

    }

    public void onModelFailure(String errorCode, String errorMsg) {

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Every reported failure below uses code "100". Unresolved-host and null-host errors get
        // fixed network messages. INVALID_NAMESPACE errors are only logged and produce no
        // callback. Anything else passes the response text as the message.
        if (throwable != null)
            Log.e("ModelHandler", throwable.getMessage(), throwable);
        if (messageContains(throwable, "Unable to resolve host")) {
            reportFailure("100", "网络异常，请检查网络后重试！");
        } else if (messageContains(throwable, "Host name may not be null")) {
            reportFailure("100", "服务器地址错误，请检查网络后重试！");
        } else if (messageContains(throwable, "INVALID_NAMESPACE")) {
            // 不回调失败
        } else {
            reportFailure("100", responseString);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // Server time is synced before parsing, even if the body later fails to parse.
        syncServerDate(headers);
        try {
            // Only errors raised while setting up the stream land in this catch; parse errors
            // travel to observer.onError instead.
            dispatchResponse(responseString);
        } catch (Exception e) {
            Log.e("ModelHandler", "[onSuccess]" + e.getMessage(), e);
            if (messageContains(e, "INVALID_NAMESPACE")) {
                // 不回调失败
            } else {
                reportFailure("101", e.getMessage());
            }
        }
    }

    /**
     * Runs on the main thread because of observeOn; an exception thrown by a subclass callback is
     * logged and swallowed inside processResponse.
     */
    Observer<Response> observer = new Observer<Response>() {
        public void processResponse(Response response) {
            try {
                if (!"0".equals(response.getErrorCode())) {
                    // When the login error handler returns true it has dealt with the response,
                    // and no model callback is made.
                    if (!LoginErrorHandler.getInstance().handleLoginError(response)) {
                        //积分检查返回"1"时按成功处理
                        if(response instanceof CheckIntegralEnoughResponse &&
                                "1".equals(response.getErrorCode())){
                            ModelResponseHandler.this.onModelSuccess((T) response);
                            return;
                        }
                        ModelResponseHandler.this.onModelFailure(response.getErrorCode(),
                                response.getErrorMessage());

                    }
                } else {
                    ModelResponseHandler.this.onModelSuccess((T) response);
                }
            } catch (Exception e) {
                Log.e("ModelHandler", "[processFailure]" + e.getMessage(), e);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Response response) {
            processResponse(response);
        }

        @Override
        public void onError(Throwable e) {
            Log.e("ModelHandler", "[onError]" + e.getMessage(), e);
            // JSON syntax errors get the app's generic network error string; any other error
            // forwards its own message. Both use code "101".
            if (e != null && e instanceof JsonSyntaxException) {
                reportFailure("101",
                        AppInfo.getContext().getString(R.string.net_error));
            } else {
                reportFailure("101", e.getMessage());
            }
        }

        @Override
        public void onComplete() {

        }
    };
}
