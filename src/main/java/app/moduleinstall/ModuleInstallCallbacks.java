/*
 * Binder callback interface: availability and install results each arrive as a Status plus a
 * result parcelable.
 */
package app.moduleinstall;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

import app.parcel.CodeFlagParcelable;
import app.parcel.FlagCodeParcelable;

public interface ModuleInstallCallbacks extends IInterface {
    void onAvailabilityResult(Status status, FlagCodeParcelable flagCodeParcelable);

    void onInstallResult(Status status, CodeFlagParcelable codeFlagParcelable);
}
