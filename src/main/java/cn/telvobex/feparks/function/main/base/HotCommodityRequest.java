/*
 * Request body whose open key and namespace are set by field initialisers when the object is
 * created. parksCode and typeId start null and must be filled by the caller through their setters.
 */
package cn.telvobex.feparks.function.main.base;

import kotlin.jvm.internal.Intrinsics;

import cn.telvobex.support.utils.OpenKeyUtils;

public final class HotCommodityRequest {

    public final String getNamespace() {
        return this.namespace;
    }

    public final String getOpenKey() {
        return this.openKey;
    }

    public final String getParksCode() {
        return this.parksCode;
    }

    public final String getTypeId() {
        return this.typeId;
    }

    public final void setNamespace(String namespace) {
        Intrinsics.checkParameterIsNotNull(namespace, "<set-?>");
        this.namespace = namespace;
    }

    public final void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public final void setParksCode(String parksCode) {
        this.parksCode = parksCode;
    }

    public final void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * Initialisers run on each construction, so every new instance reads the open key from
     * OpenKeyUtils afresh.
     */
    private String openKey = OpenKeyUtils.getEncodedOpenKey();
    private String namespace = "HotCommodityRequest";
    private String parksCode;
    private String typeId;
}
