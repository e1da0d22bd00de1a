/*
 * Runs ServerErrorHandler on a response on the IO dispatcher, either directly or through a suspend
 * function object invoked with a coroutine scope.
 */
package md.egov.elrivia.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response
import kotlin.coroutines.Continuation

internal suspend fun serverErrorCheck(response: Response): Any? =
    withContext(Dispatchers.IO) { ServerErrorHandler(response, null).invokeSuspend(Unit) }

/**
 * The block NetworkInterceptor runs blocking: the response through [serverErrorCheck].
 */
class ServerErrorCheck(private val response: Response, completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope is ignored; the result is whatever serverErrorCheck returns.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = serverErrorCheck(response)
}
