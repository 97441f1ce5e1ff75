/*
 * Parcelable holder for the twelve string fields of a private-deployment park, passed between
 * screens in an intent. writeToParcel writes the fields in the same order as the twelve-argument
 * constructor's parameters. The Creator reads them back positionally into that constructor, so the
 * two orders must stay in step. The no-argument constructor goes through the mask constructor to
 * start every field as an empty string rather than null.
 */
package cn.telvobex.feparks.function.login.base;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 描述:专有部署园区实体
 */
public final class PrivateDeployParksInfo implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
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

    public final void setName(String name) {
        this.name = name;
    }

    public final String getHttpsPort() {
        return this.httpsPort;
    }

    public final void setHttpsPort(String httpsPort) {
        this.httpsPort = httpsPort;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final String getDistance() {
        return this.distance;
    }

    public final void setDistance(String distance) {
        this.distance = distance;
    }

    public final String getPort() {
        return this.port;
    }

    public final void setPort(String port) {
        this.port = port;
    }

    /**
     * Returns the raw string value, not a boolean, despite the is-prefix.
     */
    public final String isHide() {
        return this.isHide;
    }

    public final void setHide(String isHide) {
        this.isHide = isHide;
    }

    public final String getLogo() {
        return this.logo;
    }

    public final void setLogo(String logo) {
        this.logo = logo;
    }

    public final String getLetter() {
        return this.letter;
    }

    public final void setLetter(String letter) {
        this.letter = letter;
    }

    public final String getDomain() {
        return this.domain;
    }

    public final void setDomain(String domain) {
        this.domain = domain;
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public final String getParkcode() {
        return this.parkcode;
    }

    public final void setParkcode(String parkcode) {
        this.parkcode = parkcode;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order here (code, port, latitude … httpsPort) must match the constructor's parameter
        // order, because createFromParcel passes the read strings straight into it. Adding a field
        // means changing both places.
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
        // 4095 is all twelve low bits set (1 + 2 + … + 2048), so every argument is replaced and
        // every field starts as "".
        this(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
    }

    public PrivateDeployParksInfo(String code, String port, String latitude, String longitude, String domain, String name, String distance, String letter, String logo, String parkcode, String isHide, String httpsPort) {
        this.code = code;
        this.port = port;
        this.latitude = latitude;
        this.longitude = longitude;
        this.domain = domain;
        this.name = name;
        this.distance = distance;
        this.letter = letter;
        this.logo = logo;
        this.parkcode = parkcode;
        this.isHide = isHide;
        this.httpsPort = httpsPort;
    }

    // every bit set in the mask replaces the matching argument with an empty string
    public PrivateDeployParksInfo(String code, String port, String latitude, String longitude, String domain, String name, String distance, String letter, String logo, String parkcode, String isHide, String httpsPort, int mask, DefaultConstructorMarker marker) {
        // The last test is written with == 0 and swapped branches, but it has the same effect: bit
        // 2048 set gives "".
        this((mask & 1) != 0 ? "" : code,
                (mask & 2) != 0 ? "" : port,
                (mask & 4) != 0 ? "" : latitude,
                (mask & 8) != 0 ? "" : longitude,
                (mask & 16) != 0 ? "" : domain,
                (mask & 32) != 0 ? "" : name,
                (mask & 64) != 0 ? "" : distance,
                (mask & 128) != 0 ? "" : letter,
                (mask & 256) != 0 ? "" : logo,
                (mask & 512) != 0 ? "" : parkcode,
                (mask & 1024) != 0 ? "" : isHide,
                (mask & 2048) == 0 ? httpsPort : "");
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the twelve readString calls fill the
            // parameters in the order writeToParcel wrote them.
            return new PrivateDeployParksInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns a typed array so the framework can unparcel arrays of parks.
            return new PrivateDeployParksInfo[size];
        }
    }
}
