package app.auth

import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.ClientConfigResponse
import resource.Event

suspend fun Service.Context.fetchConfigCoroutine( clientId: String 
    
   
 ): Result<ClientConfigResponse> {
    val networkCall = runCatching { NetworkModule.service.getClientConfig(clientId) }.fold(
        onSuccess = { Result.success(it);  },
        onFailure = { Result.failure(it); }
    )
    // Only a successful fetch is published to resultLive; failures reach the caller alone.
    if (networkCall.isSuccess) {
        resultLive.value = Event(networkCall.getOrNull())
    }
    return networkCall
}
