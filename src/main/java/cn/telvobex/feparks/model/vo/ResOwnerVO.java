/*
 * Carries a venue's name, address, summary, proportion, business time description and time type as
 * strings across an Android Parcel. The protected constructor and writeToParcel read and write the
 * six strings in one matching order.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

/** The venue that owns a bookable resource (ResVO.venues): its name, place and booking unit. */
public class ResOwnerVO implements Parcelable {
    /**
     * Declared above the fields. The anonymous class's methods run only when Android calls them,
     * so the field order does not affect it.
     */
    public static final Creator<ResOwnerVO> CREATOR = new Creator<ResOwnerVO>() {
        public ResOwnerVO createFromParcel(Parcel in) {
            return new ResOwnerVO(in);
        }

        public ResOwnerVO[] newArray(int size) {
            return new ResOwnerVO[size];
        }
    };
    private String venues_name;
    private String address;
    private String summary;
    private String proportion;
    private String businessTimeDesc;
    private String time_type;

    /**
     * This is the only declared constructor, so Java adds no no-argument one. Outside this package
     * and its subclasses, the class cannot be created with new.
     */
    protected ResOwnerVO(Parcel in) {
        venues_name = in.readString();
        address = in.readString();
        summary = in.readString();
        proportion = in.readString();
        businessTimeDesc = in.readString();
        time_type = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(venues_name);
        dest.writeString(address);
        dest.writeString(summary);
        dest.writeString(proportion);
        dest.writeString(businessTimeDesc);
        dest.writeString(time_type);
    }

    public int describeContents() {
        return 0;
    }

    public String getVenues_name() {
        return venues_name;
    }

    public String getAddress() {
        return address;
    }

    public String getSummary() {
        return summary;
    }

    public String getProportion() {
        return proportion;
    }

    public String getBusinessTimeDesc() {
        return businessTimeDesc;
    }

    public String getTime_type() {
        return time_type;
    }
}
