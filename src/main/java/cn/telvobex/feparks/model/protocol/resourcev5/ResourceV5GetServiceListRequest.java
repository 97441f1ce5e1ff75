/*
 * Builds a request aimed at the getMeetingRoomServiceList path for the meeting-room id passed in
 * as mid. It stores an encoded open key but no park code. url and isWithHttps are inherited fields
 * set in the constructor.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ResourceV5GetServiceListRequest extends Request4RESTful {
    private static String URL = "/mobile/parkresource/getMeetingRoomServiceList";
    private String openKey;
    private String mid;

    public ResourceV5GetServiceListRequest(String mid) {
        url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
        isWithHttps = false;
        // mid is stored as given, null included; setMid can replace it later.
        this.mid = mid;
    }

    public String getMid() {
        return mid;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
