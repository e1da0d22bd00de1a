package app.auth

import app.common.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import md.egov.elrivia.network.NetworkModule

suspend fun SignatureViewModel.cancelSignature(requestId: String) {
    // A failed cancel posts nothing. Only a returned response reaches cancelState.
    kotlin.runCatching {
        NetworkModule.getService().cancelSignature(requestId)
    }.onSuccess {
        cancelState.postValue(Event(it))
    }
}

/** The class form of [cancelSignature] that ScopedViewModel.launchInScope runs. */
class SignatureCancel(private val requestId: String, private val viewModel: SignatureViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope) = Result.success(viewModel.cancelSignature(requestId))
}
