package app.auth

import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.PinValidationResponse
import resource.Event

suspend fun Biometric.Context.validatePinCoroutine( 
    
   
 ): Result<PinValidationResponse> {
    // Any exception from respondToPin becomes a failed Result instead of propagating to the
    // caller.
    val networkCall = runCatching { NetworkModule.service.respondToPin() }.fold(
        onSuccess = { Result.success(it);  },
        onFailure = { Result.failure(it); }
    )
    if (networkCall.isSuccess) {
        pinResult.value = Event(networkCall.getOrNull())
    }
    return networkCall
}
