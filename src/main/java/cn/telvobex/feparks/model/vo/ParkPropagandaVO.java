/*
 * Holds one park publicity entry, with its title, text, date, contact, phone and attachment
 * details as strings, and moves it across an Android Parcel. writeToParcel writes the nine fields
 * in a fixed order, and the protected Parcel constructor reads them back in that same order. There
 * are no setters, so in the shown code fields are set only from a Parcel.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

/** The data object its callers pass around, with the fields they read and set. */
public class ParkPropagandaVO implements Parcelable {
    private String att;
    private String attCount;
    private String attFileName;
    private String attFileSize;
    private String contacts;
    private String content;
    private String date;
    private String phone;
    private String title;

    public String getAtt() {
        return att;
    }

    public String getAttCount() {
        return attCount;
    }

    public String getAttFileName() {
        return attFileName;
    }

    public String getAttFileSize() {
        return attFileSize;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getPhone() {
        return phone;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Declared because the Parcel constructor below would otherwise leave the class with no
     * no-argument constructor.
     */
    public ParkPropagandaVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.att);
        dest.writeString(this.attCount);
        dest.writeString(this.attFileName);
        dest.writeString(this.attFileSize);
        dest.writeString(this.contacts);
        dest.writeString(this.content);
        dest.writeString(this.date);
        dest.writeString(this.phone);
        dest.writeString(this.title);
    }

    /** Reads fields in the same sequence that writeToParcel writes them. */
    protected ParkPropagandaVO(Parcel in) {
        this.att = in.readString();
        this.attCount = in.readString();
        this.attFileName = in.readString();
        this.attFileSize = in.readString();
        this.contacts = in.readString();
        this.content = in.readString();
        this.date = in.readString();
        this.phone = in.readString();
        this.title = in.readString();
    }

    /**
     * Android looks up this public static field by its name to rebuild the object.
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<ParkPropagandaVO> CREATOR = new Parcelable.Creator<ParkPropagandaVO>() {
        @Override
        public ParkPropagandaVO createFromParcel(Parcel source) {
            return new ParkPropagandaVO(source);
        }

        @Override
        public ParkPropagandaVO[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new ParkPropagandaVO[size];
        }
    };
}
