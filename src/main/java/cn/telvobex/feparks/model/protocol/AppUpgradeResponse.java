/*
 * Describes an available app upgrade: version code and name, download url, detail text, and two
 * "1"/"0" flags for forced upgrade and popup. It is Parcelable, so it can travel in a Parcel.
 * isForce, isPopup and getVersion turn the stored strings into a boolean or an int.
 */
package cn.telvobex.feparks.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;

public class AppUpgradeResponse extends Response implements Parcelable {

    public static final Creator<AppUpgradeResponse> CREATOR = new Creator<AppUpgradeResponse>() {
        public AppUpgradeResponse createFromParcel(Parcel source) {
            return new AppUpgradeResponse(source);
        }

        public AppUpgradeResponse[] newArray(int size) {
            return new AppUpgradeResponse[size];
        }
    };
    private String versionCode;
    private String versionName;
    private String url;
    private String detail;
    /**
     * Both flags default to "0", so a response that never sets them is neither forced nor a popup.
     */
    private String force = "0";  // 1强制升级,0非强制
    private String isPopup = "0";

    public AppUpgradeResponse() {
    }

    /**
     * Reads the six strings in the same order writeToParcel writes them. A value written as null
     * comes back null and replaces the "0" defaults.
     */
    protected AppUpgradeResponse(Parcel in) {
        this.versionCode = in.readString();
        this.versionName = in.readString();
        this.url = in.readString();
        this.detail = in.readString();
        this.force = in.readString();
        this.isPopup = in.readString();
    }


    public String getDetail() {
        return detail;
    }

    public String getIsPopup() {
        return this.isPopup;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Delegates to StringUtils.parseInt on versionCode; the raw string stays available from
     * getVersionCode.
     */
    public int getVersion() {
        int version = StringUtils.parseInt(versionCode);
        return version;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * TextUtils.equals accepts null, so a null force returns false instead of throwing; only the
     * exact string "1" counts as true.
     */
    public boolean isForce() {
        return TextUtils.equals("1", force);
    }

    public boolean isPopup() {
        return TextUtils.equals("1", isPopup);
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }


    public void setForce(String force) {
        this.force = force;
    }

    public void setIsPopup(String isPopup) {
        this.isPopup = isPopup;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor field for field.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.versionCode);
        dest.writeString(this.versionName);
        dest.writeString(this.url);
        dest.writeString(this.detail);
        dest.writeString(this.force);
        dest.writeString(this.isPopup);
    }
}
