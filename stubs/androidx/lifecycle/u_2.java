// Stand-in: androidx.lifecycle.u_2 is the code's name for LifecycleCoroutineScopeImpl's register block; it runs register().
package androidx.lifecycle;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class u_2 implements Function2<Object, Object, Object> {
    public final LifecycleCoroutineScopeImpl scope;

    public u_2(LifecycleCoroutineScopeImpl scope, Continuation<?> completion) {
        this.scope = scope;
    }

    @Override
    public Object invoke(Object coroutineScope, Object completion) {
        scope.register();
        return kotlin.Unit.INSTANCE;
    }
}
