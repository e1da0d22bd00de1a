/*
 * Adds a signed nonce Authorization header to requests whose Retrofit service method carries
 * NonceTransactional; other requests pass through unchanged. Under the holder's mutex it reads the
 * stored nonce model and device id and signs nonce and retry nonce. It then sends the request on
 * the IO dispatcher and stores any non-empty X-Nonce reply as the next nonce. Because send and
 * store both happen inside the lock, calls sharing the holder run one at a time, and each signs
 * the nonce saved by the previous response.
 */
package md.egov.elrivia.network

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import md.egov.elrivia.network.models.NonceStorageModel
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation
import app.elrivia.util.ElriViaUtils

internal suspend fun authorizationInterceptorCall(
    chain: Interceptor.Chain,
    holder: MutexHolder,
): Response {
    val original = chain.request()
    // Retrofit sets the Invocation tag; requests built without Retrofit yield null here and are
    // never protected.
    val method = original.tag(Invocation::class.java)?.method()

    // Only calls whose service method carries the marker get a signed nonce header
    val shouldProtect = method?.getAnnotation(NonceTransactional::class.java) != null
    if (!shouldProtect) return chain.proceed(original)

    holder.mutex.withLock {
        val nonceModel = ElriViaUtils.getNonceModel()

        val deviceId = ElriViaUtils.readEncrypted("device_id")?.let { String(it, Charsets.UTF_8) }
        val signature = ElriViaUtils.signNonce(nonceModel.nonce, nonceModel.retryNonce)

        val header =
            "SignedNonce device=$deviceId, nonce=${nonceModel.nonce}, retry=${nonceModel.retryNonce}, signature=$signature"

        val authorized =
            original
                .newBuilder()
                .header("Authorization", header)
                .build()

        return withContext(Dispatchers.IO) { chain.proceed(authorized) }
            .also { res ->
                // Keep the nonce sent back by the server for the next signed request
                res.header("X-Nonce")?.let { server ->
                    if (server.isNotEmpty()) {
                        // The retry nonce is stored empty, so the next signature uses only the
                        // server's nonce.
                        val json = NetworkModule.gson.toJson( NonceStorageModel(nonce = server, retryNonce = "" ))
                        ElriViaUtils.storeEncrypted(json.toByteArray(), "nonce")
                    }
                    Log.i("AuthorizationInterceptor", "intercept: nonce stored $server")
                }
            }
    }
}
