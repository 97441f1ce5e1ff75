/*
 * Describes a door device and the access granted to it, with every value as a string. Most fields
 * have only setters, and devSn and showname have both. deviceState has only a getter, so nothing
 * in this class assigns it and it reads null unless filled by deserialization.
 */
package cn.telvobex.feparks.model.vo.door;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class DeviceBean implements Serializable {
    private String devSn;
    private String deviceState;
    private String showname;
    private String devMac;
    private String devType;
    private String endDate;
    private String openType;
    /**
     * privilege, openType, useCount and verified are kept as raw strings, and nothing here checks
     * or converts them.
     */
    private String privilege;
    private String startDate;
    private String useCount;
    private String verified;
    private String eKey;

    public String getDevSn() {
        return devSn;
    }

    public String getDeviceState() {
        return deviceState;
    }

    public String getShowname() {
        return showname;
    }

    public void setDevMac(String devMac) {
        this.devMac = devMac;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUseCount(String useCount) {
        this.useCount = useCount;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    /**
     * Named seteKey after the field eKey as it stands, so callers must use this exact spelling.
     */
    public void seteKey(String eKey) {
        this.eKey = eKey;
    }
}
