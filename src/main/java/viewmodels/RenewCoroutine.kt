package viewmodels

import app.auth.SignRequestViewModel
import app.common.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.RenewResponseModel

/**
 * The device's renewal request (POST /device/renew) that RegisterDeviceFragment launches; the answer goes on renewLive,
 * where RegisterDeviceCallback case 3 takes it to the signature screen.
 */
class RenewCoroutine(private val viewModel: SignRequestViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<RenewResponseModel> {
    override suspend fun invoke(scope: CoroutineScope): Result<RenewResponseModel> {
        val networkCall = runCatching { NetworkModule.getService().renewDevice() }
        networkCall.onSuccess { viewModel.renewLive.value = Event(it) }
        return networkCall
    }
}
