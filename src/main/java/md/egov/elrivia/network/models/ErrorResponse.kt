/*
 * Pairs an ErrorType reason with a message that may be null and has a default value.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class ErrorResponse(
    val failureReason: ErrorType,
    val message: String? = ""
)
