/*
 * Resume point for a suspending call on a u_2 owner. n saves the incoming value in result, then
 * calls b on the owner again, passing null and this same continuation.
 */
package app.core;

import B0.u_2;

import kotlin.coroutines.Continuation;

public final class OwnerCallContinuation extends z5.c_2 {
    public Object result;
    public int flags;
    public final u_2 owner;

    public OwnerCallContinuation(u_2 flowOwner, Continuation<Object> continuation) {
        super(continuation);
        this.owner = flowOwner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // marks the continuation as resumed before re-entering the suspending call
        this.flags |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
