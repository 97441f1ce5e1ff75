/*
 * All nine fields are Strings with getters only; status and the three times are not parsed here,
 * so callers get the raw text.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;

/** Reply of PropertyRepairDetailRequest: one repair order, its progress times and its pictures (comma-separated). */
public class PropertyRepairDetailResponse extends Response {
    /**
     * The status is plain text, not an enum or number, so comparing it is up to the caller.
     */
    private String status;
    private String content;
    private String address;
    private String contacts;
    private String phone;
    private String pics;
    private String createtime;
    /**
     * A time never assigned is null, so callers should check before formatting or parsing.
     */
    private String accepttime;
    private String finishtime;

    public String getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public String getContacts() {
        return contacts;
    }

    public String getPhone() {
        return phone;
    }

    public String getPics() {
        return pics;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getAccepttime() {
        return accepttime;
    }

    public String getFinishtime() {
        return finishtime;
    }
}
