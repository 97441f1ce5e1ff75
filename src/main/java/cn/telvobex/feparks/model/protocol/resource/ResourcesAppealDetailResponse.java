/*
 * Carries the details of one appeal as plain strings, read through getters only; the class has no
 * setters, so the values are filled without these methods and any field never filled stays null.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ResourcesAppealDetailResponse extends Response {
    private String cont;
    private String pub_time;
    private String publisher;
    private String res_type;
    private String tel;
    private String title;
    private String userimg;

    public String getCont() {
        return cont;
    }

    public String getPub_time() {
        return pub_time;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getRes_type() {
        return res_type;
    }

    public String getTel() {
        return tel;
    }

    public String getTitle() {
        return title;
    }

    public String getUserimg() {
        return userimg;
    }
}
