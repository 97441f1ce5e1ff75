/*
 * Menu query whose only field is the park code. It is read from the user manager at construction
 * and can be replaced through setParkscode; unlike most requests here, it sends no open key.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.UserManager;

/**
 * @desc 菜单
 */
public class OfficeHallServiceListRequest extends Request {

    private String parkscode;

    public OfficeHallServiceListRequest() {
        super.setNamespace("OfficeHallServiceListRequest");
        parkscode = UserManager.getInstance().getParkCode2();
    }

    public String getParkscode() {
        return parkscode;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }
}
