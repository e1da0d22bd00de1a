/*
 * Wraps a mutable ArrayList of SignatureHashResponseModel entries as one value.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class SignatureDetails(
    val items: ArrayList<SignatureHashResponseModel>
)
