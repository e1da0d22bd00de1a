package app.auth;

import androidx.lifecycle.N_2;

import app.elrivia.util.PinViewState;

public final class StatusViewModel extends ScopedViewModel {
    public final N_2 statusLive = new N_2();
    public final N_2 messageLive = new N_2();

    /** The PIN screen's state, statusLive as the registration screens name it. */
    public final N_2 getPinState() {
        return statusLive;
    }

    public final N_2 getMessageLive() {
        return messageLive;
    }

    /**
     * Returns statusLive, first seeding it with PinViewState(1, 0, "", "") when d() gives null.
     * Later calls leave an existing value alone.
     */
    public final N_2 getStatusLive() {
        N_2 d = this.statusLive;
        if (d.d() == null) {
            d.j(new PinViewState(1, 0, "", ""));
        }
        return d;
    }
}
