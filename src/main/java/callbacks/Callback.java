/*
 * Holds the server's response until the integrity verdict dialog reports that the user carried on.
 * It then passes the response to the registration form's handleResponse.
 */
package callbacks;

import app.signing.ui.IntegrityVerdictCallback;

import md.egov.elrivia.fragments.RegisterInputDataFragment;
import md.egov.elrivia.network.models.FrontOfficeResponse;

/** IntegrityVerdictDialog's callback for the registration form (kind 1): carry on with the server's response. */
public final class Callback implements IntegrityVerdictCallback {
    public final RegisterInputDataFragment fragment;
    public final int kind;
    /**
     * Captured at construction, so onResult needs no argument and hands on the response the
     * callback was built with.
     */
    public final FrontOfficeResponse response;

    public Callback(RegisterInputDataFragment fragment, int kind, FrontOfficeResponse response) {
        this.fragment = fragment;
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final void onResult() {
        fragment.handleResponse(response);
    }
}
