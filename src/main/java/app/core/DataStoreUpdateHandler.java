/*
 * Two-argument function that takes a message and an optional throwable. For m_2 messages it
 * completes the message's pending job with a failure, and it ignores any other kind of message. It
 * returns Unit in every case, so callers can use one shared instance.
 */
package app.core;

import B0.m_2;
import B0.n_2;

import R5.c0_2;

import java.util.concurrent.CancellationException;

public final class DataStoreUpdateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final DataStoreUpdateHandler instance = new DataStoreUpdateHandler(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n_2 dataStoreMessage = (n_2) obj;
        Throwable th = (Throwable) obj2;
        H5.i.e("msg", dataStoreMessage);
        if (dataStoreMessage instanceof m_2) {
            m_2 updateMessage = (m_2) dataStoreMessage;
            if (th == null) {
                // A null cause is replaced by a cancellation exception, so the job is always
                // completed with a concrete failure that explains why the update never ran.
                th = new CancellationException("DataStore scope was cancelled before updateData could complete");
            }
            c0_2 job = updateMessage.b;
            R5.o_2 failure = new R5.o_2(th, false);
            Object state;
            // retry completing the pending update with the failure until the state settles
            do {
                state = job.W(job.H(), failure);
            } while (state != R5.w_2.d && state != R5.w_2.e && state == R5.w_2.f);
        }
        return kotlin.Unit.INSTANCE;
    }

    public DataStoreUpdateHandler(int i) {
        super(i);
    }
}
