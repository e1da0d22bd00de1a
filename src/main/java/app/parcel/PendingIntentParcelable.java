/*
 * Wraps a single PendingIntent so it can be written as field 1 of a SafeParcelable object.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelable;

import shared.SafeParcelWriter;

public final class PendingIntentParcelable extends SafeParcelable {
    public static final Parcelable.Creator<PendingIntentParcelable> CREATOR = new com.google.android.material.datepicker.a_2(14);
    public final PendingIntent pendingIntent;

    public PendingIntentParcelable(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // flags are passed through to the nested write. The object is closed with the position
        // from beginHeader, so the field lies between the two calls.
        int headerPos = SafeParcelWriter.beginHeader(parcel, 20293);
        SafeParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, flags);
        SafeParcelWriter.finishHeader(parcel, headerPos);
    }
}
