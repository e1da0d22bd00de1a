/*
 * Pairs a required identifier with a challenge string; neither field is nullable.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class PinValidationResponse(
    val id: String,
    val challenge: String
)
