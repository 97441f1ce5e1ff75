package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/** 物业报修-提交: a new repair order, with the contact, the place and what is broken. */
public class PropertyRepairSaveRequest extends Request {
    private String openKey;
    private String contacts;
    private String phone;
    private String address;
    private String content;

    public PropertyRepairSaveRequest(String contacts, String phone, String address, String content) {
        setNamespace("PropertyRepairSaveRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
        this.contacts = contacts;
        this.phone = phone;
        this.address = address;
        this.content = content;
    }
}
