package listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.integrity.IntegrityTokenResponse;

import app.auth.KeyStateViewModel;
import app.auth.PlayIntegrityCheck;
import md.egov.elrivia.fragments.RegisterInputDataFragment;
import md.egov.elrivia.network.models.FrontOfficeResponse;
import kotlin.jvm.functions.Function2;

/**
 * The Play Integrity token's listener for the registration form (kind 18): hands the token to the server with the
 * registration (PlayIntegrityCheck), whose verdict comes back on the view model's verdictState.
 */
public final class TokenSuccessListener implements OnSuccessListener<IntegrityTokenResponse> {
    public final RegisterInputDataFragment fragment;
    public final int kind;
    public final FrontOfficeResponse response;

    public TokenSuccessListener(RegisterInputDataFragment fragment, int kind, FrontOfficeResponse response) {
        this.fragment = fragment;
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final void onSuccess(IntegrityTokenResponse tokenResponse) {
        KeyStateViewModel viewModel = (KeyStateViewModel) fragment.getViewModel();
        viewModel.launchInScope((Function2) new PlayIntegrityCheck(response, tokenResponse.token(), viewModel, null));
    }
}
