/*
 * Holds the parameters for the delHistoryUser call: the encoded open key from the constructor and
 * to_userid, which stays null until setTo_userid is called.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class TransferDelUserRequest extends Request4RESTful {
    private static String URL = "delHistoryUser";
    private String openKey;
    private String to_userid;

    public TransferDelUserRequest() {
        this.url = URL;
        // isWithHttps is left as Request4RESTful sets it.
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getTo_userid() {
        return to_userid;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setTo_userid(String to_userid) {
        this.to_userid = to_userid;
    }
}
