/*
 * Describes a request for a subject's detail by subject id, with an open key captured at
 * construction. Both the constructor and the setter check subjectId with Intrinsics. That check
 * throws on null, so the field never holds null.
 */
package cn.telvobex.feparks.function.topicv4.base;

import kotlin.jvm.internal.Intrinsics;

import cn.telvobex.support.utils.OpenKeyUtils;

public final class TopicSpecialRequest extends HttpRequest {
    private String subjectId;
    private final String openKey;

    public TopicSpecialRequest(String subjectId) {
        super();
        // The check runs before the assignment, so a null argument leaves no half-built object in
        // use.
        Intrinsics.checkParameterIsNotNull(subjectId, "subjectId");
        this.subjectId = subjectId;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public final String getOpenKey() {
        return this.openKey;
    }

    public final String getSubjectId() {
        return this.subjectId;
    }

    @Override
    public String getUrl() {
        return "/mobile/topicPlaza/subjectDetail";
    }

    public final void setSubjectId(String subjectId) {
        // The same null check guards later updates, keeping subjectId non-null after construction.
        Intrinsics.checkParameterIsNotNull(subjectId, "<set-?>");
        this.subjectId = subjectId;
    }
}
