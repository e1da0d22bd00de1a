/*
 * Supplies either the host activity (kind 0) or the fragment itself (any other kind) as a
 * no-argument Kotlin function; requireActivity throws IllegalStateException when the fragment is
 * not attached, so kind 0 must be invoked only while attached.
 */
package app.signing.ui;

import md.egov.elrivia.fragments.HomeFragment;
import kotlin.jvm.functions.Function0;

public final class HomeFragmentProvider implements Function0 {
    public final int kind;
    public final HomeFragment fragment;

    public HomeFragmentProvider(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 supplies fragment.requireActivity(), and every other kind supplies the fragment itself.
        switch (kind) {
            case 0:
                return fragment.requireActivity();
            default:
                return fragment;
        }
    }
}
