/*
 * Holds the resume state of NonceNetworkClient.requestWithPins. invokeSuspend stores the resumed
 * value and re-enters requestWithPins with null arguments and itself as the continuation. It
 * returns COROUTINE_SUSPENDED as is and wraps any other value in Result.
 */
package md.egov.elrivia.network;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FourArgContinuation extends ContinuationImpl {
    public final NonceNetworkClient client;
    public Object result;
    public int label;

    public FourArgContinuation(NonceNetworkClient nonceNetworkClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.client = nonceNetworkClient;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Only the sign bit is set; the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        object = this.client.requestWithPins(null, null, null, this);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : new Result(object);
    }
}
