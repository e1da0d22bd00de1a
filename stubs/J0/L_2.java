// Stand-in: J0.L_2 is the code's name for androidx.biometric.BiometricPrompt; a(info) is authenticate.
package J0;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import java.util.concurrent.Executor;

public class L_2 {
    public final BiometricPrompt prompt;

    public L_2(Fragment fragment, Executor executor, BiometricPrompt.AuthenticationCallback callback) {
        prompt = new BiometricPrompt(fragment, executor, callback);
    }

    public void a(E4.x_2 info) {
        prompt.authenticate(info.a);
    }
}
