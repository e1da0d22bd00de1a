/*
 * Pairs a reassignable id with a fixed, non-null signedHash string.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class SignatureHashRequestModel(
    var id: String,
    val signedHash: String
)
