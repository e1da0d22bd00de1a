package app.auth

import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.AuthenticationModel
import resource.Event

suspend fun Biometric.Context.authenticateCoroutine(
    ID: String,
    body: AuthenticationModel,
    sessionId: String?
): Result<Unit> {
    val networkCall = runCatching { NetworkModule.service.respondToAuthentication(ID, body) }.fold(
        onSuccess = { Result.success(it);  },
        onFailure = { Result.failure(it); }
    )
    // Session id and auth result are stored only on success; a failure leaves both unchanged and
    // is returned.
    if (networkCall.isSuccess) {
        this.sessionId = sessionId.toString()
        authResult.value = Event(networkCall.getOrNull())
    }
    return networkCall
}
