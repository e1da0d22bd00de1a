package app.auth

import app.common.Event
import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.FrontOfficeResponse
import md.egov.elrivia.network.models.PlayIntegrityRequest

suspend fun KeyStateViewModel.playIntegrityCheck(data: FrontOfficeResponse, token: String) {
    // Failures are swallowed. The verdict is copied onto data before data is emitted, and only on
    // success.
    kotlin.runCatching {
        NetworkModule.getService().verifyPlayIntegrity(data.id, PlayIntegrityRequest(token))
    }
        .onSuccess {
            data.verdict = it.verdict
            errorState.value = Event(data)
        }
}
