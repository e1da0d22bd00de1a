/*
 * Writes an int code and a boolean flag into a parcel using SafeParcelWriter field headers;
 * reading back is done by the CREATOR object.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelable;

import shared.SafeParcelWriter;

public final class CodeFlagParcelable extends SafeParcelable {
    public static final Parcelable.Creator<CodeFlagParcelable> CREATOR = new com.google.android.material.datepicker.a_2(15);
    public final int code;
    public final boolean enabled;

    public CodeFlagParcelable(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPos = SafeParcelWriter.beginHeader(parcel, 20293);
        SafeParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        SafeParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        SafeParcelWriter.finishHeader(parcel, headerPos);
    }
}
