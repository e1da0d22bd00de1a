// Stand-in: platform.ApiHolder, in RegisterFinalFragment, is the code's name for androidx.biometric.BiometricManager
// (getInstance = from, isAvailable = canAuthenticate); hands on to it.
package platform;

import android.content.Context;

import androidx.biometric.BiometricManager;

public final class ApiHolder {
    public final BiometricManager manager;

    public ApiHolder(BiometricManager manager) {
        this.manager = manager;
    }

    public static ApiHolder getInstance(Context context) {
        return new ApiHolder(BiometricManager.from(context));
    }

    public int isAvailable(int authenticators) {
        return manager.canAuthenticate(authenticators);
    }
}
