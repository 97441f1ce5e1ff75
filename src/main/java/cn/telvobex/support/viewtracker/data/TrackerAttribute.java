/*
 * Key names that ReportDataManager.report looks up in its attribute map to fill TrackerEvent
 * fields; a value under one of these keys is copied only when it is a String.
 */
package cn.telvobex.support.viewtracker.data;

/**
 * ViewTracker's attribute_ kv.
 */
public final class TrackerAttribute {
    public static final String BUSINESS_TYPE = "businessType";
    public static final String CREATE_TIME = "create_time";
    public static final Companion Companion = new Companion();
    public static final String MODULE_TYPE = "module_type";
    public static final String PAGE_NAME = "page_name";
    public static final String TAG = "tag";
    public static final String TITLE = "title";

    public static final class Companion {
        private Companion() {
        }
    }
}
