/*
 * Turns default-network changes into a flow. Each collection first sends a disconnected status
 * when no network is active, then registers a NetworkCallback given the producer scope, and
 * repeated equal values are dropped.
 */
package app.elrivia.util

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import md.egov.elrivia.network.NetworkStatusDisconnected

class ConnectivityMonitor(context: Context) {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val networkState = channelFlow {
        if (connectivityManager.activeNetwork == null)
            trySend(NetworkStatusDisconnected)
        val callback = NetworkCallback(this, this@ConnectivityMonitor)
        connectivityManager.registerDefaultNetworkCallback(callback)
        // Closing the collection unregisters the callback.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }.distinctUntilChanged()
}
