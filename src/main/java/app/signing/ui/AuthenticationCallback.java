/*
 * Routes the three BiometricPrompt outcomes to one of two screens chosen by kind: 0 treats the
 * held fragment as an AuthenticationDialogFragment, and any other value treats it as a
 * HomeFragment. Each callback casts accordingly, so a mismatched pair fails with
 * ClassCastException. A negative-button error posts a PinViewState to a StatusViewModel and
 * navigates to the PIN screen. A failed attempt shows a short toast. A success either starts
 * request authentication behind a progress dialog or records biometrics as the chosen sign-in
 * type.
 */
package app.signing.ui;

import android.content.Context;
import android.widget.Toast;
import androidx.navigation.fragment.NavHostFragment;

import androidx.biometric.BiometricPrompt;

import java.nio.ByteBuffer;

import app.auth.AuthenticationViewModel;
import app.auth.BiometricViewModel;
import app.auth.StatusViewModel;
import widgets.ProgressDialog;
import app.elrivia.util.ConfigHolder;
import app.elrivia.util.ElriViaUtils;
import app.elrivia.util.HashCodec;
import app.elrivia.util.PinViewState;
import md.egov.elrivia.databinding.FragmentHomeBinding;
import md.egov.elrivia.fragments.AuthenticationDialogFragment;
import md.egov.elrivia.fragments.HomeFragment;
import md.egov.elrivia.R;
import kotlin.Lazy;


public final class AuthenticationCallback extends BiometricPrompt.AuthenticationCallback {
    public final BaseBindingFragment fragment;
    public final int kind;

    public AuthenticationCallback(BaseBindingFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        switch (kind) {
            case 0:
                H5.i.e("errString", errString);
                // Only the negative button leads anywhere; every other error code is dropped
                // without any change to the screen.
                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    AuthenticationDialogFragment fragment = (AuthenticationDialogFragment) this.fragment;
                    StatusViewModel statusViewModel = fragment.getStatusViewModel();
                    String message = fragment.getString(R.string.auth_enter_pin);
                    H5.i.d("getString(...)", message);
                    // The state is set before navigating, so the PIN screen finds the message
                    // already posted when it starts observing statusLive.
                    PinViewState state = new PinViewState(0, 2, message, "");
                    statusViewModel.statusLive.setValue(state);
                    NavHostFragment.findNavController(fragment).navigate(R.id.pinFragment, null, null);
                    return;
                }
                return;
            default:
                H5.i.e("errString", errString);
                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    HomeFragment fragment = (HomeFragment) this.fragment;
                    // The home screen also requires the error text to match the cancel label, so a
                    // negative button carrying any other text leaves the user where they are.
                    if (errString.equals(fragment.getString(R.string.cancel))) {
                        // The delegate is a Lazy, so the StatusViewModel is created here on first
                        // access if the fragment has not touched it yet.
                        StatusViewModel statusViewModel = (StatusViewModel) ((Lazy) fragment.pinViewModelDelegate).getValue();
                        String message = fragment.getString(R.string.home_pin_title);
                        H5.i.d("getString(...)", message);
                        PinViewState state = new PinViewState(0, 3, message, "");
                        statusViewModel.statusLive.setValue(state);
                        NavHostFragment.findNavController(fragment).navigate(R.id.pinFragment, null, null);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        switch (kind) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the failure arrives; the same holds for the home branch.
                Toast.makeText(((AuthenticationDialogFragment) fragment).requireActivity(), "Authentication failed", Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(((HomeFragment) fragment).requireActivity(), "Authentication failed", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        BaseBindingFragment base = this.fragment;
        int kind = this.kind;
        H5.i.e("result", result);
        switch (kind) {
            case 0:
                AuthenticationDialogFragment fragment0 = (AuthenticationDialogFragment) base;
                ProgressDialog progressDialog = fragment0.getProgressDialog();
                Context context = fragment0.getContext();
                String message = fragment0.getString(R.string.progress_checking_data);
                H5.i.d("getString(...)", message);
                // The loading dialog goes up before the request is issued, and nothing in this
                // callback dismisses it.
                progressDialog.showLoading(context, message);
                AuthenticationViewModel viewModel = fragment0.getViewModel();
                String requestId = fragment0.requestId;
                // When requestId is null, authenticate is never called and the method ends by
                // throwing instead of returning.
                if (requestId != null) {
                    viewModel.authenticate("", requestId, fragment0.challenge, true);
                    return;
                } else {
                    H5.i.j("requestId");
                    throw null;
                }
            default:
                HomeFragment homefragment = (HomeFragment) base;
                homefragment.getClass();
                BiometricViewModel biometricviewmodel = homefragment.getViewModel();
                String pendingstatus = homefragment.pendingStatus;
                biometricviewmodel.getClass();
                // This is a static call: the pending status captured on the fragment is handed
                // over with true before anything is persisted.
                BiometricViewModel.updateBiometricKey(pendingstatus, true);
                wrappers.SettingsHolder settings = ConfigHolder.config;
                String digestAlgorithm = HashCodec.digestAlgorithm;
                int i = 1;
                // ByteBuffer is big-endian by default, so the int 1 becomes the four bytes 00 00
                // 00 01 that are stored under auth_type.
                byte[] bytes = ByteBuffer.allocate(4).putInt(1).array();
                H5.i.d("array(...)", bytes);
                ElriViaUtils.storeEncrypted(bytes, "auth_type");
                // The in-memory authType matches the persisted value, and the switch is checked to
                // mirror it. pendingStatus is then reset so that a later success does not reuse
                // the value already consumed.
                homefragment.authType = i;
                ((FragmentHomeBinding) homefragment.getBinding()).content.biometricSwitch.setChecked(true);
                homefragment.pendingStatus = "";
                return;
        }
    }
}
