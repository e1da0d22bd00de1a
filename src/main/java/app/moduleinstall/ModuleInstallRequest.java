/*
 * Parcelable request naming the features to install, a forceInstall flag and two optional session
 * strings. writeToParcel encodes these under field ids 1 to 4, and ModuleInstallRequestCreator
 * decodes them by the same ids, so the two must change together. hashCode covers the same four
 * fields that equals looks at.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import apiclient.ModuleInfo;

import base.Preconditions;

import common.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public final class ModuleInstallRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ModuleInstallRequest> CREATOR = new ModuleInstallRequestCreator();
    public final ArrayList modules;
    public final boolean forceInstall;
    public final String sessionId;
    public final String sessionToken;

    public ModuleInstallRequest(ArrayList arrayList, boolean z, String str, String str2) {
        Preconditions.i(arrayList);
        this.modules = arrayList;
        this.forceInstall = z;
        this.sessionId = str;
        this.sessionToken = str2;
    }

    public static ModuleInstallRequest fromApis(List list, boolean z) {
        // The TreeSet sorts features by FeatureComparator and drops any feature it ranks equal to
        // one already present, so a feature shared by two modules appears once.
        TreeSet treeSet = new TreeSet(FeatureComparator.INSTANCE);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Collections.addAll(treeSet, ((ModuleInfo) it.next()).getFeatures());
        }
        // Requests built here always have a null session id and token.
        return new ModuleInstallRequest(new ArrayList(treeSet), z, null, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ModuleInstallRequest)) {
            return false;
        }
        ModuleInstallRequest moduleInstallRequest = (ModuleInstallRequest) obj;
        return this.forceInstall == moduleInstallRequest.forceInstall && Preconditions.m(this.modules, moduleInstallRequest.modules) && Preconditions.m(this.sessionId, moduleInstallRequest.sessionId) && Preconditions.m(this.sessionToken, moduleInstallRequest.sessionToken);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.forceInstall), this.modules, this.sessionId, this.sessionToken});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = SafeParcelWriter.i(parcel, 20293);
        SafeParcelWriter.h(parcel, 1, this.modules);
        // The boolean is written as field 2 with an explicit 4-byte size, followed by the int 1
        // for true or 0 for false.
        SafeParcelWriter.k(parcel, 2, 4);
        parcel.writeInt(this.forceInstall ? 1 : 0);
        SafeParcelWriter.e(parcel, 3, this.sessionId);
        SafeParcelWriter.e(parcel, 4, this.sessionToken);
        SafeParcelWriter.j(parcel, headerStart);
    }
}
