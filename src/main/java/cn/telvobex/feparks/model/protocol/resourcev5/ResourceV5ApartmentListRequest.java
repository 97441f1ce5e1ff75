/*
 * Builds a request aimed at the getApartmentList path. It holds an id plus an optional start and
 * end time next to the open key and park code. The constructor fills url, openKey, parkscode,
 * isWithHttps and id; the time window is added afterwards through setters.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class ResourceV5ApartmentListRequest extends Request4RESTful {
    private static String URL = "/mobile/parkresource/getApartmentList";
    /**
     * starttime and endtime stay null until setStarttime and setEndtime run, because the
     * constructor does not touch them.
     */
    private String starttime, endtime, openKey, parkscode, id;

    public ResourceV5ApartmentListRequest(String id) {
        url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
        // parkscode is a snapshot taken at construction, so an object built before the user's park
        // code changes keeps the old value.
        parkscode = UserManager.getInstance().getParkCode2();
        isWithHttps = false;
        this.id = id;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getId() {
        return id;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }
}
