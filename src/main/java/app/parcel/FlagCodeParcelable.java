/*
 * Same layout as CodeFlagParcelable, but the two fields go into the parcel in the opposite order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelable;

import shared.SafeParcelWriter;

public final class FlagCodeParcelable extends SafeParcelable {
    public static final Parcelable.Creator<FlagCodeParcelable> CREATOR = new com.google.android.material.datepicker.a_2(13);
    public final boolean enabled;
    public final int code;

    /**
     * Takes code first, although the parcel writes enabled first.
     */
    public FlagCodeParcelable(int code, boolean enabled) {
        this.enabled = enabled;
        this.code = code;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPos = SafeParcelWriter.beginHeader(parcel, 20293);
        SafeParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        SafeParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.code);
        SafeParcelWriter.finishHeader(parcel, headerPos);
    }
}
