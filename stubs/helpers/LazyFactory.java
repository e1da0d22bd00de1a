// Stand-in: helpers.LazyFactory is the code's name for kotlin.LazyKt; create(mode, initializer) is lazy(mode, initializer).
package helpers;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    public static lang.LazyValue create(LazyThreadSafetyMode mode, Function0<?> initializer) {
        return v2.S6_2.a(mode, initializer);
    }
}
