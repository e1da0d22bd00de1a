package md.egov.elrivia.network;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import md.egov.elrivia.network.models.InvokeClientRequest;
import md.egov.elrivia.network.models.InvokeClientResponse;

/**
 * Retrofit interface that posts an {@link InvokeClientRequest} to a full per-request URL
 * passed via {@link retrofit2.http.Url}.
 */
internal interface InvokeClientApi {
    /**
     * The path comes entirely from the url argument, and an absolute URL replaces the Retrofit
     * base URL. Returning Response means a non-2xx status arrives as a value, not an exception.
     */
    @POST
    suspend fun invokeClient(
        @Url endpoint: String,
        @Body body: InvokeClientRequest
    ): Response<InvokeClientResponse>
}
