/*
 * Describes one hashed file by id, hash, name, size, media type and URL, every field nullable.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class SignatureHashResponseModel(
    var id: String?,
    val hash: String?,
    val fileName: String?,
    val fileSize: Int?,
    val fileMediaType: String?,
    val fileUrl: String?
)
