// Stand-in: u5.o_2 is the code's name for kotlin.collections.CollectionsKt (addAll); hands on to it.
package u5;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class o_2 {
    public static boolean i(Collection<Object> collection, Object[] elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
