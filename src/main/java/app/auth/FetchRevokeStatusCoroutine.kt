package app.auth

import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.RevokeResponseModel
import app.common.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun BiometricViewModel.startRevokeCoroutine(): Result<RevokeResponseModel> {
    val networkCall = runCatching { NetworkModule.getService().revokeDevice() }.fold(
        onSuccess = { Result.success(it);  },
        onFailure = { Result.failure(it); }
    )
    // revokeStartState is posted only on success; a failure is returned without touching it.
    if (networkCall.isSuccess) {
        revokeStartState.value = Event(networkCall.getOrNull())
    }
    return networkCall
}

/** The class form of [startRevokeCoroutine] that ScopedViewModel.launchInScope runs. */
class StartRevokeCoroutine(private val viewModel: BiometricViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<RevokeResponseModel> {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.startRevokeCoroutine()
}
