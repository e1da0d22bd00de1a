/*
 * Wraps a read-only list of SignatureHashRequestModel entries as signedItems.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class SignatureRequestData(
    val signedItems: List<SignatureHashRequestModel>
)
