/*
 * Tracks Wi-Fi availability through a ConnectivityManager callback registered at construction. The
 * callback writes the monitor's private flag, which isWifi returns. isConnected instead queries
 * the system on each call, and isNetworkConnected delegates to it.
 */
package app.thumbnail

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

class NetworkMonitor(
    private val context: Context
) : NetworkService, net.garvalor.norlalia.network.Network {

    /**
     * Starts false and stays false until onAvailable reports a network with Wi-Fi transport.
     */
    private var wifiAvailable = false

    init {
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val builder = NetworkRequest.Builder()
        // Limits callbacks to networks that have Wi-Fi transport.
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        val networkRequest = builder.build()
        connMgr.registerNetworkCallback(networkRequest, WifiCallback(connMgr, this))
    }

    override fun isWifi(): Boolean {
        return wifiAvailable
    }

    override fun isNetworkConnected(): Boolean = isConnected()

    override fun isConnected(): Boolean {
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Treats any active network as connected, without checking whether it has internet access.
        return connMgr.activeNetworkInfo != null
    }

    private class WifiCallback(
        private val connMgr: ConnectivityManager,
        private val networkMonitor: NetworkMonitor,
    ) : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Capabilities can be null if the network is already gone, and in that case the flag
            // is set to false.
            val capabilities: NetworkCapabilities? = connMgr.getNetworkCapabilities(network)
            networkMonitor.wifiAvailable =
                capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        }

        override fun onLost(network: Network) {
            val capabilities = connMgr.getNetworkCapabilities(network)
            // Clears the flag when the lost network's capabilities are gone or still report Wi-Fi.
            if (capabilities == null || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                networkMonitor.wifiAvailable = false
            }
        }
    }
}
