// Stand-in: support.Bundles is the code's name for androidx.core.os.BundleKt; of(pairs) is bundleOf(pairs).
package support;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import kotlin.Pair;

public final class Bundles {
    public static Bundle of(Pair... pairs) {
        Pair[] values = new Pair[pairs.length];
        for (int index = 0; index < pairs.length; index++) {
            values[index] = new Pair<>(pairs[index].getFirst(), pairs[index].getSecond());
        }
        return BundleKt.bundleOf(values);
    }
}
