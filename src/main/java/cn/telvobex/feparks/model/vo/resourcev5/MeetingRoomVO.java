/*
 * Describes a meeting room as read-only strings, including numOfPeople, open_check and pay_type,
 * plus a list of SiteTimeVO entries and a list of tip strings.
 */
package cn.telvobex.feparks.model.vo.resourcev5;

import java.io.Serializable;
import java.util.List;

/** The data object its callers pass around, with the fields they read and set. */
public class MeetingRoomVO implements Serializable {
    private String address;
    private String area;
    private String describe;
    private String id;
    private String image;
    private String name;
    /**
     * Held as text, so callers must parse it before any arithmetic or comparison, and a
     * non-numeric value makes that parse fail.
     */
    private String numOfPeople;
    private String open_check;
    private String pay_type;
    /**
     * Stays null rather than empty when no times were set, so check for null before iterating.
     */
    private List<SiteTimeVO> times;
    private List<String> tips;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getDescribe() {
        return describe;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getNumOfPeople() {
        return numOfPeople;
    }

    public String getOpen_check() {
        return open_check;
    }

    public String getPay_type() {
        return pay_type;
    }

    public List<SiteTimeVO> getTimes() {
        return times;
    }

    public List<String> getTips() {
        return tips;
    }
}
