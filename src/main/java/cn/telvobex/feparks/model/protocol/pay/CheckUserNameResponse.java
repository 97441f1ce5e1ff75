/*
 * Carries six String fields from a user-name check reply, the to_ fields and max_transfer_amount.
 * It is Parcelable so it can pass between Android components, which makes writeToParcel and the
 * Parcel constructor a pair that must stay in step.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Response;
import android.os.Parcel;
import android.os.Parcelable;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class CheckUserNameResponse extends Response implements Parcelable {
    private String max_transfer_amount;
    private String to_card_no;
    private String to_nickname;
    private String to_userid;
    private String to_userimage;
    private String to_username;

    public String getMax_transfer_amount() {
        return max_transfer_amount;
    }

    public String getTo_card_no() {
        return to_card_no;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public String getTo_userid() {
        return to_userid;
    }

    public String getTo_userimage() {
        return to_userimage;
    }

    public String getTo_username() {
        return to_username;
    }

    /**
     * Leaves every field null; the Parcel constructor is the other way to build one.
     */
    public CheckUserNameResponse() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes six Strings in a fixed order. Any field added to the class is lost across a
        // Parcel unless it is written here and read back at the same position.
        dest.writeString(this.max_transfer_amount);
        dest.writeString(this.to_card_no);
        dest.writeString(this.to_nickname);
        dest.writeString(this.to_userid);
        dest.writeString(this.to_userimage);
        dest.writeString(this.to_username);
    }

    /** Reads fields in the same sequence that writeToParcel writes them. */
    protected CheckUserNameResponse(Parcel in) {
        this.max_transfer_amount = in.readString();
        this.to_card_no = in.readString();
        this.to_nickname = in.readString();
        this.to_userid = in.readString();
        this.to_userimage = in.readString();
        this.to_username = in.readString();
    }

    /**
     * Android finds this public static final field by the name CREATOR to rebuild instances;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<CheckUserNameResponse> CREATOR = new Parcelable.Creator<CheckUserNameResponse>() {
        @Override
        public CheckUserNameResponse createFromParcel(Parcel source) {
            return new CheckUserNameResponse(source);
        }

        @Override
        public CheckUserNameResponse[] newArray(int size) {
            return new CheckUserNameResponse[size];
        }
    };
}
