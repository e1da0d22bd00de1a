// Stand-in: helpers.BundleFactory is the code's name for androidx.core.os.BundleKt; bundleOf(pairs) hands on to it.
package helpers;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import kotlin.Pair;

public final class BundleFactory {
    public static Bundle bundleOf(lang.KeyValuePair... pairs) {
        Pair[] values = new Pair[pairs.length];
        for (int index = 0; index < pairs.length; index++) {
            values[index] = new Pair<>(pairs[index].first, pairs[index].second);
        }
        return BundleKt.bundleOf(values);
    }
}
