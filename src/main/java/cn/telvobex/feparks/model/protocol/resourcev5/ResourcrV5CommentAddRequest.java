/*
 * Builds a request aimed at the saveComment path for the given order id. The comment text is added
 * through setDetail. The open key and park code are captured when the object is constructed.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class ResourcrV5CommentAddRequest extends Request4RESTful {
    private static String URL = "/mobile/parkresource/saveComment";
    /**
     * orderid is set only in the constructor and has no accessor. detail stays null until
     * setDetail is called.
     */
    private String orderid, openKey, detail, parkscode;

    public ResourcrV5CommentAddRequest(String orderid) {
        url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
        parkscode = UserManager.getInstance().getParkCode2();
        isWithHttps = false;
        this.orderid = orderid;
    }

    public String getDetail() {
        return detail;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    /**
     * detail is stored as given; no length or emptiness check is made.
     */
    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }
}
