/*
 * Label/value pair that can pass between Android components as a Parcelable. writeToParcel writes
 * label then value, and Creator reads them back in that same order, so the two must stay in step.
 * Both fields may be null.
 */
package cn.telvobex.feparks.function.main.base;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class AttachSelected implements Parcelable {
    public int describeContents() {
        return 0;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    /**
     * Order matters: label is written first and value second, matching the reads in
     * Creator.createFromParcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.label);
        parcel.writeString(this.value);
    }

    public AttachSelected(String label, String value) {
        this.label = label;
        this.value = value;
    }

    // Bits of mask mark the arguments that fall back to their default (null)
    public AttachSelected(String label, String value, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (String) null : label, (mask & 2) != 0 ? (String) null : value);
    }

    public AttachSelected() {
        // Mask 3 sets bits 1 and 2, so both label and value default to null.
        this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
    }

    public static final class Creator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Java evaluates arguments left to right, so the first readString fills label and the
            // second fills value.
            return new AttachSelected(in.readString(), in.readString());
        }

        public final Object[] newArray(int size) {
            return new AttachSelected[size];
        }
    }

    public static final Parcelable.Creator CREATOR = new AttachSelected.Creator();
    private String label;
    private String value;
}
