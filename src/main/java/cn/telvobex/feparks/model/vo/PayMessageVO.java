/*
 * Carries a payment's actual fee, merchant name, order id, detail text and a nested PayRewardVO
 * across an Android Parcel. writeToParcel and the protected Parcel constructor must handle the
 * five fields in the same order, with the reward in second place.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

/** The data object its callers pass around, with the fields they read and set. */
public class PayMessageVO implements Parcelable {
    private String actual_fee;
    private PayRewardVO rewardVO;
    private String detail;
    private String mch_name;
    private String order_id;

    public String getActual_fee() {
        return actual_fee;
    }

    public PayRewardVO getRewardVO() {
        return rewardVO;
    }

    public void setActual_fee(String actual_fee) {
        this.actual_fee = actual_fee;
    }

    /**
     * detail, mch_name and order_id have setters but no getters in this class. The shown code
     * reads them only in writeToParcel.
     */
    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setMch_name(String mch_name) {
        this.mch_name = mch_name;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public PayMessageVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.actual_fee);
        // writeParcelable records the reward's class before its fields, so readParcelable can find
        // its CREATOR. A null reward is written and read back as null.
        dest.writeParcelable(this.rewardVO, flags);
        dest.writeString(this.detail);
        dest.writeString(this.mch_name);
        dest.writeString(this.order_id);
    }

    /** Reads fields in the same sequence that writeToParcel writes them. */
    protected PayMessageVO(Parcel in) {
        this.actual_fee = in.readString();
        // Passes PayRewardVO's class loader so that the class name written above can be resolved.
        this.rewardVO = in.readParcelable(PayRewardVO.class.getClassLoader());
        this.detail = in.readString();
        this.mch_name = in.readString();
        this.order_id = in.readString();
    }

    public static final Parcelable.Creator<PayMessageVO> CREATOR = new Parcelable.Creator<PayMessageVO>() {
        @Override
        public PayMessageVO createFromParcel(Parcel source) {
            return new PayMessageVO(source);
        }

        @Override
        public PayMessageVO[] newArray(int size) {
            return new PayMessageVO[size];
        }
    };
}
