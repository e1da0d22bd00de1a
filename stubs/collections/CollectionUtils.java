// Stand-in: collections.CollectionUtils is the code's name for kotlin.collections.CollectionsKt; hands on to it.
package collections;

public final class CollectionUtils {
    public static int collectionSizeOrDefault(Iterable<?> iterable, int fallback) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, fallback);
    }
}
