/*
 * Groups a user identifier, email address and phone number, all non-null strings.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

@Keep
data class UserDataModel(
    val userIdentifier: String,
    val emailAddress: String,
    val phoneNumber: String
)
