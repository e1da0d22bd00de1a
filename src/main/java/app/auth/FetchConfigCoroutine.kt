package app.auth

import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.ClientConfigResponse
import app.common.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ServiceViewModel.fetchConfigCoroutine( clientId: String 
    
   
 ): Result<ClientConfigResponse> {
    val networkCall = runCatching { NetworkModule.getService().getClientConfig(clientId) }.fold(
        onSuccess = { Result.success(it);  },
        onFailure = { Result.failure(it); }
    )
    // Only a successful fetch is published to configLive; failures reach the caller alone.
    if (networkCall.isSuccess) {
        configLive.value = Event(networkCall.getOrNull())
    }
    return networkCall
}

/** The class form of [fetchConfigCoroutine] that ScopedViewModel.launchInScope runs. */
class FetchConfigCoroutine(private val clientId: String, private val viewModel: ServiceViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<ClientConfigResponse> {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchConfigCoroutine(clientId)
}
