/*
 * Carries one enterprise record on top of BaseResponse: ids, a numeric type and its name, logo,
 * name, namespace, park code, user id and an errorMessage. enterprisetype, errorMessage and userId
 * have getters but no setters, so these methods never assign them.
 */
package cn.telvobex.feparks.model.vo.gongzuotai;

import cn.telvobex.support.callback.BaseResponse;

public final class CurrentEnterpriseResponse extends BaseResponse {


    private String    enterpriseid;
    /**
     * Boxed Integer, so it is null when never set. Unboxing the getter's result to int in that
     * case throws NullPointerException.
     */
    private Integer   enterprisetype;
    private String    enterprisetypename;
    private String    errorMessage;
    private String    id;
    private String    logo;
    private String    name;
    private String    namespace;
    private String    parksCode;
    private String    userId;

    public final String getEnterpriseid() {
        return enterpriseid;
    }

    public final Integer getEnterprisetype() {
        return enterprisetype;
    }

    public final String getEnterprisetypename() {
        return enterprisetypename;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

    public final String getId() {
        return id;
    }

    public final String getLogo() {
        return logo;
    }

    public final String getName() {
        return name;
    }

    public final String getNamespace() {
        return namespace;
    }

    public final String getParksCode() {
        return parksCode;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setEnterpriseid(String enterpriseid) {
        this.enterpriseid = enterpriseid;
    }

    public final void setEnterprisetypename(String enterprisetypename) {
        this.enterprisetypename = enterprisetypename;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLogo(String logo) {
        this.logo = logo;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public final void setParksCode(String parksCode) {
        this.parksCode = parksCode;
    }
}
