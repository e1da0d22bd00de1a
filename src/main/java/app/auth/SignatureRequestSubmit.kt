package app.auth

import app.common.Event
import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.SignatureRequestData

suspend fun SignatureViewModel.sendSignatureRequest(requestId: String, data: SignatureRequestData) {
    // The response body is discarded. signatureState only ever receives true, after the call
    // returns.
    kotlin.runCatching {
        NetworkModule.getService().respondToSignature(requestId, data)
    }.onSuccess {
        signatureState.postValue(Event(true))
    }
}
