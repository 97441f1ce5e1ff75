/*
 * Request body with an open key taken from OpenKeyUtils when the object is built and a namespace
 * preset to the class-named string. Its parksCode is left null until the caller sets it.
 */
package cn.telvobex.feparks.function.main.base;

import kotlin.jvm.internal.Intrinsics;

import cn.telvobex.support.utils.OpenKeyUtils;

public final class TakeAwayIntegralRequest {
    public final String getNamespace() {
        return this.namespace;
    }

    public final String getOpenKey() {
        return this.openKey;
    }

    public final String getParksCode() {
        return this.parksCode;
    }

    public final void setNamespace(String namespace) {
        Intrinsics.checkParameterIsNotNull(namespace, "<set-?>");
        this.namespace = namespace;
    }

    /**
     * Unlike setNamespace, this setter has no null check, so the key can be cleared.
     */
    public final void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public final void setParksCode(String parksCode) {
        this.parksCode = parksCode;
    }

    private String openKey = OpenKeyUtils.getEncodedOpenKey();
    private String namespace = "TakeAwayIntegralRequest";
    private String parksCode;
}
