package app.auth

import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.RegisterDeviceModel
import md.egov.elrivia.network.models.RegisterDeviceResponse
import app.common.Event

suspend fun SignRequestViewModel.registerDeviceCoroutine(
    deviceId: String,
    registerModel: RegisterDeviceModel    
): Result<RegisterDeviceResponse> {
    // Exceptions from registerDevice become a failed Result; successLive is updated only when the
    // call succeeds.
    val networkCall = runCatching { NetworkModule.getService().registerDevice(deviceId,registerModel) }.fold(
        onSuccess = { Result.success(it); }, 
        onFailure = { Result.failure(it); }
    )
    if (networkCall.isSuccess) {
        successLive.value = Event(networkCall.getOrNull())
    }
    return networkCall

}
