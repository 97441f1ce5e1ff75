/*
 * Gathers a goods release's img, releaseTime, contacts, phone and content with the encoded open
 * key. Setters only store their argument, so any order works and unset fields remain null.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class ReleaseGoodsSaveRequest extends Request {
    private String img;
    private String openKey;
    /**
     * A plain string: this class neither parses nor checks the time, so the caller decides its
     * format.
     */
    private String releaseTime;
    private String contacts;
    private String phone;
    private String content;

    public ReleaseGoodsSaveRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("ReleaseGoodsSaveRequest");
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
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
