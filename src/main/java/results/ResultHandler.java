package results;

import androidx.activity.result.ActivityResultCallback;

import md.egov.elrivia.fragments.RegisterFinalFragment;

/**
 * The biometric permission's answer on the final registration step (kind 28): granted, the biometric prompt starts;
 * refused, the PIN is registered without biometrics.
 */
public final class ResultHandler implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final RegisterFinalFragment fragment;

    public ResultHandler(int kind, RegisterFinalFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        if (granted) {
            fragment.biometricPrompt.authenticate(fragment.promptInfo);
        } else {
            fragment.getViewModel().registerPin(String.valueOf(fragment.getArguments().getString("pin1")), false);
        }
    }
}
