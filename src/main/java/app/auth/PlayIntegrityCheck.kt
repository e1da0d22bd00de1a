/*
 * Sends a Play Integrity token to the network service under the id of a front-office response. On
 * success, the returned verdict is copied onto that same response object, which is then published
 * through verdictState.
 */
package app.auth

import app.common.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.FrontOfficeResponse
import md.egov.elrivia.network.models.PlayIntegrityRequest

suspend fun KeyStateViewModel.playIntegrityCheck(data: FrontOfficeResponse, token: String) {
    // A failure is dropped here: invoke still returns a successful Result, and verdictState is
    // left untouched.
    kotlin.runCatching {
        NetworkModule.getService().verifyPlayIntegrity(data.id, PlayIntegrityRequest(token))
    }
        .onSuccess {
            data.verdict = it.verdict
            verdictState.value = Event(data)
        }
}

/** The class form of [playIntegrityCheck] that ScopedViewModel.launchInScope runs. */
class PlayIntegrityCheck(private val data: FrontOfficeResponse, private val token: String, private val viewModel: KeyStateViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope) = Result.success(viewModel.playIntegrityCheck(data, token))
}
