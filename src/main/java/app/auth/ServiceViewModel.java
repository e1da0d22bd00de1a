package app.auth;

import androidx.lifecycle.N_2;

import md.egov.elrivia.network.NonceNetworkClient;

/**
 * Holds the injected network client plus separate result, error and loading outputs. Each instance
 * gets its own LiveData objects.
 */
public final class ServiceViewModel extends ScopedViewModel {
    public final NonceNetworkClient service;
    public final N_2 resultLive;
    public final N_2 errorLive;
    public final N_2 loadingLive;

    public ServiceViewModel(NonceNetworkClient service) {
        this.service = service;
        this.resultLive = new N_2();
        this.errorLive = new N_2();
        this.loadingLive = new N_2();
    }
}
