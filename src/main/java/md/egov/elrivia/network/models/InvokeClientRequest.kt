/*
 * Pairs a required request id with a device id that may be null.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class InvokeClientRequest(
    val deviceId: String?,
    val requestId: String
)
