/*
 * Describes a device by model, name, push identifier, language and registration code.
 */
package md.egov.elrivia.network.models

import androidx.annotation.Keep

/**
 * operatingSystem defaults to "Android" when omitted; deviceId and deviceKey may be null.
 */
@Keep
data class RegisterDeviceModel(
    val operatingSystem: String = "Android",
    val deviceModel: String,
    val deviceName: String,
    val deviceId: String?,
    val deviceKey: String?,
    val pushNotificationIdentifier: String,
    val language: String,
    val registrationCode: String
)
