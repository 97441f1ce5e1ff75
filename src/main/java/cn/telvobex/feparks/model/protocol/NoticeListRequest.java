/*
 * Notice-list query carrying the open key, two type fields and a park code. The open key comes
 * from a field initializer, which Java runs after the base constructor and before setNamespace in
 * the body.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class NoticeListRequest extends Request {

    private String openKey = OpenKeyUtils.getEncodedOpenKey();
    private String type;
    private String listType;
    /**
     * Unlike the lost-and-found requests, parkscode is not read from the user manager here. It
     * stays null, like type and listType, unless set.
     */
    private String parkscode;

    public NoticeListRequest() {
        super.setNamespace("NoticeListRequest");
    }

    public String getListType() {
        return listType;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getType() {
        return type;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
