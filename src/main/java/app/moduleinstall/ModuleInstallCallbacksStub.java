/*
 * Receives module-install results over Binder and completes a TaskCompletionSource with them.
 * dispatchTransaction decodes each transaction by its code, reads the typed arguments in order,
 * and passes code 1 to onAvailabilityResult and code 2 to onInstallResult. callbackType, fixed at
 * construction, chooses which callback may complete the task: 0 accepts availability results and 1
 * accepts install results. A mismatch throws UnsupportedOperationException.
 */
package app.moduleinstall;

import android.os.Parcel;

import binder.Stub;

import com.google.android.gms.common.api.Status;

import common.TaskCallbacks;

import app.parcel.CodeFlagParcelable;
import app.parcel.FlagCodeParcelable;
import app.parcel.PendingIntentParcelable;

import tasks.TaskCompletionSource;

import transport.ParcelUtils;

public final class ModuleInstallCallbacksStub extends Stub implements ModuleInstallCallbacks {
    public final int callbackType;
    public final TaskCompletionSource taskSource;

    public ModuleInstallCallbacksStub(TaskCompletionSource taskCompletionSource, int i) {
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks", 1);
        this.callbackType = i;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel parcel) {
        // A code other than 1 to 4 returns false without reading the parcel; codes 3 and 4 read
        // their arguments and then throw.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        return false;
                    }
                    Status status = (Status) ParcelUtils.readTyped(data, Status.CREATOR);
                    ParcelUtils.finishReading(data);
                    throw new UnsupportedOperationException();
                }
                Status status2 = (Status) ParcelUtils.readTyped(data, Status.CREATOR);
                PendingIntentParcelable pendingIntentParcelable = (PendingIntentParcelable) ParcelUtils.readTyped(data, PendingIntentParcelable.CREATOR);
                ParcelUtils.finishReading(data);
                throw new UnsupportedOperationException();
            }
            Status status3 = (Status) ParcelUtils.readTyped(data, Status.CREATOR);
            CodeFlagParcelable codeFlagParcelable = (CodeFlagParcelable) ParcelUtils.readTyped(data, CodeFlagParcelable.CREATOR);
            ParcelUtils.finishReading(data);
            onInstallResult(status3, codeFlagParcelable);
            return true;
        }
        // Arguments are read in the order the sender wrote them, Status first and then the result
        // parcelable, before finishReading is called.
        Status status4 = (Status) ParcelUtils.readTyped(data, Status.CREATOR);
        FlagCodeParcelable flagCodeParcelable = (FlagCodeParcelable) ParcelUtils.readTyped(data, FlagCodeParcelable.CREATOR);
        ParcelUtils.finishReading(data);
        onAvailabilityResult(status4, flagCodeParcelable);
        return true;
    }

    @Override
    public void onAvailabilityResult(Status status, FlagCodeParcelable flagCodeParcelable) {
        // A stub built with callbackType 1 throws here if it receives an availability result.
        switch (this.callbackType) {
            case 0:
                TaskCallbacks.setResult(status, flagCodeParcelable, this.taskSource);
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void onInstallResult(Status status, CodeFlagParcelable codeFlagParcelable) {
        // For example, a stub built with (source, 1) passes the status and result to
        // TaskCallbacks.setResult with source; built with 0, it throws.
        switch (this.callbackType) {
            case 1:
                TaskCallbacks.setResult(status, codeFlagParcelable, this.taskSource);
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
