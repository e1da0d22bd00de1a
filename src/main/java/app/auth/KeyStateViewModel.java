package app.auth;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds only loading, error and result state.
 */
public final class KeyStateViewModel extends ScopedViewModel {
    public final MutableLiveData loadingState = new MutableLiveData();
    public final MutableLiveData errorState = new MutableLiveData();
    public final MutableLiveData resultState = new MutableLiveData();
}
