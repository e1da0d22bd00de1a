/*
 * Pairs a device action id with a signature request id, both required and non-null.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class RevokeModel(
    val deviceActionId: String,
    val signatureRequestId: String
)
