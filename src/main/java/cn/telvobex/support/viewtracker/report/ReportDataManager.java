/*
 * Entry point for recording tracker events and for starting periodic uploads. report turns an
 * operation type, an optional stay time and an attribute map into a TrackerEvent and passes it to
 * TrackerService, which queues or sends it. initTimer schedules TrackerService.intervalRePort to
 * flush that queue every given number of seconds. The class is a lazily created singleton reached
 * through getInstance.
 */
package cn.telvobex.support.viewtracker.report;

import android.util.Log;

import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.viewtracker.data.TrackerAttribute;
import cn.telvobex.support.viewtracker.data.TrackerEvent;
import cn.telvobex.support.viewtracker.service.TrackerService;

import com.tmall.wireless.viewtracker.internal.config.TrackerSwitches;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class ReportDataManager {

    private static final String TAG = ReportDataManager.class
            .getSimpleName();

    private ReportDataManager() {
    }

    /**
     * Holder idiom: the JVM creates the instance when getInstance first touches this class, and
     * class initialization makes that creation happen once across threads.
     */
    private static class ReportDataManagerHolder {
        private static ReportDataManager reportDataManager = new ReportDataManager();
    }

    public static ReportDataManager getInstance() {
        return ReportDataManagerHolder.reportDataManager;
    }

    /**
     * 每n秒上报一次埋点数据
     */
    public void initTimer(final long period) {
        // No timer starts unless TrackerSwitches.trackingOn is true. Each call subscribes another
        // interval, whose first tick comes after one full period rather than at once. Ticks run on
        // the main thread and flush the queued events.
        if (TrackerSwitches.trackingOn) {
            // The returned Disposable is not kept, so once started the interval keeps firing for
            // the life of the process; period is in seconds, so 60 flushes once a minute.
            Observable.interval(period, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    Log.e(TAG, period + "s  执行一次呗");
                    TrackerService.INSTANCE.intervalRePort();
                }
            });
        }
    }

    /**
     * 上报一个埋点事件
     */
    public void report(String operationType, String stay,
                       HashMap<String, Object> kv) {
        // The new event already carries the user ID, park code and network type from its
        // constructor.
        TrackerEvent event = new TrackerEvent();
        // stayTime is set only when StringUtils.isNotEmpty accepts stay; otherwise it stays null.
        if (StringUtils.isNotEmpty(stay)) {
            event.setStayTime(stay);
        }
        event.setOperationType(operationType);
        // A null map still reports the event, with only the operation type and stay time set.
        if (null == kv) {
            TrackerService.INSTANCE.report(event);
            return;
        }
        // Each key is copied only if its value is a String: a map of {page_name=5} leaves pageName
        // null, and a missing key leaves its field unset.
        if (kv.containsKey(TrackerAttribute.PAGE_NAME)) {
            Object objectPage_name = kv.get(TrackerAttribute.PAGE_NAME);
            if (objectPage_name instanceof String) {
                event.setPageName((String) objectPage_name);
            }
        }
        if (kv.containsKey(TrackerAttribute.MODULE_TYPE)) {
            Object objectModule_type = kv.get(TrackerAttribute.MODULE_TYPE);
            if (objectModule_type instanceof String) {
                event.setModuleType((String) objectModule_type);
            }
        }
        if (kv.containsKey(TrackerAttribute.BUSINESS_TYPE)) {
            Object objectBusiness_type = kv.get(TrackerAttribute.BUSINESS_TYPE);
            if (objectBusiness_type instanceof String) {
                event.setBusinessType((String) objectBusiness_type);
            }
        }
        if (kv.containsKey(TrackerAttribute.TAG)) {
            Object objectTag = kv.get(TrackerAttribute.TAG);
            if (objectTag instanceof String) {
                event.setTags((String) objectTag);
            }
        }
        if (kv.containsKey(TrackerAttribute.TITLE)) {
            Object objectTitle = kv.get(TrackerAttribute.TITLE);
            if (objectTitle instanceof String) {
                event.setTitle((String) objectTitle);
            }
        }
        if (kv.containsKey(TrackerAttribute.CREATE_TIME)) {
            Object objectCreate_time = kv.get(TrackerAttribute.CREATE_TIME);
            if (objectCreate_time instanceof String) {
                event.setCreateTime((String) objectCreate_time);
            }
        }
        TrackerService.INSTANCE.report(event);
    }

}
