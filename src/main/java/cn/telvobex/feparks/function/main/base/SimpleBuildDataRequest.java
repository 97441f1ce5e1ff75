/*
 * Request body whose three fields all start filled: an open key from OpenKeyUtils, a namespace
 * preset to the class name, and an idCode defaulting to "hotPointData". It can therefore be sent
 * without calling any setter.
 */
package cn.telvobex.feparks.function.main.base;

import kotlin.jvm.internal.Intrinsics;

import cn.telvobex.support.utils.OpenKeyUtils;

public final class SimpleBuildDataRequest {
    public final String getIdCode() {
        return this.idCode;
    }

    public final String getNamespace() {
        return this.namespace;
    }

    public final String getOpenKey() {
        return this.openKey;
    }

    /**
     * A null idCode is rejected here, so the field never loses its non-null value.
     */
    public final void setIdCode(String idCode) {
        Intrinsics.checkParameterIsNotNull(idCode, "<set-?>");
        this.idCode = idCode;
    }

    public final void setNamespace(String namespace) {
        Intrinsics.checkParameterIsNotNull(namespace, "<set-?>");
        this.namespace = namespace;
    }

    public final void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    private String openKey = OpenKeyUtils.getEncodedOpenKey();
    private String namespace = "SimpleBuildDataRequest";
    private String idCode = "hotPointData";
}
