/*
 * Wraps a response stream so that each emitted BaseResponse is checked for a success code,
 * failures become a BusinessException, and the stream is tied to the activity lifecycle when the
 * view is an RxAppCompatActivity. The constructor picks the lifecycle transformer once. apply then
 * chains doOnSubscribe, the code-checking map, that transformer, subscribeOn(io) and
 * observeOn(main thread) in that order. The network work runs on the IO scheduler, and results
 * reach observers on the Android main thread, where they may touch views.
 */
package cn.telvobex.feparks.api;

import cn.telvobex.feparks.exception.BusinessException;
import cn.telvobex.support.callback.BaseResponse;
import cn.telvobex.support.callback.BaseView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ApiTransformer<T> implements ObservableTransformer {
    private static String TAG = "CustomTransformer";

    private ObservableTransformer transformer;

    public ApiTransformer(BaseView view) {
        // An RxAppCompatActivity's bindToLifecycle ends the stream at the matching lifecycle
        // event. Any other view gets IdentityTransformer, which leaves the stream unbound to a
        // lifecycle.
        transformer = (view instanceof RxAppCompatActivity) ? ((RxAppCompatActivity) view).bindToLifecycle() : new IdentityTransformer();
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return upstream.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                onSubscribeStart(disposable);
            }

            // Empty hook called from accept for each subscription; it does nothing on its own.
            public void onSubscribeStart(Disposable disposable) throws Exception {
            }
        }).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse response) throws Exception {
                return checkReturnCode(response);
            }

            // A response is rejected only when both codes differ from "0". For example,
            // return_code "0" with errorCode null passes, return_code "1" with errorCode "0" also
            // passes, and return_code "1" with errorCode "2" throws.
            public BaseResponse checkReturnCode(BaseResponse response) throws Exception {
                if (!"0".equals(response.getReturn_code()) && !"0".equals(response.getErrorCode())) {
                    // return_msg becomes the exception message, which ResponseObserver.onError
                    // shows as a toast.
                    throw new BusinessException(response.getReturn_msg());
                }
                return response;
            }
        }).compose(transformer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Pass-through transformer returning upstream unchanged, used when no lifecycle binding is
     * possible.
     */
    public static class IdentityTransformer implements ObservableTransformer {

        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream;
        }
    }
}
