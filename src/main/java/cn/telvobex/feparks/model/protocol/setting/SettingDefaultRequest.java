/*
 * Carries an id and the encoded open key under the "SettingDefaultRequest" namespace; the
 * constructor fixes the namespace and reads the key once, and id stays null until setId is called.
 */
package cn.telvobex.feparks.model.protocol.setting;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class SettingDefaultRequest extends Request {

    private String id;
    private String openKey;

    public SettingDefaultRequest() {
        super.setNamespace("SettingDefaultRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getId() {
        return id;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
