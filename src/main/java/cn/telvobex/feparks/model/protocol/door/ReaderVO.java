/*
 * Holds one entry of a DevVO's reader list. Every field is a String with a getter and no setter in
 * this class. Serializable lets it be stored with Java serialization, like the DevVO that holds
 * the list.
 */
package cn.telvobex.feparks.model.protocol.door;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class ReaderVO implements Serializable {
    private String dev_type;
    private String ekey;
    private String end_date;
    private String open_type;
    private String privilege;
    private String reader_mac;
    private String reader_sn;
    private String start_date;
    /**
     * use_count and the two dates stay Strings, so callers parse them and handle null themselves.
     */
    private String use_count;
    private String verified;

    public String getDev_type() {
        return dev_type;
    }

    public String getEkey() {
        return ekey;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getOpen_type() {
        return open_type;
    }

    public String getPrivilege() {
        return privilege;
    }

    public String getReader_mac() {
        return reader_mac;
    }

    public String getReader_sn() {
        return reader_sn;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getUse_count() {
        return use_count;
    }

    public String getVerified() {
        return verified;
    }
}
