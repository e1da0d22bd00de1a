/*
 * Sends the request body to the full nonce URL given as the endpoint argument.
 */
package md.egov.elrivia.network

import md.egov.elrivia.network.models.InvokeClientRequest
import retrofit2.Response

internal suspend fun invokeClientCall(
    api: InvokeClientApi,
    nonceUrl: String,
    clientRequest: InvokeClientRequest,
): Response<*> = api.invokeClient(endpoint = nonceUrl, clientRequest)
