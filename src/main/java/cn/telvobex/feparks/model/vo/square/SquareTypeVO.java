/*
 * Holds five strings for a channel and writes and reads them through a Parcel in one fixed order;
 * only id and name can change after construction.
 */
package cn.telvobex.feparks.model.vo.square;

import android.os.Parcel;
import android.os.Parcelable;

/** A topic channel (square type); screens hand it on in intents as a Parcelable. */
public class SquareTypeVO implements Parcelable {
    private String id;
    private String img;
    private String is_allow_topic;
    private String model_id;
    private String name;
    /**
     * Fields are read in exactly the order writeToParcel writes them (id, img, is_allow_topic,
     * model_id, name), so a new field must go into both at the same position.
     */
    public static final Parcelable.Creator<SquareTypeVO> CREATOR = new Parcelable.Creator<SquareTypeVO>() {
        public SquareTypeVO createFromParcel(Parcel in) {
            SquareTypeVO v = new SquareTypeVO();
            v.id = in.readString();
            v.img = in.readString();
            v.is_allow_topic = in.readString();
            v.model_id = in.readString();
            v.name = in.readString();
            return v;
        }

        public SquareTypeVO[] newArray(int size) {
            return new SquareTypeVO[size];
        }
    };

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(img);
        dest.writeString(is_allow_topic);
        dest.writeString(model_id);
        dest.writeString(name);
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIs_allow_topic() {
        return is_allow_topic;
    }

    public String getModel_id() {
        return model_id;
    }

    public String getName() {
        return name;
    }

    /**
     * Only id and name have setters, so an instance built in code rather than unparcelled keeps
     * img, is_allow_topic and model_id null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
