/*
 * Checks an order by its pay number. The constructor sets the path and the open key, and the
 * caller supplies payNo, which stays null until it is set.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class CheckOrderRequest extends Request4RESTful {
    private static String URL = "shop/v2/checkOrder";
    private String openKey;
    private String payNo;

    public CheckOrderRequest() {
        this.url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }
}
