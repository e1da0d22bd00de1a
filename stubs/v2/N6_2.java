// Stand-in: v2.N6_2 is the code's name for androidx.core.os.BundleKt; a(pairs) is bundleOf(pairs).
package v2;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import kotlin.Pair;

public final class N6_2 {
    public static Bundle a(Pair... pairs) {
        Pair[] values = new Pair[pairs.length];
        for (int index = 0; index < pairs.length; index++) {
            values[index] = new Pair<>(pairs[index].getFirst(), pairs[index].getSecond());
        }
        return BundleKt.bundleOf(values);
    }
}
