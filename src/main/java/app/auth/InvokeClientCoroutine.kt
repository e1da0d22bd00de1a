/*
 * Sends a plug-in request through the view model's service, given a plug-in id, path segments and
 * arguments, and publishes a successful response to invokeClientLive as an Event. The class form
 * holds these arguments so ScopedViewModel.launchInScope can run the request.
 */
package app.auth

import md.egov.elrivia.network.models.InvokeClientRequest
import md.egov.elrivia.network.models.InvokeClientResponse
import app.common.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ServiceViewModel.invokeClientCoroutine(
    plugInId: String,
    pathSegments: ArrayList<String>,
    args: InvokeClientRequest
): Result<InvokeClientResponse> {
    // requestWithPins already returns a Result, so no runCatching wrapping is applied here.
    val networkCall =service.requestWithPins(plugInId, pathSegments, args) as Result<InvokeClientResponse>
    // There is no runCatching here, so an exception thrown by requestWithPins leaves the function
    // instead of becoming a failed Result.
    if (networkCall.isSuccess) {
        invokeClientLive.value = Event(networkCall.getOrNull())
    }
    return networkCall
}

/** The class form of [invokeClientCoroutine] that ScopedViewModel.launchInScope runs. */
class InvokeClientCoroutine(
    private val viewModel: ServiceViewModel,
    private val plugInId: String,
    private val pathSegments: ArrayList<String>,
    private val args: InvokeClientRequest,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Result<InvokeClientResponse> {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.invokeClientCoroutine(plugInId, pathSegments, args)
}
