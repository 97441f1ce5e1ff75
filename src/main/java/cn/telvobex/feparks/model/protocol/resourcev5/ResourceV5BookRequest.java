/*
 * Builds a request aimed at the saveOrder path and gathers the details of one booking: date,
 * count, pay type, contact name, phone and message, room, service info and source fields. The
 * constructor sets only url, isWithHttps, an encoded open key, the user's park code and the type.
 * Every other field has to be filled through its setter before the object is used.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class ResourceV5BookRequest extends Request4RESTful {
    private static String URL = "/mobile/parkresource/saveOrder";
    /**
     * Of these thirteen fields the constructor sets only type, openKey and parkscode. The other
     * ten (date, nums, payType, peopleMessage, peopleName, peoplePhone, roomid, serviceInfo,
     * sourceId, sources) stay null until their setters run.
     */
    private String type, openKey, parkscode, date, nums, payType, peopleMessage, peopleName, peoplePhone, roomid,
            serviceInfo, sourceId, sources;

    /**
     * type is the only booking field the constructor takes; setType can still replace it later.
     */
    public ResourceV5BookRequest(String type) {
        url = URL;
        // The open key is encoded once at construction. A long-lived instance keeps that value
        // unless setOpenKey overwrites it.
        openKey = OpenKeyUtils.getEncodedOpenKey();
        parkscode = UserManager.getInstance().getParkCode2();
        isWithHttps = false;
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public String getNums() {
        return nums;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getPayType() {
        return payType;
    }

    public String getPeopleMessage() {
        return peopleMessage;
    }

    public String getPeopleName() {
        return peopleName;
    }

    public String getPeoplePhone() {
        return peoplePhone;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getServiceInfo() {
        return serviceInfo;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSources() {
        return sources;
    }

    public String getType() {
        return type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * nums is kept as a String, so no numeric or range check happens here; a value such as "2" is
     * stored unchanged.
     */
    public void setNums(String nums) {
        this.nums = nums;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPeopleMessage(String peopleMessage) {
        this.peopleMessage = peopleMessage;
    }

    public void setPeopleName(String peopleName) {
        this.peopleName = peopleName;
    }

    /**
     * The phone number is stored as given, with no format check.
     */
    public void setPeoplePhone(String peoplePhone) {
        this.peoplePhone = peoplePhone;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public void setServiceInfo(String serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSources(String sources) {
        this.sources = sources;
    }

    public void setType(String type) {
        this.type = type;
    }
}
