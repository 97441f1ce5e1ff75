/*
 * Builds a request aimed at the getMeetingRoomList path. It carries an encoded open key, the
 * user's park code and an optional date. The constructor fills the first two, and the date is left
 * for setDate.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class ResourceV5MeetingRoomListRequest extends Request4RESTful {
    private static String URL = "/mobile/parkresource/getMeetingRoomList";
    /**
     * date stays null after construction until setDate is called. It is a plain String, so no date
     * format is enforced here.
     */
    private String openKey, date, parkscode;

    public ResourceV5MeetingRoomListRequest() {
        url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
        parkscode = UserManager.getInstance().getParkCode2();
        isWithHttps = false;
    }

    public String getDate() {
        return date;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }


    public void setDate(String date) {
        this.date = date;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }
}
