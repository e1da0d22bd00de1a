/*
 * Every field is nullable, including the nested signatureItem, so callers must check each one
 * before use.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class RenewResponseModel(
    val registrationId: String?,
    val registrationChallenge: String?,
    val registrationWrappingPublicKey: String?,
    val signatureRequestId: String?,
    val signatureItem: SignatureHashResponseModel?
)
