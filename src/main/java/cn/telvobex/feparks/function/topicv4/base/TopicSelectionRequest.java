/*
 * Describes a request for the editor selection path, holding only an open key read from
 * OpenKeyUtils when the instance is created.
 */
package cn.telvobex.feparks.function.topicv4.base;

import cn.telvobex.support.utils.OpenKeyUtils;

public final class TopicSelectionRequest extends HttpRequest {
    private final String openKey = OpenKeyUtils.getEncodedOpenKey();

    public final String getOpenKey() {
        return this.openKey;
    }

    @Override
    public String getUrl() {
        return "/mobile/topicPlaza/editorSelection";
    }
}
