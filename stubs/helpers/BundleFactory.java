// Stand-in: helpers.BundleFactory is the code's name for androidx.core.os.BundleKt; bundleOf takes the code's pairs
// (kotlin.Pair) and hands them on to it.
package helpers;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class BundleFactory {
    @SuppressWarnings("unchecked")
    public static Bundle bundleOf(Pair... pairs) {
        Pair<String, Object>[] kotlinPairs = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            kotlinPairs[i] = pairs[i];
        }
        return BundleKt.bundleOf(kotlinPairs);
    }
}
