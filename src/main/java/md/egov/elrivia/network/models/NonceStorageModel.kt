/*
 * Keeps two mutable strings, nonce and retryNonce, so either can be replaced in place.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class NonceStorageModel(
    var nonce: String,
    var retryNonce: String
)
