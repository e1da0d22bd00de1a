/*
 * Holds a request id and a description, with a return link that may be null.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class InvokeClientResponse (
    val requestId: String,
    val description: String,
    val returnLink: String?,
)
