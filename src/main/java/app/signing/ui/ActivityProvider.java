package app.signing.ui;

import md.egov.elrivia.fragments.PreviewFilesSigningFragment;
import kotlin.jvm.functions.Function0;

public class ActivityProvider implements Function0 {
    public final int kind;
    public final PreviewFilesSigningFragment fragment;

    public ActivityProvider(PreviewFilesSigningFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // Function0
    public final Object invoke() {
        // Both branches return requireActivity(), so kind has no effect on the result.
        return switch (kind) {
            case 0 -> this.fragment.requireActivity();
            default -> this.fragment.requireActivity();
        };
    }
}
