package md.egov.elrivia.network

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs the calls marked NonceTransactional (authorizationInterceptorCall); one lock serves every call.
 */
class RequestInterceptor : Interceptor {
    private val holder = MutexHolder()

    override fun intercept(chain: Interceptor.Chain): Response =
        runBlocking { authorizationInterceptorCall(chain, holder) }
}
