/*
 * Wraps a single IntegrityVerdict value as this response's only field.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class IntegrityVerdictResponse(
    val verdict: IntegrityVerdict,
)
