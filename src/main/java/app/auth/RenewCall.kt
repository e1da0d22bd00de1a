package app.auth

import app.elrivia.util.SessionState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.RegisterResponse
import md.egov.elrivia.network.models.RenewFinalRequestModel

// Sends the renewed keys; on success they are kept as at registration, and the renewal ends, so that a later
// registration is sent as one (submitRegistration sends a renewal while SessionState.signature is set).
suspend fun RegistrationViewModel.renewCall(model: RenewFinalRequestModel): Result<RegisterResponse> =
    runCatching { NetworkModule.getService().completeRenewal(model) }.onSuccess {
        SessionState.signature = null
        storeRegistration(it)
    }

/** The renewal submit that RegistrationViewModel.submitRegistration launches. */
class RenewCall(private val model: RenewFinalRequestModel, private val viewModel: RegistrationViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<RegisterResponse> {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.renewCall(model)
}
