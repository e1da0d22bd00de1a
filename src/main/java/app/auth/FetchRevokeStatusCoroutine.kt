package app.auth

import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.RevokeResponseModel
import resource.Event

suspend fun Biometric.Context.fetchRevokeStatusCoroutine(): Result<RevokeResponseModel> {
    val networkCall = runCatching { NetworkModule.service.revokeDevice() }.fold(
        onSuccess = { Result.success(it);  },
        onFailure = { Result.failure(it); }
    )
    // Navigation is posted only on success; a failure is returned without touching it.
    if (networkCall.isSuccess) {
        navigation.value = Event(networkCall.getOrNull())
    }
    return networkCall
}
