/*
 * Carries six text fields of a bill summary that can be passed between Android components as a
 * Parcel. writeToParcel writes the fields in one fixed order, and CREATOR reads them back in that
 * same order to build a new object. The class has no setters, so only CREATOR assigns fields
 * directly.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

/** The data object its callers pass around, with the fields they read and set. */
public class BillDetailVO implements Parcelable {
    private String money;
    private String type;
    private String wyqs;
    private String yjk;
    private String yjxj;
    private String znj;
    /**
     * Each read must match the write at the same position in writeToParcel. If the two orders
     * differ, values land in the wrong fields without any error.
     */
    public static final Parcelable.Creator<BillDetailVO> CREATOR = new Parcelable.Creator<BillDetailVO>() {
        public BillDetailVO createFromParcel(Parcel in) {
            BillDetailVO v = new BillDetailVO();
            v.money = in.readString();
            v.type = in.readString();
            v.wyqs = in.readString();
            v.yjk = in.readString();
            v.yjxj = in.readString();
            v.znj = in.readString();
            return v;
        }
        public BillDetailVO[] newArray(int size) {
            return new BillDetailVO[size];
        }
    };

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used, and every field is written whether or not it is null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(money);
        dest.writeString(type);
        dest.writeString(wyqs);
        dest.writeString(yjk);
        dest.writeString(yjxj);
        dest.writeString(znj);
    }

    public String getMoney() {
        return money;
    }

    public String getType() {
        return type;
    }

    public String getWyqs() {
        return wyqs;
    }

    public String getYjk() {
        return yjk;
    }

    public String getYjxj() {
        return yjxj;
    }

    public String getZnj() {
        return znj;
    }
}
