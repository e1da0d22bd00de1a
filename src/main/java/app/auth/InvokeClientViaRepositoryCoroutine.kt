package app.auth

import md.egov.elrivia.network.models.InvokeClientRequest
import md.egov.elrivia.network.models.InvokeClientResponse
import resource.Event

suspend fun SignRequest.Context.invokeClientViaRepositoryCoroutine(
    plugInId: String,
    pathSegments: ArrayList<PathSegment>,
    args: InvokeClientRequest
): Result<InvokeClientResponse> {
    val networkCall = service.invoke(plugInId, pathSegments, args)
    if (networkCall.isSuccess) { 
        // postValue lets this run off the main thread; observers receive the response
        // asynchronously.
        invokeResultLive.postValue(Event(networkCall.getOrNull()))
    }
    return networkCall
}
