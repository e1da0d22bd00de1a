/*
 * Carries the same nullable file fields as SignatureHashResponseModel, plus an isChecked flag that
 * defaults to false; id and isChecked stay reassignable.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class SignatureHashToBeChecked(
    var isChecked: Boolean? = false,
    var id: String?,
    val hash: String?,
    val fileName: String?,
    val fileSize: Int?,
    val fileMediaType: String?,
    val fileUrl: String?
)
