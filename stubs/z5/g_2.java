// Stand-in: z5.g_2 is the code's name for kotlin.coroutines.jvm.internal.SuspendLambda (create written d, invokeSuspend n); it is that class.
package z5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class g_2 extends SuspendLambda implements x5.d_2 {
    public g_2(int arity, x5.d_2 completion) {
        super(arity, completion);
    }

    public abstract x5.d_2 d(Object value, x5.d_2 completion);

    public abstract Object n(Object result);

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) d(value, (x5.d_2) completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return n(result);
    }
}
