// Stand-in: N.a_2 is the code's name for BiometricPrompt.PromptInfo.Builder: a title, b subtitle, c description,
// d negative button text; a() builds.
package N;

import androidx.biometric.BiometricPrompt;

public final class a_2 {
    public CharSequence a;
    public CharSequence b;
    public CharSequence c;
    public CharSequence d;

    public E4.x_2 a() {
        return new E4.x_2(new BiometricPrompt.PromptInfo.Builder().setTitle(a).setSubtitle(b).setDescription(c).setNegativeButtonText(d).build());
    }
}
