/*
 * Pairs a name with start and end Date values, all three non-null.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep
import java.util.Date

@Keep
data class RegistrationDataModel(
    val name: String,
    val startDate: Date,
    val endDate: Date,
)
