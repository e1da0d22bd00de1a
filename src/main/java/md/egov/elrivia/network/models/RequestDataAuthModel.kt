/*
 * Holds an app public key, a server key share and a signed challenge, all required strings.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class RequestDataAuthModel(
    val appPublicKey: String,
    val serverPrivateKeyShare: String,
    val signedRegistrationChallenge: String
)
