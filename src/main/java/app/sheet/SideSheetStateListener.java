/*
 * Requests a fixed side-sheet state when a ViewCommand runs, deferring the change while the
 * sheet's parent waits for layout.
 */
package app.sheet;

import accessibility.ViewCommand;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.WeakHashMap;


import viewcompat.ViewRegistry;

public final class SideSheetStateListener implements ViewCommand {
    public final SideSheetBehavior behavior;
    public final int targetState;

    public SideSheetStateListener(SideSheetBehavior behavior, int targetState) {
        this.behavior = behavior;
        this.targetState = targetState;
    }

    @Override // accessibility.ViewCommand
    public final boolean setStateFromView(View view) {
        final SideSheetBehavior behavior = this.behavior;
        int state = this.targetState;
        if (state == 1 || state == 2) {
            StringBuilder sb = new StringBuilder("STATE_");
            throw new IllegalArgumentException(sb.append(state == 1 ? "DRAGGING" : "SETTLING").append(" should not be set externally.").toString());
        } else if (behavior.p == null || behavior.p.get() == null) {
            behavior.s(state);
            return true;
        } else {
            final View sheetView = (View) behavior.p.get();
            final SideSheetDispatchTask task = new SideSheetDispatchTask(behavior, state, 0);
            ViewParent parent = sheetView.getParent();
            if (parent != null && parent.isLayoutRequested()) {
                WeakHashMap weakHashMap = ViewRegistry.viewMap;
                if (sheetView.isAttachedToWindow()) {
                    sheetView.post(task);
                    return true;
                }
            }
            task.run();
            return true;
        }
    }
}
