// Stand-in: t5.i is the code's name for kotlin's lazy (lazy {}, synchronized unless v2.S6_2 names another mode); hands on
// to kotlin.LazyKt.
package t5;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class i implements c_2 {
    private final Lazy<?> lazy;

    public i(Function0<Object> initializer) {
        this(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
    }

    public i(LazyThreadSafetyMode mode, Function0<?> initializer) {
        lazy = LazyKt.lazy(mode, initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
