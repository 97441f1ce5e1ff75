/*
 * Request body for one tracker upload: a namespace label, an Env snapshot, an encoded open key and
 * the list of events. TrackerService creates a fresh instance for each post and sets the event
 * list before sending it.
 */
package cn.telvobex.support.viewtracker.data;

import kotlin.jvm.internal.Intrinsics;

import cn.telvobex.support.utils.OpenKeyUtils;

import java.util.List;

public final class DataAnalysis {
    private List<TrackerEvent> data;
    private String namespace;
    private final Env env;
    private String openKey;

    public final List<TrackerEvent> getData() {
        return this.data;
    }

    public final Env getEnv() {
        return this.env;
    }

    public final String getNamespace() {
        return this.namespace;
    }

    public final String getOpenKey() {
        return this.openKey;
    }

    public final void setData(List<TrackerEvent> data) {
        this.data = data;
    }

    public final void setNamespace(String namespace) {
        Intrinsics.checkParameterIsNotNull(namespace, "<set-?>");
        this.namespace = namespace;
    }

    public final void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    /**
     * Env and the open key are captured here, so each request carries the values current when it
     * was created; setNamespace refuses null, while the data and openKey setters accept it.
     */
    public DataAnalysis() {
        this.namespace = "DataAnalysisRequest";
        this.env = new Env();
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }
}
