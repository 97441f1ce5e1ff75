/*
 * Carries a name and a type string between Android components as a Parcelable. CREATOR rebuilds an
 * instance by reading name and then type, the same order writeToParcel writes them.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

/** The data object its callers pass around, with the fields they read and set. */
public class TypeVO implements Parcelable {
    private String name;
    private String type;
    public static final Parcelable.Creator<TypeVO> CREATOR = new Parcelable.Creator<TypeVO>() {
        public TypeVO createFromParcel(Parcel in) {
            // Uses the implicit no-argument constructor and assigns the private fields directly,
            // which the nested creator may do because it is declared inside the class.
            TypeVO v = new TypeVO();
            v.name = in.readString();
            v.type = in.readString();
            return v;
        }
        public TypeVO[] newArray(int size) {
            return new TypeVO[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(type);
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
