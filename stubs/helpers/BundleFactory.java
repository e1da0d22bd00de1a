// Stand-in: helpers.BundleFactory is the code's name for androidx.core.os.BundleKt; bundleOf takes the code's pairs
// (lang.KeyValuePair) and hands them on to it.
package helpers;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import lang.KeyValuePair;

public final class BundleFactory {
    @SuppressWarnings("unchecked")
    public static Bundle bundleOf(KeyValuePair... pairs) {
        Pair<String, Object>[] kotlinPairs = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            kotlinPairs[i] = pairs[i].pair;
        }
        return BundleKt.bundleOf(kotlinPairs);
    }
}
