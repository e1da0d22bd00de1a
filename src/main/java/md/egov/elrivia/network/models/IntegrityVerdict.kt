package md.egov.elrivia.network.models

import androidx.annotation.Keep

/**
 * The server's Play Integrity verdict on a registration.
 */
@Keep
enum class IntegrityVerdict {
    DenyRegistration,
    AllowRegistrationWithStrongWarning,
    AllowRegistrationWithWarning,
    AllowRegistration
}
