/*
 * Suspend lambda that checks whether its input is the J_2 captured at construction. It returns
 * true only when both are the same instance and the captured value is neither a b_2 nor an h_2.
 * create builds a fresh copy bound to the new continuation and stores the argument in input.
 * invoke calls create and then runs the body with Unit.
 */
package app.core;

import B0.J_2;
import B0.b_2;
import B0.h_2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class InputCheckContinuation extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object input;
    public final J_2 target;

    public InputCheckContinuation(J_2 state, Continuation<Object> continuation) {
        super(2, continuation);
        this.target = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InputCheckContinuation inputCheckContinuation = new InputCheckContinuation(this.target, continuation);
        inputCheckContinuation.input = obj;
        return inputCheckContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InputCheckContinuation) create((J_2) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A resume value that carries a failure is rethrown here, before any comparison is made.
        ResultKt.throwOnFailure(obj);
        J_2 state = (J_2) this.input;
        J_2 expected = this.target;
        // The test uses identity (==), not equals, so a distinct but equal J_2 gives false, and a
        // captured b_2 or h_2 gives false even for the same instance.
        return Boolean.valueOf(!(expected instanceof b_2) && !(expected instanceof h_2) && state == expected);
    }
}
