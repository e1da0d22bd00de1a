package app.auth

import app.common.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.AuthenticationModel

suspend fun AuthenticationViewModel.answerAuthentication(requestId: String, data: AuthenticationModel) = run {
        // On success the response goes to answerState. A thrown error is returned (for showError) and posts
        // nothing.
        kotlin.runCatching {
            NetworkModule.getService().respondToAuthentication(requestId, data)
        }.onSuccess {
            answerState.postValue(Event(it))
        }
}

/** The class form of [answerAuthentication] that ScopedViewModel.launchInScope runs. */
class AuthenticationAnswer(
    private val requestId: String,
    private val data: AuthenticationModel,
    private val viewModel: AuthenticationViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.answerAuthentication(requestId, data)
}
