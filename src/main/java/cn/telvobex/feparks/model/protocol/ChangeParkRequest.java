/*
 * Builds a request to switch a user to another park, carrying the user id, the park code and an
 * encoded open key read at construction.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ChangeParkRequest extends Request {

    private String userid;//用户ID
    private String parkscode; //园区Id
    private String openKey;



    public ChangeParkRequest() {
        super();
        setNamespace("ChangeParkRequest");
        // Only the namespace and open key are set here; userid and parkscode stay null until their
        // setters run.
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getUserid() {
        return userid;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
