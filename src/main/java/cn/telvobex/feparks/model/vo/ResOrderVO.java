/*
 * Holds one resource booking order: its order text, start and end times, an end description and an
 * int status, moved across an Android Parcel. The CREATOR and writeToParcel visit the five fields
 * in one order, four strings and then the status.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

/** The data object its callers pass around, with the fields they read and set. */
public class ResOrderVO implements Parcelable {
    private String enddesc;
    private String endtime;
    private String orderStr;
    private String starttime;
    private int status;
    public static final Parcelable.Creator<ResOrderVO> CREATOR = new Parcelable.Creator<ResOrderVO>() {
        public ResOrderVO createFromParcel(Parcel in) {
            ResOrderVO v = new ResOrderVO();
            v.enddesc = in.readString();
            v.endtime = in.readString();
            v.orderStr = in.readString();
            v.starttime = in.readString();
            // status is read with readInt to match writeInt. Reading it as a string would misalign
            // the Parcel.
            v.status = in.readInt();
            return v;
        }
        public ResOrderVO[] newArray(int size) {
            return new ResOrderVO[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(enddesc);
        dest.writeString(endtime);
        dest.writeString(orderStr);
        dest.writeString(starttime);
        dest.writeInt(status);
    }

    public String getEnddesc() {
        return enddesc;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getOrderStr() {
        return orderStr;
    }

    public String getStarttime() {
        return starttime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * status is the only settable field. Its value is 0 until it is set or read from a Parcel.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
