/*
 * Response payload pairing an isRead string with a list of TopMessageItem entries. The no-argument
 * constructor delegates through the mask constructor with mask 3, so both fields start null until
 * filled.
 */
package cn.telvobex.feparks.function.main.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

import cn.telvobex.support.http.base.Response;

import java.util.List;

public final class TopmessagesResponse extends Response {

    public final List<TopMessageItem> getMessageList() {
        return this.messageList;
    }

    /**
     * Returns the string as received; it is not converted to a boolean.
     */
    public final String isRead() {
        return this.isRead;
    }

    public final void setMessageList(List<TopMessageItem> messageList) {
        this.messageList = messageList;
    }

    public final void setRead(String isRead) {
        this.isRead = isRead;
    }

    private String isRead;
    private List<TopMessageItem> messageList;

    public TopmessagesResponse(String isRead, List<TopMessageItem> messageList) {
        this.isRead = isRead;
        this.messageList = messageList;
    }

    // Bits of mask mark the arguments that fall back to their default (null)
    public TopmessagesResponse(String isRead, List messageList, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (String) null : isRead, (mask & 2) != 0 ? (List) null : messageList);
    }

    public TopmessagesResponse() {
        // Mask 3 sets bits 1 and 2, sending null for both isRead and messageList.
        this((String) null, (List) null, 3, (DefaultConstructorMarker) null);
    }
}
