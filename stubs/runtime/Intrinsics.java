// Stand-in: runtime.Intrinsics is the code's name for kotlin.jvm.internal.Intrinsics (b = checkNotNull,
// d = checkNotNullExpressionValue with the name first, j = throwUninitializedPropertyAccessException); hands on to it.
package runtime;

public final class Intrinsics {
    public static void b(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void d(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void j(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
