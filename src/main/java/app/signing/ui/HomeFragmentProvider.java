package app.signing.ui;

import md.egov.elrivia.fragments.HomeFragment;

public final class HomeFragmentProvider implements G5.a_2 {
    public final int kind;
    public final HomeFragment fragment;

    public HomeFragmentProvider(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        // Kind 0 supplies fragment.L(), and every other kind supplies the fragment itself.
        switch (kind) {
            case 0:
                return fragment.requireActivity();
            default:
                return fragment;
        }
    }
}
