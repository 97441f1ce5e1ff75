package cn.telvobex.feparks.model.vo.bus;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class BusLineSiteVO implements Serializable {
    private String arrive_time;
    private String expect_time;
    private String id;
    private String in_middle;
    private String in_station;
    private double lat;
    private double lng;
    private String site_name;

    public String getArrive_time() {
        return arrive_time;
    }

    public String getExpect_time() {
        return expect_time;
    }

    public String getId() {
        return id;
    }

    public String getIn_middle() {
        return in_middle;
    }

    public String getIn_station() {
        return in_station;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getSite_name() {
        return site_name;
    }
}
