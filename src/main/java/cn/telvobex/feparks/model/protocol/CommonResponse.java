/*
 * Response model exposing enterprise and park details through getters only; no setters exist here,
 * so the fields are filled outside these methods, and any absent value reads as null.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;

public class CommonResponse extends Response {

    private String id;
    private String name;
    private String logo;
    /**
     * Boxed Integer, so a missing type is null rather than 0; unboxing it into an int would throw.
     */
    private Integer enterprisetype;
    private String enterpriseid;
    private String enterprisetypename;
    private String parksCode;

    public String getEnterpriseid() {
        return enterpriseid;
    }

    public Integer getEnterprisetype() {
        return enterprisetype;
    }

    public String getEnterprisetypename() {
        return enterprisetypename;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getParksCode() {
        return parksCode;
    }
}
