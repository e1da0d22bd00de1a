// Stand-in: t5.i is the code's name for kotlin's synchronized lazy (lazy {}); hands on to kotlin.LazyKt.
package t5;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class i implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public i(Function0<Object> initializer) {
        lazy = LazyKt.lazy(initializer);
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
