package cn.telvobex.feparks.model.event;

import java.io.Serializable;

/** The event its callers pass around, with the fields they read and set. */
public class LocationEvent implements Serializable {
    private String address;
    private String latitude;
    private String longitude;

    public LocationEvent() {
    }

    public LocationEvent(String address, String latitude, String longitude) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
