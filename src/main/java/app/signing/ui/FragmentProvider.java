package app.signing.ui;

import md.egov.elrivia.fragments.AuthenticationDialogFragment;
import kotlin.jvm.functions.Function0;

/**
 * Type 0 yields the fragment's host from requireActivity(); any other type yields the fragment itself.
 */
public final class FragmentProvider implements Function0 {
    public final AuthenticationDialogFragment fragment;
    public final int type;

    public FragmentProvider(AuthenticationDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return fragment.requireActivity();
            default:
                return fragment;
        }
    }
}
