/*
 * Holds a registration nonce, device id and wrapping public key, all required.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class RegisterDeviceResponse(
    val registrationNonce: String,
    val deviceId: String,
    val wrappingPublicKey: String
)
