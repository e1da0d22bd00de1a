// Stand-in: v2.J6_2 is the code's name for androidx.biometric.BiometricPrompt.AuthenticationCallback: a is
// onAuthenticationError, b onAuthenticationFailed, c onAuthenticationSucceeded.
package v2;

import androidx.biometric.BiometricPrompt;

public abstract class J6_2 extends BiometricPrompt.AuthenticationCallback {
    public abstract void a(int errorCode, CharSequence errString);

    public abstract void b();

    public abstract void c(BiometricPrompt.AuthenticationResult result);

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        a(errorCode, errString);
    }

    @Override
    public void onAuthenticationFailed() {
        b();
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        c(result);
    }
}
