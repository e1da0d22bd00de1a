package app.auth

import java.util.Optional
import md.egov.elrivia.network.NetworkModule
import resource.Event

suspend fun Biometric.Context.loadOptionalCoroutine(): Result<Optional<List<PendingRequest?>>> {
    val networkCall = runCatching { NetworkModule.service.getPendingRequests() }.fold(
        onSuccess = { Result.success(it);  },
        onFailure = { Result.failure(it); }
    )
    // Only a successful call updates resultLive; failures are just returned to the caller.
    if (networkCall.isSuccess) {
        resultLive.value = Event(networkCall.getOrNull())
    }
    return networkCall
}
