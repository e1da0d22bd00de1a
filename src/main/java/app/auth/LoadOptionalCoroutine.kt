package app.auth

import java.util.Optional
import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.PendingRequestResponse
import app.common.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun BiometricViewModel.loadPendingRequestsCoroutine(): Result<Optional<PendingRequestResponse>> {
    val networkCall = runCatching { NetworkModule.getService().getPendingRequests() }.fold(
        onSuccess = { Result.success(it);  },
        onFailure = { Result.failure(it); }
    )
    // Only a successful call updates pendingRequestsState; failures are just returned to the caller.
    if (networkCall.isSuccess) {
        pendingRequestsState.value = Event(networkCall.getOrNull())
    }
    return networkCall
}

/** The class form of [loadPendingRequestsCoroutine] that ScopedViewModel.launchInScope runs. */
class LoadPendingRequestsCoroutine(private val viewModel: BiometricViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<Optional<PendingRequestResponse>> {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPendingRequestsCoroutine()
}
