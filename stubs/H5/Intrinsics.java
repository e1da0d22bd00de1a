// Stand-in: H5.Intrinsics is the code's name for kotlin.jvm.internal.Intrinsics; hands on to it.
package H5;

public final class Intrinsics {
    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
