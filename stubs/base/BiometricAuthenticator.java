// Stand-in: base.BiometricAuthenticator is the code's name for androidx.biometric.BiometricPrompt; hands on to it.
package base;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;

import java.util.concurrent.Executor;

import biometric.AuthPromptInfo;

public final class BiometricAuthenticator {
    public final BiometricPrompt prompt;

    public BiometricAuthenticator(Fragment fragment, Executor executor, BiometricPrompt.AuthenticationCallback callback) {
        prompt = new BiometricPrompt(fragment, executor, callback);
    }

    public void authenticate(AuthPromptInfo info) {
        prompt.authenticate(info.info);
    }
}
