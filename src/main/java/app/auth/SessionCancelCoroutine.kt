package app.auth

import app.common.Event
import md.egov.elrivia.network.NetworkModule

suspend fun SignatureViewModel.sessionCancel(requestId: String) {
    // A failed cancel posts nothing. Only a returned response reaches resultState.
    kotlin.runCatching {
        NetworkModule.getService().cancelSignature(requestId)
    }.onSuccess {
        resultState.postValue(Event(it))
    }
}
