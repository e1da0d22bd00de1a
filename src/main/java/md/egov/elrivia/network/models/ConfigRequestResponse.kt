/*
 * Holds a list of public key strings plus two minimum version strings, all non-null.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class ConfigRequestResponse(
    val pubKeys: ArrayList<String>,
    val miniOSVersion: String,
    val minAndroidVersion: String
)
