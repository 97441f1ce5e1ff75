/*
 * Parcelable order summary holding an id, an actual fee, a merchant name and a detail string, all
 * as strings. The Parcel constructor reads the four strings in the same order that writeToParcel
 * writes them. A new field must be added at the same position in both, or later values shift into
 * the wrong fields. isApproved checks only that an order id is present.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.support.utils.StringUtils;

public class OrderInfo implements Parcelable {
    public static String PAY_TYPE_QNQ = "1";
    public static String PAY_TYPE_JF = "3";
    public static String PAY_TYPE_TETELE = "5";
    /**
     * Android uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel in) {
            return new OrderInfo(in);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };
    private String order_id;
    private String actual_fee;
    private String mch_name;
    private String detail;

    public OrderInfo() {

    }

    /**
     * Order must mirror writeToParcel: order_id, actual_fee, mch_name, detail.
     */
    protected OrderInfo(Parcel in) {
        order_id = in.readString();
        actual_fee = in.readString();
        mch_name = in.readString();
        detail = in.readString();
    }

    /**
     * Only order_id matters: an empty id gives false, while "A1" gives true whatever the fee or
     * merchant.
     */
    public boolean isApproved() {
        if (StringUtils.isNotEmpty(order_id)) {
            return true;
        }
        return false;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getActual_fee() {
        return actual_fee;
    }

    public String getMch_name() {
        return mch_name;
    }

    public String getDetail() {
        return detail;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setActual_fee(String actual_fee) {
        this.actual_fee = actual_fee;
    }

    public void setMch_name(String mch_name) {
        this.mch_name = mch_name;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_id);
        dest.writeString(actual_fee);
        dest.writeString(mch_name);
        dest.writeString(detail);
    }
}
