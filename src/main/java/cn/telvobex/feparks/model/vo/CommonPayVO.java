/*
 * Carries a payment request as six strings and an int amount. Every field has a getter and a
 * setter, and the object can be passed as a Parcel. writeToParcel writes the six strings and then
 * total_fee, and CREATOR reads them back in exactly that order. Changing the order in one place
 * without the other mixes up the fields.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

/** The data object its callers pass around, with the fields they read and set. */
public class CommonPayVO implements Parcelable {
    private String biz_info;
    private String body;
    private String business_name;
    private String nonce_str;
    private String order_no;
    private String sign;
    /**
     * The amount is a whole int with no fractional part. An object that never had setTotal_fee
     * called carries 0, and a 0 also survives a round trip through the Parcel.
     */
    private int total_fee;
    /**
     * Builds a fresh object and fills it straight from the Parcel, without the setters.
     */
    public static final Parcelable.Creator<CommonPayVO> CREATOR = new Parcelable.Creator<CommonPayVO>() {
        public CommonPayVO createFromParcel(Parcel in) {
            CommonPayVO v = new CommonPayVO();
            v.biz_info = in.readString();
            v.body = in.readString();
            v.business_name = in.readString();
            v.nonce_str = in.readString();
            v.order_no = in.readString();
            v.sign = in.readString();
            // Must stay the last read, matching the final writeInt in writeToParcel. Reading it as
            // a string instead would shift the stream.
            v.total_fee = in.readInt();
            return v;
        }
        public CommonPayVO[] newArray(int size) {
            return new CommonPayVO[size];
        }
    };

    /**
     * Returns 0 because only strings and an int are written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored, and null strings are written as they are.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(biz_info);
        dest.writeString(body);
        dest.writeString(business_name);
        dest.writeString(nonce_str);
        dest.writeString(order_no);
        dest.writeString(sign);
        dest.writeInt(total_fee);
    }

    public String getBiz_info() {
        return biz_info;
    }

    public String getBody() {
        return body;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getSign() {
        return sign;
    }

    public int getTotal_fee() {
        return total_fee;
    }

    public void setBiz_info(String biz_info) {
        this.biz_info = biz_info;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTotal_fee(int total_fee) {
        this.total_fee = total_fee;
    }
}
