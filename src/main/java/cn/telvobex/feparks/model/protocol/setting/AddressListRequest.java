/*
 * Carries only the encoded open key for an address-list call; the constructor fixes both the
 * namespace and the key, and setOpenKey can replace the key afterwards.
 */
package cn.telvobex.feparks.model.protocol.setting;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class AddressListRequest extends Request {

    private String openKey;

    public AddressListRequest() {
        super.setNamespace("AddressListRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
