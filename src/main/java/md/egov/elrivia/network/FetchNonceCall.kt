/*
 * Returns the call's body; exceptions or a null body yield failure.
 */
package md.egov.elrivia.network

import retrofit2.Response

internal suspend fun fetchNonceCall(
    call: suspend () -> Response<*>,
): Result<Any> = runCatching { call().body()!! }
