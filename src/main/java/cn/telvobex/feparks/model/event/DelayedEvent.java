/*
 * Posts an event carrying an int code to the default EventBus half a second after postDelayed is
 * called, using an RxJava timer.
 */
package cn.telvobex.feparks.model.event;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;

public class DelayedEvent {

    private int code;

    public DelayedEvent(int code) {
        this.code = code;
    }

    /**
     * Observable.timer emits once and then completes. The post sits in onComplete, so it runs
     * after that single emission, on the timer's scheduler (computation by default), not on the
     * caller's thread.
     */
    public static void postDelayed(final int code) {
        Observable.timer(500l, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long l) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        EventBus.getDefault().post(new DelayedEvent(code));
                    }
                });
    }

    public int getCode() {
        return code;
    }

}
