package app.auth

import app.common.Event
import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.AuthenticationModel

suspend fun AuthenticationViewModel.startAuthentication(requestId: String, data: AuthenticationModel) {
        // On success the response goes to errorState. A thrown error is swallowed and posts
        // nothing.
        kotlin.runCatching {
            NetworkModule.getService().respondToAuthentication(requestId, data)
        }.onSuccess {
            errorState.postValue(Event(it))
        }
}
