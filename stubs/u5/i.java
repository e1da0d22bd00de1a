// Stand-in: u5.i is the code's name for kotlin.collections.CollectionsKt (firstOrNull); hands on to it.
package u5;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class i {
    public static Object n(List list) {
        return CollectionsKt.firstOrNull(list);
    }
}
