/*
 * Parcelable seller record with comID, devID, amount and a notice URL. Only comID and devID are
 * written to and read from the Parcel, in the same order on both sides. amount and noticeURL are
 * therefore null on a copy rebuilt from a Parcel. isApproved requires both ids.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.support.utils.StringUtils;

public class SellerInfo implements Parcelable {
    public static final Creator<SellerInfo> CREATOR = new Creator<SellerInfo>() {
        @Override
        public SellerInfo createFromParcel(Parcel in) {
            return new SellerInfo(in);
        }

        @Override
        public SellerInfo[] newArray(int size) {
            return new SellerInfo[size];
        }
    };
    private String comID;
    private String devID;
    private String amount;

    public String getNoticeURL() {
        return noticeURL;
    }

    private String noticeURL;

    public SellerInfo() {

    }

    /**
     * Reads only the two strings that writeToParcel writes, comID first.
     */
    protected SellerInfo(Parcel in) {
        comID = in.readString();
        devID = in.readString();
    }

    /**
     * Both ids must be non-empty; a missing devID alone gives false.
     */
    public boolean isApproved() {
        return StringUtils.isNotEmpty(comID) && StringUtils.isNotEmpty(devID);
    }

    public String getComID() {
        return comID;
    }

    public String getDevID() {
        return devID;
    }

    public String getAmount() {
        return amount;
    }

    public void setComID(String comID) {
        this.comID = comID;
    }

    public void setDevID(String devID) {
        this.devID = devID;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }


    public void setNoticeURL(String noticeURL) {
        this.noticeURL = noticeURL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor's read order.
        dest.writeString(comID);
        dest.writeString(devID);
    }
}
