/*
 * Holds the saved state of a suspending call into an I_2 store. When resumed through n, it records
 * the incoming object, sets the top bit of flags, and calls I_2.a again with its owner, null and
 * itself.
 */
package app.core;

import B0.I_2;

public final class CoroutineResumeContinuation extends z5.c_2 {
    public Object data;
    public int flags;
    public I_2 store;
    public final I_2 owner;
    public R5.m_2 mutex;
    public Object result;

    public CoroutineResumeContinuation(I_2 dataStore, z5.c_2 continuation) {
        super(continuation);
        this.owner = dataStore;
    }

    @Override
    public final Object n(Object obj) {
        this.data = obj;
        this.flags |= Integer.MIN_VALUE;
        return I_2.a(this.owner, null, this);
    }
}
