/*
 * Carries the server's advert reply: a success flag and one DataBean describing an advert's
 * picture, title, type and code. DataBean is Parcelable, so an advert can be passed through an
 * Android Parcel, for example in Intent extras. The outer response is not parcelable itself, and
 * of its fields only data and success have getters.
 */
package cn.telvobex.feparks.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.support.http.base.Response;

public class AdvertResponse extends Response {
    /**
     * String constants "1" and "0"; this class does not refer to them.
     */
    public static String KS_AD = "1";
    public static String YQ_AD = "0";
    private DataBean data;
    private Object data2;
    private Object extra;
    private String mallToken;
    private String msg;
    private String openKey;
    private Object page;
    private Object result;
    /**
     * A boxed Boolean that is null until assigned, so unboxing getSuccess() without a null check
     * throws NullPointerException.
     */
    private Boolean success;
    private int timestamp;
    private String token;

    public static class DataBean implements Parcelable {
        /**
         * Rebuilds a DataBean through the protected Parcel constructor; newArray only allocates an
         * empty array of the given size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
        private String advertCode;
        private String advertType;
        private String createTime;
        private String id;
        private String parkscode;
        private String picture;
        private String pictureId;
        private String pictureUrl;
        private String platformCode;
        private String positionId;
        private String rotation_time;
        /**
         * sort is neither written nor read by the parcel methods, so a DataBean rebuilt from a
         * Parcel has sort null.
         */
        private Object sort;
        private String state;
        private String title;
        private String typeId;
        private String updateTime;
        private String userId;
        private String userName;

        public int describeContents() {
            return 0;
        }

        /**
         * Reads the 17 strings in exactly the order writeToParcel writes them, which differs from
         * declaration order. Parcel stores values by position, so reordering either side without
         * the other shifts every later field.
         */
        protected DataBean(Parcel in) {
            this.rotation_time = in.readString();
            this.pictureUrl = in.readString();
            this.updateTime = in.readString();
            this.userName = in.readString();
            this.title = in.readString();
            this.userId = in.readString();
            this.picture = in.readString();
            this.parkscode = in.readString();
            this.pictureId = in.readString();
            this.positionId = in.readString();
            this.createTime = in.readString();
            this.id = in.readString();
            this.state = in.readString();
            this.advertType = in.readString();
            this.typeId = in.readString();
            this.advertCode = in.readString();
            this.platformCode = in.readString();
        }

        /**
         * Writes each field as a string, null included, starting with rotation_time and ending
         * with platformCode. Any field added here must be read at the same position in the
         * constructor.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.rotation_time);
            dest.writeString(this.pictureUrl);
            dest.writeString(this.updateTime);
            dest.writeString(this.userName);
            dest.writeString(this.title);
            dest.writeString(this.userId);
            dest.writeString(this.picture);
            dest.writeString(this.parkscode);
            dest.writeString(this.pictureId);
            dest.writeString(this.positionId);
            dest.writeString(this.createTime);
            dest.writeString(this.id);
            dest.writeString(this.state);
            dest.writeString(this.advertType);
            dest.writeString(this.typeId);
            dest.writeString(this.advertCode);
            dest.writeString(this.platformCode);
        }

        public String getAdvertType() {
            return this.advertType;
        }

        public String getAdvertCode() {
            return this.advertCode;
        }

        public String getPictureUrl() {
            return this.pictureUrl;
        }

        public String getPicture() {
            return this.picture;
        }

        public String getPictureId() {
            return this.pictureId;
        }

        public String getTitle() {
            return this.title;
        }
    }

    public DataBean getData() {
        return this.data;
    }

    public Boolean getSuccess() {
        return this.success;
    }
}
