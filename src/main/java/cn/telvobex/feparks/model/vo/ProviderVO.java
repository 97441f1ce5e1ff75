/*
 * Holds one service provider's id, name, image, type name, rating and comment count, all as
 * strings, and moves it across an Android Parcel. writeToParcel writes the six fields in a fixed
 * order and the protected Parcel constructor reads them back in that order. Adding a field
 * therefore means adding it at the same place in both.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

/** The data object its callers pass around, with the fields they read and set. */
public class ProviderVO implements Parcelable {
    private String commentCount;
    private String id;
    private String img;
    private String name;
    private String rate;
    private String typename;

    public String getCommentCount() {
        return commentCount;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getRate() {
        return rate;
    }

    public String getTypename() {
        return typename;
    }

    /**
     * Declared separately because the Parcel constructor removes the implicit no-argument
     * constructor.
     */
    public ProviderVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commentCount);
        dest.writeString(this.id);
        dest.writeString(this.img);
        dest.writeString(this.name);
        dest.writeString(this.rate);
        dest.writeString(this.typename);
    }

    /** Reads fields in the same sequence that writeToParcel writes them. */
    protected ProviderVO(Parcel in) {
        this.commentCount = in.readString();
        this.id = in.readString();
        this.img = in.readString();
        this.name = in.readString();
        this.rate = in.readString();
        this.typename = in.readString();
    }

    /**
     * Android finds this public static field by name. createFromParcel delegates to the protected
     * constructor, and newArray returns an all-null array of the requested size.
     */
    public static final Parcelable.Creator<ProviderVO> CREATOR = new Parcelable.Creator<ProviderVO>() {
        @Override
        public ProviderVO createFromParcel(Parcel source) {
            return new ProviderVO(source);
        }

        @Override
        public ProviderVO[] newArray(int size) {
            return new ProviderVO[size];
        }
    };
}
