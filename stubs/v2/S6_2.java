// Stand-in: v2.S6_2 is the code's name for kotlin.LazyKt; a(mode, initializer) is lazy(mode, initializer).
package v2;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class S6_2 {
    public static t5.c_2 a(LazyThreadSafetyMode mode, Function0<?> initializer) {
        return new t5.i(mode, initializer);
    }
}
