package app.auth

import app.common.Event
import md.egov.elrivia.network.NetworkModule

suspend fun SignatureViewModel.getSignatureDetails(requestId: String) {
    // Errors are swallowed, and signingState is updated only with a fetched result.
    kotlin.runCatching {
        NetworkModule.getService().getSignature(requestId)
    }.onSuccess {
        signingState.postValue(Event(it))
    }
}
