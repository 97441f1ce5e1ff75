/*
 * Holds one bus ticket as Strings: flight and line ids, car number, sites, dates, status, and the
 * QR code and map location strings. It passes between Android components as a Parcelable.
 * writeToParcel and the protected Parcel constructor move the sixteen fields in the same order,
 * and CREATOR builds instances through that constructor. BusOrderVO extends this class and reuses
 * its getters.
 */
package cn.telvobex.feparks.model.vo.bus;

import android.os.Parcel;
import android.os.Parcelable;

/** The data object its callers pass around, with the fields they read and set. */
public class BusTicketVO implements Parcelable {
    private String bc_id;
    private String car_no;
    private String car_start_time;
    private String end_date;
    private String end_site;
    private String id;
    private String is_change;
    private String is_free;
    private String line_id;
    private String map_location_url;
    private String order_date;
    private String qrcode;
    private String show_location;
    private String start_date;
    private String start_site;
    /**
     * status, is_change and is_free are kept as raw strings. Nothing here interprets them, so
     * callers compare the text themselves and must allow for null.
     */
    private String status;

    public String getBc_id() {
        return bc_id;
    }

    public String getCar_no() {
        return car_no;
    }

    public String getCar_start_time() {
        return car_start_time;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getEnd_site() {
        return end_site;
    }

    public String getId() {
        return id;
    }

    public String getIs_change() {
        return is_change;
    }

    public String getIs_free() {
        return is_free;
    }

    public String getLine_id() {
        return line_id;
    }

    public String getMap_location_url() {
        return map_location_url;
    }

    public String getOrder_date() {
        return order_date;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getShow_location() {
        return show_location;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getStart_site() {
        return start_site;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Declaring the Parcel constructor removes the implicit no-argument one, so this one is
     * spelled out. A ticket built this way has every field null, since the class has no setters.
     */
    public BusTicketVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bc_id);
        dest.writeString(this.car_no);
        dest.writeString(this.car_start_time);
        dest.writeString(this.end_date);
        dest.writeString(this.end_site);
        dest.writeString(this.id);
        dest.writeString(this.is_change);
        dest.writeString(this.is_free);
        dest.writeString(this.line_id);
        dest.writeString(this.map_location_url);
        dest.writeString(this.order_date);
        dest.writeString(this.qrcode);
        dest.writeString(this.show_location);
        dest.writeString(this.start_date);
        dest.writeString(this.start_site);
        dest.writeString(this.status);
    }

    /** Reads fields in the same sequence that writeToParcel writes them. */
    protected BusTicketVO(Parcel in) {
        // Every field is a string, so a swapped line here would not fail. It would silently put
        // one value into another field, for example car_no into bc_id.
        this.bc_id = in.readString();
        this.car_no = in.readString();
        this.car_start_time = in.readString();
        this.end_date = in.readString();
        this.end_site = in.readString();
        this.id = in.readString();
        this.is_change = in.readString();
        this.is_free = in.readString();
        this.line_id = in.readString();
        this.map_location_url = in.readString();
        this.order_date = in.readString();
        this.qrcode = in.readString();
        this.show_location = in.readString();
        this.start_date = in.readString();
        this.start_site = in.readString();
        this.status = in.readString();
    }

    public static final Parcelable.Creator<BusTicketVO> CREATOR = new Parcelable.Creator<BusTicketVO>() {
        @Override
        public BusTicketVO createFromParcel(Parcel source) {
            return new BusTicketVO(source);
        }

        @Override
        public BusTicketVO[] newArray(int size) {
            // newArray supplies typed arrays for Parcel methods that rebuild arrays of tickets,
            // and each element starts as null.
            return new BusTicketVO[size];
        }
    };
}
