/*
 * Carries one enterprise resource's details as ten Strings read through getters only.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class EnterpriseResourcesDetailResponse extends Response {
    private String address;
    private String contacts;
    private String contacts_tel;
    private String img;
    /**
     * is_proxy is a String, so callers compare its text rather than test a boolean.
     */
    private String is_proxy;
    private String publisher;
    /**
     * res_type, res_name, summary, contacts and contacts_tel share names with the fields
     * EnterpriseResourcesSaveRequest sends; the other five appear only in this reply.
     */
    private String res_name;
    private String res_type;
    private String summary;
    private String tel;

    public String getAddress() {
        return address;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContacts_tel() {
        return contacts_tel;
    }

    public String getImg() {
        return img;
    }

    public String getIs_proxy() {
        return is_proxy;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getRes_name() {
        return res_name;
    }

    public String getRes_type() {
        return res_type;
    }

    public String getSummary() {
        return summary;
    }

    public String getTel() {
        return tel;
    }
}
