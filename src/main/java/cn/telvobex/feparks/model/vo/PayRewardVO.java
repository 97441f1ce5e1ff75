/*
 * Holds a reward tied to a payment, with its title, method, total fee, resource id and background
 * picture, all as strings. It moves across an Android Parcel as the nested value of PayMessageVO.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

/** The data object its callers pass around, with the fields they read and set. */
public class PayRewardVO implements Parcelable {
    private String background_picture;
    private String method;
    private String resource_id;
    private String title;
    private String total_fee;
    public static final Parcelable.Creator<PayRewardVO> CREATOR = new Parcelable.Creator<PayRewardVO>() {
        // Creates the object with the implicit no-argument constructor and reads the five strings
        // in the order writeToParcel writes them. A mismatch would swap values with no error,
        // since every slot is a string.
        public PayRewardVO createFromParcel(Parcel in) {
            PayRewardVO v = new PayRewardVO();
            v.background_picture = in.readString();
            v.method = in.readString();
            v.resource_id = in.readString();
            v.title = in.readString();
            v.total_fee = in.readString();
            return v;
        }
        public PayRewardVO[] newArray(int size) {
            return new PayRewardVO[size];
        }
    };

    /**
     * Zero tells Android that the object holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(background_picture);
        dest.writeString(method);
        dest.writeString(resource_id);
        dest.writeString(title);
        dest.writeString(total_fee);
    }

    public String getBackground_picture() {
        return background_picture;
    }

    public String getMethod() {
        return method;
    }

    public String getResource_id() {
        return resource_id;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_fee() {
        return total_fee;
    }
}
