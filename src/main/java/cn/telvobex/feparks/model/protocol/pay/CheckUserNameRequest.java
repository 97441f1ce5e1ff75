/*
 * Checks a username with the server. The open key comes from OpenKeyUtils at construction, and the
 * caller must set the username before the request is used.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class CheckUserNameRequest extends Request4RESTful {
    private static String URL = "checkUsername";

    private String openKey;
    private String username;

    public CheckUserNameRequest() {
        this.url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getUsername() {
        return username;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
