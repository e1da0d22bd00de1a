/*
 * Holds id, code and challenge strings plus a mutable verdict that starts as DenyRegistration
 * unless one is given.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class FrontOfficeResponse(
    val id: String,
    val code: String,
    val challenge: String,
    var verdict: IntegrityVerdict = IntegrityVerdict.DenyRegistration
)
