package app.auth;

import androidx.lifecycle.MutableLiveData;

import md.egov.elrivia.network.NonceNetworkClient;

/**
 * Holds the injected network client plus separate config, invokeClient and link outputs. Each instance
 * gets its own LiveData objects.
 */
public final class ServiceViewModel extends ScopedViewModel {
    public final NonceNetworkClient service;
    public final MutableLiveData configLive;
    public final MutableLiveData invokeClientLive;
    public final MutableLiveData linkLive;

    public ServiceViewModel(NonceNetworkClient service) {
        this.service = service;
        this.configLive = new MutableLiveData();
        this.invokeClientLive = new MutableLiveData();
        this.linkLive = new MutableLiveData();
    }
}
