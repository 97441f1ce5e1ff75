/*
 * Gathers a propaganda entry's title, contacts, phone, content and att with the encoded open key
 * for saving. The setters can be called in any order, and a field that is never set stays null.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class ParkPropagandaSaveRequest extends Request {
    private String att;
    private String openKey;
    private String title;
    private String contacts;
    private String phone;
    private String content;

    public ParkPropagandaSaveRequest() {
        // Taken once, so the key is the one current when the request was built.
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("ParkPropagandaSaveRequest");
    }

    public void setAtt(String att) {
        this.att = att;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
