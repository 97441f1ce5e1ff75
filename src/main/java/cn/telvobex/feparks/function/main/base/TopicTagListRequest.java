/*
 * Paging request body with an open key from OpenKeyUtils read at construction and a preset
 * namespace. Its page settings are kept as strings that default to pageNumber "1" and pageSize
 * "100".
 */
package cn.telvobex.feparks.function.main.base;

import kotlin.jvm.internal.Intrinsics;

import cn.telvobex.support.utils.OpenKeyUtils;

public final class TopicTagListRequest {
    public final String getNamespace() {
        return this.namespace;
    }

    public final String getOpenKey() {
        return this.openKey;
    }

    public final String getPageNumber() {
        return this.pageNumber;
    }

    public final String getPageSize() {
        return this.pageSize;
    }

    public final void setNamespace(String namespace) {
        Intrinsics.checkParameterIsNotNull(namespace, "<set-?>");
        this.namespace = namespace;
    }

    public final void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    /**
     * Page values are strings, not ints, and only a null check is made; no number or range check
     * is applied.
     */
    public final void setPageNumber(String pageNumber) {
        Intrinsics.checkParameterIsNotNull(pageNumber, "<set-?>");
        this.pageNumber = pageNumber;
    }

    public final void setPageSize(String pageSize) {
        Intrinsics.checkParameterIsNotNull(pageSize, "<set-?>");
        this.pageSize = pageSize;
    }

    private String openKey = OpenKeyUtils.getEncodedOpenKey();
    private String namespace = "TopicTagListRequest";
    private String pageNumber = "1";
    /**
     * With these defaults, a request sent unchanged asks for pageNumber "1" and pageSize "100".
     */
    private String pageSize = "100";
}
