/*
 * Pairs a push notification identifier with a language string, both required and immutable.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class RotateNonceRequest(
    val pushNotificationIdentifier: String,
    val language: String
)
