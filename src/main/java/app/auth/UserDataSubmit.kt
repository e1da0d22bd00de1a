package app.auth

import app.common.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.UserDataModel

suspend fun KeyStateViewModel.userDataSubmit(data: UserDataModel) = run {
    // userDataState changes only on success; a failure is returned, for showError.
    kotlin.runCatching {
        NetworkModule.getService().register(data)
    }
        .onSuccess {
            userDataState.value = Event(it)
        }
}

/** The class form of [userDataSubmit] that ScopedViewModel.launchInScope runs. */
class UserDataSubmit(private val data: UserDataModel, private val viewModel: KeyStateViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.userDataSubmit(data)
}
