/*
 * Queries staff state at the "/localOfficeHall/getStaffState" RESTful path, carrying only an open
 * key read at construction. isWithHttps is left as the base class sets it.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class StaffStateRequest extends Request4RESTful {
    private String openKey;

    public StaffStateRequest() {
        this.url = "/localOfficeHall/getStaffState";
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

}
