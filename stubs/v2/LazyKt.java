// Stand-in: v2.LazyKt is the code's name for kotlin.LazyKt; lazy(mode, initializer) hands on to v2.S6_2.
package v2;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LazyKt {
    public static t5.Lazy lazy(LazyThreadSafetyMode mode, Function0<?> initializer) {
        return S6_2.a(mode, initializer);
    }
}
