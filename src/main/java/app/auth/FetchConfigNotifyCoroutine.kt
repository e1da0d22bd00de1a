/*
 * Fetches a client's configuration over the network on behalf of SignRequestViewModel and, when
 * the call succeeds, posts it to configLive wrapped in an Event. The class form carries the client
 * id so ScopedViewModel.launchInScope can run the same call.
 */
package app.auth

import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.ClientConfigResponse
import app.common.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun SignRequestViewModel.fetchConfigNotifyCoroutine( clientId: String 
    
   
 ): Result<ClientConfigResponse> {
    val networkCall = runCatching { NetworkModule.getService().getClientConfig(clientId) }.fold(
        onSuccess = { Result.success(it);  },
        onFailure = { Result.failure(it); }
    )
    if (networkCall.isSuccess) {
        // Posted rather than assigned, unlike fetchConfigCoroutine; a failure skips this and is
        // only returned.
        configLive.postValue(Event(networkCall.getOrNull()))
    }
    return networkCall
}

/** The class form of [fetchConfigNotifyCoroutine] that ScopedViewModel.launchInScope runs. */
class FetchConfigNotifyCoroutine(private val clientId: String, private val viewModel: SignRequestViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<ClientConfigResponse> {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchConfigNotifyCoroutine(clientId)
}
