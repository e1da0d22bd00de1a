/*
 * Lazily yields either a fragment's host activity or the fragment itself, chosen by a variant
 * number fixed at construction, so one class can serve many fragments as a Function0. Nothing is
 * computed until invoke runs, and each call repeats the cast and lookup rather than caching a
 * result.
 */
package app.signing.ui;

import md.egov.elrivia.fragments.FragmentAbout;
import md.egov.elrivia.fragments.FragmentScanningQR;
import md.egov.elrivia.fragments.PDFSignaturePreviewFragment;
import md.egov.elrivia.fragments.PinFragment;
import md.egov.elrivia.fragments.RegisterErrorFragment;
import md.egov.elrivia.fragments.RegisterFinalFragment;
import md.egov.elrivia.fragments.RegisterInputDataFragment;
import md.egov.elrivia.fragments.SettingsFragment;
import md.egov.elrivia.fragments.WebViewFragment;
import kotlin.jvm.functions.Function0;

/**
 * Supplies a value taken from the wrapped fragment. variant must match the fragment's concrete
 * class, or the cast throws. Variants 5 and 6 return the fragment itself; the others return its
 * requireActivity().
 */
public final class FragmentValueProvider implements Function0 {
    public final BaseBindingFragment fragment;
    /**
     * Any value outside 0 to 7, including negatives, reaches the default branch and expects a
     * WebViewFragment.
     */
    public final int variant;

    public FragmentValueProvider(BaseBindingFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so invoke must run while it is attached.
                return ((FragmentAbout) this.fragment).requireActivity();
            case 1:
                return ((FragmentScanningQR) this.fragment).requireActivity();
            case 2:
                return ((PDFSignaturePreviewFragment) this.fragment).requireActivity();
            case 3:
                return ((PinFragment) this.fragment).requireActivity();
            case 4:
                return ((RegisterErrorFragment) this.fragment).requireActivity();
            case 5:
                return (RegisterFinalFragment) this.fragment;
            case 6:
                return (RegisterInputDataFragment) this.fragment;
            case 7:
                return ((SettingsFragment) this.fragment).requireActivity();
            default:
                return ((WebViewFragment) this.fragment).requireActivity();
        }
    }
}
