/*
 * Builds a bill detail request for a date string, carrying an encoded open key taken at
 * construction.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class CheckBillDetailRequest extends Request {
    private String date;
    private String openKey;

    public CheckBillDetailRequest() {
        super();
        setNamespace("CheckBillDetailRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getDate() {
        return this.date;
    }

    public String getOpenKey() {
        return this.openKey;
    }

    /**
     * date is passed through unchanged as a string; this class applies no format or check.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
