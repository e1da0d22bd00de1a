/*
 * Holds one challenge string, the only field of this response model.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class AuthenticationRequestIdResponse(
        val challenge: String,
)
