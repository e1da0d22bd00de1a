package app.core;

import B0.J_2;
import B0.b_2;
import B0.h_2;

import v2.T6_2;

/**
 * Compares the stored input against the captured state.
 */
public final class InputCheckContinuation extends z5.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object input;
    public final J_2 target;

    public InputCheckContinuation(J_2 state, x5.d_2 continuation) {
        super(2, continuation);
        this.target = state;
    }

    @Override
    public final x5.d_2 d(Object obj, x5.d_2 continuation) {
        // Each call gets a fresh copy, so inputs from separate calls are never shared.
        InputCheckContinuation inputCheckContinuation = new InputCheckContinuation(this.target, continuation);
        inputCheckContinuation.input = obj;
        return inputCheckContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InputCheckContinuation) d((J_2) obj, (x5.d_2) obj2)).n(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object n(Object obj) {
        y5.a_2 coroutineSingletons = y5.a_2.COROUTINE_SUSPENDED;
        T6_2.b(obj);
        J_2 state = (J_2) this.input;
        J_2 expected = this.target;
        // True only for the identical instance, never for an equal copy, and never when the
        // expected state is b_2 or h_2.
        return Boolean.valueOf(!(expected instanceof b_2) && !(expected instanceof h_2) && state == expected);
    }
}
