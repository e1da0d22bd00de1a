package app.auth

import kotlinx.coroutines.CoroutineScope
import resource.Error
import resource.Loading
import resource.Success

// Publishes the loading state, then the block's value or failure, to the holder's live data.
suspend fun <T> CoroutineScope.resultForwardCoroutine(holder: ScopedViewModel, block: suspend CoroutineScope.() -> Result<T>) {
    val liveData = holder.scope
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
