/*
 * Generic envelope returning any payload with a nonce that may be null.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class NonceWrappingResponse<T>(
    val currentNonce: String?,
    val requestData: T
)
