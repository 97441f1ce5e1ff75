/*
 * Holds the day and type filters for a park resource list request and lets it travel as a
 * Parcelable. writeToParcel stores day then type, and CREATOR reads them back in that order
 * through the no-argument constructor.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.utils.OpenKeyUtils;
import android.os.Parcel;
import android.os.Parcelable;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class ParksResourcesListRequest extends Request implements Parcelable {
    private String day;
    private String type;
    private String openKey;

    public ParksResourcesListRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("ParksResourcesListRequest");
    }
    public static final Parcelable.Creator<ParksResourcesListRequest> CREATOR = new Parcelable.Creator<ParksResourcesListRequest>() {
        public ParksResourcesListRequest createFromParcel(Parcel in) {
            // Rebuilding through the constructor fetches a fresh openKey and sets the namespace,
            // since neither is written to the parcel.
            ParksResourcesListRequest v = new ParksResourcesListRequest();
            // Reads must follow writeToParcel's order; swapping them would put the type into day
            // and the day into type.
            v.day = in.readString();
            v.type = in.readString();
            return v;
        }
        public ParksResourcesListRequest[] newArray(int size) {
            return new ParksResourcesListRequest[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(day);
        dest.writeString(type);
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setType(String type) {
        this.type = type;
    }
}
