/*
 * Names one address by address_id under the "DefaultAddressRequest" namespace and carries the
 * encoded open key; address_id stays null until setAddress_id is called.
 */
package cn.telvobex.feparks.model.protocol.setting;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class DefaultAddressRequest extends Request {
    private String address_id;
    private String openKey;

    /**
     * The key is read once here, not each time the request is used.
     */
    public DefaultAddressRequest() {
        super.setNamespace("DefaultAddressRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
