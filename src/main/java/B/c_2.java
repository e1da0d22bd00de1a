package B;

import android.net.Uri;

import md.egov.elrivia.activities.MainActivity;
import md.egov.elrivia.fragments.FragmentScanningQR;

/** The QR scanner's read code (kind 26), on the main thread: MainActivity takes it as the link it is. */
public final class c_2 implements Runnable {
    public final FragmentScanningQR fragment;
    public final int kind;
    public final String rawValue;

    public c_2(FragmentScanningQR fragment, int kind, String rawValue) {
        this.fragment = fragment;
        this.kind = kind;
        this.rawValue = rawValue;
    }

    @Override
    public final void run() {
        ((MainActivity) fragment.requireActivity()).handleDeepLink(Uri.parse(rawValue));
    }
}
