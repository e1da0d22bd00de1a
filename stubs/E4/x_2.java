// Stand-in: E4.x_2 is the code's name for androidx.biometric.BiometricPrompt.PromptInfo; holds the real one.
package E4;

import androidx.biometric.BiometricPrompt;

public class x_2 {
    public final BiometricPrompt.PromptInfo a;

    public x_2(BiometricPrompt.PromptInfo info) {
        a = info;
    }
}
