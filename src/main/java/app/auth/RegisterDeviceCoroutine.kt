/*
 * Registers a device over the network for SignRequestViewModel and keeps the response in
 * registerDeviceLive. The class form holds the id, model and view model so
 * ScopedViewModel.launchInScope can run the call.
 */
package app.auth

import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.RegisterDeviceModel
import md.egov.elrivia.network.models.RegisterDeviceResponse
import app.common.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun SignRequestViewModel.registerDeviceCoroutine(
    deviceId: String,
    registerModel: RegisterDeviceModel    
): Result<RegisterDeviceResponse> {
    // Exceptions from registerDevice become a failed Result; registerDeviceLive is updated only when the
    // call succeeds.
    val networkCall = runCatching { NetworkModule.getService().registerDevice(deviceId,registerModel) }.fold(
        onSuccess = { Result.success(it); }, 
        onFailure = { Result.failure(it); }
    )
    if (networkCall.isSuccess) {
        // This is a direct assignment, unlike the postValue calls in the other
        // SignRequestViewModel requests.
        registerDeviceLive.value = Event(networkCall.getOrNull())
    }
    return networkCall

}

/** The class form of [registerDeviceCoroutine] that ScopedViewModel.launchInScope runs. */
class RegisterDeviceCoroutine(private val registrationId: String, private val model: RegisterDeviceModel, private val viewModel: SignRequestViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<RegisterDeviceResponse> {
    /**
     * The stored registrationId is what registerDeviceCoroutine receives as deviceId and passes as
     * the first argument of registerDevice.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.registerDeviceCoroutine(registrationId, model)
}
