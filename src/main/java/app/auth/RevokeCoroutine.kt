package app.auth

import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.RevokeModel
import resource.Event

suspend fun Biometric.Context.revokeCoroutine(revoke: RevokeModel): Result<Unit> {
    val networkCall = runCatching { NetworkModule.service.completeRevoke(revoke) }.fold(
        onSuccess = { Result.success(it);  },
        onFailure = { Result.failure(it); }
    )
    // Completion is signalled with true only when completeRevoke did not throw.
    if (networkCall.isSuccess) {
        revokeCompleted.value = Event(true)
    }
    return networkCall

}
