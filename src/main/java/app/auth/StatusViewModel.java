package app.auth;

import androidx.lifecycle.MutableLiveData;

import app.elrivia.util.PinViewState;

public final class StatusViewModel extends ScopedViewModel {
    public final MutableLiveData statusLive = new MutableLiveData();
    public final MutableLiveData messageLive = new MutableLiveData();

    /** The PIN screen's state, statusLive as the registration screens name it. */
    public final MutableLiveData getPinState() {
        return statusLive;
    }

    public final MutableLiveData getMessageLive() {
        return messageLive;
    }

    /**
     * Returns statusLive, first seeding it with PinViewState(1, 0, "", "") when getValue() gives null.
     * Later calls leave an existing value alone.
     */
    public final MutableLiveData getStatusLive() {
        MutableLiveData liveData = this.statusLive;
        if (liveData.getValue() == null) {
            liveData.setValue(new PinViewState(1, 0, "", ""));
        }
        return liveData;
    }
}
