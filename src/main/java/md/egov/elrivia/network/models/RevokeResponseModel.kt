/*
 * Holds the same ids as RevokeModel but nullable, plus an optional signature item, so each field
 * needs a check before use.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class RevokeResponseModel (
    val deviceActionId: String?,
    val signatureRequestId: String?,
    val signatureItem: SignatureHashResponseModel?
)
