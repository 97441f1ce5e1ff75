/*
 * Base Observer for BaseResponse streams: each item is passed to onSuccess, which subclasses
 * override. On error, it prints the stack trace and shows a toast: the exception message for a
 * BusinessException, such as the one ApiTransformer throws on a bad return code, and the net_error
 * resource otherwise.
 */
package cn.telvobex.feparks.api;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.exception.BusinessException;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.callback.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ResponseObserver<T extends BaseResponse> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    /**
     * No-op by default; subclasses override this to handle a successful response.
     */
    public void onSuccess(T t) {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Only business errors expose their server message; all other failures show the generic
        // network error.
        if (e instanceof BusinessException) {
            ToastUtils.showToast(e.getMessage());
        } else {
            ToastUtils.showToast(R.string.net_error);
        }
    }

    @Override
    public void onComplete() {

    }
}
