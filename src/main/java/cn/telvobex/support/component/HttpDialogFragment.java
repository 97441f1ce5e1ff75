/*
 * Gives dialog fragments the same request dispatch as the request-capable fragment base: RESTful
 * requests go over HTTPS or plain HTTP according to their flag, and all others go through the
 * generic API call. Results arrive in onRequestSuccess, onRequestFailure and, for cached data,
 * onSuccess2. The generic path uses WeakDialogCallback, which holds the fragment weakly and
 * overrides no cache hook. The two RESTful paths instead use anonymous handlers that call the
 * fragment directly and also forward cached responses. Failures with code "-400" produce no
 * message here.
 */
package cn.telvobex.support.component;

import android.support.v4.app.DialogFragment;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.http.ModelResponseHandler;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;

import java.lang.ref.WeakReference;

public class HttpDialogFragment extends DialogFragment {

    /**
     * 发送网络请求
     */
    public <T extends Response> void request(Request request, Class<T> responseClass) {
        if (request instanceof Request4RESTful) {//使用REST API进行请求
            Request4RESTful restRequest = (Request4RESTful) request;
            if (restRequest.isWithHttps()) {//使用Https进行请求
                requestHttps(restRequest, responseClass);
            } else {//使用Http进行请求
                requestPlain(restRequest, responseClass);
            }
        } else {//使用请求API进行请求
            // WeakDialogCallback overrides no cache hook, so onSuccess2 is not called from this
            // path.
            HttpApiManager.request(request, new WeakDialogCallback<>(this, responseClass, request));
        }
    }

    /**
     * 发送网络请求到服务端（使用Http）
     */
    public <T extends Response> void requestPlain(Request4RESTful restRequest, Class<T> responseClass) {
        // The anonymous handler keeps a direct reference to this fragment and to the RESTful
        // request, which it passes back to the hooks.
        HttpApiManager.requestRestful(restRequest, new ModelResponseHandler<T>(responseClass) {

            @Override
            public void onModelSuccess(T response) {
                super.onModelSuccess(response);

                //执行成功之后的业务
                onRequestSuccess(restRequest, response);
            }

            @Override
            public void onModelFailure(String errorCode, String errorMessage) {
                super.onModelFailure(errorCode, errorMessage);

                //执行失败之后的业务
                onRequestFailure(restRequest, errorCode, errorMessage);
            }

            // Cached responses go to onSuccess2 after the base handler has run; the HTTPS handler
            // below does the same.
            @Override
            public void onCacheLoaded(T response) {
                super.onCacheLoaded(response);
                onSuccess2(response);
            }
        });
    }

    /**
     * 发送网络请求到服务端（使用Https）
     */
    public <T extends Response> void requestHttps(Request4RESTful restRequest, Class<T> responseClass) {
        HttpApiManager.requestHttps(restRequest, new ModelResponseHandler<T>(responseClass) {

            @Override
            public void onModelSuccess(T response) {
                super.onModelSuccess(response);

                //执行成功之后的业务
                onRequestSuccess(restRequest, response);
            }

            @Override
            public void onModelFailure(String errorCode, String errorMessage) {
                super.onModelFailure(errorCode, errorMessage);

                //执行失败之后的业务
                onRequestFailure(restRequest, errorCode, errorMessage);
            }

            @Override
            public void onCacheLoaded(T response) {
                super.onCacheLoaded(response);
                onSuccess2(response);
            }
        });
    }

    /**
     * 网络请求成功之后的业务，在子类进行实现
     *
     * @param request  请求的request
     * @param response 请求响应的response
     */
    protected void onRequestSuccess(Request request, Response response) {
    }

    /**
     * 网络请求失败之后的业务，默认会有一个提示
     *
     * @param request 请求的request
     */
    protected void onRequestFailure(Request request, String errorCode, String erroressage) {
        // An error with code "-400" shows nothing; every other error shows either the server
        // message or the generic network error text.
        if (!"-400".equals(errorCode)) {//如果不是-400的错误
            if (StringUtils.isNotEmpty(erroressage)) {
                // The server-message toast needs the host activity and is skipped once the dialog
                // is detached; the fallback text goes through ToastUtils without it.
                android.app.Activity activity = getActivity();
                if (activity != null) {
                    Toast.makeText(activity, erroressage, Toast.LENGTH_SHORT).show();
                }
            } else {
                ToastUtils.show(R.string.net_error);
            }
        }
    }

    /**
     * 加载缓存数据之后，在子类进行实现
     *
     * @param response 请求响应的response
     */
    protected void onSuccess2(Response response) {
    }

    static class WeakDialogCallback<T extends Response> extends ModelResponseHandler<T> {
        /**
         * A weak reference, so a pending call does not keep the dialog alive; results are dropped
         * once the dialog has been collected.
         */
        private WeakReference<HttpDialogFragment> fragmentRef;
        private Request request;

        @SuppressWarnings("unchecked")
        public WeakDialogCallback(HttpDialogFragment fragment, Class responseClass, Request request) {
            super(responseClass);
            this.request = request;
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onModelSuccess(T response) {
            HttpDialogFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // The base handler runs only while the dialog is still reachable, and then the
                // hook receives the original request object.
                super.onModelSuccess(response);

                //执行成功之后的业务
                fragment.onRequestSuccess(request, response);
            }
        }

        @Override
        public void onModelFailure(String errorCode, String errorMessage) {
            HttpDialogFragment fragment = fragmentRef.get();
            if (fragment != null) {
                super.onModelFailure(errorCode, errorMessage);

                //执行失败之后的业务
                fragment.onRequestFailure(request, errorCode, errorMessage);
            }
        }
    }
}
