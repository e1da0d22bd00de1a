/*
 * Holds two request URLs and a list of public key strings, each of which may be null.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class ClientConfigResponse (
    val authenticationRequestUrl: String?,
    val signatureRequestUrl: String?,
    val pubKeys: ArrayList<String>?
)
