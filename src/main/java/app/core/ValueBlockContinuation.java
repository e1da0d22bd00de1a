/*
 * Holds the locals of a suspending call on an A_2 transformer. n stores the resumed value in
 * input, sets the top bit of flags, and calls the owner's a with null and itself.
 */
package app.core;

import B0.A_2;
import B0.I_2;

public final class ValueBlockContinuation extends z5.c_2 {
    public I_2 store;
    public H5.p_2 block;
    public Object state;
    public Object value;
    public Object input;
    public Object result;
    public final A_2 owner;
    public int flags;

    public ValueBlockContinuation(A_2 transformer, z5.c_2 continuation) {
        super(continuation);
        this.owner = transformer;
    }

    @Override
    public final Object n(Object obj) {
        this.input = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
