/*
 * Wraps a single integrity token string, kept intact under code shrinking.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class PlayIntegrityRequest(
    val integrityToken: String
)
