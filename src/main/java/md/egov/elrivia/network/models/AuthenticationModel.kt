/*
 * Wraps one signed challenge string as this model's only field.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class AuthenticationModel (
    @Keep
    val signedChallenge: String
)
