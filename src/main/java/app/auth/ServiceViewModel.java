package app.auth;

import androidx.lifecycle.MutableLiveData;

import md.egov.elrivia.network.NonceNetworkClient;

/**
 * Holds the injected network client plus separate result, error and loading outputs. Each instance
 * gets its own LiveData objects.
 */
public final class ServiceViewModel extends ScopedViewModel {
    public final NonceNetworkClient service;
    public final MutableLiveData resultLive;
    public final MutableLiveData errorLive;
    public final MutableLiveData loadingLive;

    public ServiceViewModel(NonceNetworkClient service) {
        this.service = service;
        this.resultLive = new MutableLiveData();
        this.errorLive = new MutableLiveData();
        this.loadingLive = new MutableLiveData();
    }
}
