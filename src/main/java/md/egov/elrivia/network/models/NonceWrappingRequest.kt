/*
 * Generic envelope pairing any payload with current and retry nonce strings and nullable device id
 * and secret.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class NonceWrappingRequest<T>(
    val currentNonce: String,
    val retryNonce: String,
    val deviceId: String?,
    val deviceSecret: String?,
    val requestData: T
)
