// Stand-in: J0.L_2 is the code's name for androidx.biometric.BiometricPrompt. The phone's sensor, a device, is not
// rebuilt: a(info) (authenticate) shows the prompt as L_2.shown, which answers only when a test says so (succeed), on
// the executor and to the callback that the app gave; it never answers by itself.
package J0;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Constructor;
import java.util.concurrent.Executor;

public class L_2 {
    public static L_2 shown;
    public final Executor executor;
    public final BiometricPrompt.AuthenticationCallback callback;

    public L_2(Fragment fragment, Executor executor, BiometricPrompt.AuthenticationCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public void a(E4.x_2 info) {
        shown = this;
    }

    /** The user's finger is recognised: the app's callback gets a biometric result. */
    public void succeed() throws ReflectiveOperationException {
        Constructor<BiometricPrompt.AuthenticationResult> result = BiometricPrompt.AuthenticationResult.class
                .getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
        result.setAccessible(true);
        BiometricPrompt.AuthenticationResult answer = result.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC);
        shown = null;
        executor.execute(() -> callback.onAuthenticationSucceeded(answer));
    }
}
