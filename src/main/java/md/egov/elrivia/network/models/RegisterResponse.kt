/*
 * Carries a full name plus notBefore and notAfter bounds, all kept as unparsed strings.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class RegisterResponse(
    val fullName: String,
    val notBefore: String,
    val notAfter: String
)
