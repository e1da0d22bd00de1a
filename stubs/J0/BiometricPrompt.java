// Stand-in: J0.BiometricPrompt is the code's name for androidx.biometric.BiometricPrompt (J0.L_2 elsewhere); hands on
// to it.
package J0;

import androidx.fragment.app.Fragment;
import java.util.concurrent.Executor;

public class BiometricPrompt extends L_2 {
    public BiometricPrompt(Fragment fragment, Executor executor, androidx.biometric.BiometricPrompt.AuthenticationCallback callback) {
        super(fragment, executor, callback);
    }

    public void authenticate(E4.x_2 info) {
        a(info);
    }
}
