package cn.telvobex.feparks.function.login.base;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 描述:专有部署园区实体
 */
public final class PrivateDeployParksInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new PrivateDeployParksInfo.Creator();

    private String name;

    private String httpsPort;

    private String latitude;

    private String distance;

    private String port;

    private String isHide;

    private String logo;

    private String letter;

    private String domain;

    private String code;

    private String longitude;

    private String parkcode;

    public final String getName() {
        return this.name;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final String getHttpsPort() {
        return this.httpsPort;
    }

    public final void setHttpsPort(String str) {
        this.httpsPort = str;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final void setLatitude(String str) {
        this.latitude = str;
    }

    public final String getDistance() {
        return this.distance;
    }

    public final void setDistance(String str) {
        this.distance = str;
    }

    public final String getPort() {
        return this.port;
    }

    public final void setPort(String str) {
        this.port = str;
    }

    /**
     * isHide is a String, not a boolean; callers compare its text.
     */
    public final String isHide() {
        return this.isHide;
    }

    public final void setHide(String str) {
        this.isHide = str;
    }

    public final String getLogo() {
        return this.logo;
    }

    public final void setLogo(String str) {
        this.logo = str;
    }

    public final String getLetter() {
        return this.letter;
    }

    public final void setLetter(String str) {
        this.letter = str;
    }

    public final String getDomain() {
        return this.domain;
    }

    public final void setDomain(String str) {
        this.domain = str;
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String str) {
        this.code = str;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final void setLongitude(String str) {
        this.longitude = str;
    }

    public final String getParkcode() {
        return this.parkcode;
    }

    public final void setParkcode(String str) {
        this.parkcode = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.code);
        parcel.writeString(this.port);
        parcel.writeString(this.latitude);
        parcel.writeString(this.longitude);
        parcel.writeString(this.domain);
        parcel.writeString(this.name);
        parcel.writeString(this.distance);
        parcel.writeString(this.letter);
        parcel.writeString(this.logo);
        parcel.writeString(this.parkcode);
        parcel.writeString(this.isHide);
        parcel.writeString(this.httpsPort);
    }

    public PrivateDeployParksInfo() {
        // 4095 is 2^12 - 1, so all twelve bits are set and every field starts as "" rather than
        // null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
    }

    public PrivateDeployParksInfo(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12) {
        this.code = str;
        this.port = str2;
        this.latitude = str3;
        this.longitude = str4;
        this.domain = str5;
        this.name = str6;
        this.distance = str7;
        this.letter = str8;
        this.logo = str9;
        this.parkcode = str10;
        this.isHide = str11;
        this.httpsPort = str12;
    }

    // every bit set in the mask replaces the matching argument with an empty string
    public PrivateDeployParksInfo(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, int i, DefaultConstructorMarker marker) {
        // For example, mask 5 (1 | 4) empties code and latitude and keeps the other arguments. The
        // last field tests == 0 with the branches swapped, which gives the same result.
        this((i & 1) != 0 ? "" : str,
                (i & 2) != 0 ? "" : str2,
                (i & 4) != 0 ? "" : str3,
                (i & 8) != 0 ? "" : str4,
                (i & 16) != 0 ? "" : str5,
                (i & 32) != 0 ? "" : str6,
                (i & 64) != 0 ? "" : str7,
                (i & 128) != 0 ? "" : str8,
                (i & 256) != 0 ? "" : str9,
                (i & 512) != 0 ? "" : str10,
                (i & 1024) != 0 ? "" : str11,
                (i & 2048) == 0 ? str12 : "");
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // A null field written to the parcel comes back as null, so "" defaults do not survive
            // a null set through a setter.
            return new PrivateDeployParksInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            // The array length comes straight from the caller, and zero gives an empty array.
            return new PrivateDeployParksInfo[i];
        }
    }
}
