// Stand-in: E4.PromptInfo is the code's name for androidx.biometric.BiometricPrompt.PromptInfo (E4.x_2 elsewhere);
// holds the real one.
package E4;

import androidx.biometric.BiometricPrompt;

public class PromptInfo extends x_2 {
    public PromptInfo(BiometricPrompt.PromptInfo info) {
        super(info);
    }
}
