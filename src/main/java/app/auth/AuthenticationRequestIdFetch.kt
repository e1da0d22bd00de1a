package app.auth

import app.common.Event
import md.egov.elrivia.network.NetworkModule

suspend fun AuthenticationViewModel.getAuthenticationRequest(requestId: String) {
        // Errors are swallowed. loadingState receives the request only when the fetch succeeds.
        kotlin.runCatching {
            NetworkModule.getService().getAuthentication(requestId)
        }.onSuccess {
            loadingState.postValue(Event(it))
        }
    }
