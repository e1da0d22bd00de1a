package app.auth

import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.ClientConfigResponse
import resource.Event

suspend fun SignRequest.Context.fetchConfigNotifyCoroutine( clientId: String 
    
   
 ): Result<ClientConfigResponse> {
    val networkCall = runCatching { NetworkModule.service.getClientConfig(clientId) }.fold(
        onSuccess = { Result.success(it);  },
        onFailure = { Result.failure(it); }
    )
    if (networkCall.isSuccess) {
        // postValue delivers asynchronously, so the event may reach observers after this function
        // has returned.
        successLive.postValue(Event(networkCall.getOrNull()))
    }
    return networkCall
}
