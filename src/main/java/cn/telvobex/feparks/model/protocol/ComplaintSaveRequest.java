/*
 * Request model for the "ComplaintSaveRequest" namespace, bundling a complaint's type, content,
 * image, contact name, phone and att field with the encoded open key. The constructor sets the
 * namespace and open key; every other field starts null and is set by the caller through its
 * setter before the request is sent.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ComplaintSaveRequest extends Request {
    private String openKey;
    private String type;
    private String content;
    private String img;
    private String contacts;
    private String phone;
    private String att;

    public ComplaintSaveRequest() {
        super.setNamespace("ComplaintSaveRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getAtt() {
        return att;
    }

    public void setAtt(String att) {
        this.att = att;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getOpenKey() {
        return openKey;
    }

    /**
     * Overwrites the key filled by the constructor; call it after construction if a different key
     * is needed.
     */
    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
