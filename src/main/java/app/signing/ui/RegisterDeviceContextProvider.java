package app.signing.ui;

import md.egov.elrivia.fragments.RegisterDeviceFragment;
import kotlin.jvm.functions.Function0;

public final class RegisterDeviceContextProvider implements Function0 {
    public final int kind;
    public final RegisterDeviceFragment fragment;

    public RegisterDeviceContextProvider(RegisterDeviceFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // Function0
    public final Object invoke() {
        // kind 0 yields the activity from requireActivity(). Any other kind yields the fragment itself.
        return switch (kind) {
            case 0 -> this.fragment.requireActivity();
            default -> this.fragment;
        };
    }
}
