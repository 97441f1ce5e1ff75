package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class NavigationVO implements Serializable {
    private String destinationlat;
    private String destinationlon;
    private String region;

    public String getDestinationlat() {
        return destinationlat;
    }

    public String getDestinationlon() {
        return destinationlon;
    }

    public String getRegion() {
        return region;
    }
}
