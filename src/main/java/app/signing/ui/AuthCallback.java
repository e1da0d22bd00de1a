/*
 * Turns the outcome of a biometric prompt into a PIN registration call on the owning registration
 * fragment's view model. The call passes the stored key and a flag that says whether biometrics
 * were confirmed. A successful scan registers with true. Pressing the prompt's negative button
 * registers with false, so the user can still finish without biometrics. Other errors and failed
 * scans only show a short toast and register nothing.
 */
package app.signing.ui;

import android.widget.Toast;

import androidx.biometric.BiometricPrompt;

import md.egov.elrivia.fragments.RegisterFinalFragment;

public final class AuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final RegisterFinalFragment fragment;
    public final String key;

    public AuthCallback(RegisterFinalFragment registerFinalFragment, String str) {
        this.fragment = registerFinalFragment;
        this.key = str;
    }

    @Override
    public final void onAuthenticationError(int i, CharSequence charSequence) {
        H5.i.e("errString", charSequence);
        RegisterFinalFragment registerFinalFragment = this.fragment;
        // The negative button is treated as opting out of biometrics, not as an error, so
        // registration continues with false.
        if (i == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
            registerFinalFragment.getViewModel().registerPin(this.key, false);
        } else {
            Toast.makeText(registerFinalFragment.requireActivity(), "Authentication error: " + ((Object) charSequence), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        Toast.makeText(this.fragment.requireActivity(), "Authentication failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult authenticationResult) {
        H5.i.e("result", authenticationResult);
        this.fragment.getViewModel().registerPin(this.key, true);
    }
}
