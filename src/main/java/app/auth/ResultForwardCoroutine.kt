package app.auth

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import common.ResourceError as Error
import common.ResourceLoading as Loading
import common.ResourceSuccess as Success

// Publishes the loading state, then the block's value or failure, to the holder's live data.
suspend fun <T> CoroutineScope.resultForwardCoroutine(holder: ScopedViewModel, block: suspend CoroutineScope.() -> Result<T>) {
    val liveData = holder.scope.value as MutableLiveData<Any?>
    // Loading is set before the block runs, so observers see it for the whole call.
    liveData.value = Loading(null, null)
    block().onSuccess {
        liveData.value = Success(it, null)
    }.onFailure {
        val error = Error(null, it)
        error.handled = false
        liveData.value = error
    }
}

/** The class form of [resultForwardCoroutine] that ScopedViewModel.launchInScope launches around a request. */
class ScopedLaunchBlock(
    private val holder: ScopedViewModel,
    private val block: suspend CoroutineScope.() -> Result<Any?>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.resultForwardCoroutine(holder, block)
}
