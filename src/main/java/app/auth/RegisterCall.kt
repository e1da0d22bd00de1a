package app.auth

import app.common.Event
import app.elrivia.util.ConfigHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.RegisterModel
import md.egov.elrivia.network.models.RegisterResponse

// Sends the new device's keys. Only once the backend holds them are the device's shares kept; a refusal goes to
// registrationState as it is.
suspend fun RegistrationViewModel.registerCall(model: RegisterModel): Result<RegisterResponse> =
    runCatching { NetworkModule.getService().registerDeviceKey(model) }.onSuccess { storeRegistration(it) }
        .onFailure { registrationState.value = Event(it) }

// Keeps the key shares (encrypted store) and the holder's name and validity (plain preferences,
// as getRegistrationData reads them), then hands the response to registrationState.
fun RegistrationViewModel.storeRegistration(response: RegisterResponse) {
    cryptoEngine.storeKeys()
    ConfigHolder.config.preferences().edit().putString("full_name", response.fullName)
        .putString("not_before", response.notBefore).putString("not_after", response.notAfter).apply()
    registrationState.value = Event(response)
}

/** The registration submit that RegistrationViewModel.submitRegistration launches. */
class RegisterCall(private val model: RegisterModel, private val viewModel: RegistrationViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<RegisterResponse> {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.registerCall(model)
}
