/*
 * Holds a required type and id, plus an optional description.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class PendingRequestResponse(
    val requestType: String,
    val requestId: String,
    val description: String?
)
