/*
 * Lazily created singleton that calls ServerTime.tickServerTime once a second on the Android main
 * thread through an RxJava interval. It counts start calls, so the ticks stop only once the stop
 * calls balance the starts.
 */
package cn.telvobex.support.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 用于计时服务器的时间
 */
public class TimerManager {

    private Disposable subscription;
    private int refCount = 0;

    private static volatile TimerManager instance = null;

    public static TimerManager getInstance() {
        if (null == instance) {
            synchronized (TimerManager.class) {
                if (null == instance) {
                    instance = new TimerManager();
                }
            }
        }
        return instance;
    }

    public void startTimer() {
        // Each start throws away the running interval and begins a new one, so the next tick comes
        // a full second later; errors in the stream are ignored.
        refCount++;
        if (null != subscription) {
            subscription.dispose();
        }
        subscription = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> ServerTime.tickServerTime()
                        , throwable -> {
                        });
    }

    public void stopTimer() {
        refCount--;
        if (null != subscription) {
            if (refCount <= 0) {
                subscription.dispose();
            }
        }
    }
}
