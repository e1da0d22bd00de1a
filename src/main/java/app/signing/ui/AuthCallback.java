package app.signing.ui;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import md.egov.elrivia.fragments.RegisterFinalFragment;

import v2.J6_2;

public final class AuthCallback extends J6_2 {
    public final RegisterFinalFragment fragment;
    public final String key;

    public AuthCallback(RegisterFinalFragment registerFinalFragment, String str) {
        this.fragment = registerFinalFragment;
        this.key = str;
    }

    @Override
    public final void a(int i, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "errString");
        RegisterFinalFragment registerFinalFragment = this.fragment;
        if (i == 13) {
            registerFinalFragment.getViewModel().registerPin(this.key, false);
        } else {
            Toast.makeText(registerFinalFragment.L(), "Authentication error: " + ((Object) charSequence), 0).show();
        }
    }

    @Override
    public final void b() {
        Toast.makeText(this.fragment.L(), "Authentication failed", 0).show();
    }

    @Override
    public final void c(androidx.biometric.BiometricPrompt.AuthenticationResult authenticationResult) {
        Intrinsics.checkNotNullParameter(authenticationResult, "result");
        this.fragment.getViewModel().registerPin(this.key, true);
    }
}
