/*
 * Requires the hosting activity to implement ResultCallback, or onCreate throws
 * ClassCastException. It keeps that activity as backHandler and passes this fragment to its
 * onResult on every onStart.
 */
package cn.telvobex.support.component;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import cn.telvobex.support.component.callback.ResultCallback;

/**
 * 处理 Fragment 的物理返回键
 */
public abstract class BackHandledFragment<T extends ViewDataBinding> extends BaseFragment<T> {

    protected ResultCallback backHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!(getActivity() instanceof ResultCallback))
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        else
            backHandler = (ResultCallback) getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        backHandler.onResult(this);
    }

}
