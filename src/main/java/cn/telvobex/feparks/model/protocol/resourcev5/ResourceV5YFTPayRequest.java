/*
 * Builds a request aimed at the same getMethodByType path that ResourceV5PayTypeRequest uses,
 * carrying an order id, an encoded open key, the park code and a fixed pay type.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class ResourceV5YFTPayRequest extends Request4RESTful {
    private static String URL = "/mobile/parkresource/getPayMethodByType";
    private String orderid, openKey, payType, parkscode;

    public ResourceV5YFTPayRequest(String orderid) {
        url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
        parkscode = UserManager.getInstance().getParkCode2();
        isWithHttps = false;
        this.orderid = orderid;
        // payType is always the literal "3". The class has no setters, so it cannot be changed
        // after construction.
        payType = "3";
    }
}
