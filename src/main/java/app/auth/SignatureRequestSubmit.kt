/*
 * Submits the signer's response data for a signature request. When the call returns, a true event
 * is posted on signatureState, and the outcome, including any failure, is handed back as a Result.
 */
package app.auth

import app.common.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.SignatureRequestData

suspend fun SignatureViewModel.sendSignatureRequest(requestId: String, data: SignatureRequestData) = run {
    kotlin.runCatching {
        NetworkModule.getService().respondToSignature(requestId, data)
    }.onSuccess {
        // Only a flag is posted; the response body itself stays in the returned Result.
        signatureState.postValue(Event(true))
    }
}

/** The class form of [sendSignatureRequest] that ScopedViewModel.launchInScope runs. */
class SignatureCall(
    private val requestId: String,
    private val data: SignatureRequestData,
    private val viewModel: SignatureViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sendSignatureRequest(requestId, data)
}
