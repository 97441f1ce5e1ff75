/*
 * Describes a bus line with its flights (bcList), end site, fare, vote data and three boolean
 * flags, parceled field by field. writeToParcel and the protected Parcel constructor share one
 * fixed order: the flight list first, then nine strings, then three flag bytes. firstPreOpenLine
 * can be set and is carried across a parcel, but the class has no getter for it.
 */
package cn.telvobex.feparks.model.vo.bus;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/** The data object its callers pass around, with the fields they read and set. */
public class BusLineVO implements Parcelable {
    /**
     * getBcList returns this list itself, not a copy, so a caller that changes the list changes
     * this line's flights.
     */
    private List<BusFlightVO> bcList;
    private String end_site;
    private String id;
    private String is_jb;
    private String is_vote;
    private String line_name;
    private String open_type;
    private String question_link;
    private String total_fee;
    private String vote_count;
    private boolean hasDiscountBusFight;
    private boolean suggest;
    private boolean firstPreOpenLine;

    public List<BusFlightVO> getBcList() {
        return bcList;
    }

    public String getEnd_site() {
        return end_site;
    }

    public String getId() {
        return id;
    }

    public String getIs_jb() {
        return is_jb;
    }

    public String getIs_vote() {
        return is_vote;
    }

    public String getLine_name() {
        return line_name;
    }

    public String getOpen_type() {
        return open_type;
    }

    public String getQuestion_link() {
        return question_link;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getVote_count() {
        return vote_count;
    }

    public boolean isHasDiscountBusFight() {
        return hasDiscountBusFight;
    }

    public boolean isSuggest() {
        return suggest;
    }

    public void setFirstPreOpenLine(boolean firstPreOpenLine) {
        this.firstPreOpenLine = firstPreOpenLine;
    }

    public void setHasDiscountBusFight(boolean hasDiscountBusFight) {
        this.hasDiscountBusFight = hasDiscountBusFight;
    }

    public void setIs_vote(String is_vote) {
        this.is_vote = is_vote;
    }

    public void setSuggest(boolean suggest) {
        this.suggest = suggest;
    }

    public void setVote_count(String vote_count) {
        this.vote_count = vote_count;
    }

    /**
     * Declaring the Parcel constructor removes the implicit no-argument one, so this one is
     * spelled out. It leaves the strings null, the flags false and bcList null.
     */
    public BusLineVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList requires BusFlightVO to be Parcelable, and the list is read back through
        // BusFlightVO.CREATOR. A null list is written as a marker and comes back as null.
        dest.writeTypedList(this.bcList);
        dest.writeString(this.end_site);
        dest.writeString(this.id);
        dest.writeString(this.is_jb);
        dest.writeString(this.is_vote);
        dest.writeString(this.line_name);
        dest.writeString(this.open_type);
        dest.writeString(this.question_link);
        dest.writeString(this.total_fee);
        dest.writeString(this.vote_count);
        // Each flag is stored as one byte, 1 for true and 0 for false. For example, suggest set to
        // true is written as byte 1, and reading it back tests 1 != 0, which gives true.
        dest.writeByte(this.hasDiscountBusFight ? (byte) 1 : (byte) 0);
        dest.writeByte(this.suggest ? (byte) 1 : (byte) 0);
        dest.writeByte(this.firstPreOpenLine ? (byte) 1 : (byte) 0);
    }

    /** Reads fields in the same sequence that writeToParcel writes them. */
    protected BusLineVO(Parcel in) {
        this.bcList = in.createTypedArrayList(BusFlightVO.CREATOR);
        this.end_site = in.readString();
        this.id = in.readString();
        this.is_jb = in.readString();
        this.is_vote = in.readString();
        this.line_name = in.readString();
        this.open_type = in.readString();
        this.question_link = in.readString();
        this.total_fee = in.readString();
        this.vote_count = in.readString();
        // Any nonzero byte reads as true, so only 0 yields false.
        this.hasDiscountBusFight = in.readByte() != 0;
        this.suggest = in.readByte() != 0;
        this.firstPreOpenLine = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BusLineVO> CREATOR = new Parcelable.Creator<BusLineVO>() {
        @Override
        public BusLineVO createFromParcel(Parcel source) {
            return new BusLineVO(source);
        }

        @Override
        public BusLineVO[] newArray(int size) {
            return new BusLineVO[size];
        }
    };
}
