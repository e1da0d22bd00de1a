package app.auth

import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.RegisterDeviceModel
import md.egov.elrivia.network.models.RegisterDeviceResponse
import resource.Event

suspend fun SignRequest.Context.registerDeviceCoroutine(
    deviceId: String,
    registerModel: RegisterDeviceModel    
): Result<RegisterDeviceResponse> {
    // Exceptions from registerDevice become a failed Result; resultLive is updated only when the
    // call succeeds.
    val networkCall = runCatching { NetworkModule.service.registerDevice(deviceId,registerModel) }.fold(
        onSuccess = { Result.success(it); }, 
        onFailure = { Result.failure(it); }
    )
    if (networkCall.isSuccess) {
        resultLive.value = Event(networkCall.getOrNull())
    }
    return networkCall

}
