package app.auth;

import androidx.lifecycle.N_2;

/**
 * Holds only loading, error and result state.
 */
public final class KeyStateViewModel extends ScopedViewModel {
    public final N_2 loadingState = new N_2();
    public final N_2 errorState = new N_2();
    public final N_2 resultState = new N_2();
}
