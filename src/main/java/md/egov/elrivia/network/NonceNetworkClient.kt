package md.egov.elrivia.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import md.egov.elrivia.network.models.InvokeClientRequest
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * Retrofit + OkHttp client with Certificate Pinning for the **Nonce Server** only.
 *
 * - Pins are configured for the host extracted from the nonce URL.
 */

class NonceNetworkClient {

    /**
     * Runs [call] on the IO dispatcher and wraps the response body in a [Result].
     */
    suspend fun execute(
        call: suspend () -> Response<*>
    ): Result<Any> = withContext(Dispatchers.IO) {
       fetchNonceCall(call)
    }


    /**
     * Executes request to nonce server with SPKI pins.
     * @param nonceUrl Full nonce endpoint URL.
     * @param spkiPinsSha256 SPKI SHA-256 pins (base64 without "sha256/" prefix).
     * @param clientRequest Request body.
     */
    suspend fun requestWithPins(
        nonceUrl: String,
        spkiPinsSha256: ArrayList<String>,
        clientRequest: InvokeClientRequest
    ): Result<Any> {
        // OkHttp expects pins in "sha256/<base64>" form, so "abc=" becomes "sha256/abc=". An empty
        // list adds no pin, leaving the host unpinned.
        val pins = spkiPinsSha256.map { "sha256/$it" }.toTypedArray()
        val pinBuilder = CertificatePinner.Builder()
        // A malformed URL throws here, outside execute, so it is not wrapped in a Result.
        val host = URL(nonceUrl).host
        pins.forEach { pinBuilder.add(host, it) }
        val certificatePinner = pinBuilder.build()

        // A new client is built for each call, so these pins apply only to this request.
        val client = OkHttpClient.Builder()
            .certificatePinner(certificatePinner)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        val api = Retrofit.Builder()
            .baseUrl(getRestBaseOrigin(nonceUrl))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(NetworkModule.gson))
            .build()
            .create(InvokeClientApi::class.java)

        return execute { invokeClientCall(api, nonceUrl, clientRequest) }
    }

}
