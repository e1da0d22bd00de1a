package app.auth

import md.egov.elrivia.network.models.InvokeClientRequest
import md.egov.elrivia.network.models.InvokeClientResponse
import resource.Event

suspend fun Service.Context.invokeClientCoroutine(
    plugInId: String,
    pathSegments: ArrayList<PathSegment>,
    args: InvokeClientRequest
): Result<InvokeClientResponse> {
    // service.invoke already returns a Result, so no runCatching wrapping is applied here.
    val networkCall =service.invoke(plugInId, pathSegments, args)
    if (networkCall.isSuccess) {
        invokeResultLive.value = Event(networkCall.getOrNull())
    }
    return networkCall
}
