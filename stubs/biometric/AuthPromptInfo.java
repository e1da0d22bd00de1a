// Stand-in: biometric.AuthPromptInfo is the code's name for androidx.biometric.BiometricPrompt.PromptInfo; holds the real one.
package biometric;

import androidx.biometric.BiometricPrompt;

public final class AuthPromptInfo {
    public final BiometricPrompt.PromptInfo info;

    public AuthPromptInfo(BiometricPrompt.PromptInfo info) {
        this.info = info;
    }
}
