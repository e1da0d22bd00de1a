/*
 * Bundles two nullable request URLs and a nullable public key list with a non-null Calendar
 * expiry.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep
import java.util.Calendar

@Keep
data class UrlCacheModel(
    val authenticationRequestUrl: String?,
    val signatureRequestUrl: String?,
    val pubKeys: ArrayList<String>?,
    val expire: Calendar
)
