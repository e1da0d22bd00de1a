package app.auth

import app.common.Event
import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.UserDataModel

suspend fun KeyStateViewModel.userDataSubmit(data: UserDataModel) {
    // Any thrown error is caught and dropped. loadingState changes only on success.
    kotlin.runCatching {
        NetworkModule.getService().register(data)
    }
        .onSuccess {
            loadingState.value = Event(it)
        }
}
