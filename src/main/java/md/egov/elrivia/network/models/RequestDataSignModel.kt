/*
 * Matches RequestDataAuthModel field for field, but as a distinct type the two cannot be passed in
 * place of each other.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class RequestDataSignModel(
    val appPublicKey: String,
    val serverPrivateKeyShare: String,
    val signedRegistrationChallenge: String
)
