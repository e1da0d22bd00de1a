// Stand-in: N.PromptInfoBuilder is the code's name for BiometricPrompt.PromptInfo.Builder (N.a_2 elsewhere); build()
// builds the real one.
package N;

import androidx.biometric.BiometricPrompt;

public final class PromptInfoBuilder {
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence description;
    public CharSequence negativeButtonText;

    public E4.PromptInfo build() {
        return new E4.PromptInfo(new BiometricPrompt.PromptInfo.Builder().setTitle(title).setSubtitle(subtitle).setDescription(description).setNegativeButtonText(negativeButtonText).build());
    }
}
