package md.egov.elrivia.network.models

import androidx.annotation.Keep

/**
 * The server's failureReason in an ErrorResponse; Gson maps each name as sent.
 */
@Keep
enum class ErrorType {
    InternalError,
    MultipleUserDevices,
    UserNotFound,
    ClientNotFound,
    RequestNotFound,
    NoActiveDevice,
    DeviceNotFound,
    WrongPin,
    DeviceBlocked,
    DeviceTemporarilySuspended,
    DeviceSuspended,
    DeviceRevoked,
    ValidityExpired,
    DuplicateDeviceName
}
