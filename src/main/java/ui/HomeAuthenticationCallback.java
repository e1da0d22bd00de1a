package ui;

import android.widget.Toast;

import androidx.biometric.BiometricPrompt;

import java.nio.ByteBuffer;

import app.auth.BiometricViewModel;
import app.auth.StatusViewModel;
import app.elrivia.util.ElriViaUtils;
import app.elrivia.util.PinViewState;
import md.egov.elrivia.databinding.FragmentHomeBinding;
import md.egov.elrivia.fragments.HomeFragment;

import v2.J6_2;
import v2.L4;

/**
 * HomeFragment's biometric prompt callback: AuthenticationCallback's HomeFragment branches (any kind
 * but 0), under the name HomeFragment gives it. The negative button opens the PIN sheet instead;
 * success turns biometrics on.
 */
public final class HomeAuthenticationCallback extends J6_2 {
    public final HomeFragment fragment;
    public final int kind;

    public HomeAuthenticationCallback(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void a(int errorCode, CharSequence errString) {
        if (errorCode == 13 && errString.equals(fragment.m(2132017200))) {
            StatusViewModel statusViewModel = (StatusViewModel) ((t5.c_2) fragment.pinViewModelDelegate).getValue();
            PinViewState state = new PinViewState(0, 3, fragment.m(2132017393), "");
            statusViewModel.statusLive.j(state);
            L4.a(fragment).k(2131362238, null, null);
        }
    }

    @Override
    public final void b() {
        Toast.makeText(fragment.L(), "Authentication failed", 0).show();
    }

    @Override
    public final void c(BiometricPrompt.AuthenticationResult result) {
        BiometricViewModel.updateBiometricKey(fragment.pendingStatus, true);
        ElriViaUtils.storeEncrypted(ByteBuffer.allocate(4).putInt(1).array(), "auth_type");
        fragment.authType = 1;
        ((FragmentHomeBinding) fragment.getBinding()).content.biometricSwitch.setChecked(true);
        fragment.pendingStatus = "";
    }
}
