/*
 * Queues tracker events and uploads them. In RELEASE mode report adds events to a shared static
 * list, and postAll sends the whole list in one request once its size passes the threshold or when
 * ReportDataManager's timer calls intervalRePort. Breakdown and useTime events, and every event in
 * other modes, go out alone through postOnly. Requests go through mService, run on the io
 * scheduler and end in observers that log the outcome.
 */
package cn.telvobex.support.viewtracker.service;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import cn.telvobex.feparks.function.main.utils.UseTimeUtils;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.http.RetrofitClient;
import cn.telvobex.support.viewtracker.Tracker;
import cn.telvobex.support.viewtracker.data.DataAnalysis;
import cn.telvobex.support.viewtracker.data.DataAnalysisResponse;
import cn.telvobex.support.viewtracker.data.TrackerBusinessType;
import cn.telvobex.support.viewtracker.data.TrackerEvent;
import cn.telvobex.support.viewtracker.data.TrackerMode;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class TrackerService {
    /**
     * Built once in the static block by RetrofitClient; postOnly and postAll send through it, not
     * through mRetrofit.
     */
    private final static TrackerAPIDef mService;
    private static Retrofit mRetrofit;
    private static String baseUrl;
    /**
     * RELEASE-mode batch size, 30 by default; a flush happens only when the queue grows past it.
     */
    private static int mReportThreshold;
    private static final ArrayList<TrackerEvent> mEvents;
    private static String businessType;
    public static final TrackerService INSTANCE;
    private static String TAG = "TrackerService";

    public final String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Changes the URL passed to every later upload; a Retrofit already built by createRetrofit
     * keeps its old base URL.
     */
    public final void setBaseUrl(String baseUrl) {
        Intrinsics.checkParameterIsNotNull(baseUrl, "<set-?>");
        TrackerService.baseUrl = baseUrl;
    }

    public final int getMReportThreshold() {
        return mReportThreshold;
    }

    public final void setMReportThreshold(int mReportThreshold) {
        TrackerService.mReportThreshold = mReportThreshold;
    }

    private final OkHttpClient createOkHttpClient() {
        // All three timeouts use Tracker's timeoutDuration in milliseconds, so the default 3000
        // gives 3 seconds each for connecting, reading and writing.
        OkHttpClient client = (new OkHttpClient.Builder()).connectTimeout(Tracker.INSTANCE.getTimeoutDuration$app_release(), TimeUnit.MILLISECONDS).readTimeout(Tracker.INSTANCE.getTimeoutDuration$app_release(), TimeUnit.MILLISECONDS).writeTimeout(Tracker.INSTANCE.getTimeoutDuration$app_release(), TimeUnit.MILLISECONDS).build();
        Intrinsics.checkExpressionValueIsNotNull(client, "OkHttpClient.Builder().c\u2026nit.MILLISECONDS).build()");
        return client;
    }

    private final Retrofit createRetrofit() {
        // mRetrofit is built only while it is null and is then cached, so later changes to baseUrl
        // or to the timeout don't reach it.
        if (mRetrofit == null) {
            synchronized (this) {
                mRetrofit = (new Retrofit.Builder()).baseUrl(baseUrl).client(INSTANCE.createOkHttpClient()).addConverterFactory(new ToStringConverterFactory()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
            }
        }

        Retrofit retrofit = mRetrofit;
        if (retrofit == null) {
            Intrinsics.throwNpe();
        }

        return retrofit;
    }

    public final void report(TrackerEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (Tracker.INSTANCE.getMode$app_release() == TrackerMode.RELEASE) {
            // 这两类事件不缓存，立即单独上报
            if (TrackerBusinessType.BREAKDOWN.equals(event.getBusinessType()) || TrackerBusinessType.USETIME.equals(event.getBusinessType())) {
                postOnly(event);
                return;
            }
            // The event is queued before the size check, so the event that crosses the threshold
            // goes out in the same batch.
            mEvents.add(event);
            postThreshold();
        } else {
            postOnly(event);
        }

    }

    private final void postThreshold() {
        // The test is strictly greater than: with the default 30, the 31st queued event triggers a
        // post of all 31.
        if (mEvents.size() > threshold()) {
            postAll();
        }

    }

    private final int threshold() {
        // report queues events only in RELEASE mode, so postThreshold in practice compares against
        // mReportThreshold; -1 is kept only for a mode that matches no case.
        int threshold = -1;
        switch (Tracker.INSTANCE.getMode$app_release()) {
            case DEBUG_TRACK:
            case DEBUG_ONLY:
                threshold = 1;
                break;
            case RELEASE:
                threshold = mReportThreshold;
        }

        return threshold;
    }

    public final void postOnly(TrackerEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        ArrayList<TrackerEvent> list = new ArrayList<>();
        list.add(event);
        DataAnalysis analysis = new DataAnalysis();
        analysis.setData(list);
        // UserTimeObserver calls UseTimeUtils.onReportFinished whether this single post succeeds
        // or fails.
        Observer<DataAnalysisResponse> observer = new UserTimeObserver();
        mService.report(baseUrl, analysis).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(observer);
    }

    public final void postAll() {
        // There is no empty check: when the timer fires with nothing queued, a request with an
        // empty data list is still posted.
        List<TrackerEvent> list = INSTANCE.prepareEvents();
        DataAnalysis analysis = new DataAnalysis();
        analysis.setData(list);
        mService.report(baseUrl, analysis).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new IgnoreObserver());
    }

    private final synchronized List<TrackerEvent> prepareEvents() {
        // Copy, then remove the copied events, under INSTANCE's lock, so overlapping flushes
        // through this method don't send the same event twice; removeAll matches by TrackerEvent's
        // inherited identity equals.
        ArrayList<TrackerEvent> list = new ArrayList<>(mEvents);
        mEvents.removeAll(list);
        return list;
    }

    private TrackerService() {
    }

    public final void intervalRePort() {
        this.postAll();
    }

    static {
        // INSTANCE is assigned before the other fields; the upload URL is
        // HttpApiManager.httpsBaseUrl with /mobile appended, read once at class load.
        TrackerService service = new TrackerService();
        INSTANCE = service;
        TAG = "TrackerService";
        mReportThreshold = 30;
        baseUrl = HttpApiManager.httpsBaseUrl + "/mobile";
        mService = RetrofitClient.getInstance().createService(TrackerAPIDef.class);
        mEvents = new ArrayList<>();
    }

    /**
     * Used by postOnly: onReportFinished runs in both onNext and onError, so UseTimeUtils learns
     * that the post ended whether it succeeded or not.
     */
    private static final class UserTimeObserver implements Observer<DataAnalysisResponse> {
        public void onSubscribe(Disposable d) {
            Intrinsics.checkParameterIsNotNull(d, "d");
        }

        public void onNext(DataAnalysisResponse t) {
            Intrinsics.checkParameterIsNotNull(t, "t");
            Log.d(TAG, "onNext() , response = " + t);
            UseTimeUtils.onReportFinished();
        }

        public void onError(Throwable e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            Log.w(TAG, "onError() , ex = " + e);
            UseTimeUtils.onReportFinished();
        }

        public void onComplete() {
        }
    }

    /**
     * Used by postAll; it only logs, and the events it sent were already removed from the queue.
     */
    private static final class IgnoreObserver implements Observer<DataAnalysisResponse> {
        public void onSubscribe(Disposable d) {
            Intrinsics.checkParameterIsNotNull(d, "d");
        }

        public void onNext(DataAnalysisResponse t) {
            Intrinsics.checkParameterIsNotNull(t, "t");
            Log.d(TAG, "onNext() , response = " + t);
        }

        public void onError(Throwable e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            Log.w(TAG, "onError() , ex = " + e);
        }

        public void onComplete() {
        }
    }
}
