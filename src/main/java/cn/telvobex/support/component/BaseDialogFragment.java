/*
 * Base for data-bound dialogs: onCreateView removes the window title and background, inflates the
 * subclass layout into binding, then calls initViews. requestData sends a request through
 * HttpApiManager and routes its success, failure and cache callbacks to overridable hooks. Each
 * hook receives the original request, so a subclass with several requests can tell them apart.
 * Failures get a default toast unless a subclass overrides onRequestFailure.
 */
package cn.telvobex.support.component;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.http.ModelResponseHandler;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;

public abstract class BaseDialogFragment<T extends ViewDataBinding> extends DialogFragment {

    protected T binding;

    public abstract int getLayoutId();

    public abstract void initViews();

    public <T extends Response> void requestData(Request4RESTful request, Class<T> responseClass) {
        // Each callback first runs the handler's own logic through super, then the matching hook;
        // a cached copy goes to onDataLoaded, never to onRequestSuccess.
        HttpApiManager.request(request, new ModelResponseHandler<T>(responseClass) {
            @Override
            public void onModelSuccess(T model) {
                super.onModelSuccess(model);
                onRequestSuccess(request, model);
            }

            @Override
            public void onModelFailure(String errorCode, String errorMessage) {
                super.onModelFailure(errorCode, errorMessage);
                onRequestFailure(request, errorCode, errorMessage);
            }

            @Override
            public void onCacheLoaded(T model) {
                super.onCacheLoaded(model);
                onDataLoaded(model);
            }
        });
    }

    protected void onRequestSuccess(Request request, Response response) {
    }

    protected void onRequestFailure(Request request, String errorCode, String errorMessage) {
        // Error code -400 is dropped silently; any other failure shows the server message, or the
        // net_error string when that message is empty.
        if (!"-400".equals(errorCode)) {
            if (StringUtils.isNotEmpty(errorMessage)) {
                // A toast needs a context, so a message arriving after the dialog is detached is
                // not shown.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                }
            } else {
                ToastUtils.show(R.string.net_error);
            }
        }
    }

    protected void onDataLoaded(Response response) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Android requires requestFeature before any content is added to the window, so this must
        // run before inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // attachToRoot is false because the framework attaches the returned root itself; binding
        // is assigned before initViews so subclasses can use it there.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initViews();
        return binding.getRoot();
    }


}
