// Stand-in: prompt.PromptInfoBuilder is the code's name for BiometricPrompt.PromptInfo.Builder, its setters as fields;
// build() hands them on to it.
package prompt;

import androidx.biometric.BiometricPrompt;

import biometric.AuthPromptInfo;

public final class PromptInfoBuilder {
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence description;
    public CharSequence negativeButtonText;

    public AuthPromptInfo build() {
        return new AuthPromptInfo(new BiometricPrompt.PromptInfo.Builder().setTitle(title).setSubtitle(subtitle)
                .setDescription(description).setNegativeButtonText(negativeButtonText).build());
    }
}
