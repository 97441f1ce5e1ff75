/*
 * Carries one service item's title, comment, commenter, times, a flag and a map of history times
 * across an Android Parcel. writeToParcel and the CREATOR must visit the seven fields in the same
 * order, because the Parcel stores no field names.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Map;

/** The data object its callers pass around, with the fields they read and set. */
public class OfficeHallServiceItemsVO implements Parcelable {
    private String cmtContent;
    private String cmtPerson;
    private String cmttime;
    private String curtime;
    private Map<String, String> historyTime;
    private String spflag;
    private String title;
    public static final Parcelable.Creator<OfficeHallServiceItemsVO> CREATOR = new Parcelable.Creator<OfficeHallServiceItemsVO>() {
        // Builds the object with the implicit no-argument constructor and fills its private fields
        // directly. Swapping two readString lines would swap values without any error, since every
        // slot except the fifth is a string.
        public OfficeHallServiceItemsVO createFromParcel(Parcel in) {
            OfficeHallServiceItemsVO v = new OfficeHallServiceItemsVO();
            v.cmtContent = in.readString();
            v.cmtPerson = in.readString();
            v.cmttime = in.readString();
            v.curtime = in.readString();
            // readValue returns Object, so this cast is unchecked. A null map written by
            // writeValue comes back as null.
            v.historyTime = (Map<String, String>) in.readValue(OfficeHallServiceItemsVO.class.getClassLoader());
            v.spflag = in.readString();
            v.title = in.readString();
            return v;
        }
        public OfficeHallServiceItemsVO[] newArray(int size) {
            return new OfficeHallServiceItemsVO[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cmtContent);
        dest.writeString(cmtPerson);
        dest.writeString(cmttime);
        dest.writeString(curtime);
        dest.writeValue(historyTime);
        dest.writeString(spflag);
        dest.writeString(title);
    }

    public String getCmtContent() {
        return cmtContent;
    }

    public String getCmtPerson() {
        return cmtPerson;
    }

    public String getCmttime() {
        return cmttime;
    }

    public String getCurtime() {
        return curtime;
    }

    /**
     * Returns the stored map itself, so changes made through it change this object.
     */
    public Map<String, String> getHistoryTime() {
        return historyTime;
    }

    public String getSpflag() {
        return spflag;
    }

    public String getTitle() {
        return title;
    }
}
