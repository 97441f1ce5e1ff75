/*
 * Describes one stop of a bus line: its name, coordinates, and time and position strings. It
 * crosses Android component boundaries as a Parcelable. writeToParcel and the protected Parcel
 * constructor must handle the eight fields in the same order, and CREATOR routes unparceling
 * through that constructor.
 */
package cn.telvobex.feparks.model.vo.bus;

import android.os.Parcel;
import android.os.Parcelable;

/** The data object its callers pass around, with the fields they read and set. */
public class BusLineSiteVO implements Parcelable {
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

    /**
     * Declaring the Parcel constructor removes the implicit no-argument one, so this one is
     * spelled out. It leaves every string null and both coordinates 0.0.
     */
    public BusLineSiteVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.arrive_time);
        dest.writeString(this.expect_time);
        dest.writeString(this.id);
        dest.writeString(this.in_middle);
        dest.writeString(this.in_station);
        // lat and lng go out as doubles between the strings. Reading them with readString, or in
        // another slot, would shift every later value, so site_name would come back built from the
        // bytes of a coordinate.
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeString(this.site_name);
    }

    /** Reads fields in the same sequence that writeToParcel writes them. */
    protected BusLineSiteVO(Parcel in) {
        this.arrive_time = in.readString();
        this.expect_time = in.readString();
        this.id = in.readString();
        this.in_middle = in.readString();
        this.in_station = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.site_name = in.readString();
    }

    public static final Parcelable.Creator<BusLineSiteVO> CREATOR = new Parcelable.Creator<BusLineSiteVO>() {
        @Override
        public BusLineSiteVO createFromParcel(Parcel source) {
            return new BusLineSiteVO(source);
        }

        @Override
        public BusLineSiteVO[] newArray(int size) {
            return new BusLineSiteVO[size];
        }
    };
}
