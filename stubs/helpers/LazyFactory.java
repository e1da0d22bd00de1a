// Stand-in: helpers.LazyFactory is the code's name for kotlin.LazyKt; create(mode, initializer) is lazy(mode, initializer).
package helpers;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    public static lang.LazyValue create(LazyThreadSafetyMode mode, Function0<?> initializer) {
        kotlin.Lazy<?> lazy = LazyKt.lazy(mode, initializer);
        return new lang.LazyValue() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
