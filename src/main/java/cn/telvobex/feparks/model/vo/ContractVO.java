/*
 * Holds a contract as a type plus six fields named ZWC00 to ZWC27, each returned unchanged through
 * a getter. There are no setters.
 */
package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class ContractVO implements Serializable {
    private String type;
    /**
     * The getter names keep this upper-case spelling exactly, for example getZWC00.
     */
    private String ZWC00;
    private String ZWC02;
    private String ZWC06;
    private String ZWC08;
    private String ZWC23;
    private String ZWC27;

    public String getType() {
        return type;
    }

    public String getZWC00() {
        return ZWC00;
    }

    public String getZWC02() {
        return ZWC02;
    }

    public String getZWC06() {
        return ZWC06;
    }

    public String getZWC08() {
        return ZWC08;
    }

    public String getZWC23() {
        return ZWC23;
    }

    public String getZWC27() {
        return ZWC27;
    }
}
