/*
 * Makes the same plug-in request as invokeClientCoroutine, but for SignRequestViewModel, and posts
 * a successful response to invokeClientLive as an Event. The class form stores the view model and
 * arguments for ScopedViewModel.launchInScope.
 */
package app.auth

import md.egov.elrivia.network.models.InvokeClientRequest
import md.egov.elrivia.network.models.InvokeClientResponse
import app.common.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun SignRequestViewModel.invokeClientViaRepositoryCoroutine(
    plugInId: String,
    pathSegments: ArrayList<String>,
    args: InvokeClientRequest
): Result<InvokeClientResponse> {
    // The Result comes straight from requestWithPins; anything it throws is not caught here and
    // reaches the caller.
    val networkCall = service.requestWithPins(plugInId, pathSegments, args) as Result<InvokeClientResponse>
    if (networkCall.isSuccess) { 
        invokeClientLive.postValue(Event(networkCall.getOrNull()))
    }
    // A failed Result is returned without touching invokeClientLive.
    return networkCall
}

/** The class form of [invokeClientViaRepositoryCoroutine] that ScopedViewModel.launchInScope runs. */
class InvokeClientViaRepositoryCoroutine(
    private val viewModel: SignRequestViewModel,
    private val plugInId: String,
    private val pathSegments: ArrayList<String>,
    private val args: InvokeClientRequest,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Result<InvokeClientResponse> {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.invokeClientViaRepositoryCoroutine(plugInId, pathSegments, args)
}
