/*
 * Completes a device revoke over the network for BiometricViewModel and, on success, sets
 * revokeDoneState to Event(true). The class form holds the RevokeModel for
 * ScopedViewModel.launchInScope.
 */
package app.auth

import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.RevokeModel
import app.common.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun BiometricViewModel.revokeCoroutine(revoke: RevokeModel): Result<Unit> {
    val networkCall = runCatching { NetworkModule.getService().completeRevoke(revoke) }.fold(
        onSuccess = { Result.success(it);  },
        onFailure = { Result.failure(it); }
    )
    if (networkCall.isSuccess) {
        // Only true is ever stored; a failed revoke leaves revokeDoneState as it was and shows up
        // only in the returned Result.
        revokeDoneState.value = Event(true)
    }
    return networkCall

}

/** The class form of [revokeCoroutine] that ScopedViewModel.launchInScope runs. */
class RevokeCoroutine(private val revoke: RevokeModel, private val viewModel: BiometricViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.revokeCoroutine(revoke)
}
