/*
 * The Builder collects page name, module type, business type, tags and title into one attribute
 * map under TrackerAttribute keys, plus an optional exposure value. Each commit method passes that
 * same map to ReportDataManager's report together with CLICK or EXPOSURE.
 */
package cn.telvobex.support.viewtracker;

import java.util.HashMap;

import cn.telvobex.support.viewtracker.data.TrackerAttribute;
import cn.telvobex.support.viewtracker.report.ReportDataManager;

/**
 * One tracked click or exposure of a page element, reported through {@link ReportDataManager}.
 * The exposure data (how long it was shown) travels as the event's stay time.
 */
public class FEDataCommit {
    public static final String CLICK = "click";
    public static final String EXPOSURE = "exposure";

    private final HashMap<String, Object> attributes;
    private final Object exposureData;

    private FEDataCommit(Builder builder) {
        // The builder's own map is kept, not copied, so setter calls on the same Builder after
        // create also change what this instance reports.
        attributes = builder.attributes;
        exposureData = builder.exposureData;
    }

    public void commitClickEvent() {
        // Clicks carry no stay time.
        ReportDataManager.getInstance().report(CLICK, null, attributes);
    }

    public void commitExposureEvent() {
        // The exposure value becomes text through String.valueOf, so a long 1500 becomes "1500";
        // with none set, null is passed.
        ReportDataManager.getInstance().report(EXPOSURE, exposureData == null ? null : String.valueOf(exposureData), attributes);
    }

    public void commitAllEvent() {
        // Sends two events, a click and then an exposure, with the same attributes.
        commitClickEvent();
        commitExposureEvent();
    }

    public static class Builder {
        private final HashMap<String, Object> attributes = new HashMap<>();
        private Object exposureData;

        public Builder setPageName(String pageName) {
            attributes.put(TrackerAttribute.PAGE_NAME, pageName);
            return this;
        }

        public Builder setModuleType(String moduleType) {
            attributes.put(TrackerAttribute.MODULE_TYPE, moduleType);
            return this;
        }

        public Builder setBusiness_Type(String businessType) {
            attributes.put(TrackerAttribute.BUSINESS_TYPE, businessType);
            return this;
        }

        public Builder setTags(String tags) {
            attributes.put(TrackerAttribute.TAG, tags);
            return this;
        }

        public Builder setTitle(String title) {
            attributes.put(TrackerAttribute.TITLE, title);
            return this;
        }

        public Builder setExposureData(Object exposureData) {
            this.exposureData = exposureData;
            return this;
        }

        public FEDataCommit create() {
            return new FEDataCommit(this);
        }
    }
}
