package app.auth

import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.AuthenticationModel
import app.common.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun BiometricViewModel.authenticateCoroutine(
    requestId: String,
    body: AuthenticationModel,
    pin: String?
): Result<Unit> {
    val networkCall = runCatching { NetworkModule.getService().respondToAuthentication(requestId, body) }.fold(
        onSuccess = { Result.success(it);  },
        onFailure = { Result.failure(it); }
    )
    // The pin is stored and the end of loading posted only on success; a failure leaves both unchanged and
    // is returned.
    if (networkCall.isSuccess) {
        this.pin = pin.toString()
        answerState.value = Event(true)
    }
    return networkCall
}

/** The class form of [authenticateCoroutine] that ScopedViewModel.launchInScope runs. */
class AuthenticateCoroutine(
    private val requestId: String,
    private val body: AuthenticationModel,
    private val viewModel: BiometricViewModel,
    private val pin: String?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.authenticateCoroutine(requestId, body, pin)
}
