/*
 * Bundles two ids, either of which may be null, with required authentication and signature key
 * payloads.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class RenewFinalRequestModel(
    val registrationId: String?,
    val signatureRequestId: String?,
    val authentication: RequestDataAuthModel,
    val signature: RequestDataSignModel
)
