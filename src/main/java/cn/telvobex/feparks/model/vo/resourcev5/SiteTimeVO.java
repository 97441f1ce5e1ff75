/*
 * Represents one time slot under a parent entry, with its time range, price, enable flag, payment
 * type, chosen quantity and a check flag, and moves through Android Parcels. compareTo orders
 * slots first by parentName and then by startTime. Sorting a mixed list therefore groups slots by
 * parent and lists each parent's slots by start time. The Parcel constructor and writeToParcel
 * must keep the same field order.
 */
package cn.telvobex.feparks.model.vo.resourcev5;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.support.utils.StringUtils;

public class SiteTimeVO implements Parcelable, Comparable {

    public static final Creator<SiteTimeVO> CREATOR = new Creator<SiteTimeVO>() {
        @Override
        public SiteTimeVO createFromParcel(Parcel source) {
            return new SiteTimeVO(source);
        }

        @Override
        public SiteTimeVO[] newArray(int size) {
            return new SiteTimeVO[size];
        }
    };
    private String parentId;
    private String parentName;
    private String parentImage;
    private String name;
    private String startTime;
    private String endTime;
    private String price;
    private String isEnable;
    private String pay_type;
    private String num;            // 选择场地的数量
    /**
     * Unlike the other fields it is not a String; it travels through the Parcel as a single byte,
     * 1 for true and 0 for false.
     */
    private boolean isCheck;

    public SiteTimeVO() {
    }

    /**
     * Reads in writeToParcel's order. Here and in the writer isCheck comes before num, even though
     * num is declared first. Any byte other than 0 reads as true.
     */
    protected SiteTimeVO(Parcel in) {
        this.parentId = in.readString();
        this.parentName = in.readString();
        this.parentImage = in.readString();
        this.name = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.price = in.readString();
        this.isEnable = in.readString();
        this.pay_type = in.readString();
        this.isCheck = in.readByte() != 0;
        this.num = in.readString();
    }

    /**
     * Casts the argument, so comparing against anything other than a SiteTimeVO throws
     * ClassCastException. When StringUtils.isEqualNonEmpty accepts the parent names, start times
     * decide the order. If both start times are accepted as equal the result is 0; otherwise
     * String.compareTo orders them by character, so "09:00" sorts before "10:00", but unpadded
     * "9:00" would sort after "10:00". If the names are not accepted, they are compared by
     * character. A null name or start time that reaches a compareTo call throws
     * NullPointerException.
     */
    @Override
    public int compareTo(Object another) {
        SiteTimeVO siteTimeVO = (SiteTimeVO) another;
        if (StringUtils.isEqualNonEmpty(this.getParentName(), siteTimeVO.getParentName())) {
            if (StringUtils.isEqualNonEmpty(this.getStartTime(), siteTimeVO.getStartTime())) {
                return 0;
            }

            return this.getStartTime().compareTo(siteTimeVO.getStartTime());
        }

        return this.getParentName().compareTo(siteTimeVO.getParentName());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.parentId);
        dest.writeString(this.parentName);
        dest.writeString(this.parentImage);
        dest.writeString(this.name);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.price);
        dest.writeString(this.isEnable);
        dest.writeString(this.pay_type);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeString(this.num);
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * isEnable is kept as text, so callers must test its string value rather than a boolean.
     */
    public String getIsEnable() {
        return isEnable;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentImage() {
        return parentImage;
    }

    public String getParentName() {
        return parentName;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getPrice() {
        return price;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentImage(String parentImage) {
        this.parentImage = parentImage;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
