/*
 * Describes an address with a contact name, phone, region ids and a default flag, all as strings,
 * and carries it between Android components as a Parcelable. writeToParcel and createFromParcel
 * handle all nine fields in one fixed order, and the getters expose them read-only, since the
 * class has no setters.
 */
package cn.telvobex.feparks.model.vo.setting;

import android.os.Parcel;
import android.os.Parcelable;

/** The data object its callers pass around, with the fields they read and set. */
public class AddressVO implements Parcelable {
    private String addr;
    private String address;
    private String area_id;
    private String area_parent_id;
    private String city_id;
    private String id;
    private String is_default;
    private String mob_phone;
    private String true_name;
    /**
     * Reads the nine strings in the order writeToParcel wrote them; reordering either side, or
     * adding a field to only one of them, shifts every later value into the wrong field without
     * raising an error.
     */
    public static final Parcelable.Creator<AddressVO> CREATOR = new Parcelable.Creator<AddressVO>() {
        public AddressVO createFromParcel(Parcel in) {
            AddressVO v = new AddressVO();
            v.addr = in.readString();
            v.address = in.readString();
            v.area_id = in.readString();
            v.area_parent_id = in.readString();
            v.city_id = in.readString();
            v.id = in.readString();
            v.is_default = in.readString();
            v.mob_phone = in.readString();
            v.true_name = in.readString();
            return v;
        }
        public AddressVO[] newArray(int size) {
            return new AddressVO[size];
        }
    };

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted; every field is written as a string, and a null field round-trips as
     * null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addr);
        dest.writeString(address);
        dest.writeString(area_id);
        dest.writeString(area_parent_id);
        dest.writeString(city_id);
        dest.writeString(id);
        dest.writeString(is_default);
        dest.writeString(mob_phone);
        dest.writeString(true_name);
    }

    public String getAddr() {
        return addr;
    }

    public String getAddress() {
        return address;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getArea_parent_id() {
        return area_parent_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getId() {
        return id;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getMob_phone() {
        return mob_phone;
    }

    public String getTrue_name() {
        return true_name;
    }
}
