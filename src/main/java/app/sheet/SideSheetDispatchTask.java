/*
 * Runs one deferred action on target, chosen by mode. Mode 0 takes the view from the
 * SideSheetBehavior's p and, if present, calls u with it and argument. Modes 1 and 2 pass argument
 * to a StateController or an IntCallback. Any other mode treats target as a set of camera
 * sessions.
 */
package app.sheet;

import android.view.View;

import camera.DeferrableSurface;
import camera.IntCallback;

import camerasession.CameraSession;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import state.StateController;

public final class SideSheetDispatchTask implements Runnable {
    public final int mode;
    public final Object target;
    public final int argument;

    /**
     * target's runtime type must match mode, since run casts it unchecked; a mismatch throws
     * ClassCastException only when run executes.
     */
    public SideSheetDispatchTask(Object target, int argument, int mode) {
        this.mode=mode;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                SideSheetBehavior behavior = (SideSheetBehavior) this.target;
                View view = (View) behavior.p.get();
                if (view != null) {
                    behavior.u(view, this.argument, false);
                    return;
                }
                return;
            case 1:
                ((StateController) this.target).applyState(this.argument);
                return;
            case 2:
                ((IntCallback) this.target).invoke(this.argument);
                return;
            default:
                Iterator it = ((LinkedHashSet) this.target).iterator();
                int state = this.argument;
                while (it.hasNext()) {
                    CameraSession session = (CameraSession) it.next();
                    // Only argument 5 acts: each open session with surfaces closes all its
                    // DeferrableSurfaces while holding its lock, so the check and the closing
                    // happen together. Other values leave every session untouched.
                    if (state == 5) {
                        synchronized (session.lock) {
                            if (session.isOpen() && session.deferrableSurfaces != null) {
                                session.debugLog("Close DeferrableSurfaces for CameraDevice error.");
                                Iterator surfaceIterator = ((ArrayList) session.deferrableSurfaces).iterator();
                                while (surfaceIterator.hasNext()) {
                                    ((DeferrableSurface) surfaceIterator.next()).close();
                                }
                            }
                        }
                    }
                }
                return;
        }
    }
}
