/*
 * Request model for the "CheckIntegralEnoughRequest" namespace: the constructor sets the namespace
 * and fills the encoded open key, and the caller supplies the point count through setPrice.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class CheckIntegralEnoughRequest extends Request {

    private String openKey;
    /**
     * Holds the points amount as a string, so it is sent exactly as the caller formats it, with no
     * parsing here.
     */
    private String price;//积分数

    public CheckIntegralEnoughRequest() {
        super.setNamespace("CheckIntegralEnoughRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
