/*
 * Carries the reply to a park change: logo rule type, enterprise id, whether the park is new, an
 * isShowChange flag and a server address. All are plain strings with paired getters and setters
 * and no defaults.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;

public class ChangeParkResponse extends Response {

    /**logo规则类型*/
    private String app_logo_rule;
    /**用户所属企业ID*/
    private String enterpriseid;
    /**是否是新园区*/
    private String isNewParks;
    /**
     * Kept as a raw string like the other flags here; this class does not interpret its value.
     */
    private String isShowChange;
    /**APP请求的服务器地址*/
    private String serverUrl;


    public String getApp_logo_rule() {
        return app_logo_rule;
    }

    public String getEnterpriseid() {
        return enterpriseid;
    }

    public String getIsNewParks() {
        return isNewParks;
    }

    public String getIsShowChange() {
        return isShowChange;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setApp_logo_rule(String app_logo_rule) {
        this.app_logo_rule = app_logo_rule;
    }

    public void setEnterpriseid(String enterpriseid) {
        this.enterpriseid = enterpriseid;
    }

    public void setIsNewParks(String isNewParks) {
        this.isNewParks = isNewParks;
    }

    public void setIsShowChange(String isShowChange) {
        this.isShowChange = isShowChange;
    }

    /**
     * Each field reads null until its setter or an outside assignment fills it, so callers should
     * expect null.
     */
    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }


}
