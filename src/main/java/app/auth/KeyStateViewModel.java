/*
 * Declares three observable LiveData holders and adds no behaviour of its own to ScopedViewModel;
 * nothing here writes them.
 */
package app.auth;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds only userData, verdict and result state.
 */
public final class KeyStateViewModel extends ScopedViewModel {
    public final MutableLiveData userDataState = new MutableLiveData();
    public final MutableLiveData verdictState = new MutableLiveData();
    public final MutableLiveData resultState = new MutableLiveData();
}
