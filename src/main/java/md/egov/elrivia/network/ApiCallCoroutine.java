/*
 * Runs one ApiClient.execute call on a fixed ApiRequest as a two-argument suspend lambda. invoke
 * makes a fresh copy through create, bound to the given continuation, and runs that copy's body at
 * once. The body never suspends, so it returns the client's result directly.
 */
package md.egov.elrivia.network;

import client.ApiClient;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import request.ApiRequest;

public final class ApiCallCoroutine extends SuspendLambda implements Function2 {

    final public ApiClient client;
    final public ApiRequest request;

    public ApiCallCoroutine(ApiClient apiClient, ApiRequest apiRequest, Continuation continuation) {
        super(2, continuation);
        this.client = apiClient;
        this.request = apiRequest;
    }

    @Override
    public final Continuation<Unit> create(Object newObject, Continuation<?> continuation) {
        ApiCallCoroutine apiCallCoroutineV1 = new ApiCallCoroutine(this.client, this.request, (Continuation)continuation);
        return apiCallCoroutineV1;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        return ((ApiCallCoroutine)this.create(object, (Continuation)object1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so execute is never reached while an error is
        // pending.
        ResultKt.throwOnFailure(object);
        return this.client.execute(this.request);
    }
}
