/*
 * Stores a network client and four per-instance LiveData outputs, each also returned by its
 * getter. A field read and a getter read therefore reach the same object.
 */
package app.auth;

import androidx.lifecycle.MutableLiveData;

import md.egov.elrivia.network.NonceNetworkClient;

/**
 * Holds the injected network client plus registerDevice, renew, invokeClient and config outputs. Every
 * instance creates its own LiveData objects in the constructor.
 */
public final class SignRequestViewModel extends ScopedViewModel {
    public final NonceNetworkClient service;
    public final MutableLiveData registerDeviceLive;
    public final MutableLiveData renewLive;
    public final MutableLiveData invokeClientLive;
    public final MutableLiveData configLive;

    /**
     * Every LiveData starts with no value; the constructor only stores the client and does no
     * network work.
     */
    public SignRequestViewModel(NonceNetworkClient service) {
        this.service = service;
        this.registerDeviceLive = new MutableLiveData();
        this.renewLive = new MutableLiveData();
        new MutableLiveData();
        this.invokeClientLive = new MutableLiveData();
        this.configLive = new MutableLiveData();
    }

    /**
     * Getters hand back the fields themselves, not copies, so callers both observe and post
     * through the same object.
     */
    public final MutableLiveData getRegisterDeviceLive() {
        return registerDeviceLive;
    }

    public final MutableLiveData getRenewLive() {
        return renewLive;
    }

    public final MutableLiveData getInvokeClientLive() {
        return invokeClientLive;
    }

    public final MutableLiveData getConfigLive() {
        return configLive;
    }
}
