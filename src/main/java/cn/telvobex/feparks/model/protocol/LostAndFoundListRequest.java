/*
 * Query for lost-and-found entries. The park code is taken from the user manager at construction
 * and can be overridden, while type and ismy start null and are set by the caller.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.UserManager;

/**
 * @desc 失物列表
 */
public class LostAndFoundListRequest extends Request {

    private String type;
    private String ismy;
    private String parkscode;

    public LostAndFoundListRequest() {
        super.setNamespace("LostAndFoundListRequest");
        // getParkCode2 is read only here, so switching parks later does not update an instance
        // that already exists.
        parkscode = UserManager.getInstance().getParkCode2();
    }

    public String getIsmy() {
        return ismy;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getType() {
        return type;
    }

    public void setIsmy(String ismy) {
        this.ismy = ismy;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
