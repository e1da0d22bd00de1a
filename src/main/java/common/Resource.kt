package common

/**
 * The state of a request that ScopedViewModel.launchInScope runs, as its scope LiveData carries it:
 * loading first, then success with the data or error with the throwable.
 */
sealed class Resource(@JvmField val data: Any?, @JvmField val throwable: Throwable?)

class ResourceLoading(data: Any?, throwable: Throwable?) : Resource(data, throwable)

class ResourceSuccess(data: Any?, throwable: Throwable?) : Resource(data, throwable)

/** [handled] is set once an observer has shown the error, so it shows only once. */
class ResourceError(data: Any?, throwable: Throwable?) : Resource(data, throwable) {
    @JvmField
    var handled = false
}
