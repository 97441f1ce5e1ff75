package cn.telvobex.feparks.api;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the Retrofit models (tab bar, floors, login, topics): observer() runs a call on io and
 * hands its result to the main thread.
 */
public class BaseModel {
    protected <T> Observable<T> observer(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
