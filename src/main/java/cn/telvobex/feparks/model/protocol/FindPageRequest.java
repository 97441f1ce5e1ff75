/*
 * Request model registered under the namespace "FindPageV2Request" rather than the class name; the
 * constructor sets it and the encoded open key, while the park code must be set by the caller.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class FindPageRequest extends Request {

    public FindPageRequest() {
        super.setNamespace("FindPageV2Request");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    private String openKey;
    private String parkscode;

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }
}
