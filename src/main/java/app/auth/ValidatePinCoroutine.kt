package app.auth

import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.PinValidationResponse
import app.common.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun BiometricViewModel.validatePinCoroutine( 
    
   
 ): Result<PinValidationResponse> {
    // Any exception from authenticate becomes a failed Result instead of propagating to the
    // caller.
    val networkCall = runCatching { NetworkModule.getService().authenticate() }.fold(
        onSuccess = { Result.success(it);  },
        onFailure = { Result.failure(it); }
    )
    if (networkCall.isSuccess) {
        challengeState.value = Event(networkCall.getOrNull())
    }
    return networkCall
}

/** The class form of [validatePinCoroutine] that ScopedViewModel.launchInScope runs. */
class ValidatePinCoroutine(private val viewModel: BiometricViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<PinValidationResponse> {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.validatePinCoroutine()
}
