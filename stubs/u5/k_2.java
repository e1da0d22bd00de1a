// Stand-in: u5.k_2 is the code's name for kotlin.collections.CollectionsKt (collectionSizeOrDefault); hands on to it.
package u5;

import kotlin.collections.CollectionsKt;

public final class k_2 {
    public static int g(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
