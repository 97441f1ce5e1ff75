/*
 * Holds the parameters for the getActiveMore call: the type code passed to the constructor, the
 * encoded open key, and the park code read from the UserManager singleton at construction time.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class RechargeActivityListRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/getActiveMore";
    /**
     * Set only through the constructor; the class exposes no accessor for it.
     */
    private String type_code;


    private String openKey;
    private String parkscode;

    public RechargeActivityListRequest(String typeCode) {
        this.url = URL;
        this.type_code = typeCode;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
        this.parkscode = UserManager.getInstance().getParkCode2();
        // Clears the inherited isWithHttps flag.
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
