package app.signing.ui;

import android.net.Uri;

import md.egov.elrivia.activities.MainActivity;
import md.egov.elrivia.fragments.FragmentScanningQR;

/** The QR scanner's read code (kind 26), on the main thread: MainActivity takes it as the link it is. */
public final class ScannedLinkRunnable implements Runnable {
    public final FragmentScanningQR fragment;
    public final int kind;
    public final String rawValue;

    public ScannedLinkRunnable(FragmentScanningQR fragment, int kind, String rawValue) {
        this.fragment = fragment;
        this.kind = kind;
        this.rawValue = rawValue;
    }

    @Override
    public final void run() {
        ((MainActivity) fragment.requireActivity()).handleDeepLink(Uri.parse(rawValue));
    }
}
