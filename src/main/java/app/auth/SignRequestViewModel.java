package app.auth;

import androidx.lifecycle.N_2;

import md.egov.elrivia.network.NonceNetworkClient;

/**
 * Holds the injected network client plus success, error, progress and result outputs. Every
 * instance creates its own LiveData objects in the constructor.
 */
public final class SignRequestViewModel extends ScopedViewModel {
    public final NonceNetworkClient service;
    public final N_2 successLive;
    public final N_2 errorLive;
    public final N_2 progressLive;
    public final N_2 resultLive;

    public SignRequestViewModel(NonceNetworkClient service) {
        this.service = service;
        this.successLive = new N_2();
        this.errorLive = new N_2();
        new N_2();
        this.progressLive = new N_2();
        this.resultLive = new N_2();
    }

    public final N_2 getSuccessLive() {
        return successLive;
    }

    public final N_2 getErrorLive() {
        return errorLive;
    }

    public final N_2 getProgressLive() {
        return progressLive;
    }

    public final N_2 getResultLive() {
        return resultLive;
    }
}
