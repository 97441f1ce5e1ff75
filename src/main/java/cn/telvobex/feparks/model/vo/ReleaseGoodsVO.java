/*
 * Holds one released goods posting, with its content, image, contact, phone, date, release time
 * and status, all as strings, and moves it across an Android Parcel. writeToParcel writes the
 * seven fields and the protected Parcel constructor reads them, both in one shared order.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

/** The data object its callers pass around, with the fields they read and set. */
public class ReleaseGoodsVO implements Parcelable {
    private String contacts;
    private String content;
    private String date;
    private String img;
    private String phone;
    private String releaseTime;
    private String status;

    public String getContacts() {
        return contacts;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getImg() {
        return img;
    }

    public String getPhone() {
        return phone;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Declared because the Parcel constructor would otherwise remove the implicit no-argument
     * constructor.
     */
    public ReleaseGoodsVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every field goes through writeString, which accepts null, and the constructor below reads it
     * back with readString from the same slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contacts);
        dest.writeString(this.content);
        dest.writeString(this.date);
        dest.writeString(this.img);
        dest.writeString(this.phone);
        dest.writeString(this.releaseTime);
        dest.writeString(this.status);
    }

    /** Reads fields in the same sequence that writeToParcel writes them. */
    protected ReleaseGoodsVO(Parcel in) {
        this.contacts = in.readString();
        this.content = in.readString();
        this.date = in.readString();
        this.img = in.readString();
        this.phone = in.readString();
        this.releaseTime = in.readString();
        this.status = in.readString();
    }

    /**
     * Android reads this public static field by name to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<ReleaseGoodsVO> CREATOR = new Parcelable.Creator<ReleaseGoodsVO>() {
        @Override
        public ReleaseGoodsVO createFromParcel(Parcel source) {
            return new ReleaseGoodsVO(source);
        }

        @Override
        public ReleaseGoodsVO[] newArray(int size) {
            return new ReleaseGoodsVO[size];
        }
    };
}
