package md.egov.elrivia.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response

/**
 * ServerErrorHandler runs on the IO dispatcher, and its result comes back untyped.
 */
internal suspend fun pinnedClientCall(response: Response): Any? =
    withContext(Dispatchers.IO) { ServerErrorHandler(response) }
