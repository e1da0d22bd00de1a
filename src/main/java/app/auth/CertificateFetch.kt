package app.auth

import app.common.Event
import md.egov.elrivia.network.NetworkModule

suspend fun AuthenticationViewModel.cancelAuthentication(requestId: String) {
        // runCatching drops any failure. resultState is posted only when the call returns.
        kotlin.runCatching {
            NetworkModule.getService().cancelAuthentication(requestId)
        }.onSuccess {
            resultState.postValue(Event(it))
        }
    }
