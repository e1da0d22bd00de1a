package app.auth

import app.common.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import md.egov.elrivia.network.NetworkModule

suspend fun AuthenticationViewModel.getAuthenticationRequest(requestId: String) = run {
        // requestState receives the request only when the fetch succeeds; a failure is returned, for showError.
        kotlin.runCatching {
            NetworkModule.getService().getAuthentication(requestId)
        }.onSuccess {
            requestState.postValue(Event(it))
        }
    }

/** The class form of [getAuthenticationRequest] that ScopedViewModel.launchInScope runs. */
class AuthenticationRequestIdFetch(private val requestId: String, private val viewModel: AuthenticationViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getAuthenticationRequest(requestId)
}
