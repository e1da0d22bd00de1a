package app.auth

import app.common.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import md.egov.elrivia.network.NetworkModule

suspend fun AuthenticationViewModel.cancelAuthentication(requestId: String) {
        // runCatching drops any failure. cancelState is posted only when the call returns.
        kotlin.runCatching {
            NetworkModule.getService().cancelAuthentication(requestId)
        }.onSuccess {
            cancelState.postValue(Event(it))
        }
    }

/** The class form of [cancelAuthentication] that ScopedViewModel.launchInScope runs. */
class AuthenticationCancel(private val requestId: String, private val viewModel: AuthenticationViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope) = Result.success(viewModel.cancelAuthentication(requestId))
}
