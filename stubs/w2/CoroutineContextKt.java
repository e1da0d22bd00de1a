// Stand-in: w2.CoroutineContextKt.plus is the code's name for CoroutineContext.plus; hands on to it.
package w2;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineContextKt {
    public static x5.CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        return new x5.CoroutineContext(context.plus(other));
    }
}
