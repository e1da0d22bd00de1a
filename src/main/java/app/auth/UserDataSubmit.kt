package app.auth

import app.common.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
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

/** The class form of [userDataSubmit] that ScopedViewModel.launchInScope runs. */
class UserDataSubmit(private val data: UserDataModel, private val viewModel: KeyStateViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope) = Result.success(viewModel.userDataSubmit(data))
}
