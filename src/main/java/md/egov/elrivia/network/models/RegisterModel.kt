/*
 * Bundles a registration challenge string with authentication and signature request models.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class RegisterModel(
    val registrationChallenge: String,
    val authentication: RequestDataAuthModel,
    val signature: RequestDataSignModel
)
