package app.auth

import app.common.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import md.egov.elrivia.network.NetworkModule

suspend fun SignatureViewModel.getSignatureDetails(requestId: String) = run {
    // signingState is updated only with a fetched result; a failure is returned, for showError.
    kotlin.runCatching {
        NetworkModule.getService().getSignature(requestId)
    }.onSuccess {
        signingState.postValue(Event(it))
    }
}

/** The class form of [getSignatureDetails] that ScopedViewModel.launchInScope runs. */
class SignatureDetailsFetch(private val requestId: String, private val viewModel: SignatureViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getSignatureDetails(requestId)
}
