/*
 * Adds one int, the sheet state, to the view state saved by CompatSavedState.
 */
package app.sheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import creators.IndexedCreator;

import savedstate.CompatSavedState;

public final class SideSheetSavedState extends CompatSavedState {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new IndexedCreator(7);
    public final int sheetState;

    /**
     * Reads the superclass data first and the int last, the same order writeToParcel writes them;
     * a change to either order would misread the parcel.
     */
    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.sheetState = parcel.readInt();
    }

    public SideSheetSavedState(AbsSavedState absSavedState, SideSheetBehavior sideSheetBehavior) {
        super(absSavedState);
        // Copies the behavior's h field as the value to save.
        this.sheetState = sideSheetBehavior.h;
    }

    @Override // savedstate.CompatSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.sheetState);
    }
}
