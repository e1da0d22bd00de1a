package app.auth;

import androidx.lifecycle.MutableLiveData;

import md.egov.elrivia.network.NonceNetworkClient;

/**
 * Holds the injected network client plus success, error, progress and result outputs. Every
 * instance creates its own LiveData objects in the constructor.
 */
public final class SignRequestViewModel extends ScopedViewModel {
    public final NonceNetworkClient service;
    public final MutableLiveData successLive;
    public final MutableLiveData errorLive;
    public final MutableLiveData progressLive;
    public final MutableLiveData resultLive;

    public SignRequestViewModel(NonceNetworkClient service) {
        this.service = service;
        this.successLive = new MutableLiveData();
        this.errorLive = new MutableLiveData();
        new MutableLiveData();
        this.progressLive = new MutableLiveData();
        this.resultLive = new MutableLiveData();
    }

    public final MutableLiveData getSuccessLive() {
        return successLive;
    }

    public final MutableLiveData getErrorLive() {
        return errorLive;
    }

    public final MutableLiveData getProgressLive() {
        return progressLive;
    }

    public final MutableLiveData getResultLive() {
        return resultLive;
    }
}
