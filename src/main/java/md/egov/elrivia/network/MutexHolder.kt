package md.egov.elrivia.network

import kotlinx.coroutines.sync.Mutex

/**
 * The lock that keeps signed-nonce calls one at a time.
 */
class MutexHolder {
    val mutex = Mutex()
}
