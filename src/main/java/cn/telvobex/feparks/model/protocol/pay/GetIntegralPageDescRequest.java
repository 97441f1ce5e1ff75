/*
 * Carries the parameters for the integral page description call: the inherited url is pointed at
 * the fixed path, openKey is filled at construction, and parkscode stays null until setParkscode
 * is called.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class GetIntegralPageDescRequest extends Request4RESTful{
    private static String URL = "/mobilev2/integral/getIntegralPageDesc";

    private String openKey;
    private String parkscode;

    public GetIntegralPageDescRequest() {
        this.url = URL;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
        // Clears the inherited isWithHttps flag for this request.
        this.isWithHttps = false;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }
}
