/*
 * Request body with a required type, an open key fetched from OpenKeyUtils when the object is
 * constructed, and a namespace fixed to the class-named string. All three fields stay mutable
 * through setters.
 */
package cn.telvobex.feparks.function.main.base;

import kotlin.jvm.internal.Intrinsics;

import cn.telvobex.support.utils.OpenKeyUtils;

public final class BuildDesignRequest {
    public BuildDesignRequest(String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.type = type;
        // The key is read only once, so a later change in OpenKeyUtils is not seen unless
        // setOpenKey is called.
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
        this.namespace = "BuildDesignRequest";
    }

    public final String getNamespace() {
        return this.namespace;
    }

    public final String getOpenKey() {
        return this.openKey;
    }

    public final String getType() {
        return this.type;
    }

    public final void setNamespace(String namespace) {
        Intrinsics.checkParameterIsNotNull(namespace, "<set-?>");
        this.namespace = namespace;
    }

    public final void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public final void setType(String type) {
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.type = type;
    }

    private String type;
    private String openKey;
    private String namespace;
}
