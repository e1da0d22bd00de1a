/*
 * Turns the platform's network callbacks into NetworkBase values on a producer channel: a network
 * becoming available sends connected, while a lost network or no network at all sends
 * disconnected.
 */
package app.elrivia.util

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope
import md.egov.elrivia.network.NetworkBase
import md.egov.elrivia.network.NetworkStatusConnected
import md.egov.elrivia.network.NetworkStatusDisconnected

/**
 * Sends the default network's state into the monitor's flow.
 */
class NetworkCallback(
    private val scope: ProducerScope<NetworkBase>,
    monitor: ConnectivityMonitor,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // trySend never suspends, so if the channel cannot take the value at once, the value is
        // dropped and the returned result is ignored.
        scope.trySend(NetworkStatusConnected)
    }

    override fun onLost(network: Network) {
        scope.trySend(NetworkStatusDisconnected)
    }

    override fun onUnavailable() {
        scope.trySend(NetworkStatusDisconnected)
    }
}
