// Stand-in: H5.Intrinsics is the code's name for kotlin.jvm.internal.Intrinsics; hands on to it.
package H5;

public final class Intrinsics {
    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }
}
