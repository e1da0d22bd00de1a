/*
 * Rebuilds a ModuleInstallRequest from a parcel by reading field headers up to the recorded end
 * position and branching on each field id.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import common.SafeParcelReader;

import features.Feature;

import java.util.ArrayList;

public final class ModuleInstallRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.p(parcel);
        ArrayList arrayList = null;
        // A field absent from the parcel keeps its default here: a null list, false, or a null
        // string.
        boolean z = false;
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; ids 1 to 4 fill
            // modules, forceInstall, sessionId and sessionToken.
            char c = (char) readInt;
            if (c == 1) {
                arrayList = SafeParcelReader.g(parcel, readInt, Feature.CREATOR);
            } else if (c == 2) {
                z = SafeParcelReader.i(parcel, readInt);
            } else if (c == 3) {
                str = SafeParcelReader.d(parcel, readInt);
            } else if (c != 4) {
                SafeParcelReader.o(parcel, readInt);
            } else {
                str2 = SafeParcelReader.d(parcel, readInt);
            }
        }
        SafeParcelReader.h(parcel, end);
        return new ModuleInstallRequest(arrayList, z, str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ModuleInstallRequest[i];
    }
}
