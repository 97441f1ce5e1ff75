/*
 * Request model for the "CheckBillRequest" namespace carrying a date string and an encoded open
 * key; the constructor fills the key, so callers only need to set the date before sending.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class CheckBillRequest extends Request {
    private String date;
    private String openKey;

    public CheckBillRequest() {
        super.setNamespace("CheckBillRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
