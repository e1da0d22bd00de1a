/*
 * Carries the saved locals of a suspending iteration over an I_2 store. On resumption, n keeps the
 * passed object in input, sets the top bit of flags, and calls the owner's c with itself.
 */
package app.core;

import B0.A_2;
import B0.I_2;

import java.io.Serializable;
import java.util.Iterator;

public final class IteratorContinuation extends z5.c_2 {
    public I_2 store;
    public final I_2 owner;
    public Object state;
    public Serializable key;
    public Object value;
    public A_2 source;
    public Iterator iterator;
    public Object input;
    public int flags;

    public IteratorContinuation(I_2 dataStore, z5.c_2 continuation) {
        super(continuation);
        this.owner = dataStore;
    }

    @Override
    public final Object n(Object obj) {
        this.input = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.c(this);
    }
}
