/*
 * invokeSuspend stores the resumed value in result and sets the sign bit of label without touching
 * its lower bits. It then re-enters request with a null argument and itself as the continuation.
 * COROUTINE_SUSPENDED is returned unchanged, and anything else is wrapped in Result.
 */
package md.egov.elrivia.network;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation wrapper for NonceNetworkClient.request
 */
public final class SingleArgContinuation extends ContinuationImpl {
    /*
     * A reference to the outer object.
     * */
    public final NonceNetworkClient client;
    public Object result;
    public int label;

    public SingleArgContinuation(NonceNetworkClient nonceNetworkClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.client = nonceNetworkClient;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        object = this.client.request(null, this);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : new Result(object);
    }
}
